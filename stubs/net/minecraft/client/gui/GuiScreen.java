// Stand-in for Minecraft 1.7.10: a screen with buttons; drawn and clicked by the host.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui
{
	public Minecraft field_146297_k;
	public FontRenderer field_146289_q;
	public List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
	public int width;
	public int height;

	public void setWorldAndResolution(Minecraft mc, int width, int height)
	{
		this.field_146297_k = mc;
		this.field_146289_q = mc.fontRenderer;
		this.width = width;
		this.height = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_()
	{
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		for(GuiButton b : field_146292_n)
			b.func_146112_a(field_146297_k, mouseX, mouseY);
	}

	// A left click: the first visible, enabled button under the point is performed.
	public void click(int x, int y)
	{
		for(GuiButton b : new ArrayList<GuiButton>(field_146292_n))
			if(b.visible && b.enabled && b.contains(x, y))
			{
				func_146284_a(b);
				return;
			}
	}

	protected void func_146284_a(GuiButton button)
	{
	}

	protected void drawHoveringText(List<String> lines, int x, int y, FontRenderer font)
	{
		for(int i = 0; i < lines.size(); i++)
			font.draw(lines.get(i), x + 12, y - 12 + i * 10, 0xFFFFFF);
	}
}
