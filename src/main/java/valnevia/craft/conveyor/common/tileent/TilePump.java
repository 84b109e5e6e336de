/*
 * Pumps fluid blocks at metadata 0 into a 2000 mB reservoir, 1000 mB per block, with a 40-tick
 * cooldown after each block and 50 energy spent on it. The search works one level at a time,
 * starting on the level just below the pump and walking sideways from the last pumped block. The
 * positions checked on each level are recorded in scanned. When all four neighbours of the search
 * point are recorded, or a level holds 10000 records, the search drops one level and restarts
 * under the pump. Energy comes in on every side except the bottom, and the reservoir is drained by
 * neighbours.
 */
package valnevia.craft.conveyor.common.tileent;

import cofh.api.energy.EnergyStorage;
import cofh.api.energy.IEnergyHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import valnevia.common.utils.BlockPos;
import valnevia.common.utils.CommonTileEntity;
import valnevia.craft.conveyor.common.utils.Util;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.BlockFluidBase;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

public class TilePump extends CommonTileEntity implements IEnergyHandler, IFluidHandler
{
	public final FluidTank reservoir = new FluidTank(2000);
	/**
	 * Capacity 8000; each receiveEnergy call takes at most 200.
	 */
	public final EnergyStorage storage = new EnergyStorage(8000, 200, 8000);
	
	/**
	 * Only horizontal neighbours are tried. The search never steps up or down from the last
	 * position; a finished level moves it one level down, below the pump.
	 */
	public final ForgeDirection[] directions = new ForgeDirection[] { ForgeDirection.EAST, ForgeDirection.WEST, ForgeDirection.SOUTH, ForgeDirection.NORTH };
	
	/**
	 * Maps a level's y to the positions already checked on it. It is kept only in memory because
	 * writeCustomNBT does not store it, so after a reload each level is searched from scratch.
	 */
	public Map<Integer, Set<BlockPos>> scanned = new HashMap();

	/**
	 * The current search point; after a successful pump it is the pumped block.
	 */
	private int x, y, z;
	private ForgeDirection blk = ForgeDirection.UP;
	
	public float pipe = 0;
	
	public int cooldown = 0;
	/**
	 * The level being searched; a value of 0 or below makes the next tick restart under the pump.
	 */
	public int yLevel = -1;
	
