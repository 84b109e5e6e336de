/*
 * Boots a server-side host and asserts what loading registered: the common proxy, both integration
 * module blocks and the set-data command.
 */
package valnevia.craft.conveyor;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import host.ExampleHost;

import valnevia.craft.conveyor.common.CommonProxy;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import org.junit.Test;

/**
 * The mod loads on a dedicated server with Thaumcraft present.
 */
public class LoadServerThaumcraftTest
{
	@Test
	public void registersTheIntegrationAndNoRenderers() throws Exception
	{
		ExampleHost host = new ExampleHost(Side.SERVER, true);
		assertTrue(mod_ConveyorCraft.proxy instanceof CommonProxy);
		assertNotNull(Block.getBlockFromName("ConveyorCraft:infusion_module"));
		assertNotNull(Block.getBlockFromName("ConveyorCraft:crucible_module"));
		assertTrue(host.server.func_71187_D().commands.containsKey("set-data"));
		// A server registers no tile renderers, so the dispatcher's renderer map must stay empty.
		assertTrue(TileEntityRendererDispatcher.field_147556_a.renderers.isEmpty());
	}
}
