/*
 * Defines a low belt block tied to a TileBeltExtractionIInventory tile, with its horizontal facing
 * kept as metadata 2–5. setDefaultDirection sets the facing from the four neighbours when the
 * block is added, func_149689_a sets it from the placer's angle, and rotateBlock steps it on.
 * func_149691_a uses that metadata to choose the top texture. A right-click on the server opens
 * the same BELT_EXTRACTION GUI as BlockBeltExtraction unless the rjc:rotator item is held.
 */
package valnevia.craft.conveyor.common.blocks.belts;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.common.registry.GameRegistry;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.blocks.IAutomatable;
import valnevia.craft.conveyor.client.IIcons;
import valnevia.craft.conveyor.common.refs.GUIReference;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltExtractionIInventory;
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

public class BlockBeltExtractorIInventory extends BlockContainer implements IAutomatable
{
	/**
	 * Holds the four top-face icons, indexed by facing in func_149691_a.
	 */
	public IIcon[] iics = new IIcon[4];
	
	public BlockBeltExtractorIInventory()
	{
		super(Material.field_151573_f);
		this.field_149762_H = field_149777_j;
		this.func_149663_c("belt_extractor_iinventory");
		this.func_149658_d(ConvCraftPrefs.getModid() + ":belt_extractor_iinventory");
		// The collision box has a height of 4/32, which is 0.125 of a block.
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
		// Reports solid only for ForgeDirection.DOWN.
		return side == ForgeDirection.DOWN;
	}
	
	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		// Only the top face varies. Metadata 3, 4 and 5 select iics[0], [1] and [3], while 0 and 2
		// both select iics[2].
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
		for(int i = 0; i < iics.length; ++i)
		{
			// Each slot i gets the icon named field_149768_d + "/" + i.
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
		return new TileBeltExtractionIInventory();
	}
	
	@Override
	public boolean rotateBlock(World world, int x, int y, int z,
			ForgeDirection axis)
	{
		// Offsets metadata by 2 so that 0–3 step to the next facing, with 5 wrapping back to 2.
		// Other values are left alone, but true is returned.
		int rotation = world.func_72805_g(x, y, z) - 2;
		
		if(rotation == 0) world.func_72921_c(x, y, z, 3, 2);
		if(rotation == 1) world.func_72921_c(x, y, z, 4, 2);
		if(rotation == 2) world.func_72921_c(x, y, z, 5, 2);
		if(rotation == 3) world.func_72921_c(x, y, z, 2, 2);
		
		return true;
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// Opens the GUI only when world.field_72995_K is false and the held item is absent or
		// differs from rjc:rotator.
		if(!world.field_72995_K && (player.func_70694_bm() == null || player.func_70694_bm().func_77973_b() != GameRegistry.findItem("rjc", "rotator"))) 
			FMLNetworkHandler.openGui(player, mod_ConveyorCraft.instance, GUIReference.BELT_EXTRACTION, world, x, y, z);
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
		// Skipped entirely when world.field_72995_K is true.
		if(!world.field_72995_K)
		{
			Block northBlock = world.func_147439_a(x, y, z - 1);
			Block southBlock = world.func_147439_a(x, y, z + 1);
			Block westBlock = world.func_147439_a(x - 1, y, z);
			Block eastBlock = world.func_147439_a(x + 1, y, z);
			// Starts at 3, and each passing check overwrites it in order N, S, E, W. For example,
			// if west passes and east fails, the result is 4, whatever north and south gave.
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
		
		// The step is field_70177_z * 4 / 360 + 0.5, masked with & 3 into 0–3.
		int rotation = MathHelper
				.func_76128_c((entity.field_70177_z * 4F / 360F) + 0.5) & 3;

		// The step maps to metadata 2, 5, 3 or 4, which func_149691_a and rotateBlock both expect.
		if(rotation == 0) world.func_72921_c(x, y, z, 2, 2);
		if(rotation == 1) world.func_72921_c(x, y, z, 5, 2);
		if(rotation == 2) world.func_72921_c(x, y, z, 3, 2);
		if(rotation == 3) world.func_72921_c(x, y, z, 4, 2);
	}	
	
	@Override
	public int getAutomaereCount()
	{
		// Reports a fixed count of 2 through IAutomatable.
		return 2;
	}
}
