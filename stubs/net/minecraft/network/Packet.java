// Stand-in for Minecraft 1.7.10: base of game packets.
package net.minecraft.network;

public abstract class Packet
{
}
