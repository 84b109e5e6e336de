/*
 * Pairs a block with a metadata value for placement. put writes both in one call, using flags 3 or
 * 2. equals matches only the same Block instance together with the same metadata.
 */
package valnevia.craft.conveyor.worldgen;

import net.minecraft.block.Block;
import net.minecraft.world.World;

public class BlockStack
{
	public final Block blockIn;
	public final int metaIn;
	
	public BlockStack(Block block, int metadata)
	{
		blockIn = block;
		metaIn = metadata;
	}
	
	public void put(World world, int x, int y, int z, boolean causeBlockUpdate)
	{
		world.func_147465_d(x, y, z, blockIn, metaIn, causeBlockUpdate ? 0x03 : 0x02);	//0x01 notifies neighbours, 0x02 sends the change to clients
	}
	
	public boolean equals(Object obj)
	{
		if(obj == null) return false;
		if(!(obj instanceof BlockStack)) return false;
		
		BlockStack bs = (BlockStack)obj;
		return bs.blockIn == blockIn && bs.metaIn == metaIn;
	}
}
