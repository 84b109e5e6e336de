package valnevia.craft.conveyor.common.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Take-only slot: the player may take the stack out, but nothing can be put in.
 */
public class SlotOutput extends Slot
{
	public SlotOutput(IInventory iinv, int index, int x, int y)
	{
		super(iinv, index, x, y);
	}
	
	@Override
	public boolean func_75214_a(ItemStack item)
	{
		return false;
	}
}
