/*
 * Screen for the inventory variant of the extraction belt, backed by
 * ContainerBeltExtractionIInventory. It draws the same extraction_belt.png background as the plain
 * extraction screen and shows no tile state.
 */
package valnevia.craft.conveyor.client.gui;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.common.container.ContainerBeltExtractionIInventory;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltExtractionIInventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class GuiBeltExtractionIInventory extends GuiContainer
{
	public final TileBeltExtractionIInventory t;

	public GuiBeltExtractionIInventory(TileBeltExtractionIInventory te, EntityPlayer player)
	{
		super(new ContainerBeltExtractionIInventory(te, player));
		this.t = te;
		this.field_146999_f = 176;
		// These are the same 176 by 164 values as the other belt screens, reused below as the size
		// of the background region drawn.
		this.field_147000_g = 164;
	}

	@Override
	public void func_146976_a(float p_146976_1_, int p_146976_2_, int p_146976_3_)
	{
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/gui/extraction_belt.png"));
		this.func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
	}
}
