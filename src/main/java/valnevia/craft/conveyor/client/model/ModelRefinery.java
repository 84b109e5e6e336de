/*
 * Draws the refinery as one full-block box, the model's only part, at whatever scale the caller
 * passes.
 */
package valnevia.craft.conveyor.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelRefinery extends ModelBase
{
	public static final ModelRefinery instance = new ModelRefinery();
	
	private ModelRenderer body;
	
	public ModelRefinery()
	{
		// Placeholder: one full-block box.
		this.body = new ModelRenderer(this, 0, 0);
		// The box spans -8 to 8 on x and z and 8 to 24 on y, 16 units on each side.
		this.body.func_78789_a(-8F, 8F, -8F, 16, 16, 16);
	}
	
	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
	{
		super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
		// Only body is drawn, at scale f5; the item renderer passes 0.0625, one pixel per model
		// unit.
		func_78087_a(f, f1, f2, f3, f4, f5, entity);
		this.body.func_78785_a(f5);
	}
}
