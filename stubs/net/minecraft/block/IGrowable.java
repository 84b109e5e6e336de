// Stand-in for Minecraft 1.7.10: marks blocks that grow (plants; the grass block).
package net.minecraft.block;

public interface IGrowable
{
}
