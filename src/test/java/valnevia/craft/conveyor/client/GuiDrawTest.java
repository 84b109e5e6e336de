/*
 * Opens each block's GUI by right-clicking it as the host player, draws the screen once, and reads
 * back what was drawn from the host's records. Those records are the texture manager's bind
 * history, the tessellator's vertex batches and the font renderer's list of drawn strings. draw()
 * stores the background's left and top corner in l and t, taking the background as 176 pixels wide
 * and of the given height, centred on the screen. quad() then finds a textured quad by its screen
 * rectangle, so a test can check which part of the texture it shows. Tile fields are set directly
 * before drawing to choose what the screen displays.
 */
package valnevia.craft.conveyor.client;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import host.ExampleHost;

import java.util.List;

import valnevia.craft.conveyor.common.enums.EnumDir;
import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.common.tileent.TileBiomassExtractor;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltDistributor;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltFilter;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltTranslation;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.ResourceLocation;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

/**
 * Every GUI screen's background drawing, opened by right-clicking its block.
 */
public class GuiDrawTest
{
	static ExampleHost host;
	static Tessellator tes = Tessellator.field_78398_a;
	/**
	 * Set by each draw call and read by later quad calls, so quad positions refer to the latest
	 * draw only.
	 */
	int l, t;

	@BeforeClass
	public static void load() throws Exception
	{
		host = new ExampleHost(Side.CLIENT, false);
	}

	GuiScreen open(Block b, int x)
	{
		host.overworld.func_147449_b(x, 64, 12, b);
		// The activation call must report success, otherwise no screen is opened and currentScreen
		// would be stale.
		assertTrue(b.func_149727_a(host.overworld, x, 64, 12, host.player, 1, 0.5F, 0.5F, 0.5F));
		return host.mc.currentScreen;
	}

	// Draws the screen with the mouse at mx, my; returns the textures bound.
	List<ResourceLocation> draw(GuiScreen s, int h, int mx, int my)
	{
		// Integer centring: on a 427-wide screen, l = (427 - 176) / 2 = 125.
		l = (s.width - 176) / 2;
		t = (s.height - h) / 2;
		// Clearing all three records makes the returned history and later quad lookups describe
		// this draw only.
		tes.batches.clear();
		host.mc.fontRenderer.drawn.clear();
		host.mc.field_71446_o.history.clear();
		// Draws with the mouse at mx, my and partial tick 0.
		s.func_73863_a(mx, my, 0F);
		assertEquals(0, GL11.depth());
		return host.mc.field_71446_o.history;
	}

	static ResourceLocation gui(String name)
	{
		return new ResourceLocation("conveyorcraft", "textures/gui/" + name + ".png");
	}

	// The texture offset {u, v} in pixels of the quad drawn at x, y with size w x h, or null.
	public static String quad(int x, int y, int w, int h)
	{
		// A batch matches only if it has 4 vertices, vertex 3 lies at (x, y) and vertex 1 at (x +
		// w, y + h). The first match returns vertex 3's texture u and v times 256, rounded; e.g. u
		// 0.6875 gives 176.
		for(List<double[]> b : tes.batches)
			if(b.size() == 4 && b.get(3)[0] == x && b.get(3)[1] == y && b.get(1)[0] == x + w && b.get(1)[1] == y + h)
				return Math.round(b.get(3)[3] * 256) + "," + Math.round(b.get(3)[4] * 256);
		return null;
	}

	@Test
	public void backgrounds()
	{
		// The crafting belt binds the block atlas, then a chest entity texture, then its own
		// background.
		List<ResourceLocation> bound = draw(open(ModBlocks.belt_crafting, 0), 164, 0, 0);
		assertEquals(TextureMap.field_110575_b, bound.get(0));
		assertTrue(bound.get(1).getResourcePath().startsWith("textures/entity/chest/"));
		assertEquals(gui("crafty_belt"), bound.get(2));
		assertEquals("0,0", quad(l + 115, t + 13, 54, 54));
		assertEquals("0,0", quad(l, t, 176, 164));
		// Both extractor variants must use the same background texture and full-size quad.
		for(int i = 0; i < 2; i++)
		{
			assertEquals(gui("extraction_belt"), draw(open(i == 0 ? ModBlocks.belt_extractor : ModBlocks.belt_extractor_iinv, 2 + i), 164, 0, 0).get(0));
			assertEquals("0,0", quad(l, t, 176, 164));
		}
	}

