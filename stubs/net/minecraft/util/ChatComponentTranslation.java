// Stand-in for Minecraft 1.7.10: a chat message given by a translation key and format arguments.
package net.minecraft.util;

public class ChatComponentTranslation implements IChatComponent
{
	private final String key;
	private final Object[] args;

	public ChatComponentTranslation(String key, Object... args)
	{
		this.key = key;
		this.args = args;
	}

	public String getKey()
	{
		return key;
	}

	@Override
	public String getUnformattedText()
	{
		String text = StatCollector.func_74838_a(key);
		try
		{
			return args.length == 0 ? text : String.format(text, args);
		}
		catch(RuntimeException err)
		{
			return text;
		}
	}

	@Override
	public String toString()
	{
		return getUnformattedText();
	}
}
