// Stand-in for Minecraft 1.7.10: places an ore vein of up to n blocks, replacing only the target block.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;

public class WorldGenMinable
{
	private final Block ore;
	private final int meta;
	private final int count;
	private final Block target;

	public WorldGenMinable(Block ore, int meta, int count, Block target)
	{
		this.ore = ore;
		this.meta = meta;
		this.count = count;
		this.target = target;
	}

	// A random walk of count steps from (x, y, z); each visited target block becomes ore.
	public boolean func_76484_a(World world, Random rand, int x, int y, int z)
	{
		boolean placed = false;
		for(int i = 0; i < count; ++i)
		{
			if(world.func_147439_a(x, y, z) == target)
				placed |= world.func_147465_d(x, y, z, ore, meta, 2);
			switch(rand.nextInt(6))
			{
				case 0: --x; break;
				case 1: ++x; break;
				case 2: --y; break;
				case 3: ++y; break;
				case 4: --z; break;
				default: ++z; break;
			}
		}
		return placed;
	}
}
