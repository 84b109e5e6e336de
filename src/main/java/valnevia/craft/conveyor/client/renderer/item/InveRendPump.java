package valnevia.craft.conveyor.client.renderer.item;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.client.model.ModelPump;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class InveRendPump implements IItemRenderer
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
		Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/models/Pump.png"));
		// The item form has its pipe drawn in.
		ModelPump.instance.render((Entity)null, 0F, 0F, -0.1F, 0F, 0F, 0.0625F, 0F);
		GL11.glPopMatrix();
	}
}
