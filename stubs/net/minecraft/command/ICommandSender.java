// Stand-in for Minecraft 1.7.10: whoever runs a command (a player, the console, a command block).
package net.minecraft.command;

import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public interface ICommandSender
{
	String func_70005_c_();

	void func_145747_a(IChatComponent message);

	World func_130014_f_();
}
