/*
 * Renders the refinery tile with a model loaded from Refinery.js, falling back to ModelRefinery,
 * and draws the liquid in its two tanks as textured boxes. Loading happens once at class load,
 * first through the resource manager and then from the classpath; model stays null if both throw.
 * func_147500_a binds the loaded model's texture or a fixed Refinery.png, then rotates by block
 * metadata and draws the model. It then calls renderLiquid for each non-empty tank inside the same
 * transforms.
 */
package valnevia.craft.conveyor.client.renderer.tile;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.IModelProector;
import valnevia.craft.conveyor.client.model.ModelRefinery;
import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.common.tileent.TileRefinery;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidTank;

import org.lwjgl.opengl.GL11;

public class TileRefineryRender extends TileEntitySpecialRenderer
{
	public static IModelProector.Model model;
	
	static
	{
		try
		{
			model = IModelProector.instance.createModel(Minecraft.func_71410_x().func_110442_L()
					.func_110536_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/models/Refinery.js"))
					.func_110527_b());
		}
		catch(Throwable e)
		{
			// Fall back to reading the model straight from the classpath
			try
			{
				model = IModelProector.instance.createModel(TileRefineryRender.class.getResourceAsStream("/assets/conveyorcraft/textures/models/Refinery.js"));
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
		GL11.glTranslated(x + 0.5D, y + 1.5D, z + 0.5D);
		try
		{
			// Any failure here, including a null model, falls back to the fixed texture path.
			Minecraft.func_71410_x().field_71446_o.func_110577_a(model.model.texture);
		}
		catch(Throwable e)
		{
			Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/models/Refinery.png"));
		}
		GL11.glPushMatrix();
		GL11.glRotatef(180, 0, 0, 1);
		GL11.glPushMatrix();
		// Metadata 2 gives 0 degrees, 3 gives 180, 4 gives 270, and any other value gives 90.
		GL11.glRotatef(t.func_145831_w().func_72805_g(t.field_145851_c, t.field_145848_d, t.field_145849_e) == 2 ? 0.0F : t.func_145831_w().func_72805_g(t.field_145851_c, t.field_145848_d, t.field_145849_e) == 3 ? 180F : t.func_145831_w().func_72805_g(t.field_145851_c, t.field_145848_d, t.field_145849_e) == 4 ? 270F : 90, 0.0F, 1.0F, 0.0F);
		try
		{
			// The loaded model is drawn only if it has at least one part. An empty or null part
			// list, or any throw, draws ModelRefinery.instance instead.
			if(model.model.model.field_78092_r != null && model.model.model.field_78092_r.size() != 0) model.model.model.func_78088_a((Entity)null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
			else ModelRefinery.instance.func_78088_a((Entity)null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
		}
		catch(Throwable e)
		{
			ModelRefinery.instance.func_78088_a((Entity)null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
		}
		if(t instanceof TileRefinery)
		{
			try
			{
				TileRefinery te = (TileRefinery)t;
				// The two tanks sit 0.5 apart on x at the same y and z, and empty tanks are
				// skipped. Any throw while drawing liquid is dropped, so the three matrix pops
				// below still run.
				if(te.tank1 != null && te.tank1.getFluidAmount() > 0) renderLiquid(te, te.tank1, -0.374375D, -1.5D, -0.249375D, pt);
				if(te.tank2 != null && te.tank2.getFluidAmount() > 0) renderLiquid(te, te.tank2, 0.125625D, -1.5D, -0.249375D, pt);
			}
			catch(Throwable err) {}
		}
		GL11.glPopMatrix();
		GL11.glPopMatrix();
		GL11.glPopMatrix();
	}
	
	public void renderLiquid(TileRefinery te, FluidTank renderTank, double x, double y, double z, float pt)
	{
    	// The method returns early when this is null, because it is the object used below to bind
    	// the block texture sheet.
    	if(field_147501_a.field_147553_e == null) return;
    	
		GL11.glPushMatrix();
        
        // Flips 180 degrees about X inside this method's own push, before the box is placed.
        GL11.glRotatef(180f, 1.0f, 0.0f, 0.0f);
        
        te.func_145831_w();
        RenderBlocks renderBlocks = new RenderBlocks();
        
        GL11.glDisable(GL11.GL_LIGHTING);
        
        Tessellator t = Tessellator.field_78398_a;
        // The fill fraction is scaled to at most 0.65025 of height, above a base of 0.1628. Half
        // full gives len 0.325125 and a box top of 0.487925.
        float len = (float)renderTank.getFluidAmount() / renderTank.getCapacity();
        len = len * 0.65025F;
        
        // The box spans x 0 to 0.24875 and z 0.25 to 0.62375, with its bottom at 0.0625. The x, y
        // and z passed to the face calls then offset it.
        renderBlocks.func_147782_a(0, 0.0625D, 0.25D, 0.24875D, 0.1628D + len, 0.62375D);
        t.func_78382_b();
        
        int bright = 200;
        // Brightness is at least 200. It is raised to the refinery block's value at the tile's
        // position when that is higher.
        if(te.func_145831_w() != null) bright = Math.max(bright, ModBlocks.refinery.func_149677_c(te.func_145831_w(), te.field_145851_c, te.field_145848_d, te.field_145849_e));
        t.func_78380_c(bright);
        
        // Every face uses the fluid's still icon from the block texture sheet bound below.
        IIcon icon = renderTank.getFluid().getFluid().getStillIcon();
        
        field_147501_a.field_147553_e.func_110577_a(TextureMap.field_110575_b);
        
		// All six faces must be emitted between the tessellator start and draw, with lighting off,
		// which is switched back on afterwards, also when a face throws (a fluid with no still icon).
		try
		{
			renderBlocks.func_147768_a(ModBlocks.refinery, x, y, z, icon);
			renderBlocks.func_147806_b(ModBlocks.refinery, x, y, z, icon);
			renderBlocks.func_147761_c(ModBlocks.refinery, x, y, z, icon);
			renderBlocks.func_147734_d(ModBlocks.refinery, x, y, z, icon);
			renderBlocks.func_147798_e(ModBlocks.refinery, x, y, z, icon);
			renderBlocks.func_147764_f(ModBlocks.refinery, x, y, z, icon);
		}
		finally
		{
			t.func_78381_a();
			
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glPopMatrix();
		}
	}

}
