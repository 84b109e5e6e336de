// Stand-in for Minecraft 1.7.10: an item stack lying in the world; it ages and dies at its lifespan or when its stack is used up.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity
{
	public int field_70292_b;
	public int field_145804_b;
	public int lifespan = 6000;
	private ItemStack stack;

	public EntityItem(World world, double x, double y, double z, ItemStack stack)
	{
		super(world);
		func_70012_b(x, y, z, 0F, 0F);
		this.stack = stack;
	}

	public ItemStack func_92059_d()
	{
		return stack;
	}

	@Override
	public void func_70071_h_()
	{
		if(stack == null || stack.field_77994_a <= 0)
		{
			func_70106_y();
			return;
		}
		super.func_70071_h_();
		if(field_145804_b > 0) --field_145804_b;
		if(++field_70292_b >= lifespan) func_70106_y();
	}
}
