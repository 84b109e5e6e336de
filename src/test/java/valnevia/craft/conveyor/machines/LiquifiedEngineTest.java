/*
 * Tests the liquified engine on a client-side host. Each test places the engine with its own
 * facing, fills it by clicking with a fuel container, and powers it by setting a block beside it.
 * It then reads the engine's tank, energy store and working flag. The first test mirrors the
 * engine in a second client World to watch the synced flag. It also checks that output reaches
 * only the refinery in front and that stored energy survives an NBT round trip.
 */
package valnevia.craft.conveyor.machines;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import host.ExampleHost;

import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidOil;
import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.common.init.ModItems;
import valnevia.craft.conveyor.common.tileent.TileLiquiefiedEngine;
import valnevia.craft.conveyor.common.tileent.TileRefinery;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A player fills the liquified engine; redstone runs it and it powers the refinery it faces.
 */
public class LiquifiedEngineTest
{
	static ExampleHost host;

	@BeforeClass
	public static void load() throws Exception
	{
		host = new ExampleHost(Side.CLIENT, false);
	}

	// Placed against the face `side` of a block, as its ItemBlock does.
	static TileLiquiefiedEngine place(World w, int x, int side)
	{
		// The metadata comes from the block's own placement method for the given face and is set
		// together with the block.
		int meta = ModBlocks.liquified_engine.func_149660_a(w, x, 64, 0, side, 0.5F, 0.5F, 0.5F, 0);
		w.func_147465_d(x, 64, 0, ModBlocks.liquified_engine, meta, 3);
		return (TileLiquiefiedEngine) w.func_147438_o(x, 64, 0);
	}

	static boolean click(int x, ItemStack held)
	{
		host.player.field_71071_by.mainInventory[0] = held;
		return ModBlocks.liquified_engine.func_149727_a(host.overworld, x, 64, 0, host.player, 1, 0.5F, 1F, 0.5F);
	}

	@Test
	public void burnsFuelWhilePoweredIntoTheRefineryItFaces()
	{
		World w = host.overworld, client = new World(0, 1L, true);
		// Face 5 makes the engine face the refinery at x 1, not the one behind it at x -1.
		TileLiquiefiedEngine e = place(w, 0, 5), c = place(client, 0, 5);
		host.mc.field_71441_e = client;
		w.func_147449_b(1, 64, 0, ModBlocks.refinery);
		w.func_147449_b(-1, 64, 0, ModBlocks.refinery);
		TileRefinery r = (TileRefinery) w.func_147438_o(1, 64, 0), behind = (TileRefinery) w.func_147438_o(-1, 64, 0);
		// A lava bucket is accepted and comes back as the plain bucket item.
		assertTrue(click(0, new ItemStack(Items.lava_bucket)));
		assertEquals(Items.field_151133_ar, host.player.func_71045_bC().func_77973_b());
		host.tick(3);
		assertEquals(1000, e.tank.getFluidAmount());
		w.func_147449_b(0, 64, 1, Blocks.field_150451_bX);
		// One powered tick burns 1 mB of lava into 400 RF, of which 200 go to the refinery in
		// front.
		host.tick(1);
		assertTrue(c.works);
		assertEquals(999, e.tank.getFluidAmount());
		assertEquals(200, r.Capacitor.getEnergyStored());
		assertEquals(400 - 200, e.store.getEnergyStored());
		NBTTagCompound nbt = new NBTTagCompound();
		e.func_145841_b(nbt);
		TileLiquiefiedEngine loaded = new TileLiquiefiedEngine();
		loaded.func_145839_a(nbt);
		// A copy loaded from NBT keeps the 200 RF left in the store.
		assertEquals(200, loaded.store.getEnergyStored());
		assertEquals(0, behind.Capacitor.getEnergyStored());
		w.func_147468_f(0, 64, 1);
		// Removing the powering block stops the engine on the next tick, and no more fuel is
		// burned.
		host.tick(1);
		assertFalse(c.works);
		assertEquals(999, e.tank.getFluidAmount());
	}

	@Test
	public void takesWholeFuelContainersAndStopsWhenDry()
	{
		TileLiquiefiedEngine e = place(host.overworld, 4, 0);
		assertFalse(click(4, new ItemStack(Items.water_bucket)));
		// Four gasoline buckets fit; the fifth is refused and stays in hand.
		for(int i = 0; i < 4; i++) assertTrue(click(4, new ItemStack(ModItems.fluid_bucket, 1, 1)));
		ItemStack fifth = new ItemStack(ModItems.fluid_bucket, 1, 1);
		assertFalse(click(4, fifth));
		assertSame(fifth, host.player.func_71045_bC());
		host.overworld.func_147449_b(4, 64, 1, Blocks.field_150451_bX);
		host.tick(1);
		// One powered tick on gasoline stores 800 RF; nothing sits in front to take it.
		assertEquals(800, e.store.getEnergyStored());
		e.tank.setFluid(null);
		e.fill(ForgeDirection.UP, new FluidStack(BlockFluidOil.oil, 1), true);
		// With oil in the tank, lava is refused, because a container must match the fluid already
		// held.
		assertFalse(click(4, new ItemStack(Items.lava_bucket)));
		host.tick(1);
		assertTrue(e.works);
		// The single mB of oil adds 100 RF; on the next tick the dry engine stops and the store
		// stays at 900.
		assertEquals(900, e.store.getEnergyStored());
		host.tick(1);
		assertFalse(e.works);
		assertEquals(900, e.store.getEnergyStored());
	}
}
