// Stand-in for Minecraft 1.7.10: a mob with an AI task list.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.world.World;

public class EntityLiving extends EntityLivingBase
{
	public EntityAITasks field_70715_bh = new EntityAITasks();

	public EntityLiving(World world)
	{
		super(world);
	}
}
