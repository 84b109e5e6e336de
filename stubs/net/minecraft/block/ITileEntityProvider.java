// Stand-in for Minecraft 1.7.10: a block that has a tile entity; the world asks it for a new one when the block is set.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider
{
	TileEntity func_149915_a(World world, int meta);
}
