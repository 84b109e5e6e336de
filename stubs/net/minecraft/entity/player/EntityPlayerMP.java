// Stand-in for Minecraft 1.7.10: a server-side player with its statistics file and network handler.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatisticsFile;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer
{
	public NetHandlerPlayServer field_71135_a;
	private final StatisticsFile stats = new StatisticsFile();

	public EntityPlayerMP(World world, String name)
	{
		super(world, name);
	}

	// Each update the open container looks for changes to send.
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if(openContainer != null) openContainer.func_75142_b();
	}

	public StatisticsFile func_147099_x()
	{
		return stats;
	}

	@Override
	public void func_71064_a(StatBase stat, int amount)
	{
		if(stat != null) stats.increaseStat(stat, amount);
	}
}
