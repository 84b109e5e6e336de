/*
 * Draws the distribution belt screen from its texture. It adds an arrow sprite for the tile's
 * current direction and prints a localized rate label followed by the tile's distribution rate.
 */
package valnevia.craft.conveyor.client.gui;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.common.container.ContainerBeltDistribution;
import valnevia.craft.conveyor.common.enums.EnumDir;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltDistributor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

public class GuiBeltDistribution extends GuiContainer
{
	public final TileBeltDistributor t;

	public GuiBeltDistribution(TileBeltDistributor te, EntityPlayer player)
	{
		super(new ContainerBeltDistribution(te, player));
		this.t = te;
		this.field_146999_f = 176;
		this.field_147000_g = 164;
	}

	@Override
	public void func_146976_a(float p_146976_1_, int p_146976_2_, int p_146976_3_)
	{
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/gui/distribution_belt.png"));
		this.func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
		
		// Only FRONT, LEFT and RIGHT have an arrow, and any other direction draws none. The front
		// arrow is 6 by 7 and the side arrows are 7 by 6, cut from the strip to the right of the
		// 176-wide background.
		if(t.current_dir == EnumDir.FRONT) this.func_73729_b(field_147003_i + 85, field_147009_r + 29, 184, 0, 6, 7);
		if(t.current_dir == EnumDir.LEFT) this.func_73729_b(field_147003_i + 78, field_147009_r + 36, 176, 0, 7, 6);
		if(t.current_dir == EnumDir.RIGHT) this.func_73729_b(field_147003_i + 91, field_147009_r + 36, 191, 0, 7, 6);
		
		// The label key is built from the mod id, so the language file must hold
		// gui.<modid>:distribution_rate.
		this.func_73732_a(field_146289_q, StatCollector.func_74838_a("gui." + ConvCraftPrefs.getModid() + ":distribution_rate") + ": " + t.distribution_rate, field_147003_i + 87, field_147009_r + 55, 0x666666);
	}
}
