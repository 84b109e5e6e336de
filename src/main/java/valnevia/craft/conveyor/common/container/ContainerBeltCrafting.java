/*
 * Builds the slot layout for the crafting belt's screen: one crafting display slot, a 3 by 3
 * filter grid, a 3 by 3 output grid and the player's inventory. ContainerDummy's constructor calls
 * addSlots, so the order here fixes container indices: display slot 0, filters 1 to 9, outputs 10
 * to 18, hotbar 19 to 27 and main inventory 28 to 54.
 */
package valnevia.craft.conveyor.common.container;

import valnevia.craft.conveyor.common.slot.SlotFilter;
import valnevia.craft.conveyor.common.slot.SlotOutput;
import valnevia.craft.conveyor.common.slot.SlotVisualCrafting;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltCrafty;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

public class ContainerBeltCrafting extends ContainerDummy<TileBeltCrafty>
{
	public ContainerBeltCrafting(TileBeltCrafty tile, EntityPlayer ep)
	{
		super(tile, ep);
	}
	
	/**
	 * Left empty, so inventory change notifications sent to this container do nothing.
	 */
	@Override
	public void func_75130_a(IInventory inv)
	{
	}
	
	@Override
	public void addSlots(TileBeltCrafty tile, EntityPlayer player)
	{
		// Tile index 9 lies between the filter indices 0 to 8 and the output indices 10 to 18.
		func_75146_a(new SlotVisualCrafting(this, player, tile, tile, 9, 79, 32));
		
		func_75146_a(new SlotFilter(tile, 0, 116, 14));
		func_75146_a(new SlotFilter(tile, 1, 134, 14));
		func_75146_a(new SlotFilter(tile, 2, 152, 14));
		func_75146_a(new SlotFilter(tile, 3, 116, 32));
		func_75146_a(new SlotFilter(tile, 4, 134, 32));
		func_75146_a(new SlotFilter(tile, 5, 152, 32));
		func_75146_a(new SlotFilter(tile, 6, 116, 50));
		func_75146_a(new SlotFilter(tile, 7, 134, 50));
		func_75146_a(new SlotFilter(tile, 8, 152, 50));
		
		// Outputs sit on the left at x 8, 26 and 44, mirroring the filter grid on the right.
		func_75146_a(new SlotOutput(tile, 10, 8, 14));
		func_75146_a(new SlotOutput(tile, 11, 26, 14));
		func_75146_a(new SlotOutput(tile, 12, 44, 14));
		func_75146_a(new SlotOutput(tile, 13, 8, 32));
		func_75146_a(new SlotOutput(tile, 14, 26, 32));
		func_75146_a(new SlotOutput(tile, 15, 44, 32));
		func_75146_a(new SlotOutput(tile, 16, 8, 50));
		func_75146_a(new SlotOutput(tile, 17, 26, 50));
		func_75146_a(new SlotOutput(tile, 18, 44, 50));
		
		for(int i = 0; i < 9; i++)
			func_75146_a(new Slot(player.field_71071_by, i, 8 + i * 18, 142));
		// Row i, column j takes player index 9 + j + 9i, so i = 1, j = 2 gives index 20 at x 44, y
		// 102.
		for(int i = 0; i < 3; i++)
			for(int j = 0; j < 9; j++)
				func_75146_a(new Slot(player.field_71071_by, 9 + j + i * 9, 8 + 18 * j, 84 + i * 18));
	}
}
