/*
 * Defines a low belt block that keeps its horizontal facing in metadata 2–5 and is backed by a
 * TileBeltDistributor tile. The facing is set three ways: from neighbour checks when the block is
 * added, from the placer's angle in func_149689_a, and by rotateBlock stepping it on.
 * func_149691_a draws the top face from that same metadata. A server-side right-click opens the
 * distribution GUI unless the rjc:rotator item is held. setParameter lets a command sender change
 * the tile's distribution_rate and sends the new value out in a PacketBeltDist.
 */
package valnevia.craft.conveyor.common.blocks.belts;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.common.registry.GameRegistry;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.blocks.IAutomatable;
import valnevia.craft.conveyor.api.blocks.IConfigurableBlock;
import valnevia.craft.conveyor.client.IIcons;
import valnevia.craft.conveyor.common.refs.GUIReference;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltDistributor;
import valnevia.craft.conveyor.mod_ConveyorCraft;
import valnevia.craft.conveyor.network.PacketManager;
import valnevia.craft.conveyor.network.packets.belt_line.PacketBeltDist;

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

public class BlockBeltDistributor extends BlockContainer implements IAutomatable, IConfigurableBlock
{
	/**
	 * Top-face textures in slots 0–3, filled by func_149651_a and picked by func_149691_a from the
	 * facing metadata.
	 */
	public IIcon[] iics = new IIcon[4];
	
	public BlockBeltDistributor()
	{
		super(Material.field_151573_f);
		this.field_149762_H = field_149777_j;
		this.func_149663_c("belt_distribution");
		this.func_149658_d(ConvCraftPrefs.getModid() + ":belt_distribution");
		// The box covers the full block horizontally but only 4/32 = 0.125 of its height.
		func_149676_a(0, 0, 0, 1, 4 / 32F, 1);
		this.setHarvestLevel("pickaxe", 0);
		this.field_149782_v = 1f;
	}
	
	@Override
	public boolean func_149662_c()
	{
		return false;
	}
	
	@Override
	public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
	{
		// Only the bottom face reports solid, and every other side returns false.
		return side == ForgeDirection.DOWN;
	}
	
	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		// Only side 1 gets a facing texture. Metadata 0 shares iics[2] with 2, while metadata 1 or
		// above 5 falls through to the shared side/bottom icon.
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
	
	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		// Looks up one icon per slot, named field_149768_d followed by "/0" to "/3".
		for(int i = 0; i < iics.length; ++i)
		{
			iics[i] = iconRegister.func_94245_a(this.field_149768_d + "/" + i);
		}
	}
	
	@Override
	public boolean func_149686_d()
	{
		return false;
	}
	
	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileBeltDistributor();
	}
	
	@Override
	public boolean rotateBlock(World world, int x, int y, int z,
			ForgeDirection axis)
	{
		// Subtracting 2 maps the facing to 0–3, and each branch steps it once: 2→3→4→5→2. Metadata
		// outside 2–5 matches no branch and stays as it is, though true is still returned.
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
		// The superclass handles the addition first, then the neighbour-based facing is written.
		setDefaultDirection(world, x, y, z);
	}
	
	private void setDefaultDirection(World world, int x, int y, int z)
	{
		// Runs only when world.field_72995_K is false, so metadata is left untouched otherwise.
		if(!world.field_72995_K)
		{
			Block northBlock = world.func_147439_a(x, y, z - 1);
			Block southBlock = world.func_147439_a(x, y, z + 1);
			Block westBlock = world.func_147439_a(x - 1, y, z);
			Block eastBlock = world.func_147439_a(x + 1, y, z);
			// Starts at 3, and each later check that passes overwrites the earlier result, so
			// east/west wins over north/south. For example, if north and east pass func_149662_c
			// while south and west fail, the value goes 3, then 5.
			byte direction = 3;
			
			if(northBlock.func_149662_c() && !southBlock.func_149662_c())
			{
				direction = 3;
			}
			
			if(southBlock.func_149662_c() && !northBlock.func_149662_c())
			{
				direction = 2;
			}
			
			if(eastBlock.func_149662_c() && !westBlock.func_149662_c())
			{
				direction = 5;
			}
			
			if(westBlock.func_149662_c() && !eastBlock.func_149662_c())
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
		
		// Scales field_70177_z by 4/360, adds 0.5 and masks with & 3, so even negative steps land
		// in 0–3; a step of -1 masks to 3.
		int rotation = MathHelper
				.func_76128_c((entity.field_70177_z * 4F / 360F) + 0.5) & 3;

		// Steps 0, 1, 2 and 3 become metadata 2, 5, 3 and 4, the same range that rotateBlock
		// cycles through.
		if(rotation == 0) world.func_72921_c(x, y, z, 2, 2);
		if(rotation == 1) world.func_72921_c(x, y, z, 5, 2);
		if(rotation == 2) world.func_72921_c(x, y, z, 3, 2);
		if(rotation == 3) world.func_72921_c(x, y, z, 4, 2);
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// The GUI opens only when world.field_72995_K is false and the held stack is empty or is
		// not the rjc:rotator item. Either way the click is reported as handled.
		if(!world.field_72995_K && (player.func_70694_bm() == null || player.func_70694_bm().func_77973_b() != GameRegistry.findItem("rjc", "rotator"))) 
			FMLNetworkHandler.openGui(player, mod_ConveyorCraft.instance, GUIReference.BELT_DISTRIBUTION, world, x, y, z);
		return true;
	}
	
	@Override
	public int getAutomaereCount()
	{
		// Fixed count of 4 reported through IAutomatable.
		return 4;
	}
	
	@Override
	public String[] getValidParameters(World world, int x, int y, int z, ICommandSender sender)
	{
		// "rate" is the only parameter offered, and getValidValues returns an empty array, so no
		// fixed value list goes with it.
		return new String[]{"rate"};
	}
	
	@Override
	public String[] getValidValues(World world, int x, int y, int z, String parameter, ICommandSender sender)
	{
		return new String[0];
	}
	
	@Override
	public boolean setParameter(World world, int x, int y, int z, String parameter, String value, ICommandSender sender)
	{
		// Fetches the tile twice. A missing tile or any other tile type returns false before the
		// parameter is read.
		TileBeltDistributor tile = world.func_147438_o(x, y, z) instanceof TileBeltDistributor ? (TileBeltDistributor)world.func_147438_o(x, y, z) : null;
		if(tile == null) return false;
		
		// Names match case-insensitively. An unknown name changes nothing and returns false.
		boolean equal = parameter.equalsIgnoreCase("rate");
		
		if(equal)
		{
			// value is passed with bounds 3 and 32767 to CommandBase.func_71532_a, and the result
			// replaces distribution_rate directly.
			tile.distribution_rate = CommandBase.func_71532_a(sender, value, 3, 32767);
			// Coordinates and the new rate go to PacketManager.belt_line.sendToDimension, using
			// the dimension id from world.field_73011_w.field_76574_g.
			PacketManager.belt_line.sendToDimension(new PacketBeltDist().setData(x, y, z, tile.distribution_rate), world.field_73011_w.field_76574_g);
		}
		
		return equal;
	}
}
