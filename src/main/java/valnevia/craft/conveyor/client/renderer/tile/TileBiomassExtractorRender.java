/*
 * Renders the placed biomass extractor from a model script that is loaded once, when the class
 * initialises. The loader tries the game's resource manager first, then the classpath. If both
 * throw, model stays null, and each draw binds the fixed texture and draws the fallback box.
 * renderModel is static so the item renderer can share it, while func_147500_a only sets up the
 * transform around it.
 */
package valnevia.craft.conveyor.client.renderer.tile;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.IModelProector;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class TileBiomassExtractorRender extends TileEntitySpecialRenderer
{
	/**
	 * Stays null when both loads fail; the catches in renderModel cover that case.
	 */
	public static IModelProector.Model model;
	
	/**
	 * Placeholder drawn when the script gives no model: one full-block box.
	 */
	public static final ModelRenderer fallback = new ModelRenderer(new ModelBase() {}, 0, 0);
	
	static
	{
		fallback.func_78789_a(-8F, 8F, -8F, 16, 16, 16);
		try
		{
			// Any throw here, whether from finding the resource or from createModel, leads to the
			// classpath attempt.
			model = IModelProector.instance.createModel(Minecraft.func_71410_x().func_110442_L()
					.func_110536_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/models/BiomassExtractor.js"))
					.func_110527_b());
		}
		catch(Throwable e)
		{
			// Fall back to reading the model straight from the classpath
			try
			{
				model = IModelProector.instance.createModel(TileBiomassExtractorRender.class.getResourceAsStream("/assets/conveyorcraft/textures/models/BiomassExtractor.js"));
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
		// Moves to the block centre on x and z and 1.5 up, then turns 180° about z so that y
		// points down. For example, box y 24 gives 24×0.0625 = 1.5, flipped to -1.5, plus 1.5 = 0.
		// Box y 8 ends at height 1.
		GL11.glTranslated(x + 0.5D, y + 1.5D, z + 0.5D);
		GL11.glRotatef(180, 0, 0, 1);
		renderModel();
		GL11.glPopMatrix();
	}
	
	/**
	 * Binds the script's texture and draws its model; the placeholder ones when the script gives
	 * none. The item renderer draws the same.
	 */
	public static void renderModel()
	{
		try
		{
			// A null model or a missing texture throws, and BiomassExtractor.png is bound instead.
			Minecraft.func_71410_x().field_71446_o.func_110577_a(model.model.texture);
		}
		catch(Throwable e)
		{
			Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/models/BiomassExtractor.png"));
		}
		try
		{
			// A null or empty parts list draws the fallback box at 0.0625, one pixel per unit.
			if(model.model.model.field_78092_r != null && model.model.model.field_78092_r.size() != 0) model.model.model.func_78088_a((Entity)null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
			else fallback.func_78785_a(0.0625F);
		}
		catch(Throwable e)
		{
			fallback.func_78785_a(0.0625F);
		}
	}
}
