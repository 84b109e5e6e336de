/*
 * Holds, for each relative position, a block-and-metadata pair and optional tile NBT, along with a
 * class name string. getSpecialData and getSpecialNBT return null for a position with no entry.
 * putNBT replaces any NBT already stored at that position.
 */
package valnevia.craft.conveyor.worldgen;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChunkCoordinates;

public class StructureDefiner
{
	public final Map<ChunkCoordinates, BlockStack> map = new HashMap();
	public final Map<ChunkCoordinates, NBTTagCompound> nbts = new HashMap();
	
	public String Clazz = "valnevia.api.thaumicadditions.worldgen.BasicStructure";
	
	public StructureDefiner(){}
	
	public BlockStack getSpecialData(ChunkCoordinates key)
	{
		return map.get(key);
	}
	
	public NBTTagCompound getSpecialNBT(ChunkCoordinates key)
	{
		return nbts.get(key);
	}
	
	public void putNBT(int x, int y, int z, NBTTagCompound nbt)
	{
		nbts.put(new ChunkCoordinates(x, y, z), nbt);
	}
}
