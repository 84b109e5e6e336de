/*
 * Container block for TilePump whose metadata 2 to 5 holds a horizontal facing. The facing is set
 * from the neighbors when the block is added and from the placer's yaw when an entity places it,
 * and rotation cycles it. Right-clicking opens the pump GUI from the server. Every face except the
 * bottom is solid.
 */
package valnevia.craft.conveyor.common.blocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.common.refs.GUIReference;
import valnevia.craft.conveyor.common.tileent.TilePump;
import valnevia.craft.conveyor.mod_ConveyorCraft;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockPump extends BlockContainer
{
	protected BlockPump()
	{
		super(Material.field_151573_f);
		this.field_149762_H = field_149777_j;
		this.func_149663_c("pump");
		this.func_149658_d(ConvCraftPrefs.getModid() + ":models/Pump");
		this.setHarvestLevel("pickaxe", 1);
		this.field_149782_v = 1;
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TilePump();
	}
	
	@Override
	public boolean func_149662_c()
	{
		return false;
	}
	
	@Override
	public int func_149645_b()
	{
		return -1;
	}
	
	@Override
	public boolean func_149686_d()
	{
		return false;
	}
	
	@Override
	public boolean rotateBlock(World world, int x, int y, int z, ForgeDirection axis)
	{
		// Subtracting 2 maps facings 2..5 to 0..3, which gives the cycle 2 to 3 to 4 to 5 and back
		// to 2. Any other metadata is left as it was, yet true is still returned.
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
		// Runs on the server only. It starts at 3, and each later test overrides earlier ones, so
		// an east/west result wins over a north/south one. For example, north opaque with south
		// open gives 3, and if west is also opaque with east open the final value is 4.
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
        // Turns yaw into a quarter turn 0..3. Yaw 90 gives 90*4/360+0.5 = 1.5, floored to 1, so
        // metadata 5. Yaw -90 gives -0.5, floored to -1, and -1 & 3 = 3, so metadata 4.
        int meta = MathHelper.func_76128_c(ent.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;

        if(meta == 0) world.func_72921_c(x, y, z, 2, 2);
        if(meta == 1) world.func_72921_c(x, y, z, 5, 2);
        if(meta == 2) world.func_72921_c(x, y, z, 3, 2);
        if(meta == 3) world.func_72921_c(x, y, z, 4, 2);
    }
    
    @Override
    public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
    {
        return side != ForgeDirection.DOWN;
    }
    
    @Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
    	if(!world.field_72995_K)
    	{
    		FMLNetworkHandler.openGui(player, mod_ConveyorCraft.instance, GUIReference.PUMP, world, x, y, z);
    	}
    	return true;
	}
}
