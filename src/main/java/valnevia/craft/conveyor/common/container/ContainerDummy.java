/*
 * Base for containers bound to one inventory and one player: it stores both, has subclasses add
 * their slots, checks usability through the inventory and turns shift-click transfer into a no-op.
 */
package valnevia.craft.conveyor.common.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public abstract class ContainerDummy<T extends IInventory> extends Container
{
	public final T tile;
	public final EntityPlayer player;
	
	public ContainerDummy(T tile, EntityPlayer player)
	{
		this.tile = tile;
		this.player = player;
		// Runs inside the superclass constructor, before subclass field initialisers, so addSlots
		// must work from its arguments rather than from subclass fields.
		addSlots(tile, player);
	}
	
	public abstract void addSlots(T tile, EntityPlayer player);
	
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return tile.func_70300_a(player);
	}
	
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slot)
	{
		return null;
	}
}
