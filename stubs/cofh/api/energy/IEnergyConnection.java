// Stand-in for the CoFH energy API: something that RF connections may attach to on a side.
package cofh.api.energy;

import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergyConnection
{
	boolean canConnectEnergy(ForgeDirection from);
}
