/*
 * Defines a thin, non-opaque belt block that faces one of four horizontal directions, stored as
 * block metadata 2 to 5, and creates a TileBeltFaster tile entity for each placed block. The
 * facing is set in three ways: from the neighbouring blocks when the block is added, from the
 * placer's yaw when a living entity places it, and by a fixed cycle when it is rotated. The icon
 * lookup reads that metadata to choose one of four top textures. The sides and bottom borrow a
 * vanilla block's top icon.
 */
package valnevia.craft.conveyor.common.blocks.belts;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.blocks.IAutomatable;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltFaster;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockBeltFaster extends BlockContainer implements IAutomatable
{
	/**
	 * Holds the four top-face icons. Registration fills them from "<modid>:belt_faster/0" to "/3",
	 * and the icon lookup indexes them by facing.
	 */
	public IIcon[] iics = new IIcon[4];
	
	public BlockBeltFaster()
	{
		super(Material.field_151573_f);
		this.field_149762_H = this.field_149777_j;
		this.func_149663_c("belt_faster");
		this.func_149658_d(ConvCraftPrefs.getModid()+":belt_faster");
		// The block is full width but only 0.125 tall, which is two sixteenths of a block.
		this.func_149676_a(0f, 0f, 0f, 1f, 0.125f, 1f);
		this.setHarvestLevel("pickaxe", 0);
		this.field_149782_v = 1.0F;
	}
	
	@Override
	public boolean func_149662_c()
	{
		return false;
	}
	
	@Override
	public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
    {
        // Only the bottom face counts as solid for side checks. The top and the four sides do not.
        return side == ForgeDirection.DOWN;
    }
	
	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		// Only the top face (side 1) changes with facing. Meta 0 shares meta 2's icon. Meta 1,
		// metas above 5 and every other side fall through to the fallback icon.
		if(side == 1)
		{
	        if(meta == 0) return iics[2];
	        else if(meta == 2) return iics[2];
	        else if(meta == 3) return iics[0];
	        else if(meta == 4) return iics[1];
	        else if(meta == 5) return iics[3];
		}
        return Blocks.field_150484_ah.func_149691_a(1, 0);
    }

	@Override
	public void func_149651_a(IIconRegister iconRegister)
    {
		for(int i=0;i<iics.length;i++)
			iics[i] = iconRegister.func_94245_a(this.field_149768_d+"/"+i);
    }
	
	@Override
	public boolean func_149686_d()
	{
		return false;
	}
	
	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileBeltFaster();
	}
	
	// Cycles the facing metadata 2 -> 3 -> 4 -> 5 -> 2
	@Override
	public boolean rotateBlock(World world, int x, int y, int z, ForgeDirection axis)
    {
    	// Subtracting 2 maps metas 2..5 onto 0..3. Any other meta, such as 0, matches no branch,
    	// so nothing changes but the method still reports success. The axis argument is ignored,
    	// and flag 2 sends the change to clients.
    	int facing = world.func_72805_g(x, y, z) - 2;
    	
    	if(facing == 0) world.func_72921_c(x, y, z, 3, 2);
    	if(facing == 1) world.func_72921_c(x, y, z, 4, 2);
    	if(facing == 2) world.func_72921_c(x, y, z, 5, 2);
    	if(facing == 3) world.func_72921_c(x, y, z, 2, 2);
    	
        return true;
    }
	
	@Override
    public void func_149726_b(World world, int x, int y, int z)
    {
        super.func_149726_b(world, x, y, z);
        this.setDefaultDirection(world, x, y, z);
    }
    
	// Picks a facing based on which neighbouring blocks are opaque
	private void setDefaultDirection(World world, int x, int y, int z)
    {
        // The facing is only decided on the server. Clients receive it through the metadata
        // update.
        if (!world.field_72995_K)
        {
            Block north = world.func_147439_a(x, y, z - 1);
            Block south = world.func_147439_a(x, y, z + 1);
            Block west = world.func_147439_a(x - 1, y, z);
            Block east = world.func_147439_a(x + 1, y, z);
            // The default of 3 is kept when no single-sided opaque pattern is found, for example
            // when there are no opaque neighbours at all.
            byte direction = 3;

            if (north.func_149662_c() && !south.func_149662_c())
            {
                direction = 3;
            }

            if (south.func_149662_c() && !north.func_149662_c())
            {
                direction = 2;
            }

            // The checks run in order, so the east/west result overrides the north/south one. For
            // example, with north and east opaque and south and west clear, the facing ends as 5.
            if (east.func_149662_c() && !west.func_149662_c())
            {
                direction = 5;
            }

            if (west.func_149662_c() && !east.func_149662_c())
            {
                direction = 4;
            }
            
            world.func_72921_c(x, y, z, direction, 2);
        }
    }
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack)
    {
        super.func_149689_a(world, x, y, z, entity, stack);
        // The yaw is turned into quarter turns, rounded, and wrapped by &3. For example, yaw 90
        // gives 1, so meta 5, and yaw -90 gives floor(-0.5) = -1, which &3 turns into 3, so meta
        // 4.
        int facing = MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        if(facing == 0) world.func_72921_c(x, y, z, 2, 2);
        if(facing == 1) world.func_72921_c(x, y, z, 5, 2);
        if(facing == 2) world.func_72921_c(x, y, z, 3, 2);
        if(facing == 3) world.func_72921_c(x, y, z, 4, 2);
    }
	
	@Override
	public int getAutomaereCount()
	{
		// A fixed getAutomaereCount value for this block.
		return 5;
	}
}
