/*
 * Spreads through adjacent liquid by replacing each liquid neighbour with ModBlocks.fluid_eater.
 * It removes itself once it touches no liquid or its counter passes 10.
 */
package valnevia.craft.conveyor.common.tileent;

import valnevia.common.utils.CommonTileEntity;
import valnevia.craft.conveyor.common.init.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.BlockFluidBase;

public class TileFluidEater extends CommonTileEntity
{
	public int ticksExisted = 0;
	
	@Override
	public void func_145845_h() 
	{
		// The counter is post-incremented, so removal starts on the 12th update, when the compared
		// value is 11; the loop below still runs on that tick.
		if(ticksExisted++ > 10)
			field_145850_b.func_147468_f(field_145851_c, field_145848_d, field_145849_e);
		
		// Replaces every adjacent liquid block with another fluid eater, spreading through the liquid
		boolean atLeast1Liquid = false;
		for(ForgeDirection f : ForgeDirection.VALID_DIRECTIONS)
		{
			Block b = field_145850_b.func_147439_a(field_145851_c + f.offsetX, field_145848_d + f.offsetY, field_145849_e + f.offsetZ);
			if(b instanceof BlockFluidBase || b instanceof BlockLiquid)
			{
				atLeast1Liquid = true;
				field_145850_b.func_147468_f(field_145851_c + f.offsetX, field_145848_d + f.offsetY, field_145849_e + f.offsetZ);
				field_145850_b.func_147449_b(field_145851_c + f.offsetX, field_145848_d + f.offsetY, field_145849_e + f.offsetZ, ModBlocks.fluid_eater);
			}
		}
		
		if(!atLeast1Liquid) field_145850_b.func_147468_f(field_145851_c, field_145848_d, field_145849_e);
	}

	@Override
	public void readCustomNBT(NBTTagCompound nbt) 
	{
		// The counter is saved so that reloading does not restart the lifetime.
		this.ticksExisted = nbt.func_74762_e("ticksExisted");
	}

	@Override
	public void writeCustomNBT(NBTTagCompound nbt) 
	{
		nbt.func_74768_a("ticksExisted", ticksExisted);
	}
}
