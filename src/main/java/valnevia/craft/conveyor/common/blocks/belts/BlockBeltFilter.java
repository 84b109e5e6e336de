/*
 * Defines a thin, directional filter belt whose facing is kept in metadata 2 to 5, and creates a
 * TileBeltFilter tile entity for each block. Facing is set from neighbouring opacity when the
 * block is added, from the placer's yaw when placed, and by a fixed cycle on rotation.
 * Right-clicking on the server opens the filter GUI through the mod's network handler. Through
 * IConfigurableBlock, a command sender can set two boolean options on the tile entity by name.
 * Each change is broadcast to the dimension in a Belt_FilterPacket carrying all three filter
 * flags.
 */
package valnevia.craft.conveyor.common.blocks.belts;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.common.registry.GameRegistry;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.blocks.IAutomatable;
import valnevia.craft.conveyor.api.blocks.IConfigurableBlock;
import valnevia.craft.conveyor.client.IIcons;
import valnevia.craft.conveyor.common.refs.GUIReference;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltFilter;
import valnevia.craft.conveyor.mod_ConveyorCraft;
import valnevia.craft.conveyor.network.PacketManager;
import valnevia.craft.conveyor.network.packets.belt_line.Belt_FilterPacket;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockBeltFilter extends BlockContainer implements IAutomatable, IConfigurableBlock
{
	/**
	 * Holds the top icons from "<modid>:belt_filter/0" to "/3", chosen by facing in the icon
	 * lookup.
	 */
	public IIcon[] iics = new IIcon[4];
	
	public BlockBeltFilter()
	{
		super(Material.field_151573_f);
		this.field_149762_H = this.field_149777_j;
		this.func_149663_c("belt_filter");
		this.func_149658_d(ConvCraftPrefs.getModid()+":belt_filter");
		// The box is a full-width slab 0.125 high.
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
        // Of the six faces, only the bottom reports as solid.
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
        // The sides and bottom use the shared icon that BlockBeltKinetic's icon registration
        // assigns.
        return IIcons.belt_side_and_bottom;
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
		return new TileBeltFilter();
	}
	
	// Cycles the facing metadata 2 -> 3 -> 4 -> 5 -> 2
	@Override
	public boolean rotateBlock(World world, int x, int y, int z, ForgeDirection axis)
    {
    	// Subtracting 2 turns metas 2..5 into 0..3. Any other meta is left as is while true is
    	// still returned, and the axis is not used.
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
        // This only runs on the server. Clients get the resulting metadata through flag 2.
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

            // The east/west tests come last and so override north/south. For example, with north
            // and east opaque and south and west clear, the final facing is 5.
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
	
	// Opens the filter GUI unless the player holds the "rjc:rotator" item
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// An empty hand opens the GUI. So does any held item other than the one GameRegistry finds
		// under "rjc"/"rotator". If that lookup finds nothing, every held item opens the GUI.
		if(!world.field_72995_K && (player.func_70694_bm() == null || player.func_70694_bm().func_77973_b() != GameRegistry.findItem("rjc", "rotator")))
		{
			FMLNetworkHandler.openGui(player, mod_ConveyorCraft.instance, GUIReference.BELT_FILTER, world, x, y, z);
		}
		// True is returned on both sides whether or not a GUI opened, so the click counts as
		// handled.
		return true;
	}
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack)
    {
        super.func_149689_a(world, x, y, z, entity, stack);
        // Yaw is converted to quarter turns and wrapped with &3. For example, yaw 270 gives 3 and
        // meta 4, and yaw -90 gives -1&3 = 3 as well.
        int facing = MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        if(facing == 0) world.func_72921_c(x, y, z, 2, 2);
        if(facing == 1) world.func_72921_c(x, y, z, 5, 2);
        if(facing == 2) world.func_72921_c(x, y, z, 3, 2);
        if(facing == 3) world.func_72921_c(x, y, z, 4, 2);
    }
	
	@Override
	public int getAutomaereCount()
	{
		return 10;
	}
	
	@Override
	public String[] getValidParameters(World world, int x, int y, int z, ICommandSender sender)
	{
		// These names are what setParameter compares case-insensitively.
		return new String[]{"ignore-nbt", "ignore-metadata"};
	}
	
	@Override
	public String[] getValidValues(World world, int x, int y, int z, String parameter, ICommandSender sender)
	{
		// The same two values are offered for every parameter.
		return new String[]{"true", "false"};
	}

	@Override
	public boolean setParameter(World world, int x, int y, int z, String parameter, String value, ICommandSender sender)
	{
		// Fails with false when the block at these coordinates has no TileBeltFilter.
		TileBeltFilter filter = (world.func_147438_o(x, y, z) instanceof TileBeltFilter) ? (TileBeltFilter)world.func_147438_o(x, y, z) : null;
		if(filter == null) return false;
		
		boolean ignoreNbt = parameter.equalsIgnoreCase("ignore-nbt");
		if(ignoreNbt)
		{
			// CommandBase's boolean parser reads the value and throws for text it cannot read, so
			// in that case no field is set and no packet is sent.
			filter.NBTIgnored = CommandBase.func_110662_c(sender, value);
			// The packet carries all three flags, so OreDictionaryIncluded is resent unchanged and
			// clients in the dimension end up with the same state as the server.
			PacketManager.belt_line.sendToDimension(new Belt_FilterPacket().setData(x, y, z, filter.NBTIgnored, filter.MetadataIgnored, filter.OreDictionaryIncluded), world.field_73011_w.field_76574_g);
		}
		boolean ignoreMetadata = parameter.equalsIgnoreCase("ignore-metadata");
		if(ignoreMetadata)
		{
			filter.MetadataIgnored = CommandBase.func_110662_c(sender, value);
			PacketManager.belt_line.sendToDimension(new Belt_FilterPacket().setData(x, y, z, filter.NBTIgnored, filter.MetadataIgnored, filter.OreDictionaryIncluded), world.field_73011_w.field_76574_g);
		}
		// An unknown parameter changes nothing and returns false.
		return ignoreNbt || ignoreMetadata;
	}
}
