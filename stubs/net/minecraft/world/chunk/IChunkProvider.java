// Stand-in for Minecraft 1.7.10: hands out a world's chunks.
package net.minecraft.world.chunk;

public interface IChunkProvider
{
	Chunk func_73158_c(int chunkX, int chunkZ);
}
