/*
 * Defines a low tungsten belt block backed by a tungsten belt tile entity, keeping its facing in
 * metadata 2 to 5. The facing is picked from neighbouring opaque blocks when the block is added,
 * then replaced by the placer's yaw when an entity places it, and advanced one step per rotation
 * request. Its top face icon follows that facing, while the other faces borrow the tungsten set
 * block's icon.
 */
package valnevia.craft.conveyor.common.blocks.belts;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.blocks.IAutomatable;
import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltTungsten;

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

public class BlockBeltTungsten extends BlockContainer implements IAutomatable
{
    /**
     * Filled at icon registration with one texture per index, named from the texture name plus "/"
     * and the index.
     */
    public IIcon[] iics = new IIcon[5];

    public BlockBeltTungsten()
    {
        super(Material.field_151573_f);
        this.field_149762_H = this.field_149777_j;
        this.func_149663_c("belt_tungsten");
        this.func_149658_d(ConvCraftPrefs.getModid() + ":belt_tungsten");
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
        this.setHarvestLevel("pickaxe", 0);
        field_149782_v = 1F;
    }

    public boolean func_149662_c()
    {
        return false;
    }

    @Override
    public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
    {
        // Solid only underneath; the top and four edges report non-solid.
        return side == ForgeDirection.DOWN;
    }

    public IIcon func_149691_a(int side, int meta)
    {
        if(side == 1)
        {
            if(meta == 0) return iics[2];
            if(meta == 2) return iics[2];
            if(meta == 3) return iics[0];
            if(meta == 4) return iics[1];
            if(meta == 5) return iics[3];
        }
        
        // Non-top faces, and the top when metadata is 1, take the tungsten set block's icon for
        // metadata 0.
        return ModBlocks.tungsten_set.block.func_149691_a(side, 0);
    }

    public void func_149651_a(IIconRegister iconRegister)
    {
        for(int i = 0; i < iics.length; i++)
            iics[i] = iconRegister.func_94245_a(field_149768_d + "/" + i);
    }

    public boolean func_149686_d()
    {
        return false;
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata)
    {
        return new TileBeltTungsten();
    }

    @Override
    public boolean rotateBlock(World world, int x, int y, int z, ForgeDirection axis)
    {
        // Cycles 2 to 3 to 4 to 5 and back to 2 by shifting to 0..3 first; metadata outside 2..5
        // matches no branch and stays unchanged.
        int rotation = world.func_72805_g(x, y, z) - 2;

        if(rotation == 0) world.func_72921_c(x, y, z, 3, 2);
        if(rotation == 1) world.func_72921_c(x, y, z, 4, 2);
        if(rotation == 2) world.func_72921_c(x, y, z, 5, 2);
        if(rotation == 3) world.func_72921_c(x, y, z, 2, 2);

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
        // Server only; clients receive the metadata through update flag 2.
        if(!world.field_72995_K)
        {
            Block northBlock = world.func_147439_a(x, y, z - 1);
            Block southBlock = world.func_147439_a(x, y, z + 1);
            Block westBlock = world.func_147439_a(x - 1, y, z);
            Block eastBlock = world.func_147439_a(x + 1, y, z);
            byte direction = 3;

            // Each test needs an opaque block on one side and a non-opaque one opposite, and later
            // tests overwrite earlier ones. Example: opaque south and west only gives 2 then 4, so
            // 4 is stored.
            if(northBlock.func_149662_c() && !southBlock.func_149662_c()) direction = 3;
            if(southBlock.func_149662_c() && !northBlock.func_149662_c()) direction = 2;
            if(eastBlock.func_149662_c() && !westBlock.func_149662_c()) direction = 5;
            if(westBlock.func_149662_c() && !eastBlock.func_149662_c()) direction = 4;

            world.func_72921_c(x, y, z, direction, 2);
        }
    }

    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack)
    {
        super.func_149689_a(world, x, y, z, entity, stack);
        // Rounds the yaw to the nearest quarter turn, masked into 0..3: yaw 0 gives 0 and metadata
        // 2, yaw 180 gives floor(2.5)=2 and metadata 3.
        int rotation = MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        if(rotation == 0) world.func_72921_c(x, y, z, 2, 2);
        if(rotation == 1) world.func_72921_c(x, y, z, 5, 2);
        if(rotation == 2) world.func_72921_c(x, y, z, 3, 2);
        if(rotation == 3) world.func_72921_c(x, y, z, 4, 2);
    }

    @Override
    public int getAutomaereCount()
    {
        return 4;
    }
}
