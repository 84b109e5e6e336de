/*
 * Defines a block that creates a new TileFluidEater for each instance, returns false from
 * func_149662_c and 1 from func_149701_w, and sets only its name and texture name, with no
 * hardness, tab or bounds of its own.
 */
package valnevia.craft.conveyor.common.blocks;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.common.tileent.TileFluidEater;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class FluidEater extends BlockContainer
{
	public FluidEater()
	{
		super(Material.field_151576_e);
		func_149663_c("fluid_eater");
		func_149658_d(ConvCraftPrefs.getModid() + ":fluid_eater");
	}
	
	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileFluidEater();
	}
	
    @Override
    public boolean func_149662_c()
    {
        return false;
    }
    
    public int func_149701_w()
    {
        return 1;
    }
}
