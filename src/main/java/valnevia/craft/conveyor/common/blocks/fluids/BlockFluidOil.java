/*
 * Declares a shared oil fluid with a mod-id-prefixed name key, plus the classic water-material
 * block for it; the block's icon registration stores flowing and still textures on that static
 * fluid, and its rendering always draws the still one.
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

public class BlockFluidOil extends BlockFluidClassic
{
    public static final Fluid oil = new Fluid("oil")
    {
        public String getUnlocalizedName()
        {
            // Gives fluid.<modid>:oil as the unlocalized name.
            return "fluid." + ConvCraftPrefs.getModid() + ":" + this.fluidName;
        }
    };

    public BlockFluidOil()
    {
        super(oil, Material.field_151586_h);
        func_149663_c("liquid.oil");
    }

    @Override
    public Block func_149647_a(CreativeTabs tab)
    {
        return this;
    }

    public String func_149732_F()
    {
        // Fixed name that bypasses localisation.
        return "Liquid Oil";
    }

    public IIcon func_149691_a(int side, int meta)
    {
        return oil.getStillIcon();
    }

    public void func_149651_a(IIconRegister iconRegister)
    {
        // Both icons are stored on the static fluid, so anything asking the fluid for its icons
        // receives these once registration has run.
        oil.setFlowingIcon(iconRegister.func_94245_a(ConvCraftPrefs.getModid() + ":liquids/oil_flow"));
        oil.setStillIcon(iconRegister.func_94245_a(ConvCraftPrefs.getModid() + ":liquids/oil_still"));
    }
}
