// Stand-in for Forge: a block made of a fluid; meta 0 is a source block. The stand-in's fluid blocks stay where they are put (no flowing).
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public abstract class BlockFluidBase extends Block
{
	protected final Fluid definedFluid;

	public BlockFluidBase(Fluid fluid, Material material)
	{
		super(material);
		this.definedFluid = fluid;
	}

	public Fluid getFluid()
	{
		return definedFluid;
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}
}
