// Stand-in for Minecraft 1.7.10: the running server (the last one constructed): worlds by dimension, players,
// commands and the tick.
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.command.CommandHandler;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.WorldServer;

public class MinecraftServer
{
	private static MinecraftServer current;

	// Filled by the host, keyed by dimension id.
	public final Map<Integer, WorldServer> worlds = new LinkedHashMap<Integer, WorldServer>();
	private final CommandHandler commands = new CommandHandler();
	private final ServerConfigurationManager players = new ServerConfigurationManager(this);

	public MinecraftServer()
	{
		current = this;
		FMLNetworkHandler.localClient = null;
	}

	public static MinecraftServer func_71276_C()
	{
		return current;
	}

	public CommandHandler func_71187_D()
	{
		return commands;
	}

	public ServerConfigurationManager func_71203_ab()
	{
		return players;
	}

	public WorldServer func_71218_a(int dimension)
	{
		return worlds.get(dimension);
	}

	// One server tick: player tick START events, every world's tick, then player tick END events.
	public void tick()
	{
		postPlayerTicks(TickEvent.Phase.START);
		for(WorldServer w : new ArrayList<WorldServer>(worlds.values())) w.tick();
		postPlayerTicks(TickEvent.Phase.END);
	}

	private void postPlayerTicks(TickEvent.Phase phase)
	{
		for(EntityPlayerMP p : new ArrayList<EntityPlayerMP>(players.field_72404_b))
		{
			FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(Side.SERVER, p, phase));
		}
	}
}
