/*
 * Tests the set-data command and the belt GUIs on a client-side host that also installs a second
 * World, client, as host.mc's world. place sets the same block in both worlds and right-clicks it
 * in the server world through click; set-data then acts on the player's last clicked block. run
 * checks the command's return value and the newest chat line. Every change must appear in both the
 * server's and the client's tile entity, which is how the tests see that the belt packets arrived.
 */
package valnevia.craft.conveyor.gui;

import static org.junit.Assert.*;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;

import host.ExampleHost;

import java.util.Arrays;
import java.util.Collections;

import valnevia.craft.conveyor.client.gui.GuiBeltFilter;
import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltDistributor;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltFilter;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.server.CommandBlockLogic;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * set-data and the belt packets; the client reads its own world (a second World at the same positions).
 */
public class SetDataTest
{
	static ExampleHost host;
	static World client;
	static CommandHandler ch;

	@BeforeClass
	public static void load() throws Exception
	{
		host = new ExampleHost(Side.CLIENT, false);
		// A World separate from host.overworld; blocks set at the same spot in both let the tests
		// compare the server's and the client's tile entities.
		client = new World(0, 1L, true);
		host.mc.field_71441_e = client;
		ch = host.server.func_71187_D();
	}

	static void click(World w, Block b, int x, int z)
	{
		// The posted event records which block was last clicked and in which world; the block's
		// own handler runs afterwards.
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(host.player, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, x, 64, z, 1, w));
		b.func_149727_a(w, x, 64, z, host.player, 1, 0, 0, 0);
	}

	static void run(String line, int ok, String reply)
	{
		// As the tests use it, 1 means the command ran and 0 that it refused.
		assertEquals(ok, ch.execute(host.player, line));
		assertEquals(reply, host.player.chat.get(host.player.chat.size() - 1).toString());
	}

	static void place(Block b, int x)
	{
		host.overworld.func_147449_b(x, 64, 30, b);
		client.func_147449_b(x, 64, 30, b);
		click(host.overworld, b, x, 30);
	}

	@Test
	public void setsRate()
	{
		// Rate 8 must reach both the server belt and the client copy.
		place(ModBlocks.belt_distributor, 30);
		run("set-data rate 8", 1, "msg.ConveyorCraft:set-data.success");
		assertEquals(8, ((TileBeltDistributor) host.overworld.func_147438_o(30, 64, 30)).distribution_rate);
		assertEquals(8, ((TileBeltDistributor) client.func_147438_o(30, 64, 30)).distribution_rate);
		// 3 is the lowest accepted rate, and a non-number is rejected before any change.
		run("set-data rate 2", 0, "2 is too small, it must be at least 3");
		run("set-data rate x", 0, "'x' is not a valid number");
		// An unknown key still returns 1 but replies with the error message and leaves the rate at
		// 8.
		run("set-data speed 9", 1, "msg.ConveyorCraft:set-data.error");
		assertEquals(8, ((TileBeltDistributor) client.func_147438_o(30, 64, 30)).distribution_rate);
		// Completion offers the distributor's key, and nothing once a full key and a space are
		// typed.
		assertEquals(Arrays.asList("rate"), ch.complete(host.player, "set-data r"));
		assertEquals(Collections.emptyList(), ch.complete(host.player, "set-data rate "));
		CommandBlockLogic block = new CommandBlockLogic()
		{
			public String func_70005_c_()
			{
				return host.player.func_70005_c_();
			}
			public void func_145747_a(IChatComponent m)
			{
				host.player.func_145747_a(m);
			}
			public World func_130014_f_()
			{
				return host.overworld;
			}
		};
		// A command block sender using the player's name is refused, and the server belt keeps 8.
		assertEquals(0, ch.execute(block, "set-data rate 9"));
		assertEquals(8, ((TileBeltDistributor) host.overworld.func_147438_o(30, 64, 30)).distribution_rate);
		place(ModBlocks.belt_basic, 32);
		// A basic belt has no data to set.
		run("set-data rate 8", 0, "Block at position [32, 64, 30] is not configurable!");
		// A world of dimension -1; clicking there puts the last click in a different dimension
		// from the player.
		WorldServer nether = new WorldServer(-1, 1L);
		nether.func_147449_b(30, 64, 30, ModBlocks.belt_distributor);
		click(nether, ModBlocks.belt_distributor, 30, 30);
		run("set-data rate 8", 0, "Your last clicked block was in the other dimension!");
		// With the last click in the other dimension, no key is completed.
		assertEquals(Collections.emptyList(), ch.complete(host.player, "set-data "));
		// The client's world handles the click first, as in singleplayer; the command still sets the server's belt.
		host.overworld.func_147449_b(34, 64, 30, ModBlocks.belt_distributor);
		client.func_147449_b(34, 64, 30, ModBlocks.belt_distributor);
		click(client, ModBlocks.belt_distributor, 34, 30);
		click(host.overworld, ModBlocks.belt_distributor, 34, 30);
		run("set-data rate 9", 1, "msg.ConveyorCraft:set-data.success");
		assertEquals(9, ((TileBeltDistributor) host.overworld.func_147438_o(34, 64, 30)).distribution_rate);
	}

	@Test
	public void filterFlagsFromCommandAndGui()
	{
		place(ModBlocks.belt_filter, 40);
		TileBeltFilter s = (TileBeltFilter) host.overworld.func_147438_o(40, 64, 30), c = (TileBeltFilter) client.func_147438_o(40, 64, 30);
		// A filter belt completes its two flag keys, and each flag takes true or false.
		assertEquals(Arrays.asList("ignore-nbt", "ignore-metadata"), ch.complete(host.player, "set-data "));
		assertEquals(Arrays.asList("true", "false"), ch.complete(host.player, "set-data ignore-nbt "));
		run("set-data ignore-metadata true", 1, "msg.ConveyorCraft:set-data.success");
		assertTrue(s.MetadataIgnored && c.MetadataIgnored && !c.NBTIgnored);
		run("set-data ignore-nbt true", 1, "msg.ConveyorCraft:set-data.success");
		assertTrue(s.NBTIgnored && c.NBTIgnored);
		// Clicking the filter in place opened its GUI on host.mc, bound to the client world's tile
		// entity.
		GuiBeltFilter g = (GuiBeltFilter) host.mc.currentScreen;
		assertSame(c, g.t);
		// Button 0 switches ignore-nbt and button 1 ignore-metadata.
		GuiButton nbt = g.field_146292_n.get(0), meta = g.field_146292_n.get(1);
		// The player using the GUI stands at the belt.
		host.player.func_70012_b(40.5, 65, 30.5, 0F, 0F);
		// A click 4 pixels inside the button switches NBT off in both worlds; the later clicks on
		// a button's top-left corner count too.
		g.click(nbt.field_146128_h + 4, nbt.field_146129_i + 4);
		assertFalse(s.NBTIgnored || c.NBTIgnored);
		assertTrue(s.MetadataIgnored && c.MetadataIgnored);
		g.click(meta.field_146128_h, meta.field_146129_i);
		assertFalse(s.MetadataIgnored || c.MetadataIgnored);
		// Once a new MinecraftServer has been constructed, the button changes nothing and replies
		// that it works only on integrated servers.
		new MinecraftServer();
		g.click(nbt.field_146128_h, nbt.field_146129_i);
		assertFalse(s.NBTIgnored || c.NBTIgnored);
		assertEquals("This button work ONLY on integrated servers (singleplayer)", host.player.chat.get(host.player.chat.size() - 1).toString());
		FMLNetworkHandler.localClient = host.player.field_71135_a;
	}
}
