/*
 * Defines a flat belt block whose direction is stored as a value from 2 to 5. That value is set
 * three ways: setDefaultDirection derives it from neighbouring blocks when func_149726_b runs,
 * func_149689_a derives it from the placing entity's field_70177_z, and rotateBlock steps it
 * through a cycle. func_149691_a turns the value into one of four top textures, which
 * func_149651_a registers together with textures shared through IIcons; each instance gets a new
 * TileBelt.
 */
package valnevia.craft.conveyor.common.blocks.belts;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.blocks.IAutomatable;
import valnevia.craft.conveyor.client.IIcons;
import valnevia.craft.conveyor.common.tileent.belts.TileBelt;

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

public class BlockBelt extends BlockContainer implements IAutomatable
{
	/**
	 * Top textures, one per direction, filled by func_149651_a from field_149768_d plus "/0" to
	 * "/3"; each slot is null until then.
	 */
	public IIcon[] iics = new IIcon[4];
	
	public BlockBelt()
	{
		super(Material.field_151573_f);
		field_149762_H = field_149777_j;
		this.func_149663_c("belt_basic");
		func_149658_d(ConvCraftPrefs.getModid() + ":belt_basic");
	    // Full width and depth, but a height of 0.125, one eighth of a block.
	    this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
	    this.setHarvestLevel("pickaxe", 0);
		this.field_149782_v = 1.0F;
	}
	
	@Override
	public boolean func_149662_c()
	{
		return false;
	}
	
	@Override
	public IIcon func_149691_a(int side, int meta)
	{
        // Only the top face shows the direction-dependent belt texture
        if(side == 1) {
            // Values 0 and 2 share iics[2]; a value such as 1 matches no branch and falls through
            // to the side texture.
            if(meta == 0) {
                return iics[2];
            }else if(meta == 2) {
                return iics[2];
            }else if(meta == 3) {
                return iics[0];
            }else if(meta == 4) {
                return iics[1];
            }else if(meta == 5) {
                return iics[3];
            }
        }
		
		return IIcons.belt_side_and_bottom;
	}
	
	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		for(int i = 0; i < iics.length; ++i)
			iics[i] = iconRegister.func_94245_a(field_149768_d + "/" + i);
		// Among these blocks only this method assigns IIcons.belt_side_and_bottom; the break,
		// crafting and detector belts return it without setting it.
		IIcons.belt_side_and_bottom = iconRegister.func_94245_a(ConvCraftPrefs.getModid() + ":belt_side");
		// Frame paths are numbered from 1, so slot 0 loads "Sky_Ender/1"; the loop follows the
		// length of the shared array.
		for(int i = 0; i < IIcons.sky_ender.length; ++i)
			IIcons.sky_ender[i] = iconRegister.func_94245_a(ConvCraftPrefs.getModid() + ":Sky_Ender/" + (i + 1));
	}
	
	@Override
	public boolean func_149686_d()
	{
		return false;
	}
	
	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileBelt();
	}
	
    @Override
	public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
	{
		// Only the bottom face counts as solid; every other side reports false.
		return side == ForgeDirection.DOWN;
	}

    public boolean rotateBlock(World world, int x, int y, int z, ForgeDirection direction)
    {
        // Subtracting 2 maps the stored values 2 to 5 onto 0 to 3, and each branch writes the next
        // value: 2 becomes 3, 3 becomes 4, 4 becomes 5, 5 wraps to 2. Any other stored value
        // matches no branch and stays as it is, while true is still returned.
        int rotation = world.func_72805_g(x, y, z) - 2;
        if (rotation == 0) {
            world.func_72921_c(x, y, z, 3, 2);
        }
        if (rotation == 1) {
            world.func_72921_c(x, y, z, 4, 2);
        }
        if (rotation == 2) {
            world.func_72921_c(x, y, z, 5, 2);
        }
        if (rotation == 3) {
            world.func_72921_c(x, y, z, 2, 2);
        }
        
        return true;
    }
    
    @Override
    public void func_149726_b(World world, int x, int y, int z)
    {
        super.func_149726_b(world, x, y, z);
        setDefaultDirection(world, x, y, z);
    }

    private void setDefaultDirection(World world, int x, int y, int z)
    {
        // Nothing is written when world.field_72995_K is true.
        if (!world.field_72995_K)
        {
            Block northBlock = world.func_147439_a(x, y, z - 1);
            Block southBlock = world.func_147439_a(x, y, z + 1);
            Block westBlock = world.func_147439_a(x - 1, y, z);
            Block eastBlock = world.func_147439_a(x + 1, y, z);
            // Starts at 3; the four checks run in order and later matches override earlier ones,
            // so an east or west match beats north or south. Example: north and east return true
            // from func_149662_c, south and west false, so direction goes 3, then 5, and 5 is
            // written. A pair whose two blocks agree changes nothing.
            byte direction = 3;
            
            if (northBlock.func_149662_c() && !southBlock.func_149662_c()) direction = 3;
            if (southBlock.func_149662_c() && !northBlock.func_149662_c()) direction = 2;
            if (eastBlock.func_149662_c() && !westBlock.func_149662_c()) direction = 5;
            if (westBlock.func_149662_c() && !eastBlock.func_149662_c()) direction = 4;

            world.func_72921_c(x, y, z, direction, 2);
        }
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityLiving, ItemStack itemStack)
    {
        super.func_149689_a(world, x, y, z, entityLiving, itemStack);
        // Scales field_70177_z so 360 becomes 4, adds 0.5 and floors to round to the nearest
        // quarter, then masks with 3 to fold any result, negative ones included, into 0..3.
        // Example: 90 gives 1.0 + 0.5 = 1.5, floor 1, so 5 is written; -90 gives -0.5, floor -1,
        // and -1 & 3 is 3, so 4 is written.
        int rotation = MathHelper.func_76128_c(entityLiving.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        
        if (rotation == 0) {
            world.func_72921_c(x, y, z, 2, 2);
        }

        if (rotation == 1) {
            world.func_72921_c(x, y, z, 5, 2);
        }

        if (rotation == 2) {
            world.func_72921_c(x, y, z, 3, 2);
        }

        if (rotation == 3) {
            world.func_72921_c(x, y, z, 4, 2);
        }
    }
    
	@Override
	public int getAutomaereCount()
	{
		// Fixed count of 2 reported through IAutomatable.
		return 2;
	}
}
