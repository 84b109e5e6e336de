/*
 * Shows the biomass extractor's container screen with a 16 by 64 gauge for the tile's biomass
 * tank. The constructor wraps a ContainerBiomassExtractor for the tile and player and sets the
 * panel to 176 by 164. func_146976_a draws the panel, then the fluid's still icon sized to the
 * fill level, then a frame from the panel texture on top. func_73863_a adds a tooltip with the
 * fluid name and amount while the cursor is over that same rectangle.
 */
package valnevia.craft.conveyor.client.gui;

import java.util.Arrays;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.common.container.ContainerBiomassExtractor;
import valnevia.craft.conveyor.common.tileent.TileBiomassExtractor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

public class GuiBiomassExtractor extends GuiContainer
{
	public final ResourceLocation gui;
	public final TileBiomassExtractor tile;
	public final EntityPlayer player;
	
	public GuiBiomassExtractor(TileBiomassExtractor tile, EntityPlayer player)
	{
		super(new ContainerBiomassExtractor(tile, player));
		this.tile = tile;
		this.player = player;
		this.field_146999_f = 176;
		this.field_147000_g = 164;
		
		gui = new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/gui/biomass_extractor.png");
	}
	
	public void func_73863_a(int mx, int my, float pt)
	{
		super.func_73863_a(mx, my, pt);
		
		// The bounds are strict, at offsets 134 to 150 by 8 to 72, which is the rectangle the
		// gauge is drawn in. A cursor exactly on an edge pixel shows no tooltip.
		if(mx > field_147003_i + 134 && my > field_147009_r + 8 && mx < field_147003_i + 150 && my < field_147009_r + 72)
		{
			// The first line adds the fluid name only when the tank holds some. The second line
			// reads amount/capacity followed by the localized mB unit.
			this.drawHoveringText(Arrays.asList(new String[] {
					StatCollector.func_74838_a("fluid.tank") + (tile.biomass.getFluid() != null && tile.biomass.getFluidAmount() > 0 ? ": " + tile.biomass.getFluid().getLocalizedName() : ""),
					EnumChatFormatting.GRAY + "" + tile.biomass.getFluidAmount() + "/" + tile.biomass.getCapacity() + " " + StatCollector.func_74838_a("fluid.mB")
			}), mx, my, field_146289_q);
		}
	}
	
	@Override
	protected void func_146976_a(float pt, int mx, int my)
	{
		Minecraft.func_71410_x().func_110434_K().func_110577_a(gui);
		func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
		
		boolean isFluidGas = tile.biomass.getFluid() != null && tile.biomass.getFluid().getFluid() != null ? tile.biomass.getFluid().getFluid().isGaseous() : false;
		// This is the fill height in pixels out of 64, floored by integer division. For example,
		// 4000 of 8000 gives 32. Math.max stops a zero capacity from dividing by zero.
		int fP = (tile.biomass.getFluidAmount() * 64) / Math.max(1, tile.biomass.getCapacity());
		
		Minecraft.func_71410_x().func_110434_K().func_110577_a(TextureMap.field_110575_b);
        // Liquids are shifted down by 64 - fP so the fill rises from the gauge bottom: a 32-pixel
        // fill starts 32 down. Gases skip the shift and hang from the top.
        if(!isFluidGas) GL11.glPushMatrix();
        if(!isFluidGas) GL11.glTranslatef(0.0f, 64.0f - fP, 0.0f);
        GL11.glEnable(GL11.GL_BLEND);
		if(tile.biomass.getFluid() != null && tile.biomass.getFluid().getFluid() != null) func_94065_a(field_147003_i + 134, field_147009_r + 8, tile.biomass.getFluid().getFluid().getStillIcon(), 16, fP);
        GL11.glDisable(GL11.GL_BLEND);
        if(!isFluidGas) GL11.glPopMatrix();
        
		// The panel texture is bound again before drawing its overlay at u 176, so the gauge frame
		// lands on top of the fluid.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(gui);
		func_73729_b(field_147003_i + 134, field_147009_r + 8, 176, 0, 16, 64);
	}
}
