/*
 * Drives the biomass extractor on a client-side host; each tick helper call feeds 200 RF and then
 * advances the world once. Slot 0 takes plants, slot 1 takes empty buckets and slot 2 receives the
 * filled bucket. The first test opens the machine through the block and watches a second client
 * World for the synced tank and energy. Each test places its machine at its own x, so both share
 * one world.
 */
package valnevia.craft.conveyor.machines;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import host.ExampleHost;

import valnevia.craft.conveyor.client.gui.GuiBiomassExtractor;
import valnevia.craft.conveyor.common.container.ContainerBiomassExtractor;
import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.common.init.ModItems;
import valnevia.craft.conveyor.common.tileent.TileBiomassExtractor;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Plants and RF into biomass, bottled into a bucket, shown to the client.
 */
public class BiomassExtractorTest
{
	static ExampleHost host;

	@BeforeClass
	public static void load() throws Exception
	{
		host = new ExampleHost(Side.CLIENT, false);
	}

	/**
	 * Places the block at x, 64, 0 and returns the tile entity the world created for it.
	 */
	static TileBiomassExtractor place(World w, int x)
	{
		w.func_147449_b(x, 64, 0, ModBlocks.biomass_extractor);
		return (TileBiomassExtractor) w.func_147438_o(x, 64, 0);
	}

	/**
	 * Energy is pushed before each tick, so the machine never runs short during the n ticks.
	 */
	static void tick(TileBiomassExtractor t, int n)
	{
		for(int i = 0; i < n; i++)
		{
			t.receiveEnergy(ForgeDirection.UP, 200, false);
			host.tick(1);
		}
	}

	@Test
	public void turnsSaplingsIntoABiomassBucket()
	{
		TileBiomassExtractor t = place(host.overworld, 0);
		// Activating the block opens the screen and a container; that container's slots 36 and 37
		// are the machine's input and bucket slots.
		assertTrue(ModBlocks.biomass_extractor.func_149727_a(host.overworld, 0, 64, 0, host.player, 1, 0.5F, 1F, 0.5F));
		assertTrue(host.mc.currentScreen instanceof GuiBiomassExtractor);
		ContainerBiomassExtractor c = (ContainerBiomassExtractor) host.player.openContainer;
		assertSame(t, c.tile);
		Slot in = c.getSlot(36), bucket = c.getSlot(37);
		in.field_75224_c.func_70299_a(in.getSlotIndex(), new ItemStack(Blocks.sapling, 12));
		bucket.field_75224_c.func_70299_a(bucket.getSlotIndex(), new ItemStack(Items.field_151133_ar));
		World client = new World(0, 1L, true);
		TileBiomassExtractor seen = place(client, 0);
		host.mc.field_71441_e = client;
		// Twelve saplings make 1200 biomass. One bucket takes 1000 of it, leaving 200, and the
		// filled bucket (damage 2) lands in slot 2.
		tick(t, 12);
		assertNull(t.slots[0]);
		assertNull(t.slots[1]);
		assertEquals(ModItems.fluid_bucket, t.slots[2].func_77973_b());
		assertEquals(2, t.slots[2].func_77960_j());
		assertEquals(200, t.biomass.getFluidAmount());
		// After 39 ticks in all, the client still shows 0; the 40th tick brings over the tank and
		// the energy.
		tick(t, 27);
		assertEquals(0, seen.biomass.getFluidAmount());
		tick(t, 1);
		assertEquals(200, seen.biomass.getFluidAmount());
		assertEquals(t.es.getEnergyStored(), seen.es.getEnergyStored());
	}

	@Test
	public void takesOnlyPlantsWithEnergyAndBottlesOneBucketAtATime()
	{
		TileBiomassExtractor t = place(host.overworld, 2);
		assertTrue(t.func_102007_a(0, new ItemStack(Blocks.sapling), 1));
		// Only slot 0 accepts items, and only plants.
		assertFalse(t.func_102007_a(0, new ItemStack(Blocks.field_150348_b), 1));
		assertFalse(t.func_102007_a(1, new ItemStack(Blocks.sapling), 1));
		ItemStack seeds = t.slots[0] = new ItemStack(Items.wheat_seeds, 30);
		// 39 RF is too little for one plant, so the seed count stays at 30.
		t.receiveEnergy(ForgeDirection.UP, 39, false);
		host.tick(1);
		assertEquals(30, seeds.field_77994_a);
		t.slots[0] = new ItemStack(Blocks.field_150348_b, 3);
		// A non-plant in slot 0 is not consumed, even with energy available.
		tick(t, 1);
		assertEquals(3, t.slots[0].field_77994_a);
		t.slots[0] = seeds;
		t.slots[1] = new ItemStack(Items.field_151133_ar, 2);
		// Ten ticks turn ten seeds into 1000 biomass, one plant of 100 per tick; at exactly 1000,
		// no bucket has been filled yet.
		tick(t, 10);
		assertEquals(1000, t.biomass.getFluidAmount());
		assertNull(t.slots[2]);
		t.slots[1].field_77994_a = 1;
		// With slot 2 occupied, nothing is bottled: biomass keeps rising to 1100 and the bucket
		// count stays at 1.
		t.slots[2] = new ItemStack(Items.diamond);
		tick(t, 1);
		assertEquals(1100, t.biomass.getFluidAmount());
		assertEquals(1, t.slots[1].field_77994_a);
		// An item that holds no biomass stays, and so does the biomass.
		ItemStack diamond = t.slots[1] = t.slots[2];
		t.slots[2] = null;
		tick(t, 1);
		assertSame(diamond, t.slots[1]);
		assertNull(t.slots[2]);
		assertEquals(1200, t.biomass.getFluidAmount());
	}
}
