/*
 * Defines a thin, directional belt block whose facing is metadata 2 to 5, and attaches a
 * TileBeltKinetic tile entity to each placement. Its facing is chosen from opaque neighbours when
 * added on the server, from the placer's yaw when placed, and by a fixed cycle on rotation. The
 * top texture depends on that facing. Its icon registration also fills the shared IIcons fields:
 * the belt side icon that the filter belt and this block use for non-top faces, and the sky ender
 * frames.
 */
package valnevia.craft.conveyor.common.blocks.belts;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.blocks.IAutomatable;
import valnevia.craft.conveyor.client.IIcons;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltKinetic;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockBeltKinetic extends BlockContainer implements IAutomatable
{
	/**
	 * Holds the top icons from "<modid>:belt_kinetic/0" to "/3". Meta 3 uses 0, 4 uses 1, 0 and 2
	 * use 2, and 5 uses 3.
	 */
	public IIcon[] iics = new IIcon[4];
	
	public BlockBeltKinetic()
	{
		super(Material.field_151573_f);
		this.field_149762_H = field_149777_j;
		this.func_149663_c("belt_kinetic");
		this.func_149658_d(ConvCraftPrefs.getModid()+":belt_kinetic");
		// The shape is a full-width slab, two sixteenths tall.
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
        // Only the downward face reports as solid.
        return side == ForgeDirection.DOWN;
    }
	
	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		if(side == 1)
		{
	        if(meta == 0) return iics[2];
	        else if(meta == 2) return iics[2];
	        else if(meta == 3) return iics[0];
	        else if(meta == 4) return iics[1];
	        else if(meta == 5) return iics[3];
		}
        // This shared icon is null until this class's icon registration has run.
        return IIcons.belt_side_and_bottom;
    }

	// Also registers the shared belt side and sky ender icons
	@Override
	public void func_149651_a(IIconRegister iconRegister)
    {
		for(int i=0;i<iics.length;i++)
			iics[i] = iconRegister.func_94245_a(this.field_149768_d+"/"+i);
		// This writes a static field that other belt blocks read for their side and bottom faces.
		IIcons.belt_side_and_bottom = iconRegister.func_94245_a(ConvCraftPrefs.getModid()+":belt_side");
		for(int i=0;i<IIcons.sky_ender.length;i++)
			IIcons.sky_ender[i] = iconRegister.func_94245_a(ConvCraftPrefs.getModid()+":Sky_Ender/"+(i+1));
    }
	
	@Override
	public boolean func_149686_d()
	{
		return false;
	}
	
	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileBeltKinetic();
	}
	
	// Cycles the facing metadata 2 -> 3 -> 4 -> 5 -> 2
	@Override
	public boolean rotateBlock(World world, int x, int y, int z, ForgeDirection axis)
    {
    	// Metas 2..5 map to 0..3. For any other meta no branch fires, the block is unchanged, and
    	// true is still returned.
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
        // Only the server decides the facing. Flag 2 passes it on to clients.
        if (!world.field_72995_K)
        {
            Block north = world.func_147439_a(x, y, z - 1);
            Block south = world.func_147439_a(x, y, z + 1);
            Block west = world.func_147439_a(x - 1, y, z);
            Block east = world.func_147439_a(x + 1, y, z);
            byte direction = 3;

            if (north.func_149662_c() && !south.func_149662_c())
            {
                direction = 3;
            }

            if (south.func_149662_c() && !north.func_149662_c())
            {
                direction = 2;
            }

            // Later tests overwrite earlier ones, so east/west wins over north/south. For example,
            // south and east opaque with north and west clear gives 5.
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
        // Yaw 0 maps to meta 2, yaw 90 to 5, yaw 180 to 3, and yaw 270 to 4. A negative yaw such
        // as -90 wraps through &3 to 3, giving meta 4.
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
		return 2;
	}
}
