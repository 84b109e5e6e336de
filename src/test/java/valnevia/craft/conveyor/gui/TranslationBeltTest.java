/*
 * Tests the translation belt, which moves items to the belt named by a destination pearl using
 * energy drawn through a second pearl bound to an IEnergyProvider, and tests the pearls' binding
 * rules. rig builds the layout at a given x: two belts six blocks apart in z, a block at x - 1
 * beside the first belt whose removal stops teleporting, and a Cell four blocks away in x. The
 * pearls are bound by sneaking uses on their targets and then placed in slots 0 and 1. The client
 * test installs a separate World for host.mc and puts host.overworld back at its end.
 */
package valnevia.craft.conveyor.gui;

import static org.junit.Assert.*;

import cofh.api.energy.IEnergyProvider;

import cpw.mods.fml.relauncher.Side;

import host.ExampleHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import valnevia.craft.conveyor.api.items.IBindingPearl;
import valnevia.craft.conveyor.client.GuiDrawTest;
import valnevia.craft.conveyor.client.gui.GuiBeltTranslation;
import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.common.init.ModItems;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltTranslation;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Translation belt and pearls.
 */
public class TranslationBeltTest
{
	static ExampleHost host;

	@BeforeClass
	public static void load() throws Exception
	{
		host = new ExampleHost(Side.CLIENT, false);
	}

	// Another mod's energy cell.
	public static class Cell extends TileEntity implements IEnergyProvider
	{
		/**
		 * Stored energy, set directly by the tests; extraction never takes more than rf, so it
		 * cannot go below zero.
		 */
		int rf;
		public boolean canConnectEnergy(ForgeDirection from)
		{
			return true;
		}
		/**
		 * Returns min(rf, max); a simulated call reports that amount without taking it.
		 */
		public int extractEnergy(ForgeDirection from, int max, boolean sim)
		{
			int e = Math.min(rf, max);
			if(!sim) rf -= e;
			return e;
		}
		public int getEnergyStored(ForgeDirection from)
		{
			return rf;
		}
		public int getMaxEnergyStored(ForgeDirection from)
		{
			// Only the reported capacity; rf itself is not held to it.
			return 10000;
		}
	}

	static boolean use(ItemStack s, boolean sneak, int x, int y, int z)
	{
		// Sneaking lasts only for this call, so later uses start out not sneaking.
		host.player.sneaking = sneak;
		boolean r = s.func_77973_b().func_77648_a(s, host.player, host.overworld, x, y, z, 1, 0, 0, 0);
		host.player.sneaking = false;
		return r;
	}

	static boolean bound(ItemStack s)
	{
		return ((IBindingPearl) s.func_77973_b()).isBound(s);
	}

	static void useInAir(ItemStack s)
	{
		host.player.sneaking = true;
		s.func_77973_b().func_77659_a(s, host.overworld, host.player);
		host.player.sneaking = false;
	}

	static EntityItem drop(double x, double z)
	{
		EntityItem e = new EntityItem(host.overworld, x, 64.05, z, new ItemStack(Items.field_151137_ax));
		host.overworld.func_72838_d(e);
		return e;
	}

	// A powered translation belt at x, 64, 20: its destination pearl bound to a second belt at x, 64, 26, its
	// energy pearl to the cell at x + 4, 64, 20.
	static TileBeltTranslation rig(int x, Cell cell)
	{
		host.overworld.func_147449_b(x, 64, 20, ModBlocks.belt_translation);
		host.overworld.func_147449_b(x, 64, 26, ModBlocks.belt_translation);
		host.overworld.func_147449_b(x - 1, 64, 20, Blocks.field_150451_bX);
		host.overworld.setTileEntity(x + 4, 64, 20, cell);
		ItemStack dest = new ItemStack(ModItems.binding_pearl_translation_belt), energy = new ItemStack(ModItems.binding_pearl);
		// Each pearl binds to the block it is used on while sneaking.
		use(dest, true, x, 64, 26);
		use(energy, true, x + 4, 64, 20);
		TileBeltTranslation t = (TileBeltTranslation) host.overworld.func_147438_o(x, 64, 20);
		// Slot 0 holds the destination pearl, slot 1 the energy pearl.
		t.func_70299_a(0, dest);
		t.func_70299_a(1, energy);
		return t;
	}

