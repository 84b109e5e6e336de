// Stand-in for Thaumcraft: holders of Thaumcraft's blocks that the mod's recipes name.
package thaumcraft.common.config;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class ConfigBlocks
{
	public static Block blockStoneDevice = new Block(Material.field_151573_f)
	{
	}.func_149663_c("blockStoneDevice");
}