	@Test
	public void filterLabelsAndFlags()
	{
		GuiScreen s = open(ModBlocks.belt_filter, 6);
		TileBeltFilter f = (TileBeltFilter)host.overworld.func_147438_o(6, 64, 12);
		// Only the metadata flag is set, so only the second box gets the 3x3 inner quad at u 181;
		// the first box's inner quad is absent.
		f.MetadataIgnored = true;
		assertEquals(gui("filter_belt"), draw(s, 164, 0, 0).get(0));
		assertEquals(gui("filter_belt"), host.mc.field_71446_o.bound);
		// Labels are drawn as their untranslated keys, NBT first.
		assertEquals("[gui.ignore.nbt, gui.ignore.meta]", host.mc.fontRenderer.drawn.toString());
		assertEquals("176,0", quad(l + 28, t + 71, 5, 5));
		assertNull(quad(l + 29, t + 72, 3, 3));
		assertEquals("181,0", quad(l + 88, t + 72, 3, 3));
	}

	@Test
	public void distributorArrowFollowsDirection()
	{
		GuiScreen s = open(ModBlocks.belt_distributor, 8);
		TileBeltDistributor d = (TileBeltDistributor)host.overworld.func_147438_o(8, 64, 12);
		d.distribution_rate = 7;
		// Texture offsets parallel to dirs. The front arrow is 6x7 at (85, 29); the left and right
		// arrows are 7x6 at (78, 36) and (91, 36).
		String[] arrows = { "184,0", "176,0", "191,0" };
		EnumDir[] dirs = { EnumDir.FRONT, EnumDir.LEFT, EnumDir.RIGHT };
		for(int i = 0; i < 3; i++)
		{
			d.current_dir = dirs[i];
			assertEquals(gui("distribution_belt"), draw(s, 164, 0, 0).get(0));
			assertEquals(arrows[i], quad(l + (i == 0 ? 85 : i == 1 ? 78 : 91), t + (i == 0 ? 29 : 36), i == 0 ? 6 : 7, i == 0 ? 7 : 6));
			// Each draw makes exactly two batches, so only the arrow for the current direction is
			// drawn.
			assertEquals(2, tes.batches.size());
		}
		assertEquals("[gui.ConveyorCraft:distribution_rate: 7]", host.mc.fontRenderer.drawn.toString());
	}

	@Test
	public void translationEnergyBar()
	{
		GuiScreen s = open(ModBlocks.belt_translation, 10);
		TileBeltTranslation tr = (TileBeltTranslation)host.overworld.func_147438_o(10, 64, 12);
		// Half the capacity, so the energy bar is expected at a partial length.
		tr.RFStored = tr.RFCapacity / 2;
		List<ResourceLocation> bound = draw(s, 162, 0, 0);
		assertEquals(gui("TheEnd"), bound.get(1));
		assertEquals(gui("translation_belt"), bound.get(3));
		assertEquals("0,0", quad(l, t, 176, 162));
		// A 39x16 quad taken from v 162, directly below the 162-pixel-high background.
		assertEquals("0,162", quad(l + 48, t + 29, 39, 16));
		// The translation screen draws 35 batches in total.
		assertEquals(16 + 1 + 16 + 1 + 1, tes.batches.size());
	}

	@Test
	public void biomassGaugeAndTooltip()
	{
		GuiScreen s = open(ModBlocks.biomass_extractor, 12);
		TileBiomassExtractor b = (TileBiomassExtractor)host.overworld.func_147438_o(12, 64, 12);
		// A quarter of the capacity; with 8000 mB capacity that is the 2000 the tooltip shows.
		b.biomass.setFluid(new net.minecraftforge.fluids.FluidStack(b.biomass.getFluid().getFluid(), b.biomass.getCapacity() / 4));
		List<ResourceLocation> bound = draw(s, 164, 0, 0);
		assertEquals(gui("biomass_extractor"), bound.get(0));
		assertEquals(TextureMap.field_110575_b, bound.get(1));
		assertEquals(gui("biomass_extractor"), bound.get(2));
		// Two quads share the origin (134, 8): a 16x16 one from texture 0,0 and the 16x64 gauge
		// from 176,0.
		assertEquals("0,0", quad(l + 134, t + 8, 16, 16));
		assertEquals("176,0", quad(l + 134, t + 8, 16, 64));
		// With the mouse at 0,0 no tooltip text is drawn.
		assertTrue(host.mc.fontRenderer.drawn.isEmpty());
		// l + 140, t + 40 lies inside the gauge rectangle (134 to 150 by 8 to 72), so the tooltip
		// appears.
		draw(s, 164, l + 140, t + 40);
		assertEquals(2, host.mc.fontRenderer.drawn.size());
		assertTrue(host.mc.fontRenderer.drawn.get(1).endsWith("2000/8000 fluid.mB"));
	}
}
