// Stand-in for Minecraft 1.7.10: a width x height crafting grid that tells its container when a slot changes.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryCrafting implements IInventory
{
	private final ItemStack[] stacks;
	private final int width;
	private final Container container;

	public InventoryCrafting(Container container, int width, int height)
	{
		this.container = container;
		this.width = width;
		this.stacks = new ItemStack[width * height];
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return stacks.length / width;
	}

	// x is the column, y the row; null outside the grid.
	public ItemStack getStackInRowAndColumn(int x, int y)
	{
		if(x < 0 || x >= width || y < 0 || y >= getHeight()) return null;
		return stacks[x + y * width];
	}

	public int func_70302_i_()
	{
		return stacks.length;
	}

	public ItemStack func_70301_a(int slot)
	{
		return slot >= 0 && slot < stacks.length ? stacks[slot] : null;
	}

	public ItemStack func_70298_a(int slot, int amount)
	{
		ItemStack stack = stacks[slot];
		if(stack == null) return null;
		ItemStack taken;
		if(stack.field_77994_a <= amount)
		{
			taken = stack;
			stacks[slot] = null;
		}
		else
		{
			taken = stack.func_77979_a(amount);
		}
		// The container may be null here, and then no one is notified; Minecraft's grid notifies
		// its container unconditionally.
		if(container != null) container.func_75130_a(this);
		return taken;
	}

	public ItemStack func_70304_b(int slot)
	{
		ItemStack stack = stacks[slot];
		stacks[slot] = null;
		return stack;
	}

	public void func_70299_a(int slot, ItemStack stack)
	{
		stacks[slot] = stack;
		if(container != null) container.func_75130_a(this);
	}

	public String func_145825_b()
	{
		return "container.crafting";
	}

	public boolean func_145818_k_()
	{
		return false;
	}

	public int func_70297_j_()
	{
		return 64;
	}

	public boolean func_70300_a(EntityPlayer player)
	{
		return true;
	}

	public void func_70295_k_()
	{
	}

	public void func_70305_f()
	{
	}

	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}
}
