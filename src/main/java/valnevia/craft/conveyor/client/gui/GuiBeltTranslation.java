/*
 * Draws the translation belt screen as layered art. The layers are a grid of sky icons, a faint
 * TheEnd.png picture, and a second copy of the sky grid that fades in and out on a ten-second
 * cycle. The belt texture goes on top, with an energy bar sized from the tile's stored and maximum
 * RF.
 */
package valnevia.craft.conveyor.client.gui;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.client.IIcons;
import valnevia.craft.conveyor.common.container.ContainerBeltTranslation;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltTranslation;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiBeltTranslation extends GuiContainer
{
	public final TileBeltTranslation t;

	public GuiBeltTranslation(TileBeltTranslation te, EntityPlayer player)
	{
		super(new ContainerBeltTranslation(te, player));
		this.t = te;
		this.field_146999_f = 176;
		this.field_147000_g = 162;
	}

	@Override
	public void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GL11.glEnable(GL11.GL_BLEND);
		
		// fade goes 0 -> 0.5 -> 0 over each period
		float period = 10000F;
        float phase = Minecraft.func_71386_F() % period;
        // Example: at 7500 ms into the period, fade is 0.75 and folds to 0.25. It peaks at 0.5
        // halfway through the period.
        float fade = phase / period;
        if (fade > 0.5F) fade = 1 - fade;
        // slow vertical drift of the sky tiles
        float sky_drift = (Minecraft.func_71386_F() % 30000F) / 1900F;
        
        GL11.glPushMatrix();
        field_146297_k.func_110434_K().func_110577_a(TextureMap.field_110575_b);
        GL11.glTranslatef(0F, sky_drift + 5F, 0F);
        // Five columns of 16-pixel cells, each stepped 4 pixels lower than the one before. Rows 0
        // to 2 fill every column and row 3 only the last. The last column reuses the icon before
        // it, so with four icons, columns 0 to 3 use icons 0 to 3 and column 4 uses icon 3.
        for(int i = 0; i < 5; ++i)
            for(int j = 0; j < 4; ++j)
            	if(j == 3 && i == 4)
            		func_94065_a(field_147003_i + 48 + i * 16, field_147009_r + 29 - j * 16 + i * 4, IIcons.sky_ender[Math.min(IIcons.sky_ender.length - 1, i)], 16, 16);
            	else if(j < 3)
            		func_94065_a(field_147003_i + 48 + i * 16, field_147009_r + 29 - j * 16 + i * 4, IIcons.sky_ender[Math.min(IIcons.sky_ender.length - 1, i - (i == 4 ? 1 : 0))], 16, 16);
        GL11.glPopMatrix();
        
        GL11.glPushMatrix();
        // Alpha runs from 0.25 when fade is 0 down to 0.125 at the peak. The color is reset
        // afterwards so later draws are not tinted.
        GL11.glColor4f(1F, 1F, 1F, (1F - fade) * 0.25F);
        GL11.glTranslatef(field_147003_i + 48F, field_147009_r + 29F, 0F);
        GL11.glScalef(0.329F, 15F / 128F, 0F);
        this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/gui/TheEnd.png"));
        this.func_73729_b(0, 0, 0, 0, 240, 127);
        GL11.glColor4f(1F, 1F, 1F, 1F);
        GL11.glPopMatrix();
        
        GL11.glPushMatrix();
        // Alpha stays zero until fade passes about 0.237, then rises to about 0.526 at the peak.
        // For example, fade 0.4 gives 0.326.
        GL11.glColor4f(1F, 1F, 1F, Math.max(0F, fade * 2F - 0.47421876F));
        field_146297_k.func_110434_K().func_110577_a(TextureMap.field_110575_b);
        GL11.glTranslatef(0F, sky_drift + 5F, 0F);
        for(int i = 0; i < 5; ++i)
            for(int j = 0; j < 4; ++j)
            	if(j == 3 && i == 4)
            		func_94065_a(field_147003_i + 48 + i * 16, field_147009_r + 29 - j * 16 + i * 4, IIcons.sky_ender[Math.min(IIcons.sky_ender.length - 1, i)], 16, 16);
            	else if(j < 3)
            		func_94065_a(field_147003_i + 48 + i * 16, field_147009_r + 29 - j * 16 + i * 4, IIcons.sky_ender[Math.min(IIcons.sky_ender.length - 1, i - (i == 4 ? 1 : 0))], 16, 16);
        GL11.glColor4f(1F, 1F, 1F, 1F);
        GL11.glPopMatrix();
        
		this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/gui/translation_belt.png"));
		this.func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
		
		// The bar is scaled to 79 pixels, and the max keeps a zero capacity from dividing by zero.
		// For example, 5000 of 20000 RF gives 19 pixels after integer division.
		int pix = t.RFStored * 79 / Math.max(1, t.RFCapacity);
		this.func_73729_b(field_147003_i + 48, field_147009_r + 29, 0, 162, pix, 16);
		GL11.glDisable(GL11.GL_BLEND);
	}
}
