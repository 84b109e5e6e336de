// Stand-in for Minecraft 1.7.10: moves entities between dimensions through portals.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class Teleporter
{
	protected final WorldServer worldServer;

	public Teleporter(WorldServer world)
	{
		worldServer = world;
	}

	public boolean func_85188_a(Entity entity)
	{
		return false;
	}
}
