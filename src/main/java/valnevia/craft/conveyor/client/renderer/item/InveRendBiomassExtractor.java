package valnevia.craft.conveyor.client.renderer.item;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.client.renderer.tile.TileBiomassExtractorRender;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class InveRendBiomassExtractor implements IItemRenderer
{
	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type)
	{
		return type != ItemRenderType.FIRST_PERSON_MAP;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
	{
		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data)
	{
		GL11.glPushMatrix();
		if(type == ItemRenderType.EQUIPPED || type == ItemRenderType.EQUIPPED_FIRST_PERSON) GL11.glTranslatef(0.5F, 1.5F, 0.5F);
		else GL11.glTranslatef(0F, 1F, 0F);
		GL11.glRotatef(180F, 0F, 0F, 1F);
		// Same choice as the placed extractor: the scripted model and texture, else the placeholder.
		try
		{
			Minecraft.func_71410_x().field_71446_o.func_110577_a(TileBiomassExtractorRender.model.model.texture);
		}
		catch(Throwable e)
		{
			Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/models/BiomassExtractor.png"));
		}
		try
		{
			if(TileBiomassExtractorRender.model.model.model.field_78092_r.size() != 0) TileBiomassExtractorRender.model.model.model.func_78088_a((Entity)null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
			else TileBiomassExtractorRender.fallback.func_78785_a(0.0625F);
		}
		catch(Throwable e)
		{
			TileBiomassExtractorRender.fallback.func_78785_a(0.0625F);
		}
		GL11.glPopMatrix();
	}
}
