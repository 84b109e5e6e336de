// Stand-in for Minecraft 1.7.10: the server's command registry; runs and completes command lines.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.util.ChatComponentText;

public class CommandHandler
{
	public final Map<String, ICommand> commands = new TreeMap<String, ICommand>();

	public ICommand func_71560_a(ICommand command)
	{
		commands.put(command.func_71517_b(), command);
		return command;
	}

	// Runs "[/]name args..."; failures go to the sender's chat. Returns 1 on success, else 0.
	public int execute(ICommandSender sender, String line)
	{
		String[] parts = strip(line).split(" ");
		ICommand command = commands.get(parts[0]);
		if(command == null)
		{
			tell(sender, "Unknown command '%s'", parts[0]);
			return 0;
		}
		if(!command.func_71519_b(sender))
		{
			tell(sender, "You do not have permission to use this command");
			return 0;
		}
		try
		{
			command.func_71515_b(sender, Arrays.copyOfRange(parts, 1, parts.length));
			return 1;
		}
		catch(CommandException e)
		{
			tell(sender, e.getMessage(), e.args);
		}
		catch(Throwable t)
		{
			tell(sender, "An error occurred while running this command: %s", t);
		}
		return 0;
	}

	// Completions for the last word of a partly typed line: command names, then the command's own. A trailing
	// space starts a new (empty) word, so the line is not trimmed.
	public List<String> complete(ICommandSender sender, String line)
	{
		String[] parts = (line.startsWith("/") ? line.substring(1) : line).split(" ", -1);
		List<String> result = new ArrayList<String>();
		if(parts.length == 1)
		{
			for(ICommand c : commands.values())
			{
				if(c.func_71517_b().startsWith(parts[0]) && c.func_71519_b(sender)) result.add(c.func_71517_b());
			}
			return result;
		}
		ICommand command = commands.get(parts[0]);
		if(command != null && command.func_71519_b(sender))
		{
			List found = command.func_71516_a(sender, Arrays.copyOfRange(parts, 1, parts.length));
			if(found != null)
			{
				for(Object o : found) result.add(String.valueOf(o));
			}
		}
		return result;
	}

	private static String strip(String line)
	{
		line = line.trim();
		return line.startsWith("/") ? line.substring(1) : line;
	}

	private static void tell(ICommandSender sender, String format, Object... args)
	{
		sender.func_145747_a(new ChatComponentText(args == null || args.length == 0 ? format : String.format(format, args)));
	}
}
