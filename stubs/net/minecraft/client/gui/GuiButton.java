// Stand-in for Minecraft 1.7.10: a clickable button of a screen.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui
{
	public int field_146127_k;
	public int field_146128_h;
	public int field_146129_i;
	public int width;
	public int height;
	public String displayString;
	public boolean enabled = true;
	public boolean visible = true;

	public GuiButton(int id, int x, int y, int width, int height, String text)
	{
		this.field_146127_k = id;
		this.field_146128_h = x;
		this.field_146129_i = y;
		this.width = width;
		this.height = height;
		this.displayString = text;
	}

	public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	{
		if(!visible) return;
		// The enabled, unhovered look is always drawn at texture row 66, whereas the game picks
		// the row and text colour from hover and enabled state.
		func_73729_b(field_146128_h, field_146129_i, 0, 66, width, height);
		func_73732_a(mc.fontRenderer, displayString, field_146128_h + width / 2, field_146129_i + (height - 8) / 2, 0xE0E0E0);
	}

	public boolean contains(int x, int y)
	{
		return x >= field_146128_h && y >= field_146129_i && x < field_146128_h + width && y < field_146129_i + height;
	}
}
