// Stand-in for Thaumcraft: draws essentia for a tile from the aspect sources near it.
package thaumcraft.api.aspects;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class AspectSourceHelper
{
	// Takes one essentia of the aspect from the first IAspectSource tile within range blocks on
	// each axis. The direction is not used: sources are found by position only.
	public static boolean drainEssentia(TileEntity tile, Aspect aspect, ForgeDirection direction, int range)
	{
		for(TileEntity t : tile.func_145831_w().getTileEntities())
			if(t instanceof IAspectSource && t != tile && Math.abs(t.field_145851_c - tile.field_145851_c) <= range
					&& Math.abs(t.field_145848_d - tile.field_145848_d) <= range && Math.abs(t.field_145849_e - tile.field_145849_e) <= range
					&& ((IAspectSource)t).takeFromContainer(aspect, 1)) return true;
		return false;
	}
}
