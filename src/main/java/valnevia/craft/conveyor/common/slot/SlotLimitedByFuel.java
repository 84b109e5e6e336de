/*
 * Inventory slot that accepts a stack only when the furnace's burn-time lookup gives it a positive
 * value, so only furnace fuel can be placed in it.
 */
package valnevia.craft.conveyor.common.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;

public class SlotLimitedByFuel extends Slot
{

	public SlotLimitedByFuel(IInventory iinv, int index, int x, int y)
	{
		super(iinv, index, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack item) 
	{
		return TileEntityFurnace.func_145952_a(item) > 0;
	}
	
}
