/*
 * Draws the biomass extractor item with the same texture and model choice as the placed block.
 */
package valnevia.craft.conveyor.client.renderer.item;

import valnevia.craft.conveyor.client.renderer.tile.TileBiomassExtractorRender;

public class InveRendBiomassExtractor extends InveRendMachine
{
	@Override
	protected void renderModel()
	{
		TileBiomassExtractorRender.renderModel();
	}
}
