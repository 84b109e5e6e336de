// Example host, a stand-in for Forge and the Minecraft launcher: loads the mod on one side, starts a server with
// the overworld, ticks it and prints what the mod registered.
package host;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.LoaderState;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.AchievementPage;
import net.minecraftforge.common.MinecraftForge;

import thaumcraft.common.Thaumcraft;

public class ExampleHost
{
	public static final String MOD = "valnevia.craft.conveyor.mod_ConveyorCraft";

	public final Side side;
	public final Minecraft mc;
	public final MinecraftServer server;
	public final WorldServer overworld;
	public final EntityPlayerMP player;

	// Client: singleplayer, an integrated server and a client Minecraft holding the same overworld.
	// Server: a dedicated server. Thaumcraft counts as loaded only when asked for, before the mod is constructed.
	public ExampleHost(Side side, boolean thaumcraft) throws Exception
	{
		this.side = side;
		if(thaumcraft) Loader.present.add("Thaumcraft");
		mc = side == Side.CLIENT ? new Minecraft() : null;
		Loader loader = Loader.instance();
		loader.loadMod(MOD, side);
		loader.fire(LoaderState.PREINITIALIZATION, new FMLPreInitializationEvent());
		loader.fire(LoaderState.INITIALIZATION, new FMLInitializationEvent());
		// The mod loads after Thaumcraft, so Thaumcraft's post-initialization (its entity tags) runs first.
		if(Loader.isModLoaded("Thaumcraft")) Thaumcraft.postInit();
		loader.fire(LoaderState.POSTINITIALIZATION, new FMLPostInitializationEvent());
		// FML also sends its load-complete event to mods on reaching this state; here the state is
		// only set.
		loader.state = LoaderState.AVAILABLE;
		if(mc != null) stitchTextures();
		server = side == Side.CLIENT ? new IntegratedServer() : new MinecraftServer();
		// Only dimension 0 exists, with a fixed seed; a Minecraft server also loads the Nether and
		// the End.
		overworld = new WorldServer(0, 20261217L);
		server.worlds.put(0, overworld);
		loader.fire(LoaderState.SERVER_STARTING, new FMLServerStartingEvent(server));
		loader.fire(LoaderState.SERVER_STARTED, new FMLServerStartedEvent());
		player = new EntityPlayerMP(overworld, "Player");
		player.func_70012_b(0.5, 65, 0.5, 0F, 0F);
		server.func_71203_ab().join(player);
		if(mc != null)
		{
			mc.field_71441_e = overworld;
			mc.player = player;
		}
	}

	// What the client does when it loads its textures: every block and item registers its icons, then the event.
	public void stitchTextures()
	{
		TextureMap blocks = new TextureMap(0), items = new TextureMap(1);
		for(Block b : Block.registry.values()) b.func_149651_a(blocks);
		for(Item i : Item.registeredItems()) i.func_94581_a(items);
		// Forge posts a Pre and a Post stitch event for each texture map; here one event is posted
		// once, after both maps.
		MinecraftForge.EVENT_BUS.post(new TextureStitchEvent());
	}

	public void tick(int ticks)
	{
		// Ticks run back to back with no wait, where a server paces them at 20 per second.
		for(int i = 0; i < ticks; i++) server.tick();
	}

	public void stop() throws Exception
	{
		// Only the stopping event is fired; the server and its worlds are not shut down, and FML's
		// server-stopped event is never sent.
		Loader.instance().fire(LoaderState.SERVER_STOPPING, new FMLServerStoppingEvent());
	}

	// Usage: ExampleHost [client|server] [thaumcraft]
	public static void main(String[] args) throws Exception
	{
		Side side = args.length > 0 && args[0].equals("server") ? Side.SERVER : Side.CLIENT;
		ExampleHost host = new ExampleHost(side, args.length > 1 && args[1].equals("thaumcraft"));
		String modid = Loader.instance().activeModContainer().getModId();

		// The player (yaw 0) places a basic belt, which then faces south, and drops an item on it.
		Block belt = Block.getBlockFromName(modid + ":belt_basic");
		host.overworld.func_147449_b(0, 64, 0, belt);
		belt.func_149689_a(host.overworld, 0, 64, 0, host.player, new ItemStack(belt));
		EntityItem item = new EntityItem(host.overworld, 0.5, 64.2, 0.5, new ItemStack(Items.field_151137_ax));
		host.overworld.func_72838_d(item);
		host.tick(20);

		System.out.println("== " + side + " side" + (Loader.isModLoaded("Thaumcraft") ? ", with Thaumcraft" : ""));
		System.out.println("item dropped on the belt at z = 0.5, after 20 ticks: z = " + item.field_70161_v);
		System.out.println("blocks: " + names(Block.registry.keySet(), modid));
		StringBuilder items = new StringBuilder();
		for(Item i : Item.registeredItems()) if(i.getRegistryName() != null && i.getRegistryName().startsWith(modid + ":")) items.append(i.getRegistryName()).append(' ');
		System.out.println("items: " + items);
		System.out.println("fluids and fuels (RF/mB): " + valnevia.craft.conveyor.api.tiles.LiquifiedEngineFuels.mapping);
		System.out.println("recipes: " + CraftingManager.func_77594_a().func_77592_b().size());
		int achievements = 0;
		for(AchievementPage page : AchievementPage.pages) achievements += page.getAchievements().size();
		System.out.println("achievements: " + achievements);
		for(SimpleNetworkWrapper channel : SimpleNetworkWrapper.channels) System.out.println("packets on " + channel.channel + ": " + channel.types.size());
		System.out.println("commands: " + host.server.func_71187_D().commands.keySet());
		if(host.mc != null)
		{
			System.out.println("tile renderers: " + TileEntityRendererDispatcher.field_147556_a.renderers.size());
			System.out.println("item renderers: " + MinecraftForgeClient.renderers.size());
		}
		host.stop();
	}

	private static String names(Iterable<String> all, String modid)
	{
		StringBuilder sb = new StringBuilder();
		for(String s : all) if(s.startsWith(modid + ":")) sb.append(s).append(' ');
		return sb.toString();
	}
}
