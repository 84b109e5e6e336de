/*
 * Container block for TileLiquiefiedEngine that stores one of six facings in its metadata and
 * takes fuel poured from fluid containers. Placement stores the clicked face as the metadata, and
 * rotation cycles it. The face opposite that facing is the only solid side. Right-clicking with a
 * filled container of a fuel listed in LiquifiedEngineFuels.mapping moves the fluid into the
 * tile's tank.
 */
package valnevia.craft.conveyor.common.blocks;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.tiles.LiquifiedEngineFuels;
import valnevia.craft.conveyor.common.tileent.TileLiquiefiedEngine;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;

public class BlockLiquifiedEngine extends BlockContainer
{
	public BlockLiquifiedEngine()
	{
		super(Material.field_151573_f);
		this.field_149762_H = field_149777_j;
		this.func_149663_c("liquified_engine");
		this.func_149658_d(ConvCraftPrefs.getModid() + ":models/LiquifiedEngine");
		this.setHarvestLevel("pickaxe", 2);
		this.field_149782_v = 2F;
		this.field_149781_w = 18;
	}

	@Override
	public int func_149645_b()
	{
		return -1;
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}
	
    @Override
    public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
    {
    	// The tile's stored metadata is read as a ForgeDirection; for metadata 1 (UP), only the
    	// DOWN face is solid. With no engine tile at the position, no face is solid.
    	TileLiquiefiedEngine tile = world.func_147438_o(x, y, z) instanceof TileLiquiefiedEngine ? (TileLiquiefiedEngine)world.func_147438_o(x, y, z) : null;
    	if(tile != null) return ForgeDirection.getOrientation(tile.field_145847_g) == side.getOpposite();
    	else return false;
    }

	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileLiquiefiedEngine();
	}
	
	@Override
	public boolean rotateBlock(World world, int x, int y, int z, ForgeDirection axis)
	{
		// Cycles the metadata 0 to 1 to 2 and on up to 5, then wraps 5 back to 0, covering all six
		// directions.
		int meta = world.func_72805_g(x, y, z);
		
		if(meta != 5)
		{
			world.func_72921_c(x, y, z, meta + 1, 3);
		} else world.func_72921_c(x, y, z, 0, 3);
		
		return true;
	}
	
	@Override
	public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
	{
		// The face the player clicked becomes the facing; for example, placing against the top of
		// a block (side 1) gives metadata 1.
		world.func_72921_c(x, y, z, side, 3);
		return side;
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
    	TileLiquiefiedEngine tile = world.func_147438_o(x, y, z) instanceof TileLiquiefiedEngine ? (TileLiquiefiedEngine)world.func_147438_o(x, y, z) : null;
		if(tile == null) return false;
		
		// Each registered fuel is tested against the held item. The first fuel whose container
		// holds at least 1000 mB and whose whole contents fit the tank is poured in.
		for(Fluid f : LiquifiedEngineFuels.mapping.keySet().toArray(new Fluid[0]))
		{
			if(FluidContainerRegistry.containsFluid(player.func_71045_bC(), new FluidStack(f, 1000)))
			{
				FluidStack fs = FluidContainerRegistry.getFluidForFilledItem(player.func_71045_bC());
				
				// The first fill is only simulated (doFill false). The tank is filled for real
				// only when it can take the whole stack, so a container is never partly drained.
				int filledMath = tile.tank.fill(fs, false);
				
				if(filledMath >= fs.amount)
				{
					tile.tank.fill(fs, true);
					// Creative players keep the container. Otherwise one is used up and its empty
					// container takes its place, or goes to the inventory or is dropped.
					if(!player.field_71075_bZ.field_75098_d)
					{
						ItemStack empty = FluidContainerRegistry.drainFluidContainer(player.func_71045_bC());
						player.func_71045_bC().field_77994_a--;
						if(player.func_71045_bC().field_77994_a <= 0) player.func_70062_b(0, empty);
						else if(empty != null && !player.field_71071_by.func_70441_a(empty)) player.func_71019_a(empty, false);
					}
					return true;
				}
			}
		}
		
		// No fuel matched or none fit, so the click is not consumed.
		return false;
	}
}
