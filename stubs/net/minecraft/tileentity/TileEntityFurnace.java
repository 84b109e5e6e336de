// Stand-in for Minecraft 1.7.10: the furnace tile entity; here only its fuel table.
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class TileEntityFurnace extends TileEntity
{
	// Burn time in ticks: wooden blocks 300, sticks 100, anything else 0.
	public static int func_145952_a(ItemStack stack)
	{
		if(stack == null) return 0;
		Block block = Block.func_149634_a(stack.func_77973_b());
		if(block != null && block.func_149688_o() == Material.wood) return 300;
		return stack.func_77973_b() == Items.field_151055_y ? 100 : 0;
	}
}
