package valnevia.craft.conveyor.integration.Thaumcraft.tiles;

import valnevia.common.utils.CommonTileEntity;

import net.minecraft.nbt.NBTTagCompound;

/** Tile entity of the crucible module; has no behaviour yet */
public class TileCrucibleModule extends CommonTileEntity
{
	/**
	 * Empty tick; no state is read from or written to NBT.
	 */
	public void func_145845_h() 
	{
	}
	
	public void readCustomNBT(NBTTagCompound nbt) 
	{
	}
	public void writeCustomNBT(NBTTagCompound nbt) 
	{
	}
}
