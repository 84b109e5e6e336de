// Stand-in for Minecraft 1.7.10: an entity with position, motion, rotation, fall distance, sneaking and a dead flag; each update moves it by its motion.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity
{
	public World field_70170_p;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	public float field_70177_z;
	public float field_70125_A;
	public float field_70143_R;
	public boolean sneaking;
	public boolean field_70128_L;
	public int ticksExisted;

	public Entity(World world)
	{
		field_70170_p = world;
	}

	// No gravity, drag or collision: motion stays until something changes it.
	public void func_70071_h_()
	{
		field_70165_t += field_70159_w;
		field_70163_u += field_70181_x;
		field_70161_v += field_70179_y;
		++ticksExisted;
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		field_70177_z = yaw;
		field_70125_A = pitch;
	}

	public double func_70092_e(double x, double y, double z)
	{
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean func_70093_af()
	{
		return sneaking;
	}

	public void func_70106_y()
	{
		field_70128_L = true;
	}

	public float getEyeHeight()
	{
		return 0F;
	}

	public String func_70005_c_()
	{
		return getClass().getSimpleName();
	}
}
