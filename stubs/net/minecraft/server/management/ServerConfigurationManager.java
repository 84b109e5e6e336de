// Stand-in for Minecraft 1.7.10: the server's list of connected players.
package net.minecraft.server.management;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.integrated.IntegratedServer;

public class ServerConfigurationManager
{
	public final List<EntityPlayerMP> field_72404_b = new ArrayList<EntityPlayerMP>();
	private final MinecraftServer server;

	public ServerConfigurationManager(MinecraftServer server)
	{
		this.server = server;
	}

	// Connects a player: gives it a connection, lists it and spawns it in its world if not there yet. On an
	// integrated server the first player to join becomes FMLNetworkHandler.localClient.
	public NetHandlerPlayServer join(EntityPlayerMP player)
	{
		NetHandlerPlayServer connection = new NetHandlerPlayServer(player);
		player.field_71135_a = connection;
		field_72404_b.add(player);
		if(player.field_70170_p != null && !player.field_70170_p.entities.contains(player)) player.field_70170_p.func_72838_d(player);
		if(server instanceof IntegratedServer && FMLNetworkHandler.localClient == null) FMLNetworkHandler.localClient = connection;
		return connection;
	}
}
