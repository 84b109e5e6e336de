/*
 * Defines a thin belt block whose horizontal facing lives in metadata 2 to 5, and gives each
 * placed block a TileBeltFastest tile entity. When the block is added on the server, its facing
 * comes from which neighbours are opaque. When a living entity places it, the facing comes from
 * that entity's yaw. Rotation steps through the four facings in a cycle. The top texture is picked
 * from that metadata, while the other faces reuse a vanilla block's top icon.
 */
package valnevia.craft.conveyor.common.blocks.belts;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.blocks.IAutomatable;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltFastest;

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

public class BlockBeltFastest extends BlockContainer implements IAutomatable
{
	/**
	 * Holds the top textures, loaded as "<modid>:belt_fastest/0" to "/3". Index 0 is used for meta
	 * 3, 1 for meta 4, 2 for metas 0 and 2, and 3 for meta 5.
	 */
	public IIcon[] iics = new IIcon[4];
	
	public BlockBeltFastest()
	{
		super(Material.field_151573_f);
		this.field_149762_H = this.field_149777_j;
		this.func_149663_c("belt_fastest");
		this.func_149658_d(ConvCraftPrefs.getModid()+":belt_fastest");
		// The collision and render box is a full-width slab two sixteenths high.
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
        // Only the underside reports as solid to side-solidity checks.
        return side == ForgeDirection.DOWN;
    }
	
	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		// Metas with no branch, and all non-top sides, return the fallback icon below.
		if(side == 1)
		{
	        if(meta == 0) return iics[2];
	        else if(meta == 2) return iics[2];
	        else if(meta == 3) return iics[0];
	        else if(meta == 4) return iics[1];
	        else if(meta == 5) return iics[3];
		}
        return Blocks.field_150475_bE.func_149691_a(1, 0);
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
		return new TileBeltFastest();
	}
	
	// Cycles the facing metadata 2 -> 3 -> 4 -> 5 -> 2
	@Override
	public boolean rotateBlock(World world, int x, int y, int z, ForgeDirection axis)
    {
    	// Metas 2..5 become 0..3 here. A meta outside that range leaves the block unchanged, yet
    	// the method still returns true. Flag 2 makes the world send the update to clients.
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
        // The client skips this and picks up the server's metadata instead.
        if (!world.field_72995_K)
        {
            Block north = world.func_147439_a(x, y, z - 1);
            Block south = world.func_147439_a(x, y, z + 1);
            Block west = world.func_147439_a(x - 1, y, z);
            Block east = world.func_147439_a(x + 1, y, z);
            // The starting value 3 stays when neither axis has exactly one opaque side.
            byte direction = 3;

            if (north.func_149662_c() && !south.func_149662_c())
            {
                direction = 3;
            }

            if (south.func_149662_c() && !north.func_149662_c())
            {
                direction = 2;
            }

            // Because the later tests win, an east/west decision replaces any north/south one. For
            // example, south and west opaque with north and east clear ends as 4.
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
        // Worked example: yaw 0 gives 0 and meta 2, and yaw 180 gives 2 and meta 3. The &3 wraps
        // negative yaws, so yaw -90 becomes 3 and meta 4.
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
		return 6;
	}
}
