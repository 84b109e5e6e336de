package valnevia.craft.conveyor.common.container;

import valnevia.craft.conveyor.common.slot.SlotFilter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

/**
 * Container slots 0-26 are the tile's 27 filter entries in three rows of nine at y 14, 32 and 50.
 * Player slots follow from container slot 27, hotbar first. Serves both extraction belts.
 */
public class ContainerBeltExtraction extends ContainerDummy<IInventory>
{
	public ContainerBeltExtraction(IInventory tile, EntityPlayer player)
	{
		super(tile, player);
	}
	
	@Override
	public void addSlots(IInventory tile, EntityPlayer player)
	{
		for(int i = 0; i < 3; i++)
			for(int j = 0; j < 9; j++)
				func_75146_a(new SlotFilter(tile, j + i * 9, 8 + 18 * j, 14 + i * 18));
		
		for(int i = 0; i < 9; i++)
			func_75146_a(new Slot(player.field_71071_by, i, 8 + i * 18, 142));
		for(int i = 0; i < 3; i++)
			for(int j = 0; j < 9; j++)
				func_75146_a(new Slot(player.field_71071_by, 9 + j + i * 9, 8 + 18 * j, 84 + i * 18));
	}
}
