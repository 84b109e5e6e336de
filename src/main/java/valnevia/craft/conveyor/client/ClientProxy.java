/*
 * Client-side proxy. During init it pairs each of four machine tile classes with a world renderer,
 * and the matching block's item with an inventory renderer. It also reports the client side and
 * the client's current world. Startup does nothing here, and no effect dispatcher exists on this
 * side.
 */
package valnevia.craft.conveyor.client;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.relauncher.Side;

import valnevia.craft.conveyor.client.renderer.item.InveRendBiomassExtractor;
import valnevia.craft.conveyor.client.renderer.item.InveRendLiquifiedEngine;
import valnevia.craft.conveyor.client.renderer.item.InveRendPump;
import valnevia.craft.conveyor.client.renderer.item.InveRendRefinery;
import valnevia.craft.conveyor.client.renderer.tile.TileBiomassExtractorRender;
import valnevia.craft.conveyor.client.renderer.tile.TileLiquifiedEngineRender;
import valnevia.craft.conveyor.client.renderer.tile.TilePumpRender;
import valnevia.craft.conveyor.client.renderer.tile.TileRefineryRender;
import valnevia.craft.conveyor.common.IFXDispatcher;
import valnevia.craft.conveyor.common.IProxy;
import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.common.tileent.TileBiomassExtractor;
import valnevia.craft.conveyor.common.tileent.TileLiquiefiedEngine;
import valnevia.craft.conveyor.common.tileent.TilePump;
import valnevia.craft.conveyor.common.tileent.TileRefinery;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.world.World;
import net.minecraftforge.client.MinecraftForgeClient;

public class ClientProxy implements IProxy
{
	@Override
	public void startup()
	{}

	@Override
	public void init()
	{
		// Each tile renderer is bound just before the item renderer of the same machine. The block
		// fields in ModBlocks are read here to look up the items, so they must be filled before
		// init runs.
		ClientRegistry.bindTileEntitySpecialRenderer(TileRefinery.class, new TileRefineryRender());
		MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ModBlocks.refinery), new InveRendRefinery());
		ClientRegistry.bindTileEntitySpecialRenderer(TileLiquiefiedEngine.class, new TileLiquifiedEngineRender());
		MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ModBlocks.liquified_engine), new InveRendLiquifiedEngine());
		ClientRegistry.bindTileEntitySpecialRenderer(TileBiomassExtractor.class, new TileBiomassExtractorRender());
		MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ModBlocks.biomass_extractor), new InveRendBiomassExtractor());
		ClientRegistry.bindTileEntitySpecialRenderer(TilePump.class, new TilePumpRender());
		MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(ModBlocks.pump), new InveRendPump());
	}

	@Override
	public Side getConnectionType()
	{
		return Side.CLIENT;
	}

	@Override
	public IFXDispatcher getFX()
	{
		// Callers get null on the client, so anything using getFX must handle a missing
		// dispatcher.
		return null;
	}

	@Override
	public World getPlayerWorld()
	{
		// Reads the world held by the client's singleton instance on each call, so the value is
		// never cached here.
		return Minecraft.func_71410_x().field_71441_e;
	}
}
