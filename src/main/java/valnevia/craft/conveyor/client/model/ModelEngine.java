/*
 * Builds a six-box engine model on a 512 by 256 texture and renders it with a frame that can move
 * up and down. One shared instance is created at class load, and the constructor calls updateModel
 * to build the parts. render draws the base and column in place. It then draws four rails inside a
 * pushed matrix translated by magnetUp, so only the rails move.
 */
package valnevia.craft.conveyor.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

public class ModelEngine extends ModelBase
{
	public static final ModelEngine instance = new ModelEngine();
	
	private ModelRenderer Shape1;
	private ModelRenderer Shape2;
	private ModelRenderer Shape3;
	private ModelRenderer Shape4;
	private ModelRenderer Shape5;
	private ModelRenderer Shape6;
	
	public ModelEngine()
	{
		updateModel();
	}
	
	/**
	 * Each part gets a texture offset, a box relative to its rotation point, the 512 by 256
	 * texture size, mirroring and zero rotation. Calling this again replaces all six parts.
	 */
	public void updateModel()
	{
		this.field_78090_t = 512;
		this.field_78089_u = 256;
		this.Shape1 = new ModelRenderer(this, 0, 0);
		// The box starts at 1 and the rotation point is -9, so the base spans x -8 to 8, z -8 to 8
		// and y 20 to 24.
		this.Shape1.func_78789_a(1F, 0F, 0F, 16, 4, 16);
		this.Shape1.func_78793_a(-9F, 20F, -8F);
		this.Shape1.func_78787_b(512, 256);
		this.Shape1.field_78809_i = true;
		this.setRotation(this.Shape1, 0F, 0F, 0F);
		this.Shape2 = new ModelRenderer(this, 0, 44);
		// Central column spanning x and z -4 to 4 and y 10 to 20.
		this.Shape2.func_78789_a(0F, 0F, 0F, 8, 10, 8);
		this.Shape2.func_78793_a(-4F, 10F, -4F);
		this.Shape2.func_78787_b(512, 256);
		this.Shape2.field_78809_i = true;
		this.setRotation(this.Shape2, 0F, 0F, 0F);
		this.Shape3 = new ModelRenderer(this, 0, 65);
		// Shapes 3 to 6 are rails 2 high, at y 18 to 20, forming a 10 by 10 square ring around the
		// column. The x 4 and x -5 sides are built here, and the z 4 and z -5 sides below.
		this.Shape3.func_78789_a(0F, 0F, 0F, 1, 2, 8);
		this.Shape3.func_78793_a(4F, 18F, -4F);
		this.Shape3.func_78787_b(512, 256);
		this.Shape3.field_78809_i = true;
		this.setRotation(this.Shape3, 0F, 0F, 0F);
		this.Shape4 = new ModelRenderer(this, 24, 65);
		this.Shape4.func_78789_a(0F, 0F, 0F, 1, 2, 8);
		this.Shape4.func_78793_a(-5F, 18F, -4F);
		this.Shape4.func_78787_b(512, 256);
		this.Shape4.field_78809_i = true;
		this.setRotation(this.Shape4, 0F, 0F, 0F);
		this.Shape5 = new ModelRenderer(this, 43, 26);
		this.Shape5.func_78789_a(0F, 0F, 0F, 10, 2, 1);
		this.Shape5.func_78793_a(-5F, 18F, 4F);
		this.Shape5.func_78787_b(512, 256);
		this.Shape5.field_78809_i = true;
		this.setRotation(this.Shape5, 0F, 0F, 0F);
		this.Shape6 = new ModelRenderer(this, 0, 26);
		this.Shape6.func_78789_a(0F, 0F, 0F, 10, 2, 1);
		this.Shape6.func_78793_a(-5F, 18F, -5F);
		this.Shape6.func_78787_b(512, 256);
		this.Shape6.field_78809_i = true;
		this.setRotation(this.Shape6, 0F, 0F, 0F);
	}
	
	private void setRotation(ModelRenderer model, float x, float y, float z)
    {
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
    }
	
	/**
	 * magnetUp is a Y translation applied only to the rails. The push and pop keep it from
	 * affecting later drawing.
	 */
	public void render(Entity entity, float f, float f1, float f2, float f3, float f4, float f5, float magnetUp)
	{
		super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
        func_78087_a(f, f1, f2, f3, f4, f5, entity);
        Shape1.func_78785_a(f5);
        Shape2.func_78785_a(f5);
        GL11.glPushMatrix();
        GL11.glTranslatef(0, magnetUp, 0);
        Shape3.func_78785_a(f5);
        Shape4.func_78785_a(f5);
        Shape5.func_78785_a(f5);
        Shape6.func_78785_a(f5);
        GL11.glPopMatrix();
    }
}
