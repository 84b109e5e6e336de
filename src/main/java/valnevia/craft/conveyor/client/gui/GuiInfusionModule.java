/*
 * Draws the infusion module screen: a 176 by 219 panel, an arcane overlay, a pulsing icon while
 * the tile is busy, and the tile's owner name in half-size text. All animation comes from one
 * pulse value p, computed from the system clock each frame. That value tints the icon's green
 * channel and sets the text's grey level together.
 */
package valnevia.craft.conveyor.client.gui;

import java.awt.Color;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.common.container.ContainerInfusionModule;
import valnevia.craft.conveyor.integration.Thaumcraft.blocks.BlockInfusionModule;
import valnevia.craft.conveyor.integration.Thaumcraft.tiles.TileInfusionModule;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

public class GuiInfusionModule extends GuiContainer
{
	public final TileInfusionModule t;
	
	public GuiInfusionModule(TileInfusionModule t, EntityPlayer ep)
	{
		super(new ContainerInfusionModule(t, ep));
		this.t = t;
		field_146999_f = 176;
		field_147000_g = 219;
	}

	@Override
	protected void func_146976_a(float t, int x, int y)
	{
		// Milliseconds into the current 4000 ms cycle.
		float i = Minecraft.func_71386_F() % 4000L;
		
		// Pulse value rising from 0 to 0.5 and back over each 4 second cycle
		float p = (i / 4000f) > 0.5f ? (1 - (i / 4000f)) : (i / 4000f);
		
		GL11.glEnable(GL11.GL_BLEND);
		this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/gui/infusion_module.png"));
		this.func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
		
		GL11.glPushMatrix();
		// The half-pixel shift applies only to the 128 by 128 overlay, because the push and pop
		// around it undo it.
		GL11.glTranslatef(0, 0.5f, 0);
		this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/gui/arcane.png"));
		this.func_73729_b(field_147003_i + 41, field_147009_r + 4, 0, 0, 128, 128);
		GL11.glPopMatrix();
		GL11.glPushMatrix();
		// Green follows the pulse, so the icon tint ranges from (0.5, 0, 0.5) to (0.5, 0.5, 0.5).
		GL11.glColor3f(0.5f, p, 0.5f);
		this.field_146297_k.func_110434_K().func_110577_a(TextureMap.field_110575_b);
		if(this.t.isBusy) this.func_94065_a(field_147003_i + 97, field_147009_r + 60, BlockInfusionModule.suck_icon, 16, 16);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		// Translating first and then scaling by 0.5 keeps the text anchored at offset (8, 132.5)
		// while halving glyph size. p * 2 maps the pulse to a 0 to 1 grey: 1000 ms into the cycle
		// gives p 0.25 and grey 0.5.
		GL11.glTranslatef(field_147003_i + 8, field_147009_r + 132.5f, 0);
		GL11.glScalef(0.5f, 0.5f, 0);
		this.func_73731_b(field_146289_q, StatCollector.func_74838_a("tip.owner") + ": " + this.t.owner, 0, 0, new Color(p * 2, p * 2, p * 2).getRGB());
		GL11.glPopMatrix();
		GL11.glDisable(GL11.GL_BLEND);
	}

}
