// Stand-in for Minecraft 1.7.10: a command failure; the handler reports the message (a format with args) to the sender.
package net.minecraft.command;

public class CommandException extends RuntimeException
{
	public final Object[] args;

	public CommandException(String message, Object... args)
	{
		super(message);
		this.args = args;
	}
}
