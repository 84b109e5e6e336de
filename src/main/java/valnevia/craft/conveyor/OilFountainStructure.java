/*
 * Builds oil fountains from four fixed shapes that the static block creates once. Each shape maps
 * offsets from the build point to oil BlockStacks. An instance picks one shape at random in its
 * constructor and forwards the map getters and build to it. The setters do nothing, so the shared
 * shapes cannot be replaced through an instance. Every build adds its origin to a static set that
 * distanceToNearestFountain scans; that set stores no world and is only ever added to here.
 */
package valnevia.craft.conveyor;

import cpw.mods.fml.common.FMLLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.worldgen.BasicStructure;
import valnevia.craft.conveyor.worldgen.BlockStack;
import valnevia.craft.conveyor.worldgen.IStructure;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;

public class OilFountainStructure extends IStructure
{
	/**
	 * Returns the squared distance, not its root, to the nearest recorded origin, or
	 * Double.MAX_VALUE when none is recorded. Each axis gap is max minus min, which is an absolute
	 * difference. For a fountain at (0,64,0) and pos (3,60,4) the gaps are 3, 4 and 4, so the
	 * result is 9+16+16 = 41. Every call logs the result.
	 */
	public static double distanceToNearestFountain(ChunkCoordinates pos)
	{
		// Loops over an array copy of the shared set rather than over the set itself.
		ChunkCoordinates[] cs = GeneratedFountains.toArray(new ChunkCoordinates[0]);
		
		double distance = Double.MAX_VALUE;
		
		for(ChunkCoordinates c : cs)
		{
			int x = Math.max(c.field_71574_a, pos.field_71574_a) - Math.min(c.field_71574_a, pos.field_71574_a);
			int y = Math.max(c.field_71572_b, pos.field_71572_b) - Math.min(c.field_71572_b, pos.field_71572_b);
			int z = Math.max(c.field_71573_c, pos.field_71573_c) - Math.min(c.field_71573_c, pos.field_71573_c);
			
			double d = (x*x)+(y*y)+(z*z);
			
			if(d < distance)
			{
				distance = d;
			}
		}
		
		FMLLog.info("Nearest fountain: "+distance);
		
		return distance;
	}
	
	/**
	 * Holds the origin of every built fountain in any world. ChunkCoordinates compares by its
	 * three coordinates, so equal coordinates in two worlds count as one entry.
	 */
	public static final Set<ChunkCoordinates> GeneratedFountains = new HashSet();
	/**
	 * Sized to the number of shapes. The constructor draws from fountains.length, so adding a
	 * shape needs a larger array and a filled slot.
	 */
	public static final IStructure[] fountains = new IStructure[4];
	
	public final int type;
	
