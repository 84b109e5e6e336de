// Stand-in for Minecraft 1.7.10: one model part (boxes at a rotation point); render sends its boxes to the Tessellator.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.Tessellator;

public class ModelRenderer
{
	// Corner indices of the six faces; bit 0 picks max x, bit 1 max y, bit 2 max z.
	private static final int[][] FACES = { { 0, 1, 3, 2 }, { 4, 6, 7, 5 }, { 0, 4, 5, 1 }, { 2, 3, 7, 6 }, { 0, 2, 6, 4 }, { 1, 5, 7, 3 } };

	public float field_78795_f;
	public float field_78796_g;
	public float field_78808_h;
	public boolean field_78809_i;
	public float rotationPointX, rotationPointY, rotationPointZ;
	public int textureOffsetX, textureOffsetY;
	public float textureWidth, textureHeight;
	// Boxes as {minX, minY, minZ, maxX, maxY, maxZ} in model units.
	public final List<float[]> boxes = new ArrayList<float[]>();
	public int renders;

	public ModelRenderer(ModelBase model, int u, int v)
	{
		this.textureOffsetX = u;
		this.textureOffsetY = v;
		this.textureWidth = model.field_78090_t;
		this.textureHeight = model.field_78089_u;
		model.field_78092_r.add(this);
	}

	public void func_78789_a(float x, float y, float z, int w, int h, int d)
	{
		boxes.add(new float[] { x, y, z, x + w, y + h, z + d });
	}

	public void func_78793_a(float x, float y, float z)
	{
		rotationPointX = x;
		rotationPointY = y;
		rotationPointZ = z;
	}

	public ModelRenderer func_78787_b(int w, int h)
	{
		textureWidth = w;
		textureHeight = h;
		return this;
	}

	// Each box is one quad batch of 24 vertices: rotated about X, then Y, then Z, moved to the
	// rotation point and scaled (1/16 puts model units into blocks).
	public void func_78785_a(float scale)
	{
		renders++;
		Tessellator t = Tessellator.field_78398_a;
		double u = textureOffsetX / textureWidth, v = textureOffsetY / textureHeight;
		for(float[] b : boxes)
		{
			t.func_78382_b();
			for(int[] face : FACES)
				for(int c : face)
				{
					double[] p = { b[(c & 1) * 3], b[1 + (c >> 1 & 1) * 3], b[2 + (c >> 2 & 1) * 3] };
					rotate(p, 1, 2, field_78795_f);
					rotate(p, 2, 0, field_78796_g);
					rotate(p, 0, 1, field_78808_h);
					t.addVertex((p[0] + rotationPointX) * scale, (p[1] + rotationPointY) * scale, (p[2] + rotationPointZ) * scale, u, v);
				}
			t.func_78381_a();
		}
	}

	private static void rotate(double[] p, int a, int b, float angle)
	{
		if(angle == 0F) return;
		double cos = Math.cos(angle), sin = Math.sin(angle), pa = p[a], pb = p[b];
		p[a] = pa * cos - pb * sin;
		p[b] = pa * sin + pb * cos;
	}
}
