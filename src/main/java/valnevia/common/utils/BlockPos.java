package valnevia.common.utils;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.World;

public class BlockPos {
	
	private BlockPos(World w, int x, int y, int z)
	{
		world = w;
		xCoord = x;
		yCoord = y;
		zCoord = z;
	}
	
	public final int xCoord;
	public final int yCoord;
	public final int zCoord;
	public final World world;
	
	/**
	 * Four levels of maps keyed by the value read from the world's field, then x, y, z. Entries
	 * are only ever added, never removed.
	 */
	private static final Map<Integer, Map<Integer, Map<Integer, Map<Integer, BlockPos>>>> POSITIONS = new HashMap<Integer, Map<Integer,Map<Integer,Map<Integer,BlockPos>>>>();
	
	/**
	 * Returns one shared instance per key and coordinates. A later call with another World that
	 * has the same key value gets the first World's instance.
	 */
	public static BlockPos getBlockPos(World w, int x, int y, int z)
	{
		// Built on every call but stored only when the z slot is empty.
		BlockPos BP = new BlockPos(w, x, y, z);
		
		if (POSITIONS.get(w.field_73011_w.field_76574_g) == null) POSITIONS.put(w.field_73011_w.field_76574_g, new HashMap<Integer, Map<Integer,Map<Integer,BlockPos>>>());
		Map<Integer, Map<Integer,Map<Integer,BlockPos>>> worldPosMap = POSITIONS.get(w.field_73011_w.field_76574_g);
		
		if (worldPosMap.get(x) == null) worldPosMap.put(x, new HashMap<Integer,Map<Integer,BlockPos>>());
		Map<Integer,Map<Integer,BlockPos>> xPosMap = worldPosMap.get(x);
		
		if (xPosMap.get(y) == null) xPosMap.put(y, new HashMap<Integer,BlockPos>());
		Map<Integer,BlockPos> yPosMap = xPosMap.get(y);
		
		if (yPosMap.get(z) == null) yPosMap.put(z, BP);
		return yPosMap.get(z);
	}
}
