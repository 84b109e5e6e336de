/*
 * Defines a flat belt block that creates a new TileBeltCrafty and opens a GUI when used. Its
 * direction is a value from 2 to 5, set from neighbours when func_149726_b runs, from the placing
 * entity's field_70177_z in func_149689_a, and stepped by rotateBlock. func_149691_a draws one of
 * four top textures from that value and otherwise the shared IIcons.belt_side_and_bottom, which
 * this class never assigns. The GUI is opened through FMLNetworkHandler with
 * mod_ConveyorCraft.instance and the GUIReference.BELT_CRAFTING id, at this block's coordinates.
 */
package valnevia.craft.conveyor.common.blocks.belts;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.common.registry.GameRegistry;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.blocks.IAutomatable;
import valnevia.craft.conveyor.client.IIcons;
import valnevia.craft.conveyor.common.refs.GUIReference;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltCrafty;
import valnevia.craft.conveyor.mod_ConveyorCraft;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockBeltCrafty extends BlockContainer implements IAutomatable
{
	/**
	 * Top textures registered by func_149651_a from field_149768_d plus "/0" to "/3"; each slot is
	 * null before registration.
	 */
	public IIcon[] iics = new IIcon[4];
	
	public BlockBeltCrafty()
	{
		super(Material.field_151573_f);
		field_149762_H = field_149777_j;
		this.func_149663_c("belt_crafting");
		func_149658_d(ConvCraftPrefs.getModid() + ":belt_crafting");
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
            // Values 0 and 2 both use iics[2]; other unmatched values such as 1 use the side
            // texture.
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
		// Registers the top textures only; IIcons.belt_side_and_bottom, returned above, is not set
		// here.
		for(int i = 0; i < iics.length; ++i)
			iics[i] = iconRegister.func_94245_a(field_149768_d + "/" + i);
	}
	
	@Override
	public boolean func_149686_d()
	{
		return false;
	}
	
	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileBeltCrafty();
	}
	
	// Opens the crafting GUI unless the player holds the rotator item
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// An empty hand also opens the GUI, since a null held stack passes the first test. The
		// item is looked up by mod id "rjc" and name "rotator" each time; nothing opens when
		// world.field_72995_K is true.
		if(!world.field_72995_K && (player.func_70694_bm() == null || player.func_70694_bm().func_77973_b() != GameRegistry.findItem("rjc", "rotator")))
			FMLNetworkHandler.openGui(player, mod_ConveyorCraft.instance, GUIReference.BELT_CRAFTING, world, x, y, z);
		// True is returned in every case, whether or not a GUI was opened.
		return true;
	}
	
    @Override
	public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
	{
		// Reports a solid face for the bottom side only.
		return side == ForgeDirection.DOWN;
	}
    
    public boolean rotateBlock(World world, int x, int y, int z, ForgeDirection direction)
    {
        // Steps the stored value 2 to 3, 3 to 4, 4 to 5 and 5 back to 2; values outside 2..5 stay
        // unchanged while true is still returned.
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
        // No value is written when world.field_72995_K is true.
        if (!world.field_72995_K)
        {
            Block northBlock = world.func_147439_a(x, y, z - 1);
            Block southBlock = world.func_147439_a(x, y, z + 1);
            Block westBlock = world.func_147439_a(x - 1, y, z);
            Block eastBlock = world.func_147439_a(x + 1, y, z);
            // Starts at 3 and each later match overrides an earlier one, so east and west decide
            // over north and south. Example: north, south and east all return true from
            // func_149662_c and west false, so the north-south pair changes nothing and 5 is
            // written.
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
        // Scales field_70177_z by 4/360, adds 0.5 and floors, then masks with 3. Example: 270
        // gives 3.0 + 0.5 = 3.5, floor 3, so 4 is written; 315 gives 4.0, floor 4, and 4 & 3 is 0,
        // so 2 is written.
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
		// Fixed count of 8 reported through IAutomatable.
		return 8;
	}
}
