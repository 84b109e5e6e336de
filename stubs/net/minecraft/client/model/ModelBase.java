// Stand-in for Minecraft 1.7.10: a model made of ModelRenderer parts; subclasses draw them in func_78088_a.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public abstract class ModelBase
{
	public int field_78090_t = 64;
	public int field_78089_u = 32;
	// Every part built on this model adds itself here.
	public List<ModelRenderer> field_78092_r = new ArrayList<ModelRenderer>();

	public void func_78088_a(Entity entity, float time, float speed, float age, float yaw, float pitch, float scale)
	{
	}

	public void func_78087_a(float time, float speed, float age, float yaw, float pitch, float scale, Entity entity)
	{
	}
}
