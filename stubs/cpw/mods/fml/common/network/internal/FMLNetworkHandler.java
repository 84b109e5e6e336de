// Stand-in for FML: opens mod GUIs in this process and knows the connection of the client running here.
package cpw.mods.fml.common.network.internal;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class FMLNetworkHandler
{
	// Server-side connection of the client running in this process (singleplayer); null on a dedicated
	// server. Set when a player joins an IntegratedServer, or by the host; cleared by a new MinecraftServer.
	public static NetHandlerPlayServer localClient;

	// Server world: the handler's container becomes the player's open container, and when the player is the
	// local client's, the matching client screen is shown. Client world: only the client screen.
	public static void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z)
	{
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		if(handler == null) return;
		if(!world.field_72995_K)
		{
			Object server = handler.getServerGuiElement(id, player, world, x, y, z);
			if(!(server instanceof Container)) return;
			player.openContainer = (Container) server;
			if(localClient != null && localClient.field_147369_b == player)
			{
				Minecraft mc = Minecraft.func_71410_x();
				if(mc != null && mc.player != null && mc.field_71441_e != null) showScreen(mc, handler.getClientGuiElement(id, mc.player, mc.field_71441_e, x, y, z));
			}
		}
		else
		{
			Minecraft mc = Minecraft.func_71410_x();
			if(mc != null) showScreen(mc, handler.getClientGuiElement(id, player, world, x, y, z));
		}
	}

	private static void showScreen(Minecraft mc, Object gui)
	{
		if(gui instanceof GuiScreen) mc.display((GuiScreen) gui);
	}
}
