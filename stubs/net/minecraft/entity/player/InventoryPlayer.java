// Stand-in for Minecraft 1.7.10: a player's 36 inventory slots (0-8 the hotbar) and the selected hotbar slot.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory
{
	public ItemStack[] mainInventory = new ItemStack[36];
	public int currentItem;
	public final EntityPlayer player;

	public InventoryPlayer(EntityPlayer player)
	{
		this.player = player;
	}

	public ItemStack getCurrentItem()
	{
		return currentItem >= 0 && currentItem < 9 ? mainInventory[currentItem] : null;
	}

	// Tops up matching stacks first, then fills empty slots up to the item's stack limit; false when some is left over.
	public boolean func_70441_a(ItemStack stack)
	{
		// Returns false whenever anything is left over, even if part of the stack was taken;
		// Minecraft returns true once any of it was taken, and creative players take it all.
		if(stack == null || stack.field_77994_a <= 0) return false;
		for(ItemStack s : mainInventory)
		{
			if(s != null && s.func_77973_b() == stack.func_77973_b() && s.func_77960_j() == stack.func_77960_j()
					&& (s.field_77990_d == null ? stack.field_77990_d == null : s.field_77990_d.equals(stack.field_77990_d)))
			{
				int n = Math.min(stack.field_77994_a, s.func_77976_d() - s.field_77994_a);
				if(n <= 0) continue;
				s.field_77994_a += n;
				stack.field_77994_a -= n;
				if(stack.field_77994_a == 0) return true;
			}
		}
		for(int i = 0; i < mainInventory.length && stack.field_77994_a > 0; ++i)
		{
			if(mainInventory[i] == null)
			{
				mainInventory[i] = stack.func_77946_l();
				mainInventory[i].field_77994_a = Math.min(stack.field_77994_a, stack.func_77976_d());
				stack.field_77994_a -= mainInventory[i].field_77994_a;
			}
		}
		return stack.field_77994_a == 0;
	}

	@Override
	public int func_70302_i_()
	{
		return mainInventory.length;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return slot >= 0 && slot < mainInventory.length ? mainInventory[slot] : null;
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		ItemStack s = func_70301_a(slot);
		if(s == null) return null;
		if(s.field_77994_a <= amount)
		{
			mainInventory[slot] = null;
			return s;
		}
		return s.func_77979_a(amount);
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		ItemStack s = func_70301_a(slot);
		if(s != null) mainInventory[slot] = null;
		return s;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		mainInventory[slot] = stack;
	}

	@Override
	public String func_145825_b()
	{
		return "container.inventory";
	}

	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		// Only the owner can use it here; Minecraft accepts any player within 8 blocks of a living
		// owner.
		return !this.player.field_70128_L && player == this.player;
	}

	@Override
	public void func_70295_k_()
	{
	}

	@Override
	public void func_70305_f()
	{
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}
}
