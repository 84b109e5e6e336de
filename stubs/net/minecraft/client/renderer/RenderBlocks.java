// Stand-in for Minecraft 1.7.10: block face renderer; each face adds its four corners to the Tessellator (a null icon throws).
package net.minecraft.client.renderer;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;

public class RenderBlocks
{
	public double minX, minY, minZ, maxX = 1D, maxY = 1D, maxZ = 1D;

	public void func_147782_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	// Corners of a face as {x0, y0, z0, x1, y1, z1, ...} picked from the bounds, offset by the block position.
	private void face(double x, double y, double z, double[] c, IIcon icon)
	{
		// Minecraft reads the face's texture coordinates from the icon first.
		if(icon == null) throw new NullPointerException();
		Tessellator t = Tessellator.field_78398_a;
		for(int i = 0; i < 4; i++)
			t.addVertex(x + c[i * 3], y + c[i * 3 + 1], z + c[i * 3 + 2], i == 1 || i == 2 ? 1D : 0D, i >= 2 ? 1D : 0D);
	}

	public void func_147768_a(Block block, double x, double y, double z, IIcon icon)
	{
		face(x, y, z, new double[] { minX, minY, maxZ, minX, minY, minZ, maxX, minY, minZ, maxX, minY, maxZ }, icon);
	}

	public void func_147806_b(Block block, double x, double y, double z, IIcon icon)
	{
		face(x, y, z, new double[] { maxX, maxY, maxZ, maxX, maxY, minZ, minX, maxY, minZ, minX, maxY, maxZ }, icon);
	}

	public void func_147761_c(Block block, double x, double y, double z, IIcon icon)
	{
		face(x, y, z, new double[] { minX, maxY, minZ, maxX, maxY, minZ, maxX, minY, minZ, minX, minY, minZ }, icon);
	}

	public void func_147734_d(Block block, double x, double y, double z, IIcon icon)
	{
		face(x, y, z, new double[] { minX, maxY, maxZ, minX, minY, maxZ, maxX, minY, maxZ, maxX, maxY, maxZ }, icon);
	}

	public void func_147798_e(Block block, double x, double y, double z, IIcon icon)
	{
		face(x, y, z, new double[] { minX, maxY, maxZ, minX, maxY, minZ, minX, minY, minZ, minX, minY, maxZ }, icon);
	}

	public void func_147764_f(Block block, double x, double y, double z, IIcon icon)
	{
		face(x, y, z, new double[] { maxX, minY, maxZ, maxX, minY, minZ, maxX, maxY, minZ, maxX, maxY, maxZ }, icon);
	}
}
