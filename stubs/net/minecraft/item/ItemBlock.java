// Stand-in for Minecraft 1.7.10: the item form of a block, named after the block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;

public class ItemBlock extends Item
{
	public final Block block;

	public ItemBlock(Block block)
	{
		this.block = block;
		byBlock.put(block, this);
	}

	public String func_77658_a()
	{
		return block.func_149739_a();
	}

	public String func_77667_c(ItemStack stack)
	{
		return block.func_149739_a();
	}

	public CreativeTabs getCreativeTab()
	{
		return block.getCreativeTab();
	}
}