	@Override
	public void func_145845_h()
	{
		// A level of 0 or below restarts from one below the tile, searching from the block below it.
		if(yLevel <= 0)
		{
			// Example: a pump at y 64 starts on level 63 with the search point directly below it.
			yLevel = field_145848_d - 1;
			x = field_145851_c;
			y = yLevel;
			z = field_145849_e;
		}
		
		if(scanned.get(yLevel) == null) scanned.put(yLevel, new HashSet());
		
		if(yLevel > 0)
		{
			// The cooldown counts down even without energy, and nothing else happens until it runs
			// out.
			if(cooldown > 0)
			{
				--cooldown;
				return;
			}
			
			Set<BlockPos> scan = scanned.get(yLevel);
			boolean around = true;
			for(ForgeDirection f : directions) around &= scan.contains(BlockPos.getBlockPos(field_145850_b, x + f.offsetX, y + f.offsetY, z + f.offsetZ));
			
			// layer exhausted or every neighbour of the search point scanned: move one level down and
			// search again from below the pump
			if(scan.size() >= 10000 || around)
			{
				x = field_145851_c;
				// yLevel is decremented before it is assigned, so the search point lands on the
				// new, lower level; once the level reaches 0 the next tick resets to one below the
				// pump.
				y = --yLevel;
				z = field_145849_e;
				return;
			}
			
			for(ForgeDirection f : directions)
			{
				// Each attempt needs more than 50 stored, so a pump holding exactly 50 does
				// nothing.
				if(storage.getEnergyStored() <= 50) return;
				
				int x = this.x + f.offsetX;
				int y = this.y + f.offsetY;
				int z = this.z + f.offsetZ;
				
				if(scan.contains(BlockPos.getBlockPos(field_145850_b, x, y, z))) continue;
				
				if(field_145850_b.func_147439_a(x, y, z) instanceof BlockFluidBase && field_145850_b.func_72805_g(x, y, z) == 0)
				{
					BlockFluidBase bfg = (BlockFluidBase) field_145850_b.func_147439_a(x, y, z);
					// Simulates first, so a block is taken only if the full 1000 mB fits. With
					// 1500 mB stored only 500 fit, so the block is left unrecorded and tried again
					// later.
					int fill = reservoir.fill(new FluidStack(bfg.getFluid(), 1000), false);
					
					if(fill >= 1000)
					{
						reservoir.fill(new FluidStack(bfg.getFluid(), 1000), true);
						field_145850_b.func_147468_f(x, y, z);
						cooldown = 40;
						
						// The pumped block becomes the new search point, which lets the search
						// walk outward through connected fluid.
						this.x = x;
						this.y = y;
						this.z = z;
						
						scan.add(BlockPos.getBlockPos(field_145850_b, x, y, z));
						storage.extractEnergy(50, false);
						return;
					} else continue;
				} else if(field_145850_b.func_147439_a(x, y, z) instanceof BlockLiquid && field_145850_b.func_72805_g(x, y, z) == 0)
				{
					BlockLiquid bfg = (BlockLiquid) field_145850_b.func_147439_a(x, y, z);
					
					// The fluid is chosen from the material alone: one material maps to lava and
					// every other material to water.
					Fluid liquid = bfg.func_149688_o() == Material.field_151586_h ? FluidRegistry.WATER
							: (bfg.func_149688_o() == Material.field_151587_i ? FluidRegistry.LAVA : FluidRegistry.WATER);
					
					int fill = reservoir.fill(new FluidStack(liquid, 1000), false);
					
					if(fill >= 1000)
					{
						reservoir.fill(new FluidStack(liquid, 1000), true);
						field_145850_b.func_147468_f(x, y, z);
						cooldown = 40;
						
						this.x = x;
						this.y = y;
						this.z = z;
						
						scan.add(BlockPos.getBlockPos(field_145850_b, x, y, z));
						storage.extractEnergy(50, false);
						return;
					} else continue;
				}
				
				// Blocks that are not a fluid at metadata 0 are recorded so they are skipped
				// later; fluid blocks that did not fit are left unrecorded.
				scan.add(BlockPos.getBlockPos(field_145850_b, x, y, z));
			}
		}
	}
	
	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
	{
		return 0;
	}

	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain)
	{
		// Drains only when the requested fluid matches the reservoir's fluid; the side is not
		// checked here.
		return resource != null && resource.isFluidEqual(reservoir.getFluid()) ? reservoir.drain(resource.amount, doDrain) : null;
	}

	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain)
	{
		return reservoir.drain(maxDrain, doDrain);
	}

	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid)
	{
		return false;
	}

	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid)
	{
		// Reports draining as possible only on the side opposite the facing.
		return ForgeDirection.getOrientation(field_145847_g).getOpposite() == from;
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from)
	{
		return new FluidTankInfo[] { reservoir.getInfo() };
	}

	@Override
	public boolean canConnectEnergy(ForgeDirection from)
	{
		return from != ForgeDirection.DOWN;
	}

	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate)
	{
		return storage.receiveEnergy(maxReceive, simulate);
	}

	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate)
	{
		return 0;
	}

	@Override
	public int getEnergyStored(ForgeDirection from)
	{
		return storage.getEnergyStored();
	}

	@Override
	public int getMaxEnergyStored(ForgeDirection from)
	{
		return storage.getMaxEnergyStored();
	}
	
	@Override
	public void readCustomNBT(NBTTagCompound nbt)
	{
		this.storage.readFromNBT(nbt);
		// Reads the "tank" compound that writeCustomNBT builds through Util.writeTankToNBT.
		this.reservoir.readFromNBT(nbt.func_74775_l("tank"));
		this.field_145847_g = nbt.func_74762_e("facing");
		this.pipe = nbt.func_74760_g("pipeLength");
		this.cooldown = nbt.func_74762_e("cooldown");
		this.yLevel = nbt.func_74762_e("yLevel");
		
		NBTTagCompound last = nbt.func_74775_l("lastPosition");
		
		this.x = last.func_74762_e("x");
		this.y = last.func_74762_e("y");
		this.z = last.func_74762_e("z");
		// blk is saved by its ordinal and restored through getOrientation.
		this.blk = ForgeDirection.getOrientation(last.func_74762_e("b"));
	}
	
	@Override
	public void writeCustomNBT(NBTTagCompound nbt)
	{
		this.storage.writeToNBT(nbt);
		nbt.func_74782_a("tank", Util.writeTankToNBT(new NBTTagCompound(), this.reservoir));
		nbt.func_74768_a("facing", this.field_145847_g);
		nbt.func_74776_a("pipeLength", this.pipe);
		nbt.func_74768_a("cooldown", this.cooldown);
		nbt.func_74768_a("yLevel", this.yLevel);
		
		NBTTagCompound last = new NBTTagCompound();
		
		last.func_74768_a("x", this.x);
		last.func_74768_a("y", this.y);
		last.func_74768_a("z", this.z);
		last.func_74768_a("b", this.blk.ordinal());
		
		nbt.func_74782_a("lastPosition", last);
	}
}
