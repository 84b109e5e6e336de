package valnevia.craft.conveyor.worldgen;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;

public class BasicStructure extends IStructure
{
	public Map<ChunkCoordinates, BlockStack> structureMap = new HashMap();
	
	public Map<ChunkCoordinates, NBTTagCompound> NBTMap = new HashMap();
	
	public BasicStructure(){}
	
	/** Get the structure map; Returns a map where the key is the relative position and the value a block and a metadata set. */
	public Map<ChunkCoordinates, BlockStack> getStructureMap() { return structureMap; }
	
	/** Set the structure map; Entered map where the key is the relative position and the value a block and a metadata set. */
	public void setStructureMap(Map<ChunkCoordinates, BlockStack> map) { structureMap = map; }
	
	/** Get the Tile Entity NBT Data Map; Returns a map where the key is the relative position and the value an NBTTagCompound. */
	public Map<ChunkCoordinates, NBTTagCompound> getNBTMap() { return NBTMap; }
	
	/** Set the Tile Entity NBT Data Map. */
	public void setNBTMap(Map<ChunkCoordinates, NBTTagCompound> map) { NBTMap = map; }
	
	/** Build the structure in a world. */
	public void build(World world, int x, int y, int z, Object... params)
	{
		for(ChunkCoordinates coord : structureMap.keySet())
		{
			BlockStack block = structureMap.get(coord);
			block.put(world, x+coord.field_71574_a, y+coord.field_71572_b, z+coord.field_71573_c, false);
			TileEntity te = world.func_147438_o(x+coord.field_71574_a, y+coord.field_71572_b, z+coord.field_71573_c);
			if(te != null && NBTMap.get(coord) != null)
			{
				te.func_145839_a(NBTMap.get(coord));
			}
		}
	}
}
