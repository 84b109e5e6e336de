// Stand-in for Forge: a player clicking a block or the air, posted on MinecraftForge.EVENT_BUS.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

@Cancelable
public class PlayerInteractEvent extends Event
{
	public static enum Action
	{
		RIGHT_CLICK_AIR,
		RIGHT_CLICK_BLOCK,
		LEFT_CLICK_BLOCK
	}

	public final EntityPlayer entityPlayer;
	public final EntityLivingBase entityLiving;
	public final Action action;
	public final int x;
	public final int y;
	public final int z;
	public final int face;
	public final World world;

	/**
	 * Forge also sets useBlock and useItem results, denying useBlock when face is -1.
	 */
	public PlayerInteractEvent(EntityPlayer player, Action action, int x, int y, int z, int face, World world)
	{
		this.entityPlayer = player;
		this.entityLiving = player;
		this.action = action;
		this.x = x;
		this.y = y;
		this.z = z;
		this.face = face;
		this.world = world;
	}
}
