/*
 * Container block for TileRefinery with the same horizontal facing logic as the pump: metadata 2
 * to 5, set from the neighbors when added, from the placer's yaw when placed, and cycled by
 * rotation. Right-clicking either pours oil from a filled container into the tile's first tank or
 * trades a held item for 1000 mB of gasoline from its second tank. Only the bottom face is solid.
 */
package valnevia.craft.conveyor.common.blocks;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidGasoline;
import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidOil;
import valnevia.craft.conveyor.common.init.ModItems;
import valnevia.craft.conveyor.common.tileent.TileRefinery;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;

public class BlockRefinery extends BlockContainer
{
	public BlockRefinery()
	{
		super(Material.field_151573_f);
		this.field_149762_H = field_149777_j;
		this.func_149663_c("refinery");
		this.func_149658_d(ConvCraftPrefs.getModid() + ":models/Refinery");
		this.setHarvestLevel("pickaxe", 1);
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
    public TileEntity func_149915_a(World world, int metadata)
    {
        return new TileRefinery();
    }
    
	@Override
	public boolean rotateBlock(World world, int x, int y, int z, ForgeDirection axis)
	{
		// The offset of 2 gives the cycle 2 to 3 to 4 to 5 and back to 2; metadata outside 2..5
		// stays unchanged.
		int meta = world.func_72805_g(x, y, z) - 2;
		
		if(meta == 0)
		{
			world.func_72921_c(x, y, z, 3, 2);
		}
		
		if(meta == 1)
		{
			world.func_72921_c(x, y, z, 4, 2);
		}
		
		if(meta == 2)
		{
			world.func_72921_c(x, y, z, 5, 2);
		}
		
		if(meta == 3)
		{
			world.func_72921_c(x, y, z, 2, 2);
		}
		
		return true;
	}
	
	@Override
	public void func_149726_b(World world, int x, int y, int z)
	{
		super.func_149726_b(world, x, y, z);
		this.setDefaultDirection(world, x, y, z);
	}
	
	private void setDefaultDirection(World world, int x, int y, int z)
	{
		// Runs on the server only, and the later east/west tests override the north/south ones.
		// For example, south opaque with north open gives 2 unless a west or east test then
		// applies.
		if(!world.field_72995_K)
		{
			Block north = world.func_147439_a(x, y, z - 1);
			Block south = world.func_147439_a(x, y, z + 1);
			Block west = world.func_147439_a(x - 1, y, z);
			Block east = world.func_147439_a(x + 1, y, z);
			byte b0 = 3;

			if(north.func_149662_c() && !south.func_149662_c())
			{
				b0 = 3;
			}
			
			if(south.func_149662_c() && !north.func_149662_c())
			{
				b0 = 2;
			}
			
			if(east.func_149662_c() && !west.func_149662_c())
			{
				b0 = 5;
			}
			
			if(west.func_149662_c() && !east.func_149662_c())
			{
				b0 = 4;
			}

			world.func_72921_c(x, y, z, b0, 2);
		}
	}
	
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase ent, ItemStack stack)
    {
        super.func_149689_a(world, x, y, z, ent, stack);
        // Yaw 180 gives 2.5, floored to 2, so metadata 3; the & 3 keeps negative yaw in the 0..3
        // range.
        int meta = MathHelper.func_76128_c(ent.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;

        if(meta == 0) world.func_72921_c(x, y, z, 2, 2);
        if(meta == 1) world.func_72921_c(x, y, z, 5, 2);
        if(meta == 2) world.func_72921_c(x, y, z, 3, 2);
        if(meta == 3) world.func_72921_c(x, y, z, 4, 2);
    }
    
    @Override
    public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
    {
        return side == ForgeDirection.DOWN;
    }
    
    @Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
    	TileRefinery tile = world.func_147438_o(x, y, z) instanceof TileRefinery ? (TileRefinery)world.func_147438_o(x, y, z) : null;
		if(tile == null) return false;
		
		// Any amount of oil in the held container counts, since the probe stack asks for 0 mB.
		if(FluidContainerRegistry.containsFluid(player.func_71045_bC(), new FluidStack(BlockFluidOil.oil, 0)))
		{
			FluidStack fs = FluidContainerRegistry.getFluidForFilledItem(player.func_71045_bC());
			
			// The first fill is only simulated, so the container is emptied only when its whole
			// stack fits tank1. Otherwise control moves on to the gasoline check.
			int filledMath = tile.tank1.fill(fs, false);
			
			if(filledMath >= fs.amount)
			{
				tile.tank1.fill(fs, true);
				// Creative players keep the held item. Other players lose one, and its drained
				// container goes into the hand, into the inventory, or is dropped.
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
		
		// For the gasoline path, the held item must be Items.field_151133_ar and tank2 must hold
		// gasoline with at least 1000 mB.
		if(player.func_71045_bC() != null && player.func_71045_bC().func_77973_b() == Items.field_151133_ar)
		{
			if(tile.tank2.getFluid() != null && tile.tank2.getFluid().getFluid() == BlockFluidGasoline.gasoline && tile.tank2.getFluid().amount >= 1000)
			{
				// The amount is lowered directly on the stack the tank holds, removing 1000 mB per
				// click.
				tile.tank2.getFluid().amount -= 1000;
				// This branch does not check creative mode, so one held item is used up for any
				// player. The result, fluid_bucket with damage 1, goes to the inventory or is
				// dropped when the inventory is full.
				player.func_71045_bC().field_77994_a--;
				if(player.func_71045_bC().field_77994_a <= 0) player.func_70062_b(0, (ItemStack)null);
				if(!player.field_71071_by.func_70441_a(new ItemStack(ModItems.fluid_bucket, 1, 1)))
				{
					player.func_71019_a(new ItemStack(ModItems.fluid_bucket, 1, 1), false);
				}
				return true;
			}
		}
		
		return false;
	}
}
