/*
 * Draws the background of the crafting belt screen. It shows a block icon, then a chest picture
 * whose texture switches to an alternate one on a few days each year, then lays the mod's
 * crafty_belt texture on top with blending on.
 */
package valnevia.craft.conveyor.client.gui;

import java.util.Calendar;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.common.container.ContainerBeltCrafting;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltCrafty;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiBeltCrafty extends GuiContainer
{
	public final TileBeltCrafty t;

	public GuiBeltCrafty(TileBeltCrafty te, EntityPlayer player)
	{
		super(new ContainerBeltCrafting(te, player));
		this.t = te;
		// These two inherited values are reused below as the size of the region copied from
		// crafty_belt.png.
		this.field_146999_f = 176;
		this.field_147000_g = 164;
	}

	@Override
	public void func_146976_a(float p_146976_1_, int p_146976_2_, int p_146976_3_)
	{
		GL11.glEnable(GL11.GL_BLEND);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(TextureMap.field_110575_b);
		this.func_94065_a(field_147003_i + 115, field_147009_r + 13, Blocks.field_150462_ai.func_149691_a(1, 0), 54, 54);
		String chest_txture = "normal";

		Calendar calendar = Calendar.getInstance();

		// Calendar months start at zero, hence the plus one. Both windows pick the same alternate
		// texture, and any other day keeps the normal one.
		if(calendar.get(Calendar.MONTH) + 1 == 12 && calendar.get(Calendar.DAY_OF_MONTH) >= 24 && calendar.get(Calendar.DAY_OF_MONTH) <= 26)
			chest_txture = "christmas";

		if(calendar.get(Calendar.MONTH) + 1 == 12 && calendar.get(Calendar.DAY_OF_MONTH) >= 30 && calendar.get(Calendar.DAY_OF_MONTH) <= 31)
			chest_txture = "christmas";

		GL11.glPushMatrix();
		GL11.glTranslatef(field_147003_i + 7, field_147009_r + 13, 0F);
		// Shrinks the 56-unit-wide chest pieces to 54 pixels across, matching the 54-pixel block
		// icon drawn beside them.
		GL11.glScalef(54F / 56F, 27F / 28F, 0F);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("textures/entity/chest/" + chest_txture + ".png"));
		this.func_73729_b(0, 0, 56, 56, 56, 20);
		this.func_73729_b(0, 16, 56, 132, 56, 40);
		this.func_73729_b(24, 12, 4, 4, 8, 16);
		GL11.glPopMatrix();
		
		// This texture is drawn last, so the earlier pictures show only where it lets them
		// through.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/gui/crafty_belt.png"));
		this.func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
		
		GL11.glDisable(GL11.GL_BLEND);
	}
}