	static
	{
		// Shape 0. Each put is keyed on a relative offset, and putting an offset again replaces
		// the earlier entry, so overlapping loops simply merge. The centre column ends up at y 0
		// to 16 (17 blocks), the four side columns at y 0 to 5 and the four corner columns at y 0
		// to 3, for 17 + 24 + 16 = 57 blocks.
		fountains[0] = new BasicStructure();
		Map<ChunkCoordinates, BlockStack> fount = new HashMap();
		
		for(int i = 0; i < 8; ++i)
		{
			fount.put(new ChunkCoordinates(0,i,0), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 6; ++i)
		{
			fount.put(new ChunkCoordinates(1,i,0), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 6; ++i)
		{
			fount.put(new ChunkCoordinates(-1,i,0), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 6; ++i)
		{
			fount.put(new ChunkCoordinates(0,i,1), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 6; ++i)
		{
			fount.put(new ChunkCoordinates(0,i,-1), new BlockStack(ModBlocks.oil, 0));
		}
		
		for(int i = 0; i < 4; ++i)
		{
			fount.put(new ChunkCoordinates(1,i,1), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 4; ++i)
		{
			fount.put(new ChunkCoordinates(1,i,-1), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 4; ++i)
		{
			fount.put(new ChunkCoordinates(-1,i,1), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 4; ++i)
		{
			fount.put(new ChunkCoordinates(-1,i,-1), new BlockStack(ModBlocks.oil, 0));
		}
		
		// Counts down from 16 to 1. Offsets 1 to 7 are already in the map, so only y 8 to 16
		// extend the column.
		for(int i = 16; i > 0; --i)
		{
			fount.put(new ChunkCoordinates(0,i,0), new BlockStack(ModBlocks.oil, 0));
		}
		
		fountains[0].setStructureMap(fount);
		
		// Shape 1 has the same sides and corners as shape 0 but a centre column of y 0 to 11, for
		// 12 + 24 + 16 = 52 blocks.
		fountains[1] = new BasicStructure();
		fount = new HashMap();
		
		for(int i = 0; i < 12; ++i)
		{
			fount.put(new ChunkCoordinates(0,i,0), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 6; ++i)
		{
			fount.put(new ChunkCoordinates(1,i,0), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 6; ++i)
		{
			fount.put(new ChunkCoordinates(-1,i,0), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 6; ++i)
		{
			fount.put(new ChunkCoordinates(0,i,1), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 6; ++i)
		{
			fount.put(new ChunkCoordinates(0,i,-1), new BlockStack(ModBlocks.oil, 0));
		}
		
		for(int i = 0; i < 4; ++i)
		{
			fount.put(new ChunkCoordinates(1,i,1), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 4; ++i)
		{
			fount.put(new ChunkCoordinates(1,i,-1), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 4; ++i)
		{
			fount.put(new ChunkCoordinates(-1,i,1), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 4; ++i)
		{
			fount.put(new ChunkCoordinates(-1,i,-1), new BlockStack(ModBlocks.oil, 0));
		}
		
		// Offsets 1 to 8 all lie inside the 12-block column above, so this loop adds no new
		// offset.
		for(int i = 8; i > 0; --i)
		{
			fount.put(new ChunkCoordinates(0,i,0), new BlockStack(ModBlocks.oil, 0));
		}
		
		fountains[1].setStructureMap(fount);
		
		// Shape 2 is the tallest. The two column loops together give a centre of y 0 to 32, with
		// side columns at y 0 to 7 and corners at y 0 to 5, for 33 + 32 + 24 = 89 blocks.
		fountains[2] = new BasicStructure();
		fount = new HashMap();
		
		for(int i = 0; i < 12; ++i)
		{
			fount.put(new ChunkCoordinates(0,i,0), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 8; ++i)
		{
			fount.put(new ChunkCoordinates(1,i,0), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 8; ++i)
		{
			fount.put(new ChunkCoordinates(-1,i,0), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 8; ++i)
		{
			fount.put(new ChunkCoordinates(0,i,1), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 8; ++i)
		{
			fount.put(new ChunkCoordinates(0,i,-1), new BlockStack(ModBlocks.oil, 0));
		}
		
		for(int i = 0; i < 6; ++i)
		{
			fount.put(new ChunkCoordinates(1,i,1), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 6; ++i)
		{
			fount.put(new ChunkCoordinates(1,i,-1), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 6; ++i)
		{
			fount.put(new ChunkCoordinates(-1,i,1), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 6; ++i)
		{
			fount.put(new ChunkCoordinates(-1,i,-1), new BlockStack(ModBlocks.oil, 0));
		}
		
		for(int i = 32; i > 0; --i)
		{
			fount.put(new ChunkCoordinates(0,i,0), new BlockStack(ModBlocks.oil, 0));
		}
		
		fountains[2].setStructureMap(fount);
		
		// Shape 3 uses shape 2's sides and corners with a centre column of y 0 to 16, for 17 + 32
		// + 24 = 73 blocks.
		fountains[3] = new BasicStructure();
		fount = new HashMap();
		
		for(int i = 0; i < 12; ++i)
		{
			fount.put(new ChunkCoordinates(0,i,0), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 8; ++i)
		{
			fount.put(new ChunkCoordinates(1,i,0), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 8; ++i)
		{
			fount.put(new ChunkCoordinates(-1,i,0), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 8; ++i)
		{
			fount.put(new ChunkCoordinates(0,i,1), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 8; ++i)
		{
			fount.put(new ChunkCoordinates(0,i,-1), new BlockStack(ModBlocks.oil, 0));
		}
		
		for(int i = 0; i < 6; ++i)
		{
			fount.put(new ChunkCoordinates(1,i,1), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 6; ++i)
		{
			fount.put(new ChunkCoordinates(1,i,-1), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 6; ++i)
		{
			fount.put(new ChunkCoordinates(-1,i,1), new BlockStack(ModBlocks.oil, 0));
		}
		for(int i = 0; i < 6; ++i)
		{
			fount.put(new ChunkCoordinates(-1,i,-1), new BlockStack(ModBlocks.oil, 0));
		}
		
		for(int i = 16; i > 0; --i)
		{
			fount.put(new ChunkCoordinates(0,i,0), new BlockStack(ModBlocks.oil, 0));
		}
		
		fountains[3].setStructureMap(fount);
	}
	
	public OilFountainStructure(Random rand) 
	{
		// nextInt(4) gives 0 to 3, so each shape has an equal chance. The choice stays fixed for
		// the life of the instance.
		type = rand.nextInt(fountains.length);
	}
	
	@Override
	public Map<ChunkCoordinates, BlockStack> getStructureMap() {
		return fountains[type].getStructureMap();
	}
	
	/**
	 * Left empty so callers cannot swap out the shared shape map; setNBTMap below behaves the same
	 * way.
	 */
	@Override
	public void setStructureMap(Map<ChunkCoordinates, BlockStack> structureMap) {
	}

	@Override
	public Map<ChunkCoordinates, NBTTagCompound> getNBTMap() {
		return fountains[type].getNBTMap();
	}
	
	@Override
	public void setNBTMap(Map<ChunkCoordinates, NBTTagCompound> nbtMap) {
	}
	
	/**
	 * params are passed on unchanged. The origin is recorded only after the chosen shape has
	 * built, so if build throws, the origin is not added to GeneratedFountains.
	 */
	@Override
	public void build(World w, int x, int y, int z, Object...params) {
		fountains[type].build(w, x, y, z, params);
		GeneratedFountains.add(new ChunkCoordinates(x, y, z));
	}
}
