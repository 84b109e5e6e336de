// Stand-in for Minecraft 1.7.10: the singleplayer server running inside the client; its first joining player is
// the local client.
package net.minecraft.server.integrated;

import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer
{
}
