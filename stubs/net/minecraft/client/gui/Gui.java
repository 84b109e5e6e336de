// Stand-in for Minecraft 1.7.10: 2D drawing helpers; rectangles go to the Tessellator, text to the FontRenderer.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;

public class Gui
{
	public float zLevel;

	private void quad(int x, int y, int w, int h, double u0, double v0, double u1, double v1)
	{
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		t.addVertex(x, y + h, zLevel, u0, v1);
		t.addVertex(x + w, y + h, zLevel, u1, v1);
		t.addVertex(x + w, y, zLevel, u1, v0);
		t.addVertex(x, y, zLevel, u0, v0);
		t.func_78381_a();
	}

	// UVs in pixels of a 256x256 texture.
	public void func_73729_b(int x, int y, int u, int v, int w, int h)
	{
		quad(x, y, w, h, u / 256D, v / 256D, (u + w) / 256D, (v + h) / 256D);
	}

	// The icon's place in the atlas is not modelled: its whole square is drawn.
	public void func_94065_a(int x, int y, IIcon icon, int w, int h)
	{
		quad(x, y, w, h, 0D, 0D, 1D, 1D);
	}

	public void func_73732_a(FontRenderer font, String text, int x, int y, int color)
	{
		font.draw(text, x - font.width(text) / 2, y, color);
	}

	public void func_73731_b(FontRenderer font, String text, int x, int y, int color)
	{
		font.draw(text, x, y, color);
	}
}
