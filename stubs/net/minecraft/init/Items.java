// Stand-in for Minecraft 1.7.10: the vanilla items the mod names, registered as "minecraft:<name>".
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraftforge.common.IPlantable;

public class Items
{
	public static final Item field_151055_y = reg("stick", 64);
	public static final Item field_151007_F = reg("string", 64);
	public static final Item field_151061_bv = reg("ender_eye", 64);
	public static final Item field_151133_ar = reg("bucket", 16);
	public static final Item field_151137_ax = reg("redstone", 64);
	public static final Item iron_ingot = reg("iron_ingot", 64);
	public static final Item gold_ingot = reg("gold_ingot", 64);
	public static final Item diamond = reg("diamond", 64);
	public static final Item water_bucket = reg("water_bucket", 1);
	public static final Item lava_bucket = reg("lava_bucket", 1);
	public static final Item wheat_seeds = reg("wheat_seeds", 64, new Seeds());

	private static Item reg(String name, int maxStack)
	{
		return reg(name, maxStack, new Item());
	}

	private static Item reg(String name, int maxStack, Item base)
	{
		// The unlocalized and texture names are both set to the registry name, where Minecraft
		// uses others for several items, such as ingotIron for iron_ingot.
		Item item = base.func_77655_b(name).func_111206_d(name).func_77625_d(maxStack);
		Item.registerItem("minecraft:" + name, item);
		return item;
	}

	// Seeds plant crops.
	private static class Seeds extends Item implements IPlantable
	{
	}
}
