package valnevia.craft.conveyor.client.renderer.item;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.client.model.ModelRefinery;
import valnevia.craft.conveyor.client.renderer.tile.TileRefineryRender;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class InveRendRefinery implements IItemRenderer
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
		// Held items are drawn in the 0..1 block space, the others around the origin. Model space
		// has y pointing down, as on the placed block.
		if(type == ItemRenderType.EQUIPPED || type == ItemRenderType.EQUIPPED_FIRST_PERSON) GL11.glTranslatef(0.5F, 1.5F, 0.5F);
		else GL11.glTranslatef(0F, 1F, 0F);
		GL11.glRotatef(180F, 0F, 0F, 1F);
		// Same choice as the placed refinery: the scripted model and texture when they load, else
		// the built-in ones.
		try
		{
			Minecraft.func_71410_x().field_71446_o.func_110577_a(TileRefineryRender.model.model.texture);
		}
		catch(Throwable e)
		{
			Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/models/Refinery.png"));
		}
		try
		{
			if(TileRefineryRender.model.model.model.field_78092_r.size() != 0) TileRefineryRender.model.model.model.func_78088_a((Entity)null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
			else ModelRefinery.instance.func_78088_a((Entity)null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
		}
		catch(Throwable e)
		{
			ModelRefinery.instance.func_78088_a((Entity)null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
		}
		GL11.glPopMatrix();
	}
}
