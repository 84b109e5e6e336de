/*
 * Container for the filter belt's screen: two 3 by 3 grids of filter slots over tile indices 0 to
 * 8 and 9 to 17, followed by the player's hotbar and main inventory. Container indices equal tile
 * indices for the first 18 slots, the hotbar follows at 18 to 26 and the main inventory at 27 to
 * 53. Whether the screen stays open is left to the tile's own usability check.
 */
package valnevia.craft.conveyor.common.container;

import valnevia.craft.conveyor.common.slot.SlotFilter;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltFilter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerBeltFilter extends Container
{
	public final TileBeltFilter t;

	public ContainerBeltFilter(TileBeltFilter te, EntityPlayer player)
	{
		t = te;
		
		// Left grid at x 8, 26 and 44, with rows of three stepping y by 18 from 14 to 50.
		func_75146_a(new SlotFilter(te, 0, 8, 14));
		func_75146_a(new SlotFilter(te, 1, 26, 14));
		func_75146_a(new SlotFilter(te, 2, 44, 14));
		func_75146_a(new SlotFilter(te, 3, 8, 32));
		func_75146_a(new SlotFilter(te, 4, 26, 32));
		func_75146_a(new SlotFilter(te, 5, 44, 32));
		func_75146_a(new SlotFilter(te, 6, 8, 50));
		func_75146_a(new SlotFilter(te, 7, 26, 50));
		func_75146_a(new SlotFilter(te, 8, 44, 50));
		
		// The right grid uses the same rows shifted to x 116, 134 and 152.
		func_75146_a(new SlotFilter(te, 9, 116, 14));
		func_75146_a(new SlotFilter(te, 10, 134, 14));
		func_75146_a(new SlotFilter(te, 11, 152, 14));
		func_75146_a(new SlotFilter(te, 12, 116, 32));
		func_75146_a(new SlotFilter(te, 13, 134, 32));
		func_75146_a(new SlotFilter(te, 14, 152, 32));
		func_75146_a(new SlotFilter(te, 15, 116, 50));
		func_75146_a(new SlotFilter(te, 16, 134, 50));
		func_75146_a(new SlotFilter(te, 17, 152, 50));
		
		for(int i = 0; i < 9; i++)
			this.func_75146_a(new Slot(player.field_71071_by, i, 8 + i * 18, 142));
		for(int i = 0; i < 3; i++)
			for(int j = 0; j < 9; j++)
				this.func_75146_a(new Slot(player.field_71071_by, 9 + j + i * 9, 8 + 18 * j, 84 + i * 18));
	}

	@Override
	public boolean func_75145_c(EntityPlayer p)
	{
		return t.func_70300_a(p);
	}

	@Override
	public ItemStack func_82846_b(net.minecraft.entity.player.EntityPlayer player, int slotClicked)
	{
		// Null means shift-clicking moves no items.
		return null;
	}
}
