// Stand-in for FML: tick events (start and end of a tick), posted on FMLCommonHandler's bus.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayer;

public class TickEvent extends Event
{
	public static enum Phase
	{
		START,
		END
	}

	public final Side side;
	public final Phase phase;

	public TickEvent(Side side, Phase phase)
	{
		this.side = side;
		this.phase = phase;
	}

	public static class PlayerTickEvent extends TickEvent
	{
		public final EntityPlayer player;

		public PlayerTickEvent(Side side, EntityPlayer player, Phase phase)
		{
			super(side, phase);
			this.player = player;
		}
	}
}
