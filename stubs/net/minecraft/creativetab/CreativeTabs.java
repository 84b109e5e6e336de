// Stand-in for Minecraft 1.7.10: a creative inventory tab - its icon and the registered items placed on it.
package net.minecraft.creativetab;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs
{
	public CreativeTabs(String label)
	{
	}

	public abstract Item func_78016_d();

	public ItemStack func_151244_d()
	{
		return new ItemStack(func_78016_d(), 1, 0);
	}

	// Every registered item whose tab is this one adds its stacks, in registration order.
	public void func_78018_a(List list)
	{
		for(Item item : Item.registeredItems())
			if(item.getCreativeTab() == this) item.func_150895_a(item, this, list);
	}
}
