/*
 * Chunk world generator that runs two passes. The first pass rarely places oil fountains on
 * matching blocks and swallows any error, so a failure there never stops the second pass. The
 * second pass walks every registered MetalSet. It skips a set whose rarity is below 1, or any set
 * when the world's field_72995_K flag is set. Otherwise it rolls every position in the set's
 * height range inside the chunk and spawns a vein where the roll passes and the required neighbour
 * block is found.
 */
package valnevia.craft.conveyor;

import cpw.mods.fml.common.IWorldGenerator;

import java.util.Iterator;
import java.util.Random;

import valnevia.craft.conveyor.api.blocks.MetalSet;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.feature.WorldGenMinable;

public class WorldGeneratorMetalSet implements IWorldGenerator 
{	
	public static final java.util.List<OreGenQueue> queue = java.util.Collections.synchronizedList(new java.util.ArrayList<OreGenQueue>());
	@Override
	public void generate(Random random, int chunkX, int chunkZ, World w, IChunkProvider chunkGenerator, IChunkProvider chunkProvider)
	{
		// Multiplying chunk coordinates by 16 gives the chunk's first block; for example, chunk -2
		// starts at x -32.
		int posX = chunkX * 16;
	    int posZ = chunkZ * 16;
	    
	    try // Oil generation
	    {
	    	// The scan runs in 8 of every 10000 chunks. Inside it, each matching block in y 16 to
	    	// 128 gets an 8 in 1000 chance, so 1000 matching blocks average 8 fountains.
	    	if(random.nextInt(10000) < 8)
	    	{
	    		for (int x = posX; x < posX + 16; x++)
			    {
			    	for (int y = 16; y < 129; y++)
			    	{
			    		for (int z = posZ; z < posZ + 16; z++)
			    		{
			    			if ((w.func_147439_a(x, y, z) == Blocks.field_150349_c || 
			    					w.func_147439_a(x, y, z) == Blocks.field_150354_m || 
			    					w.func_147439_a(x, y, z) == Blocks.field_150356_k || 
			    					w.func_147439_a(x, y, z) == Blocks.field_150355_j) && random.nextInt(1000) < 8)
			    			{
			    				(new OilFountainStructure(random)).build(w, x, y, z);
			    			}
			    		}
			    	}
			    }
	    	}
	    } 
	    catch (Throwable err) { }
	    
		Iterator<MetalSet> ms = valnevia.craft.conveyor.api.blocks.MetalSet.sets.iterator();
		
		m:while(ms.hasNext())
		{
			MetalSet m = ms.next();
			if(m.oreRarity < 1 || w.field_72995_K) continue m;
			
			for (int x = posX; x < posX + 16; x++)
		    {
		    	for (int y = m.oreMinY; y < m.oreMaxY + 1; y++)
		    	{
		    		for (int z = posZ; z < posZ + 16; z++)
		    		{
		    			// The seed is the position's string hash plus the world's func_72905_C
		    			// value. Each position therefore gets the same roll every time this runs
		    			// for that world, whatever the passed-in random holds.
		    			Random r = new Random((x+"|"+y+"|"+z).hashCode()+w.func_72905_C());
		    			// oreRarity is out of 10000, so a rarity of 50 passes about 0.5% of
		    			// positions. The cheap roll comes first, so the neighbour scan runs only
		    			// when the roll passes.
		    			if(r.nextInt(10000) < m.oreRarity && isBlockAround(m.musthaveBlockAround, w,x,y,z,m.musthaveBlockRadius))
		    			{
		    				(new WorldGenMinable(m.ore, 0, m.maxClusterSize, Blocks.field_150348_b)).func_76484_a(w, r, x, y, z);
		    			}
		    		}
		    	}
		    }
		}
	}
	
	/**
	 * Checks for 'block' around [x,y,z] with radius 'rad' 
	 */
	public static boolean isBlockAround(Block block,World w,int x,int y,int z,int rad)
	{
		// Scans the full cube of side 2*rad+1, which is 125 blocks for rad 2, and stops at the
		// first match. A rad of 0 checks only the block itself, and a negative rad checks nothing
		// and returns false.
		for (int x_ = x-rad;x_ <= x+rad; ++x_)
	    {
	    	for (int y_ = y-rad; y_ <= y+rad; ++y_)
	    	{
	    		for (int z_ = z-rad; z_ <= z+rad; ++z_)
	    		{
	    			// Shifting right by 4 turns block coordinates into chunk coordinates and
	    			// rounds down for negatives, so x -1 gives chunk -1.
	    			w.func_72863_F().func_73158_c(x_ >> 4, z_ >> 4);
	    			if(w.func_147439_a(x_, y_, z_) == block) return true;
	    		}
	    	}
	    }
	    return false;
	}
	
	public static class OreGenQueue
	{
		public OreGenQueue(World worldObj, Chunk chunk)
		{
			target = chunk;
			w = worldObj;
		}
		
		public Chunk target;
		public World w;
	}
}
