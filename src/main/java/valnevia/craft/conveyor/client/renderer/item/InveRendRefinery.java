/*
 * Draws the refinery item from the model and texture that TileRefineryRender.model holds. It falls
 * back to Refinery.png and the built-in box when these are missing or fail.
 */
package valnevia.craft.conveyor.client.renderer.item;

import valnevia.craft.conveyor.client.model.ModelRefinery;
import valnevia.craft.conveyor.client.renderer.tile.TileRefineryRender;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

public class InveRendRefinery extends InveRendMachine
{
	@Override
	protected void renderModel()
	{
		// Same choice as the placed refinery: the scripted model and texture when they load, else
		// the built-in ones.
		try
		{
			// Any throw, including from a null model, binds Refinery.png instead.
			Minecraft.func_71410_x().field_71446_o.func_110577_a(TileRefineryRender.model.model.texture);
		}
		catch(Throwable e)
		{
			bind("Refinery.png");
		}
		try
		{
			// A model whose parts list is empty would draw nothing, so the built-in box is drawn
			// instead; a throw while drawing also reaches it.
			if(TileRefineryRender.model.model.model.field_78092_r.size() != 0) TileRefineryRender.model.model.model.func_78088_a((Entity)null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
			else ModelRefinery.instance.func_78088_a((Entity)null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
		}
		catch(Throwable e)
		{
			ModelRefinery.instance.func_78088_a((Entity)null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
		}
	}
}
