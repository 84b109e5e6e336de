package valnevia.craft.conveyor.client.renderer.item;

import valnevia.craft.conveyor.client.renderer.tile.TileBiomassExtractorRender;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

public class InveRendBiomassExtractor extends InveRendMachine
{
	@Override
	protected void renderModel()
	{
		// Same choice as the placed extractor: the scripted model and texture, else the placeholder.
		try
		{
			Minecraft.func_71410_x().field_71446_o.func_110577_a(TileBiomassExtractorRender.model.model.texture);
		}
		catch(Throwable e)
		{
			bind("BiomassExtractor.png");
		}
		try
		{
			if(TileBiomassExtractorRender.model.model.model.field_78092_r.size() != 0) TileBiomassExtractorRender.model.model.model.func_78088_a((Entity)null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
			else TileBiomassExtractorRender.fallback.func_78785_a(0.0625F);
		}
		catch(Throwable e)
		{
			TileBiomassExtractorRender.fallback.func_78785_a(0.0625F);
		}
	}
}
