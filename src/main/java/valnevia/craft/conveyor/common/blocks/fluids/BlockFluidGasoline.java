/*
 * Declares a shared gasoline fluid and the classic water-material block that places it in the
 * world; the block stores both the flowing and still textures on the static fluid when icons are
 * registered.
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

public class BlockFluidGasoline extends BlockFluidClassic
{
    public static final Fluid gasoline = new Fluid(
            "gasoline")
            {
                public String getUnlocalizedName()
                {
                    // Yields fluid.<modid>:gasoline, namespacing the key with the mod id.
                    return "fluid." + ConvCraftPrefs.getModid() + ":" + this.fluidName;
                }
            };

    public BlockFluidGasoline()
    {
        super(gasoline, Material.field_151586_h);
        func_149663_c("liquid.gasoline");
    }

    @Override
    public Block func_149647_a(CreativeTabs tab)
    {
        return this;
    }

    public String func_149732_F()
    {
        // Returned as is for every locale.
        return "Liquid Gasoline";
    }

    public IIcon func_149691_a(int side, int meta)
    {
        // Every face and level uses the still icon, so the flowing icon set below is only exposed
        // through the fluid object.
        return gasoline.getStillIcon();
    }

    public void func_149651_a(IIconRegister iconRegister)
    {
        gasoline.setFlowingIcon(iconRegister.func_94245_a(ConvCraftPrefs.getModid() + ":liquids/gasoline_flow"));
        gasoline.setStillIcon(iconRegister.func_94245_a(ConvCraftPrefs.getModid() + ":liquids/gasoline_still"));
    }
}
