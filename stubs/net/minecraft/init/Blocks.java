// Stand-in for Minecraft 1.7.10: the vanilla blocks the mod names (plus air), registered as "minecraft:<name>".
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.IGrowable;
import net.minecraft.block.material.Material;
import net.minecraft.world.IBlockAccess;

public class Blocks
{
	public static final Block air = reg("air", new Plain(Material.air, false));
	public static final Block field_150348_b = reg("stone", new Plain(Material.field_151576_e, true));
	public static final Block field_150349_c = reg("grass", new Grass());
	public static final Block field_150354_m = reg("sand", new Plain(Material.sand, true));
	public static final Block field_150355_j = reg("water", new Liquid(Material.field_151586_h));
	public static final Block field_150356_k = reg("flowing_lava", new Liquid(Material.field_151587_i));
	public static final Block field_150366_p = reg("iron_ore", new Plain(Material.field_151576_e, true));
	public static final Block field_150482_ag = reg("diamond_ore", new Plain(Material.field_151576_e, true));
	public static final Block field_150340_R = reg("gold_block", new Plain(Material.field_151573_f, true));
	public static final Block field_150484_ah = reg("diamond_block", new Plain(Material.field_151573_f, true));
	public static final Block field_150475_bE = reg("emerald_block", new Plain(Material.field_151573_f, true));
	public static final Block field_150451_bX = reg("redstone_block", new RedstoneBlock());
	public static final Block field_150462_ai = reg("crafting_table", new Plain(Material.wood, true));
	public static final Block field_150331_J = reg("piston", new Plain(Material.field_151576_e, false));
	public static final Block field_150320_F = reg("sticky_piston", new Plain(Material.field_151576_e, false));
	public static final Block field_150409_cd = reg("dropper", new Plain(Material.field_151576_e, true));
	public static final Block glass = reg("glass", new Plain(Material.field_151592_s, false));
	public static final Block field_150456_au = reg("stone_pressure_plate", new Plain(Material.field_151576_e, false));
	public static final Block sapling = reg("sapling", new Sapling());

	private static Block reg(String name, Block block)
	{
		Block.registerBlock("minecraft:" + name, block);
		// The unlocalized name is set to the registry name, where Minecraft gives many blocks
		// their own, such as oreIron for iron_ore; no numeric block ids are given either.
		return block.func_149663_c(name);
	}

	private static class Plain extends Block
	{
		private final boolean opaque;

		Plain(Material material, boolean opaque)
		{
			super(material);
			this.opaque = opaque;
		}

		@Override
		public boolean func_149662_c()
		{
			return opaque;
		}
	}

	private static class Grass extends Block implements IGrowable
	{
		Grass()
		{
			super(Material.grass);
		}
	}

	private static class Sapling extends Block implements IGrowable
	{
		Sapling()
		{
			// Material.grass, where Minecraft's sapling, like its other plant blocks, uses
			// Material.plants.
			super(Material.grass);
		}

		@Override
		public boolean func_149662_c()
		{
			return false;
		}
	}

	private static class Liquid extends BlockLiquid
	{
		Liquid(Material material)
		{
			super(material);
		}
	}

	// Gives weak power 15 to every side.
	private static class RedstoneBlock extends Block
	{
		RedstoneBlock()
		{
			super(Material.field_151573_f);
		}

		@Override
		public boolean func_149744_f()
		{
			return true;
		}

		@Override
		public int func_149709_b(IBlockAccess world, int x, int y, int z, int side)
		{
			return 15;
		}
	}
}
