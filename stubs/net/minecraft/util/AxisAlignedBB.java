// Stand-in for Minecraft 1.7.10: an axis-aligned box in world coordinates.
package net.minecraft.util;

/**
 * Min and max corners of a box; contains is this stub's own test, min inclusive and max exclusive,
 * unlike Minecraft's isVecInside, which excludes both bounds.
 */
public class AxisAlignedBB
{
	public double minX, minY, minZ, maxX, maxY, maxZ;

	public AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public boolean intersectsWith(AxisAlignedBB o)
	{
		return o.maxX > minX && o.minX < maxX && o.maxY > minY && o.minY < maxY && o.maxZ > minZ && o.minZ < maxZ;
	}

	// Min inclusive, max exclusive.
	public boolean contains(double x, double y, double z)
	{
		return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ;
	}

	@Override
	public String toString()
	{
		return "box[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]";
	}
}
