/*
 * Container block for TileElDOWN that entities pass through. It adds no collision boxes, yet its
 * selection box still covers the full cube, so it can be targeted and mined.
 */
package valnevia.craft.conveyor.common.blocks;

import java.util.List;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.blocks.IAutomatable;
import valnevia.craft.conveyor.common.tileent.TileElDOWN;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class ElevatorDown extends BlockContainer implements IAutomatable
{
	public ElevatorDown()
	{
		super(Material.field_151592_s);
		this.field_149762_H = field_149778_k;
		// Unlike the other blocks here, this constructor places the block in ConvCraftPrefs.tab.
		this.func_149647_a(ConvCraftPrefs.tab);
		this.func_149663_c("elevator_down");
		this.func_149658_d(ConvCraftPrefs.getModid() + ":elevator_down");
		this.setHarvestLevel("pickaxe", 0);
		this.field_149782_v = 1F;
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
	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB aabb, List list, Entity ent)
	{
		// Adding nothing to the list leaves the block with no collision.
		;
	}
	
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		// This is a zero-volume box at the block's corner.
		return AxisAlignedBB.func_72330_a(x, y, z, x, y, z);
	}

    @Override
    public AxisAlignedBB func_149633_g(World world, int x, int y, int z)
    {
        return AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
    }
    
    @Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileElDOWN();
	}

	@Override
	public int getAutomaereCount()
	{
		// A constant 5, whatever the world state or tile contents.
		return 5;
	}
}
