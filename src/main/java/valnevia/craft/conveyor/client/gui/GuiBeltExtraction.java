/*
 * Screen for the extraction belt. It opens a ContainerBeltExtraction for the tile and player and
 * draws only the extraction_belt.png background, showing no text or tile state.
 */
package valnevia.craft.conveyor.client.gui;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.common.container.ContainerBeltExtraction;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltExtraction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class GuiBeltExtraction extends GuiContainer
{
	public final TileBeltExtraction t;

	public GuiBeltExtraction(TileBeltExtraction te, EntityPlayer player)
	{
		super(new ContainerBeltExtraction(te, player));
		this.t = te;
		this.field_146999_f = 176;
		this.field_147000_g = 164;
	}

	@Override
	public void func_146976_a(float p_146976_1_, int p_146976_2_, int p_146976_3_)
	{
		// The texture domain is the mod id in lower case, so the file must sit under that folder
		// in the assets.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/gui/extraction_belt.png"));
		this.func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
	}
}
