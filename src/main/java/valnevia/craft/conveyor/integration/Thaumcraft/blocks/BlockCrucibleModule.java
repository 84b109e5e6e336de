/*
 * Block whose func_149915_a returns a new TileCrucibleModule on every call, ignoring world and
 * meta. The constructor passes the extents 0..1, 0..0.75, 0..1 to func_149676_a, sets
 * field_149782_v to 1 and builds both names from "crucible_module".
 */
package valnevia.craft.conveyor.integration.Thaumcraft.blocks;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.integration.Thaumcraft.tiles.TileCrucibleModule;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** Block holding a {@link TileCrucibleModule} */
public class BlockCrucibleModule extends BlockContainer
{
	public BlockCrucibleModule() 
	{
		super(Material.field_151573_f);
		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.75F, 1.0F);
		setHarvestLevel(null, 0);
		field_149782_v = 1F;
		func_149663_c("crucible_module");
		func_149658_d(ConvCraftPrefs.getModid()+":crucible_module");
	}
	
	public TileEntity func_149915_a(World w, int meta) 
	{
		return new TileCrucibleModule();
	}
}
