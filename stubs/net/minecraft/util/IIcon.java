// Stand-in for Minecraft 1.7.10: a texture icon handed out by an icon register (marker type here).
package net.minecraft.util;

public interface IIcon
{
}
