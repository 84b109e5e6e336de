// Stand-in for Minecraft 1.7.10: a command block as a command sender.
package net.minecraft.command.server;

import net.minecraft.command.ICommandSender;

public abstract class CommandBlockLogic implements ICommandSender
{
}
