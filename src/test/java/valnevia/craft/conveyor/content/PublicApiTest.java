/*
 * Checks the mod's public API in a server-side host: its prefs, APIIntegrator callbacks, MetalSet
 * registration, liquified engine fuels and the DeliveryBus event dispatch. Integrators are created
 * in load before the host starts, so they exist when the host steps the loader through its phases.
 * Each callback records its mod name with the current loader state into the shared calls list.
 * That list shows which integrators ran and in what phase order.
 */
package valnevia.craft.conveyor.content;

import static org.junit.Assert.*;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import host.ExampleHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.blocks.MetalSet;
import valnevia.craft.conveyor.api.events.platform.DeliveryBus;
import valnevia.craft.conveyor.api.events.platform.EventBase;
import valnevia.craft.conveyor.api.events.platform.EventCanBeCanceled;
import valnevia.craft.conveyor.api.events.platform.EventReceiver;
import valnevia.craft.conveyor.api.integrationapi.APIIntegrator;
import valnevia.craft.conveyor.api.tiles.LiquifiedEngineFuels;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraftforge.fluids.Fluid;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Public API.
 */
public class PublicApiTest
{
	static ExampleHost host;
	/**
	 * Filled during host startup and read by the prefs test.
	 */
	static List<String> calls = new ArrayList<String>();

	static class Integrator extends APIIntegrator
	{
		final String mod;

		Integrator(String mod)
		{
			// The superclass gets the mod name too; only integrators for loaded mods are called
			// back.
			super(mod);
			this.mod = mod;
		}

		public void preInit() { calls.add(mod + " " + Loader.instance().getLoaderState()); }

		public void init() { calls.add(mod + " " + Loader.instance().getLoaderState()); }

		public void postInit() { calls.add(mod + " " + Loader.instance().getLoaderState()); }
	}

	@BeforeClass
	public static void load() throws Exception
	{
		// Marks OtherMod as loaded; AbsentMod is not, so its callbacks must not run.
		Loader.present.add("OtherMod");
		new Integrator("OtherMod");
		new Integrator("AbsentMod");
		// Created after both integrators, so every loader phase reaches them.
		host = new ExampleHost(Side.SERVER, false);
	}

	@Test
	public void prefsAndIntegratorsOfLoadedMods()
	{
		assertEquals(Arrays.asList("ConveyorCraft", "Sample Author's Conveyor Craft", "0.08"), Arrays.asList(ConvCraftPrefs.getModid(), ConvCraftPrefs.getName(), ConvCraftPrefs.getVersion()));
		// Exactly one call per phase for OtherMod, in preinit, init, postinit order.
		assertEquals(Arrays.asList("OtherMod PREINITIALIZATION", "OtherMod INITIALIZATION", "OtherMod POSTINITIALIZATION"), calls);
	}

	@Test
	public void metalSetOutsidePreInitRegistersNothing()
	{
		// Built after preinit, the set registers no ore, ingot or block, and its modid becomes
		// ConveyorCraft regardless of the one passed.
		MetalSet m = new MetalSet("FakeMod", "copper", true, null, Blocks.field_150348_b, Blocks.field_150366_p, 5, 1, 10, 2);
		assertNull(m.ore);
		assertNull(m.ingot);
		assertEquals("ConveyorCraft", m.modid);
		assertNull(Block.getBlockFromName("ConveyorCraft:ore_copper"));
		assertFalse(MetalSet.sets.contains(m));
		// The shared set list refuses the new set, keeping its size at 2.
		assertFalse(MetalSet.sets.add(m));
		assertEquals(2, MetalSet.sets.size());
	}

	@Test
	public void engineFuelsStoreReplaceAndWarn()
	{
		Fluid f = new Fluid("testfuel");
		LiquifiedEngineFuels.addFuelToLiquefiedEngine(f, 50);
		// A second registration for the same fluid replaces 50 with 60.
		LiquifiedEngineFuels.addFuelToLiquefiedEngine(f, 60);
		assertEquals(60, (int) LiquifiedEngineFuels.mapping.get(f));
		int n = FMLLog.lines.size();
		// A null fluid logs one warning and a zero rate logs one; both at once log nothing more,
		// so two lines are added.
		LiquifiedEngineFuels.addFuelToLiquefiedEngine(null, 10);
		LiquifiedEngineFuels.addFuelToLiquefiedEngine(f, 0);
		LiquifiedEngineFuels.addFuelToLiquefiedEngine(null, 0);
		assertEquals(n + 2, FMLLog.lines.size());
		assertTrue(FMLLog.lines.get(n).contains("'ConveyorCraft' attempted to add null fluid"));
		assertTrue(FMLLog.lines.get(n + 1).contains("fluid 'testfuel' with 0 RF/tick"));
		// Rejected registrations leave the stored rate alone and never add a null key.
		assertEquals(60, (int) LiquifiedEngineFuels.mapping.get(f));
		assertFalse(LiquifiedEngineFuels.mapping.containsKey(null));
	}

	public static class Ev extends EventBase
	{
		/**
		 * Not cancelable by this method, so setCanceled on a plain Ev has no effect.
		 */
		public boolean isCancelable() { return false; }
	}

	/**
	 * The annotation makes this subclass cancelable even though isCancelable returns false.
	 */
	@EventCanBeCanceled
	public static class CancelEv extends Ev
	{
	}

	public static class Receiver
	{
		List<String> got = new ArrayList<String>();

		/**
		 * Takes EventBase, so it receives every delivered event.
		 */
		@EventReceiver
		public void any(EventBase e) { got.add("any"); }

		@EventReceiver
		public void cancel(CancelEv e) { got.add("cancel"); e.setCanceled(true); }

		/**
		 * Its exception must not stop delivery to the other receivers, which still record their
		 * calls.
		 */
		@EventReceiver
		public void fails(Ev e) { got.add("fails"); throw new IllegalStateException(); }

		/**
		 * Without the annotation this method is never called.
		 */
		public void unmarked(Ev e) { got.add("unmarked"); }
	}

	@Test
	public void deliveryBusDeliversAndCancels()
	{
		DeliveryBus bus = new DeliveryBus("Test");
		Receiver r = new Receiver();
		// A second registration of the same receiver returns false.
		assertTrue(bus.register(r));
		assertFalse(bus.register(r));
		Ev e = new Ev();
		bus.deliver(e);
		e.setCanceled(true);
		assertFalse(e.isCanceled());
		// Receiver call order is not fixed, so the calls are compared sorted.
		assertEquals(Arrays.asList("any", "fails"), sorted(r.got));
		r.got.clear();
		CancelEv c = new CancelEv();
		bus.deliver(c);
		assertEquals(Arrays.asList("any", "cancel", "fails"), sorted(r.got));
		assertTrue(c.isCanceled());
		// Without the annotation, isCancelable returning true is enough to allow cancelling.
		Ev d = new Ev() { public boolean isCancelable() { return true; } };
		d.setCanceled(true);
		assertTrue(d.isCanceled());
	}

	static List<String> sorted(List<String> l)
	{
		// Sorts a copy, leaving the receiver's list in call order.
		List<String> s = new ArrayList<String>(l);
		java.util.Collections.sort(s);
		return s;
	}
}
