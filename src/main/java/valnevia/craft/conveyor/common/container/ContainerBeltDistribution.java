/*
 * Container for the distributor belt's screen that holds only the player's hotbar and main
 * inventory, with no tile slots. It stays open while the tile remains at its own coordinates and
 * the player is near it, and shift-clicking moves nothing.
 */
package valnevia.craft.conveyor.common.container;

import valnevia.craft.conveyor.common.tileent.belts.TileBeltDistributor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerBeltDistribution extends Container
{
	public final TileBeltDistributor t;
	public final EntityPlayer p;
	
	public ContainerBeltDistribution(TileBeltDistributor tile, EntityPlayer ep)
	{
		t = tile;
		p = ep;
		
		for(int i = 0; i < 9; i++)
			this.func_75146_a(new Slot(p.field_71071_by, i, 8 + i * 18, 142));
		for(int i = 0; i < 3; i++)
			for(int j = 0; j < 9; j++)
				this.func_75146_a(new Slot(p.field_71071_by, 9 + j + i * 9, 8 + 18 * j, 84 + i * 18));
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer p)
	{
		// A different or missing tile entity at those coordinates closes the screen; otherwise the
		// squared distance to the block centre must be at most 64, which is within 8 blocks.
		if(t.func_145831_w().func_147438_o(t.field_145851_c, t.field_145848_d, t.field_145849_e) != t) return false;
		else return p.func_70092_e(t.field_145851_c + 0.5D, t.field_145848_d + 0.5D, t.field_145849_e + 0.5D) <= 64.0D;
	}
	
	@Override
	public ItemStack func_82846_b(EntityPlayer p, int slot)
	{
		// Returning null makes shift-click transfer do nothing.
		return null;
	}
}
