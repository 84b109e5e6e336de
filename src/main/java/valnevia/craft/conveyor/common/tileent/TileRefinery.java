/*
 * Refines oil into gasoline on the server. On each tick with at least 2 mB of oil, room in the
 * gasoline tank and 40 stored energy, it turns 2 mB of oil into 1 mB of gasoline. Fluid is filled
 * into the oil tank and drained from the gasoline tank, and energy is received into the capacitor.
 * Tank levels are compared with the previous tick, and once a change is seen a PacketRefinery is
 * sent to the dimension after a delay, at most once every 21 ticks.
 */
package valnevia.craft.conveyor.common.tileent;

import cofh.api.energy.EnergyStorage;
import cofh.api.energy.IEnergyHandler;

import valnevia.common.utils.CommonTileEntity;
import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidGasoline;
import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidOil;
import valnevia.craft.conveyor.network.PacketManager;
import valnevia.craft.conveyor.network.packets.PacketRefinery;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

public class TileRefinery extends CommonTileEntity implements IFluidHandler, IEnergyHandler 
{
	/**
	 * Capacity 1000 with up to 200 per receive and an extract limit of 0, so extractEnergy cannot
	 * take energy out.
	 */
	public final EnergyStorage Capacitor = new EnergyStorage(1000, 200, 0);
	public FluidTank tank1 = new FluidTank(BlockFluidOil.oil, 0, 10000);
	public FluidTank tank2 = new FluidTank(BlockFluidGasoline.gasoline, 0, 10000);
	private static FluidStack addGasoline = new FluidStack(BlockFluidGasoline.gasoline, 1);
	
	/**
	 * Tank amounts from the previous tick, used to detect changes.
	 */
	public int lastTank1Amt = 0;
	public int lastTank2Amt = 0;
	public int hasChangedTimer = 0;
	public boolean hasChanged = false;
	
	@Override
	public void func_145845_h()
	{
		if(field_145850_b.field_72995_K) return;
		
		// Puts back an empty stack so that the getFluid().getFluid() call below never meets null;
		// this also counts as a change to sync.
		if(this.tank1.getFluid() == null)
		{
			hasChanged = true;
			this.tank1.setFluid(new FluidStack(BlockFluidOil.oil, 0));
		}
		
		if(this.tank2.getFluid() == null)
		{
			hasChanged = true;
			this.tank2.setFluid(new FluidStack(BlockFluidGasoline.gasoline, 0));
		}
		
		// 2 mB of oil and 40 RF make 1 mB of gasoline
		if(tank1.getFluid().getFluid() == BlockFluidOil.oil && tank1.getFluidAmount() >= 2 && tank2.getCapacity() > tank2.getFluidAmount() &&
				Capacitor.getEnergyStored() >= 40)
		{
			// Uses setEnergyStored because the capacitor's extract limit of 0 would make
			// extractEnergy take nothing.
			Capacitor.setEnergyStored(Capacitor.getEnergyStored() - 40);
			tank1.drain(2, true);
			tank2.fill(addGasoline, true);
		}
		
		if(tank1.getFluidAmount() != lastTank1Amt) hasChanged = true;
		if(tank2.getFluidAmount() != lastTank2Amt) hasChanged = true;
		
		if(hasChanged)
		{
			// Post-increment sends the packet when the timer was already at 20, which is the 21st
			// tick with the flag set, then resets both. The flag stays set until then, so later
			// changes go out in the same packet.
			if(this.hasChangedTimer++ >= 20)
			{
				hasChangedTimer = 0;
				hasChanged = false;
				PacketManager.misc_line.sendToDimension(new PacketRefinery().setData(this), field_145850_b.field_73011_w.field_76574_g);
			}
		}
		
		lastTank1Amt = tank1.getFluidAmount();
		lastTank2Amt = tank2.getFluidAmount();
	}
	
	@Override
	public void readCustomNBT(NBTTagCompound nbt) 
	{
		this.tank1.readFromNBT(nbt.func_74775_l("Oil"));
		this.tank2.readFromNBT(nbt.func_74775_l("Gasoline"));
		this.Capacitor.readFromNBT(nbt);
	}
	
	@Override
	public void writeCustomNBT(NBTTagCompound nbt) 
	{
		NBTTagCompound oil = new NBTTagCompound();
		NBTTagCompound gasoline = new NBTTagCompound();
		this.tank1.writeToNBT(oil);
		this.tank2.writeToNBT(gasoline);
		this.Capacitor.writeToNBT(nbt);
		nbt.func_74782_a("Oil", oil);
		nbt.func_74782_a("Gasoline", gasoline);
	}
	
	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
	{
		// canFill reports true for every fluid, and fill passes all of it to the oil tank.
		return this.tank1.fill(resource, doFill);
	}

	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) 
	{
		// A null resource gives an empty gasoline stack instead of null; only gasoline is drained.
		return resource != null ? (resource.getFluid() == BlockFluidGasoline.gasoline ? this.tank2.drain(resource.amount, doDrain) : null) :
			new FluidStack(BlockFluidGasoline.gasoline, 0);
	}

	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain)
	{
		// Drains only gasoline, from any side.
		return this.tank2.drain(maxDrain, doDrain);
	}

	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid)
	{
		return true;
	}

	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid) 
	{
		return true;
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from) 
	{
		// The oil tank comes first, then the gasoline tank.
		return new FluidTankInfo[] { this.tank1.getInfo(), this.tank2.getInfo() };
	}

	@Override
	public boolean canConnectEnergy(ForgeDirection from) 
	{
		return true;
	}

	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) 
	{
		return Capacitor.receiveEnergy(maxReceive, simulate);
	}

	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) 
	{
		// Returns 0 in practice because the capacitor's extract limit is 0.
		return Capacitor.extractEnergy(maxExtract, simulate);
	}

	@Override
	public int getEnergyStored(ForgeDirection from) 
	{
		return Capacitor.getEnergyStored();
	}

	@Override
	public int getMaxEnergyStored(ForgeDirection from) 
	{
		return Capacitor.getMaxEnergyStored();
	}
}
