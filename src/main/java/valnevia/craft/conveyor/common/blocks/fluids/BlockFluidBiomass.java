/*
 * Declares a shared biomass fluid and a classic flowing-fluid block of water material that places
 * it in the world. The fluid's icons live on the static fluid object, are set when this block
 * registers icons, and are then read back per metadata.
 */
package valnevia.craft.conveyor.common.blocks.fluids;

import valnevia.craft.conveyor.api.ConvCraftPrefs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.IIcon;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;

public class BlockFluidBiomass extends BlockFluidClassic
{
    public static final Fluid biomass = new Fluid(
            "biomass")
            {
                public String getUnlocalizedName()
                {
                    // Prefixes the mod id so the key reads fluid.<modid>:biomass rather than the
                    // default key.
                    return "fluid." + ConvCraftPrefs.getModid() + ":" + this.fluidName;
                }
            };

    public BlockFluidBiomass()
    {
        super(biomass, Material.field_151586_h);
        func_149663_c("liquid.biomass");
    }

    @Override
    public Block func_149647_a(CreativeTabs tab)
    {
        return this;
    }

    public String func_149732_F()
    {
        // Fixed English name, not looked up through localisation.
        return "Liquid Biomass";
    }

    public IIcon func_149691_a(int side, int meta)
    {
        // Metadata 0 shows the still icon and any other level shows the flowing one.
        return meta == 0 ? biomass.getStillIcon() : biomass.getFlowingIcon();
    }

    public void func_149651_a(IIconRegister iconRegister)
    {
        biomass.setFlowingIcon(iconRegister.func_94245_a(ConvCraftPrefs.getModid() + ":liquids/biomass_flow"));
        biomass.setStillIcon(iconRegister.func_94245_a(ConvCraftPrefs.getModid() + ":liquids/biomass_still"));
    }
}
