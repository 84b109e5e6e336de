/*
 * Forge GUI handler that maps a GUI id and a block position to the window object for the tile
 * there. The server method builds the Container and the client method builds the matching Gui from
 * the same tile. Both switches must keep the same ids, case order and tile checks for a window to
 * open on both sides. An id with no matching tile yields null.
 */
package valnevia.craft.conveyor.common;

import cpw.mods.fml.common.network.IGuiHandler;

import valnevia.craft.conveyor.client.gui.GuiBeltCrafty;
import valnevia.craft.conveyor.client.gui.GuiBeltDistribution;
import valnevia.craft.conveyor.client.gui.GuiBeltExtraction;
import valnevia.craft.conveyor.client.gui.GuiBeltExtractionIInventory;
import valnevia.craft.conveyor.client.gui.GuiBeltFilter;
import valnevia.craft.conveyor.client.gui.GuiBeltTranslation;
import valnevia.craft.conveyor.client.gui.GuiBiomassExtractor;
import valnevia.craft.conveyor.client.gui.GuiInfusionModule;
import valnevia.craft.conveyor.common.container.ContainerBeltCrafting;
import valnevia.craft.conveyor.common.container.ContainerBeltDistribution;
import valnevia.craft.conveyor.common.container.ContainerBeltExtraction;
import valnevia.craft.conveyor.common.container.ContainerBeltExtractionIInventory;
import valnevia.craft.conveyor.common.container.ContainerBeltFilter;
import valnevia.craft.conveyor.common.container.ContainerBeltTranslation;
import valnevia.craft.conveyor.common.container.ContainerBiomassExtractor;
import valnevia.craft.conveyor.common.container.ContainerInfusionModule;
import valnevia.craft.conveyor.common.refs.GUIReference;
import valnevia.craft.conveyor.common.tileent.TileBiomassExtractor;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltCrafty;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltDistributor;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltExtraction;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltExtractionIInventory;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltFilter;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltTranslation;
import valnevia.craft.conveyor.integration.Thaumcraft.tiles.TileInfusionModule;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class GuiManager implements IGuiHandler
{
	/**
	 * Builds the server-side container. The cases have no break, so when a case's instanceof test
	 * fails, control falls into the next case and tries that test before reaching default. For
	 * example, BELT_FILTER with a TileBiomassExtractor at the position fails the filter, crafting,
	 * distribution, extraction and translation tests and returns a ContainerBiomassExtractor.
	 */
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		// This is null when no tile entity sits at the position; every instanceof test then fails,
		// and default returns null.
		TileEntity tile = world.func_147438_o(x, y, z);
		
		switch(ID)
		{
			case GUIReference.AUTO_INFUSION_MODULE:
				if(tile instanceof TileInfusionModule) return new ContainerInfusionModule((TileInfusionModule)tile, player);
			case GUIReference.BELT_FILTER:
				if(tile instanceof TileBeltFilter) return new ContainerBeltFilter((TileBeltFilter)tile, player);
			case GUIReference.BELT_CRAFTING:
				if(tile instanceof TileBeltCrafty) return new ContainerBeltCrafting((TileBeltCrafty)tile, player);
			case GUIReference.BELT_DISTRIBUTION:
				if(tile instanceof TileBeltDistributor) return new ContainerBeltDistribution((TileBeltDistributor)tile, player);
			// Two tile types share this id, and TileBeltExtraction is tested before
			// TileBeltExtractionIInventory.
			case GUIReference.BELT_EXTRACTION:
				if(tile instanceof TileBeltExtraction) return new ContainerBeltExtraction((TileBeltExtraction)tile, player);
				if(tile instanceof TileBeltExtractionIInventory) return new ContainerBeltExtractionIInventory((TileBeltExtractionIInventory)tile, player);
			case GUIReference.BELT_TRANSLATION:
				if(tile instanceof TileBeltTranslation) return new ContainerBeltTranslation((TileBeltTranslation)tile, player);
			case GUIReference.BIOMASS_EXTRACTOR:
				if(tile instanceof TileBiomassExtractor) return new ContainerBiomassExtractor((TileBiomassExtractor)tile, player);
			default:
				return null;
		}
	}

	/**
	 * Client twin of getServerGuiElement, with the same case order and fall-through, returning Gui
	 * screens instead of containers. Each pairing must match the server side so the screen wraps
	 * the container the server opened.
	 */
	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		
		switch(ID)
		{
			case GUIReference.AUTO_INFUSION_MODULE:
				if(tile instanceof TileInfusionModule) return new GuiInfusionModule((TileInfusionModule)tile, player);
			case GUIReference.BELT_FILTER:
				if(tile instanceof TileBeltFilter) return new GuiBeltFilter((TileBeltFilter)tile, player);
			case GUIReference.BELT_CRAFTING:
				if(tile instanceof TileBeltCrafty) return new GuiBeltCrafty((TileBeltCrafty)tile, player);
			case GUIReference.BELT_DISTRIBUTION:
				if(tile instanceof TileBeltDistributor) return new GuiBeltDistribution((TileBeltDistributor)tile, player);
			// The two extraction types are tested in the same order as on the server, so a tile
			// gets the screen that matches its container.
			case GUIReference.BELT_EXTRACTION:
				if(tile instanceof TileBeltExtraction) return new GuiBeltExtraction((TileBeltExtraction)tile, player);
				if(tile instanceof TileBeltExtractionIInventory) return new GuiBeltExtractionIInventory((TileBeltExtractionIInventory)tile, player);
			case GUIReference.BELT_TRANSLATION:
				if(tile instanceof TileBeltTranslation) return new GuiBeltTranslation((TileBeltTranslation)tile, player);
			case GUIReference.BIOMASS_EXTRACTOR:
				if(tile instanceof TileBiomassExtractor) return new GuiBiomassExtractor((TileBiomassExtractor)tile, player);
			default:
				return null;
		}
	}
}
