/*
 * Builds and registers the four armor pieces for one metal set. It adds an armor material from the
 * durability, per-slot protection and enchantability. Each piece then gets an unlocalized name and
 * icon path under the set's mod id, the set's creative tab and a game registry entry. Last come
 * shaped ore-dictionary recipes whose ingot entry name is derived from the metal name.
 */
package valnevia.craft.conveyor.api.items;

import cpw.mods.fml.common.registry.GameRegistry;

import valnevia.craft.conveyor.api.IAbstractSet;
import valnevia.craft.conveyor.api.blocks.MetalSet;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.oredict.ShapedOreRecipe;

/**
 * Special armor set <i> based on MetalSet </i><br>
 * <b>FEATURES:</b><br>
 * <li/> Register crafts
 * <li/> Register textures
 * <li/> Register armor
 * <li/> Work with armor materials
 * <li/> Armor items with CreativeTabs
 */
public class ArmorSet
implements IAbstractSet
{
	/**
	 * Supplies the metal name, mod id and creative tab used for every name, path and recipe built
	 * in the constructor.
	 */
	public final MetalSet metal;
	public final ItemArmor.ArmorMaterial material;
	
	public final Item helmet;
	public final Item chestplate;
	public final Item leggings;
	public final Item boots;
	
	/**@param targetMetal MetalSet the armor is made of */
	public ArmorSet(MetalSet targetMetal, int durability, int helmet_protection, int vest_protection, int legs_protection, int boots_protection, int enchantability)
	{
		// Initialize metal material for correct work \\
		
		metal = targetMetal;
		
		// Initialize armor materials for correct work \\
		
		material = net.minecraftforge.common.util.EnumHelper.addArmorMaterial(metal.metal_name, durability, new int[] {helmet_protection, vest_protection, legs_protection, boots_protection}, enchantability);
		
		// Initialize items for correct work \\
		
		this.helmet 	= new ItemCustomArmor(material,	0,	0, metal.modid).func_77655_b(metal.modid + ":" + "helmet_" + metal.metal_name).	func_111206_d(metal.modid + ":armor/helmet_" + metal.metal_name).			func_77637_a(metal.tab);
		// The two numbers after the material are the render index and armor type, running 0 to 3
		// from helmet to boots; ItemCustomArmor reads the type to choose its texture layer.
		this.chestplate = new ItemCustomArmor(material,	1,	1, metal.modid).func_77655_b(metal.modid + ":" + "chestplate_" + metal.metal_name).func_111206_d(metal.modid + ":armor/chestplate_" + metal.metal_name).func_77637_a(metal.tab);
		this.leggings 	= new ItemCustomArmor(material, 2, 	2, metal.modid).func_77655_b(metal.modid + ":" + "leggings_" + metal.metal_name).	func_111206_d(metal.modid + ":armor/leggings_" + metal.metal_name).		func_77637_a(metal.tab);
		this.boots 		= new ItemCustomArmor(material, 3, 	3, metal.modid).func_77655_b(metal.modid + ":" + "boots_" + metal.metal_name).		func_111206_d(metal.modid + ":armor/boots_" + metal.metal_name).			func_77637_a(metal.tab);
		
		GameRegistry.registerItem(helmet, "helmet_" + metal.metal_name);
		GameRegistry.registerItem(chestplate, "chestplate_" + metal.metal_name);
		GameRegistry.registerItem(leggings, "leggings_" + metal.metal_name);
		GameRegistry.registerItem(boots, "boots_" + metal.metal_name);
		
		// Initialize recipes for correct work \\
		
		String casedMetal = metal.metal_name.toLowerCase();
		
		// charAt(0) throws StringIndexOutOfBoundsException if the metal name is empty, after the
		// items are already registered.
		char caseM = casedMetal.charAt(0);
		
		// Lowercases the name and then capitalizes only its first letter, e.g. "COPPER" becomes
		// "Copper", so the recipes ask the ore dictionary for "ingotCopper".
		casedMetal = ((caseM + "").toUpperCase()) + casedMetal.substring(1);
		
		GameRegistry.addRecipe(new ShapedOreRecipe(helmet, "mmm", "m m", "   ", 'm', "ingot" + casedMetal));
		// The blank row "   " is part of the pattern, so each recipe fixes which rows hold the
		// ingots; this second helmet recipe covers the lower two rows.
		GameRegistry.addRecipe(new ShapedOreRecipe(helmet, "   ", "mmm", "m m", 'm', "ingot" + casedMetal));
		
		GameRegistry.addRecipe(new ShapedOreRecipe(chestplate, "m m", "mmm", "mmm", 'm', "ingot" + casedMetal));
		
		GameRegistry.addRecipe(new ShapedOreRecipe(leggings, "mmm", "m m", "m m", 'm', "ingot" + casedMetal));
		
		GameRegistry.addRecipe(new ShapedOreRecipe(boots, "m m", "m m", "   ", 'm', "ingot" + casedMetal));
		// Same as the helmet: the first boots recipe uses the top two rows and this one the bottom
		// two.
		GameRegistry.addRecipe(new ShapedOreRecipe(boots, "   ", "m m", "m m", 'm', "ingot" + casedMetal));
	}
}
