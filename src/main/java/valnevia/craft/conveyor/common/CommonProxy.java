/*
 * Server-side IProxy: both lifecycle hooks do nothing, the connection type is always SERVER, and
 * there is no effects dispatcher or player world.
 */
package valnevia.craft.conveyor.common;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.world.World;

public class CommonProxy implements IProxy
{
	@Override
	public void startup()
	{
	}
	
	@Override
	public void init()
	{
	}

	@Override
	public Side getConnectionType()
	{
		return Side.SERVER;
	}

	@Override
	public IFXDispatcher getFX()
	{
		return null;
	}

	@Override
	public World getPlayerWorld()
	{
		return null;
	}
}
