/*
 * Boots one client-side host for the whole class, then checks what loading registered. It checks
 * the engine fuel values of four fluids, that every block field is set, the GUI handler, the
 * set-data command and the renderers of the four machine tiles. Finally it checks that the
 * integration block is absent, unlike in the server test.
 */
package valnevia.craft.conveyor;

import static org.junit.Assert.*;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import host.ExampleHost;

import java.lang.reflect.Field;

import valnevia.craft.conveyor.api.BlocksConvCraft;
import valnevia.craft.conveyor.api.tiles.LiquifiedEngineFuels;
import valnevia.craft.conveyor.client.renderer.tile.TileBiomassExtractorRender;
import valnevia.craft.conveyor.client.renderer.tile.TileLiquifiedEngineRender;
import valnevia.craft.conveyor.client.renderer.tile.TilePumpRender;
import valnevia.craft.conveyor.client.renderer.tile.TileRefineryRender;
import valnevia.craft.conveyor.common.GuiManager;
import valnevia.craft.conveyor.common.tileent.TileBiomassExtractor;
import valnevia.craft.conveyor.common.tileent.TileLiquiefiedEngine;
import valnevia.craft.conveyor.common.tileent.TilePump;
import valnevia.craft.conveyor.common.tileent.TileRefinery;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraftforge.fluids.FluidRegistry;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The mod loads on the client side (singleplayer) without Thaumcraft.
 */
public class LoadTest
{
	static ExampleHost host;

	@BeforeClass
	public static void load() throws Exception
	{
		host = new ExampleHost(Side.CLIENT, false);
	}

	@Test
	public void registersFluidsFuelsBlocksHandlersAndRenderers() throws Exception
	{
		// If a fluid has no entry, get returns null and the (int) cast throws
		// NullPointerException, so the test errors rather than fails.
		assertEquals(100, (int) LiquifiedEngineFuels.mapping.get(FluidRegistry.getFluid("oil")));
		assertEquals(400, (int) LiquifiedEngineFuels.mapping.get(FluidRegistry.LAVA));
		assertEquals(700, (int) LiquifiedEngineFuels.mapping.get(FluidRegistry.getFluid("biomass")));
		assertEquals(800, (int) LiquifiedEngineFuels.mapping.get(FluidRegistry.getFluid("gasoline")));
		// Each public field is read with a null receiver and must be non-null; the field name
		// serves as the failure message.
		for(Field f : BlocksConvCraft.class.getFields()) assertNotNull(f.getName(), f.get(null));
		assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(mod_ConveyorCraft.instance) instanceof GuiManager);
		assertTrue(host.server.func_71187_D().commands.containsKey("set-data"));
		TileEntityRendererDispatcher d = TileEntityRendererDispatcher.field_147556_a;
		// Each machine tile class must map to its own renderer type on this client host.
		assertTrue(d.getRenderer(TileRefinery.class) instanceof TileRefineryRender);
		assertTrue(d.getRenderer(TilePump.class) instanceof TilePumpRender);
		assertTrue(d.getRenderer(TileLiquiefiedEngine.class) instanceof TileLiquifiedEngineRender);
		assertTrue(d.getRenderer(TileBiomassExtractor.class) instanceof TileBiomassExtractorRender);
		// This host has no integration, so the infusion module block must not be registered.
		assertNull(Block.getBlockFromName("ConveyorCraft:infusion_module"));
	}
}
