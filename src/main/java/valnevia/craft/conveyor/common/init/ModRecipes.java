/*
 * Registers two ore dictionary names and every crafting recipe for the belts, elevators, pearl,
 * engine, refinery and gears, all in a static initializer that runs once, when the class is first
 * initialized. The ore names are registered before any recipe, so the engine and refinery recipes
 * can ask for gears by those names. The kinetic belt recipe is built at run time from a fixed base
 * plus optional ingredients that are looked up by reflection in other mods, and only when those
 * mods are loaded.
 */
package valnevia.craft.conveyor.common.init;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.reflect.Field;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import org.apache.commons.lang3.ArrayUtils;

public class ModRecipes
{
	/**
	 * The body is empty. Calling it only forces the class to initialize, which runs the static
	 * block below a single time. Later calls do nothing.
	 */
	public static final synchronized strictfp void cl_init()
	{
		
	}
	
	static
	{
		OreDictionary.registerOre("gearZinc", ModItems.zinc_gear);
		OreDictionary.registerOre("gearTungsten", ModItems.tungsten_gear);
		
		// Each character in the row strings maps to the ingredient that follows it. An ore-name
		// string accepts any item registered under that name, not one specific item.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(ModBlocks.belt_basic, 32), "iri", "ipi", "iri", 'i', "ingotZinc", 'r', "dustRedstone", 'p', Blocks.field_150331_J));
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(ModBlocks.belt_stopping), ModBlocks.belt_basic, Items.field_151007_F));
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(ModBlocks.belt_crafting), ModBlocks.belt_stopping, Blocks.field_150462_ai));
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(ModBlocks.belt_detector), ModBlocks.belt_basic, Blocks.field_150456_au));
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(ModBlocks.belt_distributor), ModBlocks.belt_basic, Blocks.field_150409_cd));
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(ModBlocks.belt_extractor, 2), ModBlocks.belt_basic, Blocks.field_150320_F, "dustRedstone"));
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(ModBlocks.belt_extractor_iinv), ModBlocks.belt_extractor, "dustRedstone"));
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(ModBlocks.belt_fast, 8), ModBlocks.belt_basic, "blockGold"));
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(ModBlocks.belt_faster, 16), ModBlocks.belt_fast, "blockDiamond"));
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(ModBlocks.belt_fastest, 32), ModBlocks.belt_faster, "blockEmerald"));
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(ModBlocks.belt_tungsten, 16), ModBlocks.belt_fast, "blockTungsten"));
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(ModBlocks.belt_translation, 2), ModBlocks.belt_stopping, ModItems.binding_pearl));
		
		// ArrayUtils.add returns a new, longer array each time, so every call must be reassigned.
		// With neither mod loaded the recipe needs only redstone dust and a basic belt. With both
		// mods loaded and every field found, it needs five items.
		Object[] kinetic = new Object[]{};
		kinetic = ArrayUtils.add(kinetic, "dustRedstone");
		kinetic = ArrayUtils.add(kinetic, ModBlocks.belt_basic);
		if(Loader.isModLoaded("ThermalExpansion"))
			try
			{
				// Because the class is looked up by name, this code needs nothing from the other
				// mod at compile time. A missing class or field throws, and the empty catch skips
				// the rest of the block. Any ingredient added before the failure stays in the
				// list.
				Field itemField = Class.forName("cofh.thermalexpansion.item.TEItems").getField("powerCoilSilver");
				itemField.setAccessible(true);
				// The type check guards the cast below. A field of any other type is skipped
				// silently instead of throwing.
				if(itemField.getType() == ItemStack.class)
					kinetic = ArrayUtils.add(kinetic, ((ItemStack)itemField.get(null)).func_77946_l());
				
				itemField = Class.forName("cofh.thermalexpansion.item.TEItems").getField("powerCoilElectrum");
				itemField.setAccessible(true);
				if(itemField.getType() == ItemStack.class)
					kinetic = ArrayUtils.add(kinetic, ((ItemStack)itemField.get(null)).func_77946_l());
			}
			catch(Throwable err) {}
		if(Loader.isModLoaded("EnderIO"))
			try
			{
				Field itemField = Class.forName("crazypants.enderio.EnderIO").getField("itemBasicCapacitor");
				itemField.setAccessible(true);
				// Unlike the ThermalExpansion fields, this value is added as it is, once its
				// declared type equals the capacitor class.
				if(itemField.getType() == Class.forName("crazypants.enderio.material.ItemCapacitor"))
					kinetic = ArrayUtils.add(kinetic, itemField.get(null));
			}
			catch(Throwable err) {}
		
		// The collected array fills the varargs parameter, so the array's length sets how many
		// ingredients the shapeless recipe needs.
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(ModBlocks.belt_kinetic, 1), kinetic));
		
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(ModBlocks.belt_filter, 4), "dbd", "bgb", "ibi", 'i', "ingotZinc", 'b', ModBlocks.belt_stopping, 'g', "ingotGold", 'd', "gemDiamond"));
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(ModBlocks.elevatorUp, 16), "bgb", "b b", "bgb", 'b', ModBlocks.belt_basic, 'g', "ingotGold"));
		// Together with the next recipe, this turns either elevator variant into the other, one
		// for one.
		GameRegistry.addRecipe(new ShapelessOreRecipe(ModBlocks.elevatorDown, ModBlocks.elevatorUp));
		GameRegistry.addRecipe(new ShapelessOreRecipe(ModBlocks.elevatorUp, ModBlocks.elevatorDown));
	
		GameRegistry.addRecipe(new ShapedOreRecipe(ModItems.binding_pearl, "ded", "eee", "ded", 'e', Items.field_151061_bv, 'd', "gemDiamond"));
		
		GameRegistry.addRecipe(new ShapedOreRecipe(ModBlocks.liquified_engine, "bbb", " g ", "zpz", 'b', Items.field_151133_ar, 'g', "blockGlass", 'p', Blocks.field_150331_J, 'z', "gearZinc"));
		GameRegistry.addRecipe(new ShapedOreRecipe(ModBlocks.refinery, "gdg", "gdg", "lpl", 'g', "gearTungsten", 'd', "gemDiamond", 'l', "blockGlass", 'p', Blocks.field_150331_J));
		
		// Each gear takes four ingots of its metal around one iron ingot. The ore names registered
		// at the top let the engine and refinery recipes accept these gears.
		GameRegistry.addRecipe(new ShapedOreRecipe(ModItems.zinc_gear, " z ", "ziz", " z ", 'i', "ingotIron", 'z', "ingotZinc"));
		GameRegistry.addRecipe(new ShapedOreRecipe(ModItems.tungsten_gear, " t ", "tit", " t ", 'i', "ingotIron", 't', "ingotTungsten"));
	}
}
