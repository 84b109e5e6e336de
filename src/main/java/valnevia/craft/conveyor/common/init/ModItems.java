/*
 * Creates the mod's items as public static fields and registers every Item-typed field through
 * reflection in the static initializer. Each one is renamed with the mod id, put in the creative
 * tab, registered with GameRegistry, and copied into the matching ItemsConvCraft field. The tool
 * and armor sets are built from ModBlocks' metal sets, so initializing this class also initializes
 * ModBlocks.
 */
package valnevia.craft.conveyor.common.init;

import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.reflect.Field;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.IAbstractSet;
import valnevia.craft.conveyor.api.ItemsConvCraft;
import valnevia.craft.conveyor.api.items.ArmorSet;
import valnevia.craft.conveyor.api.items.ToolSet;
import valnevia.craft.conveyor.common.items.ItemBindingPearl;
import valnevia.craft.conveyor.common.items.ItemInterDimensionalTrBeltPearl;
import valnevia.craft.conveyor.common.items.ItemModFluidBucket;

import net.minecraft.item.Item;

public class ModItems
{
	/**
	 * Empty static method. Calling it forces this class to load, which creates and registers the
	 * items.
	 */
	public static final synchronized strictfp void cl_init(){}
	
	public static final Item binding_pearl = new ItemBindingPearl();
	public static final Item binding_pearl_translation_belt = new ItemInterDimensionalTrBeltPearl();
	public static final Item fluid_bucket = new ItemModFluidBucket();
	public static final Item zinc_gear = new Item().func_77655_b("zinc_gear").func_111206_d(ConvCraftPrefs.getModid()+":gear_zinc");
	public static final Item tungsten_gear = new Item().func_77655_b("tungsten_gear").func_111206_d(ConvCraftPrefs.getModid()+":gear_tungsten");
	/**
	 * Declared as IAbstractSet, so the Item filter in the static block skips these four sets. They
	 * are built from the ModBlocks zinc and tungsten sets with the numbers passed as given.
	 */
	public static final IAbstractSet zinc_tools = new ToolSet(ModBlocks.zinc_set, 562, 4, 1, 3, 6, 30, null);
	public static final IAbstractSet tungsten_tools = new ToolSet(ModBlocks.tungsten_set, 4096, 12, 6, 8, 9, 60, null);
	public static final IAbstractSet zinc_armor = new ArmorSet(ModBlocks.zinc_set, 562, 4, 6, 5, 3, 30);
	public static final IAbstractSet tungsten_armor = new ArmorSet(ModBlocks.tungsten_set, 4096, 8, 12, 9, 7, 60);
    
    static
    {
    	Field[] fs = ModItems.class.getFields();
    	
    	for(Field f : fs)
    	{
    		// Same filter as in ModBlocks: only fields declared as Item or a supertype of it are
    		// registered.
    		if(f.getType().isAssignableFrom(Item.class))
			{
				try
				{
					// A failure on one item is swallowed, and the loop goes on with the next
					// field.
					registerItem((Item) f.get(null));
				} catch(Throwable err)
				{}
			}
    	}
    }
    
    public static void registerItem(Item b)
    {
    	// Drops the first five characters, the length of "item.", to get the short name used for
    	// registration and for the field lookup.
    	String name = b.func_77658_a().substring("item.".length());
    	b.func_77655_b(ConvCraftPrefs.getModid()+":"+name);
    	b.func_77637_a(ConvCraftPrefs.tab);
    	GameRegistry.registerItem(b, name);
    	
    	try
		{
    		// If no matching ItemsConvCraft field exists, the item stays registered and the error
    		// is dropped without logging, unlike ModBlocks, which logs it.
    		ItemsConvCraft.class.getField(name).set(null, b);
		} catch(Throwable err)
		{}
    }
}
