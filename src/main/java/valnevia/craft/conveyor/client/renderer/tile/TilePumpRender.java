/*
 * Renders the pump tile with ModelPump, oriented by block metadata and given the tile's pipe
 * value. At class load it tries to read Pump.js through the resource manager into the static model
 * field, and if that throws, from the classpath. If both throw, the field stays null.
 */
package valnevia.craft.conveyor.client.renderer.tile;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.IModelProector;
import valnevia.craft.conveyor.client.model.ModelPump;
import valnevia.craft.conveyor.common.tileent.TilePump;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class TilePumpRender extends TileEntitySpecialRenderer
{
	public static IModelProector.Model model;
	
	static
	{
		try
		{
			model = IModelProector.instance.createModel(Minecraft.func_71410_x().func_110442_L()
					.func_110536_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/models/Pump.js"))
					.func_110527_b());
		}
		catch(Throwable e)
		{
			// Fall back to reading the model straight from the classpath
			try
			{
				model = IModelProector.instance.createModel(TileRefineryRender.class.getResourceAsStream("/assets/conveyorcraft/textures/models/Pump.js"));
			}
			catch(Throwable e1)
			{
				
			}
		}
	}

	@Override
	public void func_147500_a(TileEntity t, double x, double y, double z, float pt)
	{
		GL11.glPushMatrix();
		// Moves to the block centre and 1.5 up; the next push then flips the model 180 degrees
		// about Z.
		GL11.glTranslated(x + 0.5D, y + 1.5D, z + 0.5D);
		GL11.glPushMatrix();
		GL11.glRotatef(180, 0, 0, 1);
		GL11.glPushMatrix();
		// Metadata picks the Y rotation: 2 gives 90, 3 gives 270, 4 gives 360, and any other value
		// gives 180.
		GL11.glRotatef(t.func_145831_w().func_72805_g(t.field_145851_c, t.field_145848_d, t.field_145849_e) == 2 ? 90 : t.func_145831_w().func_72805_g(t.field_145851_c, t.field_145848_d, t.field_145849_e) == 3 ? 270 : t.func_145831_w().func_72805_g(t.field_145851_c, t.field_145848_d, t.field_145849_e) == 4 ? 360 : 180, 0.0F, 1.0F, 0.0F);
		TilePump p = t instanceof TilePump ? (TilePump)t : null;
		Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/models/Pump.png"));
		// The model is drawn only for a TilePump; other tiles get the transforms but no model. The
		// three pops below match the three pushes.
		if(p != null) ModelPump.instance.render((Entity)null, 0F, 0F, -0.1F, 0.0F, 0.0F, 0.0625F, p.pipe);
		GL11.glPopMatrix();
		GL11.glPopMatrix();
		GL11.glPopMatrix();
	}

}
