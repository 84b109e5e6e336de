package valnevia.craft.conveyor.common.slot;

import valnevia.craft.conveyor.common.utils.Util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotFilter 
extends Slot
{
	public SlotFilter(IInventory iinv, int id, int x, int y)
	{
		super(iinv, id, x, y);
	}
	
	/** Puts a copy of the offered stack into the slot as a filter entry instead of accepting the real stack. */
	@Override
	public boolean func_75214_a(ItemStack item) 
	{
		// The stack is copied before it is stored, so the offered stack is left untouched.
		// Returning false keeps the real stack out of the slot.
		this.field_75224_c.func_70299_a(getSlotIndex(), Util.copyItemStack(item.func_77946_l(), 0));
		return false;
	}
	
	/** Clears the filter entry instead of letting the player take it. */
	@Override
	public boolean func_82869_a(EntityPlayer player) 
	{
		// Returns false after the entry is set to null, so nothing is ever handed over.
		this.field_75224_c.func_70299_a(getSlotIndex(), null);
		return false;
	}
}
