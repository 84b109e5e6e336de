// Stand-in for Minecraft 1.7.10: the result of a ray trace (block hit or miss, block position and side).
package net.minecraft.util;

public class MovingObjectPosition
{
	public MovingObjectType field_72313_a;
	public int field_72311_b;
	public int field_72312_c;
	public int field_72309_d;
	// Side hit, 0..5 (down, up, north, south, west, east); -1 for a miss.
	public int field_72310_e;

	public MovingObjectPosition(MovingObjectType type, int x, int y, int z, int side)
	{
		field_72313_a = type;
		field_72311_b = x;
		field_72312_c = y;
		field_72309_d = z;
		field_72310_e = side;
	}

	public static enum MovingObjectType
	{
		MISS, BLOCK, ENTITY;
	}

	@Override
	public String toString()
	{
		return field_72313_a + "(" + field_72311_b + ", " + field_72312_c + ", " + field_72309_d + ", side " + field_72310_e + ")";
	}
}
