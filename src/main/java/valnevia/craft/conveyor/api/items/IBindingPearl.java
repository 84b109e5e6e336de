package valnevia.craft.conveyor.api.items;

import net.minecraft.item.ItemStack;

/**
 * Binding is read per ItemStack, so stacks of one item can hold different targets.
 */
public interface IBindingPearl
{
	/** Used to recognize, is has your item binds on somewhere position */
	public boolean isBound(ItemStack is);
	
	/** Get bound-teleport coord */
	public int getBoundDimension(ItemStack is);
	
	/** Get bound-teleport coord */
	public int getBoundX(ItemStack is);
	
	/** Get bound-teleport coord */
	public int getBoundY(ItemStack is);
	
	/** Get bound-teleport coord */
	public int getBoundZ(ItemStack is);
}
