/*
 * Container for the IInventory extraction belt. It adds nothing, so its slot layout is exactly
 * ContainerBeltExtraction's.
 */
package valnevia.craft.conveyor.common.container;

import valnevia.craft.conveyor.common.tileent.belts.TileBeltExtractionIInventory;

import net.minecraft.entity.player.EntityPlayer;

public class ContainerBeltExtractionIInventory extends ContainerBeltExtraction
{
	public ContainerBeltExtractionIInventory(TileBeltExtractionIInventory tile, EntityPlayer player)
	{
		super(tile, player);
	}
}
