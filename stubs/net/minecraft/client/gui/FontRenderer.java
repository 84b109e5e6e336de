// Stand-in for Minecraft 1.7.10: text drawer; records the strings drawn instead of rasterising glyphs.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer
{
	public final List<String> drawn = new ArrayList<String>();

	// Fixed 6 pixels per character (the game's glyphs vary).
	public int width(String text)
	{
		return text.length() * 6;
	}

	public void draw(String text, int x, int y, int color)
	{
		drawn.add(text);
	}
}
