/*
 * Tests the mod's filled buckets and the fluid eater on a client-side host. The helper pour uses
 * the held stack on a block's top face. The helper scoop looks straight down and posts a
 * right-click-air event. So each pour goes through the item's own use method, and each scoop
 * through whatever handles that event. Each test works in its own x range of the shared overworld.
 * The creative flag is set and cleared inside one test, so the others run in survival.
 */
package valnevia.craft.conveyor.machines;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import host.ExampleHost;

import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidBiomass;
import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidGasoline;
import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidOil;
import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.common.init.ModItems;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Mod fluids and their buckets, the fluid eater.
 */
public class FluidsTest
{
	static ExampleHost host;
	static World w;

	@BeforeClass
	public static void load() throws Exception
	{
		host = new ExampleHost(Side.CLIENT, false);
		w = host.overworld;
	}

	// Uses the held stack on the top of the block below x, 64, 0.
	static boolean pour(int x, ItemStack held)
	{
		host.player.field_71071_by.mainInventory[0] = held;
		// The supporting block is reset on every call, so the target is always the space at x, 64,
		// 0 above it.
		w.func_147449_b(x, 63, 0, Blocks.field_150348_b);
		return held.func_77973_b().func_77648_a(held, host.player, w, x, 63, 0, 1, 0.5F, 1F, 0.5F);
	}

	// Right-click with the held stack, looking straight down at x, 64, 0.
	static void scoop(int x, ItemStack held)
	{
		host.player.field_71071_by.mainInventory[0] = held;
		// Standing at y 65 with pitch 90, the player's line of sight hits the block at x, 64, 0
		// directly below.
		host.player.func_70012_b(x + 0.5, 65, 0.5, 0F, 90F);
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(host.player, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, -1, w));
	}

	@Test
	public void bucketsPourAndScoopEachFluid()
	{
		Block[] blocks = { ModBlocks.oil, ModBlocks.gasoline, ModBlocks.biomass };
		Fluid[] fluids = { BlockFluidOil.oil, BlockFluidGasoline.gasoline, BlockFluidBiomass.biomass };
		// Damage 0, 1 and 2 select oil, gasoline and biomass; each filled bucket holds 1000 mB.
		for(int i = 0; i < 3; i++)
		{
			ItemStack filled = new ItemStack(ModItems.fluid_bucket, 1, i);
			FluidStack held = FluidContainerRegistry.getFluidForFilledItem(filled);
			assertTrue(held.getFluid() == fluids[i] && held.amount == 1000);
			assertTrue(pour(i, filled));
			assertEquals(blocks[i], w.func_147439_a(i, 64, 0));
			// Pouring leaves the held stack as the plain bucket item, which scoop then refills
			// with the same damage value.
			assertEquals(Items.field_151133_ar, host.player.func_71045_bC().func_77973_b());
			scoop(i, host.player.func_71045_bC());
			assertEquals(Blocks.air, w.func_147439_a(i, 64, 0));
			assertEquals(filled.func_77960_j(), host.player.func_71045_bC().func_77960_j());
			assertEquals(ModItems.fluid_bucket, host.player.func_71045_bC().func_77973_b());
		}
	}

	@Test
	public void creativeKeepsItsBucketsAndSolidBlocksAreNotReplaced()
	{
		ItemStack oil = new ItemStack(ModItems.fluid_bucket, 1, 0), empty = new ItemStack(Items.field_151133_ar);
		// With a solid block already in the target space, pour fails.
		w.func_147449_b(10, 64, 0, Blocks.field_150348_b);
		assertFalse(pour(10, oil));
		host.player.field_71075_bZ.field_75098_d = true;
		// In creative mode, the filled stack is neither emptied nor replaced.
		assertTrue(pour(11, oil));
		assertSame(oil, host.player.func_71045_bC());
		scoop(11, empty);
		assertEquals(Blocks.air, w.func_147439_a(11, 64, 0));
		// In creative mode, scooping removes the fluid but leaves the same empty stack in hand,
		// still of size 1.
		assertSame(empty, host.player.func_71045_bC());
		assertEquals(1, empty.field_77994_a);
		host.player.field_71075_bZ.field_75098_d = false;
		// Looking at the sky, nothing is within reach: the bucket is kept.
		host.player.func_70012_b(11.5, 65, 0.5, 0F, -90F);
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(host.player, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, -1, w));
		assertSame(empty, host.player.func_71045_bC());
	}

	@Test
	public void eaterEmptiesAPoolAndRemovesItself()
	{
		// Builds a 3 by 3 pool at y 64, with oil in the middle, a flowing corner (metadata 3) and
		// a solid block at 99, 64, 1 beside it.
		for(int x = 0; x < 3; x++)
			for(int z = 0; z < 3; z++)
				w.func_147449_b(100 + x, 64, z, Blocks.field_150355_j);
		w.func_147449_b(101, 64, 1, ModBlocks.oil);
		w.func_147465_d(102, 64, 2, Blocks.field_150355_j, 3, 3);
		w.func_147449_b(99, 64, 1, Blocks.field_150348_b);
		w.func_147449_b(99, 64, 0, ModBlocks.fluid_eater);
		// This eater touches no fluid and must be gone after a single tick.
		w.func_147449_b(99, 70, 0, ModBlocks.fluid_eater);
		host.tick(1);
		assertEquals(Blocks.air, w.func_147439_a(99, 70, 0));
		// The eater next to the pool has spread into the first water block after one tick.
		assertEquals(ModBlocks.fluid_eater, w.func_147439_a(100, 64, 0));
		host.tick(10);
		for(int x = 0; x < 3; x++)
			for(int z = 0; z < 3; z++)
				assertEquals(Blocks.air, w.func_147439_a(100 + x, 64, z));
		// After ten more ticks, every pool block is air and the starting eater has removed itself;
		// the solid neighbour is left untouched.
		assertEquals(Blocks.air, w.func_147439_a(99, 64, 0));
		assertEquals(Blocks.field_150348_b, w.func_147439_a(99, 64, 1));
	}
}
