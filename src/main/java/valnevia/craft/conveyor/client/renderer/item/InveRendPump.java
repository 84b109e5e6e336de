package valnevia.craft.conveyor.client.renderer.item;

import valnevia.craft.conveyor.client.model.ModelPump;

import net.minecraft.entity.Entity;

public class InveRendPump extends InveRendMachine
{
	@Override
	protected void renderModel()
	{
		bind("Pump.png");
		// The item form has its pipe drawn in.
		ModelPump.instance.render((Entity)null, 0F, 0F, -0.1F, 0F, 0F, 0.0625F, 0F);
	}
}
