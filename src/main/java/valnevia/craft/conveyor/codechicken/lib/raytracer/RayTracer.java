package valnevia.craft.conveyor.codechicken.lib.raytracer;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.MovingObjectPosition.MovingObjectType;
import net.minecraft.world.World;

/**
 * Finds the block a player looks at by walking the block grid from the eyes along yaw and pitch.
 * Never returns null: a trace that hits nothing gives a MISS result at the block where the ray ends.
 */
public class RayTracer
{
	public static final double DEFAULT_REACH = 5.0D;

	/**
	 * Stops at liquid source blocks.
	 */
	public static MovingObjectPosition reTrace(EntityPlayer player, double range)
	{
		return trace(player.field_70170_p, player, range, true);
	}

	public static MovingObjectPosition reTrace(EntityPlayer player, boolean stopAtLiquids)
	{
		return trace(player.field_70170_p, player, DEFAULT_REACH, stopAtLiquids);
	}

	/**
	 * Passes through liquids.
	 */
	public static MovingObjectPosition reTrace(World world, EntityPlayer player)
	{
		return trace(world, player, DEFAULT_REACH, false);
	}

	private static MovingObjectPosition trace(World world, EntityPlayer player, double range, boolean stopAtLiquids)
	{
		double x = player.field_70165_t;
		double y = player.field_70163_u + player.getEyeHeight();
		double z = player.field_70161_v;
		double yaw = Math.toRadians(player.field_70177_z);
		double pitch = Math.toRadians(player.field_70125_A);
		// Yaw 0 looks towards +z, yaw 90 towards -x; pitch 90 looks straight down.
		double dx = -Math.sin(yaw) * Math.cos(pitch);
		double dy = -Math.sin(pitch);
		double dz = Math.cos(yaw) * Math.cos(pitch);

		int bx = MathHelper.func_76128_c(x);
		int by = MathHelper.func_76128_c(y);
		int bz = MathHelper.func_76128_c(z);
		int stepX = dx > 0 ? 1 : -1;
		int stepY = dy > 0 ? 1 : -1;
		int stepZ = dz > 0 ? 1 : -1;
		// Distance along the ray to the next grid plane on each axis, and between planes.
		double nextX = dx == 0 ? Double.POSITIVE_INFINITY : (dx > 0 ? bx + 1 - x : x - bx) / Math.abs(dx);
		double nextY = dy == 0 ? Double.POSITIVE_INFINITY : (dy > 0 ? by + 1 - y : y - by) / Math.abs(dy);
		double nextZ = dz == 0 ? Double.POSITIVE_INFINITY : (dz > 0 ? bz + 1 - z : z - bz) / Math.abs(dz);
		double deltaX = dx == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(dx);
		double deltaY = dy == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(dy);
		double deltaZ = dz == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(dz);
		int side = -1;
		double travelled = 0;

		while(world != null && travelled <= range)
		{
			if(stopsRay(world, bx, by, bz, stopAtLiquids))
				return new MovingObjectPosition(MovingObjectType.BLOCK, bx, by, bz, side);

			// Sides: 0 bottom, 1 top, 2 north (-z), 3 south (+z), 4 west (-x), 5 east (+x).
			if(nextX < nextY && nextX < nextZ)
			{
				bx += stepX;
				travelled = nextX;
				nextX += deltaX;
				side = stepX > 0 ? 4 : 5;
			}
			else if(nextY < nextZ)
			{
				by += stepY;
				travelled = nextY;
				nextY += deltaY;
				side = stepY > 0 ? 0 : 1;
			}
			else
			{
				bz += stepZ;
				travelled = nextZ;
				nextZ += deltaZ;
				side = stepZ > 0 ? 2 : 3;
			}
		}

		return new MovingObjectPosition(MovingObjectType.MISS, MathHelper.func_76128_c(x + dx * range), MathHelper.func_76128_c(y + dy * range), MathHelper.func_76128_c(z + dz * range), -1);
	}

	/**
	 * Any non-air block stops the ray; a liquid only when liquids are wanted and it is a source
	 * (metadata 0).
	 */
	private static boolean stopsRay(World world, int x, int y, int z, boolean stopAtLiquids)
	{
		Block block = world.func_147439_a(x, y, z);
		if(block.func_149688_o().func_76224_d())
			return stopAtLiquids && world.func_72805_g(x, y, z) == 0;
		return !world.func_147437_c(x, y, z);
	}
}
