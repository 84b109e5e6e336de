// Stand-in for Minecraft 1.7.10: the result slot of a crafting grid; nothing can be put into it.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class SlotCrafting extends Slot
{
	protected final EntityPlayer player;
	protected final IInventory craftMatrix;

	public SlotCrafting(EntityPlayer player, IInventory craftMatrix, IInventory result, int index, int x, int y)
	{
		super(result, index, x, y);
		this.player = player;
		this.craftMatrix = craftMatrix;
	}

	public boolean func_75214_a(ItemStack stack)
	{
		return false;
	}
}
