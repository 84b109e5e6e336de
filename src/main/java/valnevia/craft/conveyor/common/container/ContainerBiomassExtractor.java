/*
 * Lays out the biomass extractor's screen for ContainerDummy, adding the player's inventory first
 * and then three tile slots. Because the player slots come first, container indices 0 to 8 are the
 * hotbar, 9 to 35 the main inventory and 36 to 38 tile slots 0, 1 and 2.
 */
package valnevia.craft.conveyor.common.container;

import valnevia.craft.conveyor.common.tileent.TileBiomassExtractor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;

public class ContainerBiomassExtractor extends ContainerDummy<TileBiomassExtractor>
{
	public ContainerBiomassExtractor(TileBiomassExtractor tile, EntityPlayer player)
	{
		super(tile, player);
	}
	
	@Override
	public void addSlots(TileBiomassExtractor tile, EntityPlayer player)
	{
		// Origins for the main inventory grid and the hotbar row; neighbouring slots are 18 pixels
		// apart.
		final int invX = 8, invY = 84;
		final int hotX = 8, hotY = 142;
		
		for(int i = 0; i < 9; i++)
			this.func_75146_a(new Slot(player.field_71071_by, i, hotX + i * 18, hotY));
		for(int i = 0; i < 3; i++)
			for(int j = 0; j < 9; j++)
				this.func_75146_a(new Slot(player.field_71071_by, 9 + j + i * 9, invX + 18 * j, invY + i * 18));
		
		func_75146_a(new Slot(tile, 0, 26, 34));
		func_75146_a(new Slot(tile, 1, 154, 8));
		func_75146_a(new Slot(tile, 2, 154, 56));
	}
}
