package valnevia.craft.conveyor.worldgen;

import cpw.mods.fml.common.registry.GameRegistry;

import java.io.BufferedWriter;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;

public abstract class IStructure
{
	/** Get the structure map; Returns a map where the key is the relative position and the value a block and a metadata set. */
	public abstract Map<ChunkCoordinates, BlockStack> getStructureMap();
	
	/** Set the structure map; Entered map where the key is the relative position and the value a block and a metadata set. */
	public abstract void setStructureMap(Map<ChunkCoordinates, BlockStack> map);
	
	/** Get the Tile Entity NBT Data Map; Returns a map where the key is the relative position and the value an NBTTagCompound. */
	public abstract Map<ChunkCoordinates, NBTTagCompound> getNBTMap();
	
	/** Set the Tile Entity NBT Data Map. */
	public abstract void setNBTMap(Map<ChunkCoordinates, NBTTagCompound> map);
	
	/** Build the structure in a world. */
	public abstract void build(World world, int x, int y, int z, Object... params);
	
	/** Writes the structure's entries and class line; false when an entry (skipped) or the class line could not be written. */
	public static boolean writeToBuffer(IStructure structure, BufferedWriter writer)
	{
		boolean complete = true;
		try
		{
			Map<ChunkCoordinates, BlockStack> map = structure.getStructureMap();
			Map<ChunkCoordinates, NBTTagCompound> NBTmap = structure.getNBTMap();
			for(ChunkCoordinates coord : map.keySet())
			{
				try
				{
					String key = "pos_" + coord.field_71574_a+", "+coord.field_71572_b+", "+coord.field_71573_c;
					GameRegistry.UniqueIdentifier ident = GameRegistry.findUniqueIdentifierFor(map.get(coord).blockIn);
					String value = ident.modId + ":" + ident.name + "@" + map.get(coord).metaIn;
					
					writer.write(key + " = " + value);
					writer.newLine();
					
					NBTTagCompound nbt = NBTmap.get(coord);
					String keyNBT = "nbt_" + coord.field_71574_a+", "+coord.field_71572_b+", "+coord.field_71573_c;
					String valueNBT = nbt != null ? nbt.toString() : "";
					
					if(nbt != null)
						writer.write(keyNBT + " = " + valueNBT);
					if(nbt != null)
						writer.newLine();
				} catch(Throwable err) { complete = false; }
			}
			
			writer.write("class = " + structure.getClass().getName());
			return complete;
		} catch(Exception e) { return false; }
	}
}
