/*
 * Builds and registers five tools for one metal set. It first adds a tool material from the
 * harvest level, uses, efficiency, damage and enchantability. Then hoe, pickaxe, axe, shovel and
 * sword items are created with names and icon paths under the set's mod id, placed in its creative
 * tab and registered. Last come shaped ore-dictionary recipes that combine ingots named from the
 * metal name with a handle ingredient first turned into an ItemStack.
 */
package valnevia.craft.conveyor.api.items;

import cpw.mods.fml.common.registry.GameRegistry;

import valnevia.craft.conveyor.api.IAbstractSet;
import valnevia.craft.conveyor.api.blocks.MetalSet;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.oredict.ShapedOreRecipe;

/**
 * Special tool set which based on {@link MetalSet}<br>
 * <b>FEATURES:</b><br>
 * <li/> Register crafts
 * <li/> Register textures
 * <li/> Register tools
 * <li/> Work with tool materials
 * <li/> Tool items with CreativeTabs
*/
public class ToolSet
implements IAbstractSet
{
	public final MetalSet metal;
	public final Item.ToolMaterial material;
	
	public final int level;
	public final int speed;
	
	public final Item hoe;
	public final Item pick;
	public final Item axe;
	public final Item shovel;
	public final Item sword;
	
    /**
     * @param targetMetal MetalSet
     * @param stick - may be {@link ItemStack}, {@link Item}, {@link Block} or something else (and equal to null)
     */
    public ToolSet(MetalSet targetMetal, int maxUses, int efficiency, int damage, int harvestLevel, int harvestSpeed, int enchantability, Object stick)
    {
		// Initialize metal material for correct work \\
    	
    	metal = targetMetal;
		
    	// Kept as public fields for callers; the harvest level also goes into the tool material
    	// below.
    	this.level = harvestLevel;
    	this.speed = harvestSpeed;
    	
		// Initialize tool materials for correct work \\
		
		this.material = EnumHelper.addToolMaterial(metal.metal_name.toUpperCase(), harvestLevel, maxUses, efficiency, damage, enchantability);
		
		// Initialize items for correct work \\
		
		this.hoe		= (new ItemHoe(material)).				func_77655_b(metal.modid + ":" + "hoe_" + metal.metal_name).		func_111206_d(metal.modid + ":tools/hoe_" + metal.metal_name).			func_77637_a(metal.tab);
		// The pickaxe and axe are built as anonymous subclasses because their constructors are
		// protected in this game version.
		this.pick		= (new ItemPickaxe(material){}).		func_77655_b(metal.modid + ":" + "pickaxe_" + metal.metal_name).	func_111206_d(metal.modid + ":tools/pickaxe_" + metal.metal_name).		func_77637_a(metal.tab);
		this.axe		= (new ItemAxe(material){}).			func_77655_b(metal.modid + ":" + "axe_" + metal.metal_name).		func_111206_d(metal.modid + ":tools/axe_" + metal.metal_name).			func_77637_a(metal.tab);
		this.shovel		= (new ItemSpade(material)).			func_77655_b(metal.modid + ":" + "shovel_" + metal.metal_name).	func_111206_d(metal.modid + ":tools/shovel_" + metal.metal_name).		func_77637_a(metal.tab);
		this.sword 		= (new ItemSword(material)).			func_77655_b(metal.modid + ":" + "sword_" + metal.metal_name).		func_111206_d(metal.modid + ":tools/sword_" + metal.metal_name).		func_77637_a(metal.tab);
		
		GameRegistry.registerItem(hoe, "hoe_" + metal.metal_name);
		GameRegistry.registerItem(pick, "pickaxe_" + metal.metal_name);
		GameRegistry.registerItem(axe, "axe_" + metal.metal_name);
		GameRegistry.registerItem(shovel, "shovel_" + metal.metal_name);
		GameRegistry.registerItem(sword, "sword_" + metal.metal_name);
		
		// Initialize recipes for correct work \\

		if(stick == null) stick = Items.field_151055_y;
		// The checks run in order: an Item, or the Items.field_151055_y default chosen for null,
		// becomes a one-count, metadata-0 stack, and a Block is wrapped the same way.
		if(stick instanceof Item) stick = new ItemStack((Item)stick, 1, 0);
		if(stick instanceof Block) stick = new ItemStack((Block)stick, 1, 0);
		// Anything still not an ItemStack falls back to the default, so a String ore name passed
		// as the handle is replaced rather than used.
		if(!(stick instanceof ItemStack)) stick = new ItemStack(Items.field_151055_y);
		
		String casedMetal = metal.metal_name.toLowerCase();
		
		// charAt(0) throws StringIndexOutOfBoundsException on an empty metal name, after all five
		// items are registered.
		char caseM = casedMetal.charAt(0);
		
		// Capitalizes only the first letter after lowercasing, e.g. "copper" becomes "Copper",
		// giving the ore name "ingotCopper".
		casedMetal = ((caseM + "").toUpperCase()) + casedMetal.substring(1);
		
		// Patterns are written three columns wide, so blank cells pin the shape to fixed columns;
		// the hoe therefore gets a left and a mirrored right recipe.
		GameRegistry.addRecipe(new ShapedOreRecipe(hoe,		"tt ", " s ", " s ", 't', "ingot" + casedMetal, 's', stick));
		GameRegistry.addRecipe(new ShapedOreRecipe(hoe, 	" tt", " s ", " s ", 't', "ingot" + casedMetal, 's', stick));
		
		GameRegistry.addRecipe(new ShapedOreRecipe(pick, 	"ttt", " s ", " s ", 't', "ingot" + casedMetal, 's', stick));
		
		// Like the hoe, the axe has a left-facing and a mirrored right-facing recipe.
		GameRegistry.addRecipe(new ShapedOreRecipe(axe, 	"tt ", "ts ", " s ", 't', "ingot" + casedMetal, 's', stick));
		GameRegistry.addRecipe(new ShapedOreRecipe(axe, 	" tt", " st", " s ", 't', "ingot" + casedMetal, 's', stick));
		
		// A one-column tool is pinned to a single column by its blank cells, so the shovel needs
		// one recipe for each of the three columns.
		GameRegistry.addRecipe(new ShapedOreRecipe(shovel, 	"t  ", "s  ", "s  ", 't', "ingot" + casedMetal, 's', stick));
		GameRegistry.addRecipe(new ShapedOreRecipe(shovel, 	" t ", " s ", " s ", 't', "ingot" + casedMetal, 's', stick));
		GameRegistry.addRecipe(new ShapedOreRecipe(shovel, 	"  t", "  s", "  s", 't', "ingot" + casedMetal, 's', stick));
		
		// The sword likewise gets one recipe per column: two ingots over one handle.
		GameRegistry.addRecipe(new ShapedOreRecipe(sword, 	"t  ", "t  ", "s  ", 't', "ingot" + casedMetal, 's', stick));
		GameRegistry.addRecipe(new ShapedOreRecipe(sword, 	" t ", " t ", " s ", 't', "ingot" + casedMetal, 's', stick));
		GameRegistry.addRecipe(new ShapedOreRecipe(sword, 	"  t", "  t", "  s", 't', "ingot" + casedMetal, 's', stick));
    }
}
