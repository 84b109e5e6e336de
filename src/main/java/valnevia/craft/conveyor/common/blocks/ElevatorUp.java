/*
 * Defines a block whose instances each get a new TileElUP, that returns false from func_149662_c
 * and func_149686_d, and whose two box methods give a zero-size box at the block's corner and a
 * full unit cube. It reports a fixed count of 5 through IAutomatable.
 */
package valnevia.craft.conveyor.common.blocks;

import java.util.List;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.blocks.IAutomatable;
import valnevia.craft.conveyor.common.tileent.TileElUP;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class ElevatorUp extends BlockContainer implements IAutomatable
{
	public ElevatorUp()
	{
		super(Material.field_151592_s);
		field_149762_H = field_149778_k;
		func_149647_a(ConvCraftPrefs.tab);
		func_149663_c("elevator_up");
		func_149658_d(ConvCraftPrefs.getModid() + ":elevator_up");
		this.setHarvestLevel("pickaxe", 0);
		this.field_149782_v = 1.0F;
	}
	
    @Override
    public boolean func_149662_c()
    {
        return false;
    }
    
    public boolean func_149686_d()
    {
        return false;
    }
    
    // Entities pass through the elevator: no collision boxes are added
    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB aabb, List list, Entity entity)
    {
        
    }
    
    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
    {
        // Both corners are (x, y, z), so the box has no volume: for a block at (4, 10, 7) it runs
        // from (4, 10, 7) to (4, 10, 7).
        return AxisAlignedBB.func_72330_a(x, y, z, x, y, z);
    }
    
    public AxisAlignedBB func_149633_g(World world, int x, int y, int z)
    {
        // Covers exactly one block: for (4, 10, 7) the box runs from (4, 10, 7) to (5, 11, 8),
        // unlike the zero-size box above.
        return AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
    }
    
    @Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileElUP();
	}
    
	@Override
	public int getAutomaereCount()
	{
		return 5;
	}
}
