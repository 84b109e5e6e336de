package valnevia.craft.conveyor.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelPump extends ModelBase
{
	public static final ModelPump instance = new ModelPump();
	
	private ModelRenderer body;
	private ModelRenderer tube;
	
	public ModelPump()
	{
		this.field_78090_t = 64;
		this.field_78089_u = 64;
		// A full-block body, and a pipe that rests inside it until it is lowered.
		this.body = new ModelRenderer(this, 0, 0);
		this.body.func_78789_a(-8F, 8F, -8F, 16, 16, 16);
		this.body.func_78787_b(64, 64);
		this.tube = new ModelRenderer(this, 0, 32);
		this.tube.func_78789_a(-2F, 0F, -2F, 4, 16, 4);
		this.tube.func_78787_b(64, 64);
	}
	
	/**
	 * pipe lowers the pipe by that many blocks (16 model units each, y points down).
	 */
	public void render(Entity entity, float f, float f1, float f2, float f3, float f4, float f5, float pipe)
	{
		super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
		func_78087_a(f, f1, f2, f3, f4, f5, entity);
		this.body.func_78785_a(f5);
		this.tube.func_78793_a(0F, 8F + pipe * 16F, 0F);
		this.tube.func_78785_a(f5);
	}
}
