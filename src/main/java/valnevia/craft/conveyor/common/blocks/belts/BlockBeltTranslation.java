/*
 * Defines a thin, non-opaque belt block, an eighth of a block tall, whose facing is kept in
 * metadata 2 to 5 and which owns a translation belt tile entity. Facing is set three ways: from
 * neighbouring opaque blocks when the block is added, from the placer's yaw when an entity places
 * it, and one step at a time on each rotation request. The top face icon is chosen from that
 * metadata, and a right-click on the server opens the belt's GUI unless the player holds the
 * rotator item.
 */
package valnevia.craft.conveyor.common.blocks.belts;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.common.registry.GameRegistry;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.blocks.IAutomatable;
import valnevia.craft.conveyor.client.IIcons;
import valnevia.craft.conveyor.common.refs.GUIReference;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltTranslation;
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

public class BlockBeltTranslation extends BlockContainer implements IAutomatable
{
    /**
     * Top-face icons, filled at icon registration from the texture name plus "/0" to "/3" and
     * indexed by facing metadata in the icon lookup.
     */
    public IIcon[] iics = new IIcon[4];

    public BlockBeltTranslation()
    {
        super(Material.field_151573_f);
        this.field_149762_H = this.field_149777_j;
        this.func_149663_c("belt_translation");
        this.func_149658_d(ConvCraftPrefs.getModid() + ":belt_translation");
        // Bounds run from y 0 to 0.125, so the collision and selection box is an eighth of a block
        // high.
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
        // Only the bottom face counts as solid, so things that need a solid side can attach
        // beneath the belt but not to its top or edges.
        return side == ForgeDirection.DOWN;
    }

    public IIcon func_149691_a(int side, int meta)
    {
        // Only the top face (side 1) varies with facing; metadata 0 reuses the icon of 2, and
        // metadata 1 or any other side falls through to the shared side-and-bottom icon.
        if(side == 1)
        {
            if(meta == 0) return iics[2];
            if(meta == 2) return iics[2];
            if(meta == 3) return iics[0];
            if(meta == 4) return iics[1];
            if(meta == 5) return iics[3];
        }
        
        return IIcons.belt_side_and_bottom;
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
        return new TileBeltTranslation();
    }

    @Override
    public boolean rotateBlock(World world, int x, int y, int z, ForgeDirection axis)
    {
        // Subtracting 2 maps facings 2..5 to 0..3, and each branch moves to the next facing: 2 to
        // 3, 3 to 4, 4 to 5, 5 back to 2. Metadata 0 or 1 gives -2 or -1, matches no branch and is
        // left as is, though true is still returned.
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
        // Runs after the superclass has finished adding the block; when an entity places it, the
        // placement handler below runs afterwards and replaces this facing.
        setDefaultDirection(world, x, y, z);
    }

    private void setDefaultDirection(World world, int x, int y, int z)
    {
        // Metadata is only written on the server; flag 2 sends the change to clients.
        if(!world.field_72995_K)
        {
            Block northBlock = world.func_147439_a(x, y, z - 1);
            Block southBlock = world.func_147439_a(x, y, z + 1);
            Block westBlock = world.func_147439_a(x - 1, y, z);
            Block eastBlock = world.func_147439_a(x + 1, y, z);
            // Checks run in order and later matches overwrite earlier ones, so east/west win over
            // north/south. Example: opaque blocks to the north and east only give 3, then 5,
            // ending at 5; with no one-sided opaque neighbour the default 3 stays.
            byte direction = 3;

            if(northBlock.func_149662_c() && !southBlock.func_149662_c()) direction = 3;
            if(southBlock.func_149662_c() && !northBlock.func_149662_c()) direction = 2;
            if(eastBlock.func_149662_c() && !westBlock.func_149662_c()) direction = 5;
            if(westBlock.func_149662_c() && !eastBlock.func_149662_c()) direction = 4;

            world.func_72921_c(x, y, z, direction, 2);
        }
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX,
            float hitY, float hitZ)
    {
        // Clients skip this but still return true, so the click is consumed on both sides; a
        // player holding the item registered as rotator gets no GUI.
        if(!world.field_72995_K && (player.func_70694_bm() == null || player.func_70694_bm().func_77973_b() != GameRegistry.findItem("rjc", "rotator")))
            FMLNetworkHandler.openGui(player, mod_ConveyorCraft.instance, GUIReference.BELT_TRANSLATION, world, x, y, z);

        return true;
    }

    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack)
    {
        super.func_149689_a(world, x, y, z, entity, stack);
        // Yaw becomes a quarter index: floor(yaw*4/360 + 0.5) & 3. For example yaw 90 gives
        // floor(1.5)=1, mapped to metadata 5; yaw -90 gives floor(-0.5)=-1, and -1 & 3 = 3, mapped
        // to metadata 4.
        int rotation = MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        if(rotation == 0) world.func_72921_c(x, y, z, 2, 2);
        if(rotation == 1) world.func_72921_c(x, y, z, 5, 2);
        if(rotation == 2) world.func_72921_c(x, y, z, 3, 2);
        if(rotation == 3) world.func_72921_c(x, y, z, 4, 2);
    }

    @Override
    public int getAutomaereCount()
    {
        return 16;
    }
}
