/*
 * Runs a background thread that drains WorldGeneratorMetalSet.queue one chunk at a time and places
 * ore clusters for each MetalSet in it. prepare must set the flag before start, or the new
 * thread's loop exits at once. pause clears the flag, and the loop stops after its current entry
 * or sleep. isBlockAround gates each placement on a required nearby block.
 */
package valnevia.craft.conveyor;

import cpw.mods.fml.common.FMLLog;

import java.util.Iterator;
import java.util.Random;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.blocks.MetalSet;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenMinable;

public class ChunkGenBus implements Runnable
{
	/**
	 * Volatile so that a flag change made by another thread is seen by the worker loop.
	 */
	private volatile boolean canRun = false;
	
	public void prepare()
	{
		canRun = true;
	}
	
	public void start()
	{
		Thread t = new Thread(this);
		t.setName("[" + ConvCraftPrefs.getModid() + "] Chunk Gen Thread");
		t.start();
	}
	
	@Override
	public void run()
    {
        // Takes queued chunks one at a time and generates the ores of every metal set in them.
        while(canRun)
        {
				try
				{
					if(WorldGeneratorMetalSet.queue.size() > 0)
					{
						WorldGeneratorMetalSet.OreGenQueue q = WorldGeneratorMetalSet.queue.get(0);
						int posX = q.target.field_76635_g * 16;
						int posZ = q.target.field_76647_h * 16;
						
						Iterator<MetalSet> ms = MetalSet.sets.iterator();
						while(ms.hasNext())
						{
							MetalSet m = ms.next();
							if(m.oreRarity >= 1 && ! q.w.field_72995_K)
								for(int x = posX; x < posX + 16; x++)
									for(int y = m.oreMinY; y < m.oreMaxY + 1; y++)
										for(int z = posZ; z < posZ + 16; z++)
										{
											// The seed comes from the coordinate string plus the
											// world seed, so a given block in a given world always
											// gets the same roll.
											Random r = new Random((x + "|" + y + "|" + z).hashCode() + q.w.func_72905_C());
											// Rarity is a chance out of 10000 per block: an
											// oreRarity of 50 passes about 0.5% of positions.
											if(isBlockAround(m.musthaveBlockAround, q.w, x, y, z, m.musthaveBlockRadius) && r.nextInt(10000) < m.oreRarity)
											{
												new WorldGenMinable(m.ore, 0, m.maxClusterSize, Blocks.field_150348_b).func_76484_a(q.w, r, x, y, z);
												FMLLog.info("Generated at %s %s %s", x, y, z);
											}
										}
						}
						
						// The entry stays at the head while it is processed and is removed only
						// afterwards.
						WorldGeneratorMetalSet.queue.remove(q);
					} else
						Thread.sleep(1000L);
				} catch(Throwable err)
				{
					// A failed entry is logged and dropped, so the next one is taken rather than
					// the same one retried at once.
					FMLLog.severe("Chunk ore generation failed: %s", err);
					if(WorldGeneratorMetalSet.queue.size() > 0) WorldGeneratorMetalSet.queue.remove(0);
				}
        }
    }
	
	public void pause()
	{
		canRun = false;
	}
	
	/**
	 * Scans a cube of side 2*rad+1 and returns on the first match: rad 0 checks only the block
	 * itself, and rad 2 checks 125 blocks.
	 */
	public static boolean isBlockAround(Block block, World w, int x, int y, int z, int rad)
	{
		for(int x_ = x - rad; x_ <= x + rad; x_++)
			for(int y_ = y - rad; y_ <= y + rad; y_++)
				for(int z_ = z - rad; z_ <= z + rad; z_++)
					if(w.func_147439_a(x_, y_, z_) == block) return true;
		return false;
	}
}
