// Stand-in for Minecraft 1.7.10: a connection; passed along with received packets, nothing is read from it here.
package net.minecraft.network;

public class NetworkManager
{
}
