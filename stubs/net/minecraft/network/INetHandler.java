// Stand-in for Minecraft 1.7.10: one end of a game connection.
package net.minecraft.network;

public interface INetHandler
{
}
