// Stand-in for Minecraft 1.7.10: a 16x256x16 column of blocks and metadata.
package net.minecraft.world.chunk;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class Chunk
{
	public final World world;
	public final int field_76635_g;
	public final int field_76647_h;
	private final Block[] blocks = new Block[16 * 256 * 16];
	private final byte[] metas = new byte[16 * 256 * 16];

	public Chunk(World world, int chunkX, int chunkZ)
	{
		this.world = world;
		field_76635_g = chunkX;
		field_76647_h = chunkZ;
	}

	private static int index(int x, int y, int z)
	{
		return (y << 8) | (z << 4) | x;
	}

	// Local coordinates 0..15, y 0..255; air outside or where unset.
	public Block func_150810_a(int x, int y, int z)
	{
		if(y < 0 || y > 255) return Blocks.air;
		Block b = blocks[index(x & 15, y, z & 15)];
		return b == null ? Blocks.air : b;
	}

	public int getBlockMetadata(int x, int y, int z)
	{
		return y < 0 || y > 255 ? 0 : metas[index(x & 15, y, z & 15)];
	}

	/**
	 * Only stores the block and the low four metadata bits. Unlike Minecraft's chunk, it leaves
	 * tile entities and light to the caller.
	 */
	public void setBlock(int x, int y, int z, Block block, int meta)
	{
		blocks[index(x & 15, y, z & 15)] = block;
		metas[index(x & 15, y, z & 15)] = (byte) (meta & 15);
	}

	public void setBlockMetadata(int x, int y, int z, int meta)
	{
		metas[index(x & 15, y, z & 15)] = (byte) (meta & 15);
	}

	// Chunks here are always loaded and populated.
	public boolean func_150802_k()
	{
		return true;
	}
}
