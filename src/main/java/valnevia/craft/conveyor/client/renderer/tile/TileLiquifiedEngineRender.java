package valnevia.craft.conveyor.client.renderer.tile;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.client.model.ModelEngine;
import valnevia.craft.conveyor.common.tileent.TileLiquiefiedEngine;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class TileLiquifiedEngineRender extends TileEntitySpecialRenderer
{
	@Override
	public void func_147500_a(TileEntity t, double x, double y, double z, float pt)
	{
		GL11.glPushMatrix();
		GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
		// Metadata is the side the engine faces. The model stands facing up (1), so it is turned
		// about the block centre for the other five sides.
		int meta = t.func_145831_w().func_72805_g(t.field_145851_c, t.field_145848_d, t.field_145849_e);
		if(meta == 0) GL11.glRotatef(180F, 1F, 0F, 0F);
		if(meta == 2 || meta == 3) GL11.glRotatef(meta == 2 ? -90F : 90F, 1F, 0F, 0F);
		if(meta == 4 || meta == 5) GL11.glRotatef(meta == 4 ? 90F : -90F, 0F, 0F, 1F);
		// Model space has y pointing down, as in the other machine renderers.
		GL11.glTranslatef(0F, 1F, 0F);
		GL11.glRotatef(180F, 0F, 0F, 1F);
		Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/models/LiquifiedEngine.png"));
		// The ring rises and falls once per swing cycle, up to the top of the 8-unit column.
		float lift = 0F;
		if(t instanceof TileLiquiefiedEngine)
		{
			TileLiquiefiedEngine e = (TileLiquiefiedEngine)t;
			lift = (float)Math.sin(Math.PI * e.swingProgress / Math.max(1, e.maxSwingProgress)) * 0.5F;
		}
		ModelEngine.instance.render((Entity)null, 0F, 0F, -0.1F, 0F, 0F, 0.0625F, -lift);
		GL11.glPopMatrix();
	}
}