	@Test
	public void teleportsWithEnergy()
	{
		Cell cell = new Cell();
		TileBeltTranslation t = rig(20, cell);
		ItemStack dest = t.func_70301_a(0), energy = t.func_70301_a(1);
		EntityItem a = drop(20.5, 20.5), b = drop(20.3, 20.5), c = drop(20.7, 20.5);
		// With the cell empty nothing moves: a keeps z 20.5.
		host.tick(1);
		assertEquals(20.5, a.field_70161_v, 0);
		cell.rf = 1000;
		host.tick(1);
		// One tick pulls 100 from the cell and two teleports at 50 each use all of it, so only two
		// of the three items move.
		assertEquals(900, cell.rf);
		assertEquals(0, t.RFStored);
		int moved = 0;
		// An item counts as moved once it stands on the second belt: block x 20, block z 26 and y
		// exactly 64.5.
		for(EntityItem e : Arrays.asList(a, b, c)) if(Math.floor(e.field_70161_v) == 26 && Math.floor(e.field_70165_t) == 20 && e.field_70163_u == 64.5) moved++;
		assertEquals(2, moved);
		host.tick(1);
		// The next tick pulls another 100 and the third item uses 50, leaving 50 stored.
		assertEquals(50, t.RFStored);
		for(EntityItem e : Arrays.asList(a, b, c)) assertEquals(26, Math.floor(e.field_70161_v), 0);
		// Without the block at x 19 the belt stops teleporting, and d stays by the first belt.
		host.overworld.func_147468_f(19, 64, 20);
		EntityItem d = drop(20.5, 20.5);
		host.tick(1);
		assertTrue(d.field_70161_v < 21);
		// Once the cell's tile entity is gone the energy pearl unbinds on the next tick, while the
		// destination pearl stays bound to x 20.
		host.overworld.removeTileEntity(24, 64, 20);
		host.tick(1);
		assertFalse(bound(energy));
		assertEquals(20, ((IBindingPearl) dest.func_77973_b()).getBoundX(dest));
	}

	// A client with a world of its own follows the stored energy through the belt's update packet, and its
	// screen draws the energy bar from it.
	@Test
	public void clientFollowsStoredEnergy()
	{
		World client = new World(0, 1L, true);
		client.func_147449_b(40, 64, 20, ModBlocks.belt_translation);
		host.mc.field_71441_e = client;
		Cell cell = new Cell();
		cell.rf = 5000;
		TileBeltTranslation t = rig(40, cell), c = (TileBeltTranslation) client.func_147438_o(40, 64, 20);
		// Twenty ticks at 100 each store 2000 with no items on the belt, and the client copy shows
		// the same.
		host.tick(20);
		assertEquals(2000, c.RFStored);
		drop(40.5, 20.5);
		host.tick(1);
		// One tick with one item: 2000 + 100 - 50 = 2050.
		assertEquals(2050, t.RFStored);
		assertEquals(2050, c.RFStored);
		assertTrue(ModBlocks.belt_translation.func_149727_a(host.overworld, 40, 64, 20, host.player, 1, 0.5F, 0.5F, 0.5F));
		GuiScreen s = host.mc.currentScreen;
		assertSame(c, ((GuiBeltTranslation) s).t);
		Tessellator.field_78398_a.batches.clear();
		s.func_73863_a(0, 0, 0F);
		// The bar width is stored energy scaled to 79 pixels per 12000: 2050 * 79 / 12000 = 13 in
		// integer arithmetic, drawn at 48, 29 inside the centred 176 by 162 screen.
		assertEquals("0,162", GuiDrawTest.quad((s.width - 176) / 2 + 48, (s.height - 162) / 2 + 29, 2050 * 79 / 12000, 16));
		host.mc.field_71441_e = host.overworld;
	}

	@Test
	public void pearlsBindAndClear()
	{
		host.overworld.func_147449_b(30, 64, 20, ModBlocks.belt_translation);
		host.overworld.func_147449_b(32, 64, 20, ModBlocks.belt_basic);
		Item tr = ModItems.binding_pearl_translation_belt;
		ItemStack p = new ItemStack(ModItems.binding_pearl), q = new ItemStack(tr);
		// Used without sneaking, the pearl does not bind and gets no NBT.
		assertFalse(use(p, false, 32, 64, 20));
		assertFalse(p.func_77942_o());
		assertTrue(use(p, true, 32, 64, 20));
		// The bound dimension and position are kept as NBT tags.
		assertEquals("{dimension:0,x:32,y:64,z:20}", p.func_77978_p().toString());
		// Using the already bound pearl on the translation belt returns false and leaves it bound
		// to x 32.
		assertFalse(use(p, true, 30, 64, 20));
		assertEquals(32, ((IBindingPearl) p.func_77973_b()).getBoundX(p));
		// The translation-belt pearl reports its use on the basic belt as handled yet stays
		// unbound; used on the translation belt at 30 it binds.
		assertTrue(use(q, true, 32, 64, 20));
		assertFalse(bound(q));
		use(q, true, 30, 64, 20);
		List<String> tip = new ArrayList<String>();
		tr.func_77624_a(q, host.player, tip, false);
		// The tooltip gives a formatted dimension line, then one line per coordinate.
		assertEquals(Arrays.asList("\u00a75tip.dimension: 0", "X: 30", "Y: 64", "Z: 20"), tip);
		host.overworld.func_147449_b(0, 66, 3, Blocks.field_150348_b);
		// While a block stands at 0,66,3, a sneaking use in the air leaves p bound; after that
		// block is removed the same use clears both pearls.
		useInAir(p);
		assertTrue(bound(p));
		host.overworld.func_147468_f(0, 66, 3);
		useInAir(p);
		useInAir(q);
		assertFalse(bound(p));
		assertFalse(bound(q));
		tip.clear();
		tr.func_77624_a(q, host.player, tip, false);
		// An unbound pearl adds no tooltip lines.
		assertTrue(tip.isEmpty());
	}
}
