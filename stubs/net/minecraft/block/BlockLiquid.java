// Stand-in for Minecraft 1.7.10: a vanilla liquid (water, lava); metadata 0 is a source block, anything else flowing.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLiquid extends Block
{
	protected BlockLiquid(Material material)
	{
		super(material);
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}
}
