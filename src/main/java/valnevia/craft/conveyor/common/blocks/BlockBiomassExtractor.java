/*
 * Container block that creates a TileBiomassExtractor and opens its GUI when right-clicked. The
 * standard block renderer does not draw it, it reports itself as not opaque, and it is solid only
 * on its top and bottom faces.
 */
package valnevia.craft.conveyor.common.blocks;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.common.refs.GUIReference;
import valnevia.craft.conveyor.common.tileent.TileBiomassExtractor;
import valnevia.craft.conveyor.mod_ConveyorCraft;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockBiomassExtractor extends BlockContainer
{
	public BlockBiomassExtractor()
	{
		super(Material.field_151573_f);
		this.field_149762_H = field_149777_j;
		this.func_149663_c("biomass_extractor");
		this.func_149658_d(ConvCraftPrefs.getModid() + ":models/BiomassExtractor");
		this.setHarvestLevel("pickaxe", 1);
		this.field_149782_v = 1;
	}

	/**
	 * The world calls this to create the tile entity for each placed block; the metadata argument
	 * is ignored.
	 */
	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileBiomassExtractor();
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@Override
	public int func_149645_b()
	{
		// Render type -1 keeps the standard block renderer from drawing this block.
		return -1;
	}
	
    @Override
    public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
    {
        return side == ForgeDirection.UP || side == ForgeDirection.DOWN;
    }
    
    @Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// The GUI is opened only on the server, and FML then sends the open request to the client;
		// returning true on both sides consumes the click.
		if(!world.field_72995_K)
		{
			FMLNetworkHandler.openGui(player, mod_ConveyorCraft.instance, GUIReference.BIOMASS_EXTRACTOR, world, x, y, z);
		}
		return true;
	}
}
