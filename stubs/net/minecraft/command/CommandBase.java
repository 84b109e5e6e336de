// Stand-in for Minecraft 1.7.10: base of commands with argument parsing and completion helpers.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandBase implements ICommand
{
	@Override
	public boolean func_71519_b(ICommandSender sender)
	{
		return true;
	}

	@Override
	public List func_71516_a(ICommandSender sender, String[] args)
	{
		return null;
	}

	// Parses an int within min..max, else throws a CommandException.
	public static int func_71532_a(ICommandSender sender, String s, int min, int max)
	{
		int value;
		try
		{
			value = Integer.parseInt(s.trim());
		}
		catch(NumberFormatException e)
		{
			throw new CommandException("'%s' is not a valid number", s);
		}
		if(value < min) throw new CommandException("%s is too small, it must be at least %s", value, min);
		if(value > max) throw new CommandException("%s is too big, it must be at most %s", value, max);
		return value;
	}

	// "true"/"1" and "false"/"0"; anything else throws a CommandException.
	public static boolean func_110662_c(ICommandSender sender, String s)
	{
		if(s.equals("true") || s.equals("1")) return true;
		if(s.equals("false") || s.equals("0")) return false;
		throw new CommandException("'%s' is not true or false", s);
	}

	// The options that start with the last argument, ignoring case.
	public static List<String> func_71530_a(String[] args, String... options)
	{
		String last = args.length == 0 ? "" : args[args.length - 1];
		List<String> matches = new ArrayList<String>();
		for(String option : options)
		{
			if(option.regionMatches(true, 0, last, 0, last.length())) matches.add(option);
		}
		return matches;
	}
}
