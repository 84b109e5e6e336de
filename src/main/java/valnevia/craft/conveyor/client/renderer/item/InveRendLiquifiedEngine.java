package valnevia.craft.conveyor.client.renderer.item;

import valnevia.craft.conveyor.client.model.ModelEngine;

import net.minecraft.entity.Entity;

public class InveRendLiquifiedEngine extends InveRendMachine
{
	@Override
	protected void renderModel()
	{
		bind("LiquifiedEngine.png");
		// The item form rests with its ring down.
		ModelEngine.instance.render((Entity)null, 0F, 0F, -0.1F, 0F, 0F, 0.0625F, 0F);
	}
}
