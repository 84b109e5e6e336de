/*
 * Checks the client renderers of the refinery, pump, liquified engine and biomass extractor in a
 * client-side test host. Each machine is placed in the overworld and drawn through the tile entity
 * renderer dispatcher and its item renderer. The results are read back from counters the host
 * exposes: per-part render counts, the texture manager's bind history and last bound texture, the
 * GL matrix depth, and the tessellator's draw calls and vertex batches. The host is built once for
 * the class, so worlds, model instances and counters carry over between tests. Assertions
 * therefore compare against counts taken just before each draw.
 */
package valnevia.craft.conveyor.client;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import host.ExampleHost;

import java.util.List;

import valnevia.craft.conveyor.client.model.ModelEngine;
import valnevia.craft.conveyor.client.model.ModelPump;
import valnevia.craft.conveyor.client.model.ModelRefinery;
import valnevia.craft.conveyor.client.renderer.tile.TileBiomassExtractorRender;
import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.common.tileent.TilePump;
import valnevia.craft.conveyor.common.tileent.TileRefinery;

import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

/**
 * The machines' tile and item renderers on the client side.
 */
public class ClientRenderTest
{
	static ExampleHost host;
	/**
	 * Shared tessellator; its drawCalls, batches, brightness and drawing fields record what each
	 * draw produced.
	 */
	static Tessellator tes = Tessellator.field_78398_a;

	@BeforeClass
	public static void load() throws Exception
	{
		host = new ExampleHost(Side.CLIENT, false);
	}

	/**
	 * Sums the render counters of the parts in the model's part list, e.g. two parts drawn 3 and 1
	 * times give 4.
	 */
	static int renders(ModelBase m)
	{
		int n = 0;
		for(ModelRenderer p : m.field_78092_r) n += p.renders;
		return n;
	}

	/**
	 * "Pump.png" gives conveyorcraft:textures/models/Pump.png.
	 */
	static ResourceLocation tex(String path)
	{
		return new ResourceLocation("conveyorcraft", "textures/models/" + path);
	}

	/**
	 * Each test passes its own x so machines in the shared world never share a position.
	 */
	TileEntity place(Block b, int x, int meta)
	{
		host.overworld.func_147465_d(x, 64, 8, b, meta, 3);
		return host.overworld.func_147438_o(x, 64, 8);
	}

	// Renders the tile through the dispatcher and its block's item through its item renderer.
	void render(Block b, int x, ModelBase m, String texture, int parts)
	{
		// Every machine is placed with metadata 2, so all of them are drawn under the same
		// setting.
		TileEntity t = place(b, x, 2);
		// Model instances are shared statics whose counters earlier draws have already raised, so
		// only the increase is checked.
		int before = renders(m);
		// Cleared so that index 0 is the first texture this draw binds.
		host.mc.field_71446_o.history.clear();
		assertTrue(TileEntityRendererDispatcher.field_147556_a.render(t, 1, 2, 3, 0F));
		// A depth of 0 means every matrix push during the draw was popped again.
		assertEquals(0, GL11.depth());
		assertEquals(tex(texture), host.mc.field_71446_o.history.get(0));
		assertEquals(before + parts, renders(m));
		ItemStack s = new ItemStack(b);
		// The tile draw and these two item draws each draw the model once, so the count rises by 3
		// * parts; for the 2-part pump that is before + 6.
		for(ItemRenderType type : new ItemRenderType[] { ItemRenderType.INVENTORY, ItemRenderType.EQUIPPED })
			MinecraftForgeClient.getItemRenderer(s, type).renderItem(type, s);
		// Map rendering must have no item renderer registered.
		assertNull(MinecraftForgeClient.getItemRenderer(s, ItemRenderType.FIRST_PERSON_MAP));
		assertEquals(0, GL11.depth());
		assertEquals(tex(texture), host.mc.field_71446_o.bound);
		assertEquals(before + 3 * parts, renders(m));
	}

	@Test
	public void machinesRender()
	{
		// The last argument is how much one draw raises the model's summed part counter.
		render(ModBlocks.refinery, 0, ModelRefinery.instance, "Refinery.png", 1);
		render(ModBlocks.pump, 2, ModelPump.instance, "Pump.png", 2);
		render(ModBlocks.liquified_engine, 4, ModelEngine.instance, "LiquifiedEngine.png", 6);
		// The biomass extractor's fallback part is wrapped in a throwaway ModelBase so renders()
		// can count it.
		render(ModBlocks.biomass_extractor, 6, new ModelBase() {{ field_78092_r.add(TileBiomassExtractorRender.fallback); }}, "BiomassExtractor.png", 1);
	}

	@Test
	public void refineryDrawsLiquidOnlyWithFluid()
	{
		TileRefinery t = (TileRefinery)place(ModBlocks.refinery, 10, 4);
		int n = tes.drawCalls;
		TileEntityRendererDispatcher.field_147556_a.render(t, 0, 0, 0, 0F);
		// Before filling, the tile draws with a single draw call.
		assertEquals(n + 1, tes.drawCalls);
		// Fills 5000 of the fluid the second tank already names, so getFluid() is not null here.
		t.tank2.fill(new net.minecraftforge.fluids.FluidStack(t.tank2.getFluid().getFluid(), 5000), true);
		host.mc.field_71446_o.history.clear();
		TileEntityRendererDispatcher.field_147556_a.render(t, 0, 0, 0, 0F);
		assertEquals(0, GL11.depth());
		// Filling adds two draw calls to the earlier one.
		assertEquals(n + 3, tes.drawCalls);
		assertEquals(TextureMap.field_110575_b, host.mc.field_71446_o.bound);
		List<double[]> liquid = tes.batches.get(tes.batches.size() - 1);
		// The last batch holds the liquid: 24 vertices, i.e. six 4-vertex quads.
		assertEquals(24, liquid.size());
		// Starts below any vertex, so the loop keeps the highest y.
		double top = -9;
		for(double[] v : liquid) top = Math.max(top, v[1]);
		// Expected top is -1.5 + 0.1628 + 0.325125 = -1.012075, within 1e-4.
		assertEquals(-1.5 + 0.1628 + 0.65025 / 2, top, 1e-4);
		assertTrue(tes.brightness >= 200);
		// A fluid with no still icon: the failed drawing leaves no matrix pushed and no batch open.
		t.tank1.setFluid(new net.minecraftforge.fluids.FluidStack(new net.minecraftforge.fluids.Fluid("plain"), 500));
		// Drawing with this fluid fails, yet it must leave the matrix stack and tessellator state
		// balanced.
		TileEntityRendererDispatcher.field_147556_a.render(t, 0, 0, 0, 0F);
		assertEquals(0, GL11.depth());
		assertFalse(tes.drawing);
	}

	@Test
	public void pumpPipeLowers()
	{
		TilePump p = (TilePump)place(ModBlocks.pump, 12, 2);
		// Sets the pipe length on the tile directly, without running the pump.
		p.pipe = 2;
		TileEntityRendererDispatcher.field_147556_a.render(p, 0, 0, 0, 0F);
		List<double[]> tube = tes.batches.get(tes.batches.size() - 1);
		double low = -99;
		for(double[] v : tube) low = Math.max(low, v[1]);
		// The largest y in the tube's batch must be (8 + 32 + 16) / 16 = 3.5 blocks.
		assertEquals((8 + 32 + 16) / 16D, low, 1e-6);
	}
}
