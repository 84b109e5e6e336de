package valnevia.craft.conveyor.client.renderer.item;

import valnevia.craft.conveyor.api.ConvCraftPrefs;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

/**
 * Draws a machine's model for its item. Held items are drawn in the 0..1 block space, the others
 * around the origin. Model space has y pointing down, as on the placed block.
 */
public abstract class InveRendMachine implements IItemRenderer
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
		renderModel();
		GL11.glPopMatrix();
	}

	protected abstract void renderModel();

	protected static void bind(String texture)
	{
		Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/models/" + texture));
	}
}
