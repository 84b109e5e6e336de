/*
 * Tests the pump on a client-side host. The helper place sets the pump one level above a row of
 * fluid at y 64, runs its placement hook with yaw 0 and returns the tile. Each test then adds RF
 * and ticks the world, checking which blocks are left, the reservoir and the energy store. One
 * test saves and reloads the tile through NBT, to check that the reservoir and the search point
 * carry over. Each test uses its own x range.
 */
package valnevia.craft.conveyor.machines;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import host.ExampleHost;

import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidOil;
import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.common.tileent.TilePump;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The pump above a pool, searching from the block below it and, after a reload, from its saved last position;
 * with nothing left beside its search point it searches one level down.
 */
public class PumpTest
{
	static ExampleHost host;
	static World w;

	@BeforeClass
	public static void load() throws Exception
	{
		host = new ExampleHost(Side.CLIENT, false);
		w = host.overworld;
	}

	static TilePump place(int x)
	{
		w.func_147449_b(x, 65, 0, ModBlocks.pump);
		// Yaw 0 fixes the facing; with this facing, SOUTH is the only side that can be drained.
		host.player.field_70177_z = 0F;
		ModBlocks.pump.func_149689_a(w, x, 65, 0, host.player, new ItemStack(ModBlocks.pump));
		return (TilePump) w.func_147438_o(x, 65, 0);
	}

	@Test
	public void pumpsStillWaterBesideItsSearchPoint()
	{
		for(int x = 299; x <= 301; x++) w.func_147449_b(x, 64, 0, Blocks.field_150355_j);
		TilePump p = place(300);
		p.receiveEnergy(ForgeDirection.UP, 200, false);
		host.tick(1);
		assertEquals(Blocks.air, w.func_147439_a(301, 64, 0));
		assertEquals(1000, p.reservoir.getFluidAmount());
		// One pumped source costs 50 RF and adds 1000 mB; the block beside the search point, at
		// 301, goes first.
		assertEquals(150, p.storage.getEnergyStored());
		// The next pump waits: after 40 more ticks the block at 300 is still water, and after 41
		// it is gone.
		host.tick(40);
		assertEquals(Blocks.field_150355_j, w.func_147439_a(300, 64, 0));
		host.tick(1);
		assertEquals(Blocks.air, w.func_147439_a(300, 64, 0));
		assertEquals(2000, p.reservoir.getFluidAmount());
		// With 2000 mB held the reservoir is full, so 60 more ticks pump nothing.
		host.tick(60);
		assertEquals(Blocks.field_150355_j, w.func_147439_a(299, 64, 0));
		for(ForgeDirection d : ForgeDirection.VALID_DIRECTIONS)
			assertEquals(d == ForgeDirection.SOUTH, p.canDrain(d, FluidRegistry.WATER));
		// Draining 1000 mB makes room, and the next tick pumps the last block, leaving 50 RF in
		// store.
		assertEquals(FluidRegistry.WATER, p.drain(ForgeDirection.SOUTH, 1000, true).getFluid());
		host.tick(1);
		assertEquals(Blocks.air, w.func_147439_a(299, 64, 0));
		assertEquals(2000, p.reservoir.getFluidAmount());
		assertEquals(50, p.storage.getEnergyStored());
	}

	@Test
	public void needsEnergyAndPumpsOnlySourceBlocks()
	{
		w.func_147465_d(401, 64, 0, Blocks.field_150355_j, 1, 3);
		w.func_147449_b(399, 64, 0, ModBlocks.oil);
		TilePump p = place(400);
		// 50 RF alone is not enough; nothing is pumped until one more RF arrives.
		p.receiveEnergy(ForgeDirection.UP, 50, false);
		host.tick(1);
		assertEquals(ModBlocks.oil, w.func_147439_a(399, 64, 0));
		p.receiveEnergy(ForgeDirection.UP, 1, false);
		host.tick(1);
		// Flowing water (metadata 1) is skipped, while the oil source beside the pump is taken.
		assertEquals(Blocks.field_150355_j, w.func_147439_a(401, 64, 0));
		assertEquals(Blocks.air, w.func_147439_a(399, 64, 0));
		assertEquals(BlockFluidOil.oil, p.reservoir.getFluid().getFluid());
	}

	@Test
	public void resumesFromItsSavedLastPositionAfterAReload()
	{
		for(int x = 501; x <= 502; x++) w.func_147449_b(x, 64, 0, Blocks.field_150355_j);
		TilePump p = place(500);
		p.receiveEnergy(ForgeDirection.UP, 200, false);
		host.tick(1);
		assertEquals(Blocks.air, w.func_147439_a(501, 64, 0));
		NBTTagCompound nbt = new NBTTagCompound();
		p.func_145841_b(nbt);
		TilePump loaded = new TilePump();
		loaded.func_145839_a(nbt);
		// The reloaded tile replaces the live one; it keeps its 1000 mB and resumes next to 501,
		// reaching 502.
		w.setTileEntity(500, 65, 0, loaded);
		host.tick(41);
		assertEquals(Blocks.air, w.func_147439_a(502, 64, 0));
		assertEquals(2000, loaded.reservoir.getFluidAmount());
	}

	@Test
	public void goesALevelDownWhenNothingIsLeftBesideItsSearchPoint()
	{
		w.func_147449_b(701, 64, 0, Blocks.field_150355_j);
		w.func_147449_b(701, 63, 0, Blocks.field_150355_j);
		TilePump p = place(700);
		p.receiveEnergy(ForgeDirection.UP, 200, false);
		host.tick(1);
		assertEquals(Blocks.air, w.func_147439_a(701, 64, 0));
		// With nothing left at y 64 beside the search point, the search drops one level and takes
		// the block at 701, 63.
		host.tick(43);
		assertEquals(Blocks.air, w.func_147439_a(701, 63, 0));
		assertEquals(2000, p.reservoir.getFluidAmount());
	}
}
