// Stand-in for Minecraft 1.7.10: a player's abilities; here the creative-mode flag.
package net.minecraft.entity.player;

public class PlayerCapabilities
{
	public boolean field_75098_d;
}
