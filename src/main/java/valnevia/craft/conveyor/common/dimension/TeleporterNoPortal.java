/*
 * Teleporter bound to the server world that is looked up by dimension number; its func_85188_a
 * override does nothing and returns true.
 */
package valnevia.craft.conveyor.common.dimension;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Teleporter;

public class TeleporterNoPortal extends Teleporter
{
	public TeleporterNoPortal(int dim)
	{
		super(MinecraftServer.func_71276_C().func_71218_a(dim));
	}
	
	public boolean func_85188_a(Entity ent)
	{
		return true;
	}
}
