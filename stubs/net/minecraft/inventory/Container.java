// Stand-in for Minecraft 1.7.10: the server-side model of an open GUI, a list of slots over inventories.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container
{
	public final List<Slot> inventorySlots = new ArrayList<Slot>();

	protected Slot func_75146_a(Slot slot)
	{
		slot.slotNumber = inventorySlots.size();
		inventorySlots.add(slot);
		return slot;
	}

	public Slot getSlot(int index)
	{
		return inventorySlots.get(index);
	}

	public abstract boolean func_75145_c(EntityPlayer player);

	// Shift-click: moves nothing unless a container overrides it.
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		return null;
	}

	// Run by the server player each tick: every slot's stack is read, as when changes are sent to the client.
	public void func_75142_b()
	{
		for(Slot slot : inventorySlots) slot.func_75211_c();
	}

	// Called by a crafting grid whenever one of its slots is set.
	public void func_75130_a(IInventory inventory)
	{
	}
}
