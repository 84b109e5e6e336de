// Stand-in for Minecraft 1.7.10: chat colour codes; each prints as the section sign and its code.
package net.minecraft.util;

public enum EnumChatFormatting
{
	DARK_PURPLE('5'), GRAY('7');

	private final char code;

	private EnumChatFormatting(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}
}
