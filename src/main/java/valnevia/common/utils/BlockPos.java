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
	 * Four levels of maps keyed by the world itself, then x, y, z. Entries are only ever added,
	 * never removed.
	 */
	private static final Map<World, Map<Integer, Map<Integer, Map<Integer, BlockPos>>>> POSITIONS = new HashMap<World, Map<Integer,Map<Integer,Map<Integer,BlockPos>>>>();
	
	/**
	 * Returns one shared instance per world and coordinates, so another World with the same
	 * dimension id gets its own instances.
	 */
	public static BlockPos getBlockPos(World w, int x, int y, int z)
	{
		// Built on every call but stored only when the z slot is empty.
		BlockPos pos = new BlockPos(w, x, y, z);
		
		if (POSITIONS.get(w) == null) POSITIONS.put(w, new HashMap<Integer, Map<Integer,Map<Integer,BlockPos>>>());
		Map<Integer, Map<Integer,Map<Integer,BlockPos>>> worldPosMap = POSITIONS.get(w);
		
		if (worldPosMap.get(x) == null) worldPosMap.put(x, new HashMap<Integer,Map<Integer,BlockPos>>());
		Map<Integer,Map<Integer,BlockPos>> xPosMap = worldPosMap.get(x);
		
		if (xPosMap.get(y) == null) xPosMap.put(y, new HashMap<Integer,BlockPos>());
		Map<Integer,BlockPos> yPosMap = xPosMap.get(y);
		
		if (yPosMap.get(z) == null) yPosMap.put(z, pos);
		return yPosMap.get(z);
	}
}
