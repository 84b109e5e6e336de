/*
 * Burns fuel from its tank into an energy buffer on the server and pushes that energy into the
 * block it faces, while the client runs a swing animation. Each server tick the fuel's value per
 * millibucket is looked up in LiquifiedEngineFuels.mapping, and one millibucket is burned when
 * that value fits in the buffer. The works flag records whether the engine ran that tick. A
 * PacketLiquifiedEngine goes to the whole dimension whenever works changes, every 20 burn ticks,
 * and after the tank level changes. Energy leaves through the facing side, either pushed to the
 * neighbour there or pulled through extractEnergy.
 */
package valnevia.craft.conveyor.common.tileent;

import cofh.api.energy.EnergyStorage;
import cofh.api.energy.IEnergyHandler;
import cofh.api.energy.IEnergyReceiver;

import valnevia.common.utils.CommonTileEntity;
import valnevia.craft.conveyor.api.tiles.LiquifiedEngineFuels;
import valnevia.craft.conveyor.network.PacketManager;
import valnevia.craft.conveyor.network.packets.PacketLiquifiedEngine;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

public class TileLiquiefiedEngine extends CommonTileEntity implements IFluidHandler, IEnergyHandler
{
	public final FluidTank tank = new FluidTank(4000);
	/**
	 * Capacity 100000 with a receive limit of 0, so fuel energy has to be added with
	 * setEnergyStored; at most 8000 leaves per push or pull.
	 */
	public EnergyStorage store = new EnergyStorage(100000, 0, 8000);
	public int syncTimer = 0;
	/**
	 * Set on the server while fuel is burning; the client tick reads it to decide whether to keep
	 * swinging.
	 */
	public boolean works;
	
	public int swingProgress = 0;
	public int maxSwingProgress = 80;
	
	@Override
	public void func_145845_h()
	{
		// client-side swing animation
		if(field_145850_b.field_72995_K && works)
		{
			swingProgress += 3;
			
			if(swingProgress > maxSwingProgress)
			{
				// Wrapping to 1 rather than 0 keeps swingProgress above 0, so when works turns off
				// the wind-down branch below still runs.
				swingProgress = 1;
			}
		} else if(field_145850_b.field_72995_K && swingProgress > 0)
		{
			// Winding down after a stop: past the halfway point the swing finishes forward and
			// ends at 0, otherwise it runs back. With max 80, at 42 the ratio is 0.525, so it
			// climbs by 3 per tick until it passes 80 and is reset to 0; at 40 the ratio is
			// exactly 0.5, so it drops by 3.
			float progress = (float) swingProgress / maxSwingProgress;
			
			if(progress > 0.5f)
			{
				swingProgress += 3;
				
				if(swingProgress > maxSwingProgress)
				{
					swingProgress = 0;
				}
			} else
			{
				swingProgress -= 3;
			}
		}
		
		// The client stops here; the fuel, sync and output logic below runs only on the server.
		if(field_145850_b.field_72995_K) return;
		
		if(field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e))
		{
			// An empty tank, or a fluid with no positive value in the mapping, stops the engine; a
			// packet is sent only on the change away from working.
			if(tank == null || tank.getFluid() == null || tank.getFluidAmount() <= 0 ||
					tank.getFluid().getFluid() == null || LiquifiedEngineFuels.mapping.get(tank.getFluid().getFluid()) == null ||
					LiquifiedEngineFuels.mapping.get(tank.getFluid().getFluid()) <= 0)
			{
				if(works)
				{
					works = false;
					PacketManager.misc_line.sendToDimension(new PacketLiquifiedEngine().setData(this),
							field_145850_b.field_73011_w.field_76574_g);
				}
			} else
			{
				// Burns only when one millibucket's value still fits. Example: capacity 100000,
				// stored 99000, value 2000 gives 101000, which is over capacity while 2000 alone
				// is not, so the engine idles until output brings the stored amount down to 98000.
				if(store.getEnergyStored() + LiquifiedEngineFuels.mapping.get(tank.getFluid().getFluid())
						> store.getMaxEnergyStored())
				{
					// fuel worth more than the whole buffer still burns while the buffer is empty
					if(LiquifiedEngineFuels.mapping.get(tank.getFluid().getFluid()) > store.getMaxEnergyStored() &&
							store.getEnergyStored() <= 0)
					{
						store.setEnergyStored(LiquifiedEngineFuels.mapping.get(tank.getFluid().getFluid()));
						
						if(!works)
						{
							works = true;
							PacketManager.misc_line.sendToDimension(new PacketLiquifiedEngine().setData(this),
									field_145850_b.field_73011_w.field_76574_g);
						}
						
						// syncTimer counts burn ticks, and every 20th one sends a refresh packet.
						if(++syncTimer >= 20)
						{
							syncTimer = 0;
							PacketManager.misc_line.sendToDimension(new PacketLiquifiedEngine().setData(this),
								field_145850_b.field_73011_w.field_76574_g);
						}
						
						// One millibucket is used up on each tick the energy is credited.
						tank.drain(1, true);
					} else
					{
						if(works)
						{
							works = false;
							PacketManager.misc_line.sendToDimension(new PacketLiquifiedEngine().setData(this),
									field_145850_b.field_73011_w.field_76574_g);
						}
					}
				} else
				{
					store.setEnergyStored((store.getEnergyStored() + LiquifiedEngineFuels.mapping.get(
							tank.getFluid().getFluid())));
					
					if(!works)
					{
						works = true;
						PacketManager.misc_line.sendToDimension(new PacketLiquifiedEngine().setData(this),
								field_145850_b.field_73011_w.field_76574_g);
					}
					
					if(++syncTimer >= 20)
					{
						syncTimer = 0;
						PacketManager.misc_line.sendToDimension(new PacketLiquifiedEngine().setData(this),
							field_145850_b.field_73011_w.field_76574_g);
					}
					
					tank.drain(1, true);
				}
			}
		} else
		{
			if(works)
			{
				works = false;
				PacketManager.misc_line.sendToDimension(new PacketLiquifiedEngine().setData(this),
						field_145850_b.field_73011_w.field_76574_g);
			}
		}
		
		// On the server maxSwingProgress holds the tank amount from the previous tick, so any
		// change in fluid level sets swingProgress to 1 as a pending-sync flag.
		if(tank.getFluidAmount() != maxSwingProgress) swingProgress = 1;
		
		if(swingProgress > 0)
		{
			// This shares syncTimer with the burn branches, so on a burning tick the timer can
			// advance twice; at 20 the flag is cleared and a packet is sent.
			if(++syncTimer >= 20)
			{
				syncTimer = 0;
				swingProgress = 0;
				PacketManager.misc_line.sendToDimension(new PacketLiquifiedEngine().setData(this),
					field_145850_b.field_73011_w.field_76574_g);
			}
		}
		
		// Remembers this tick's level for the comparison on the next tick.
		maxSwingProgress = tank.getFluidAmount();
		
		// The stored facing value chooses which neighbour receives output.
		ForgeDirection facing = ForgeDirection.getOrientation(field_145847_g);
		
		if(field_145850_b.func_147438_o(field_145851_c + facing.offsetX, field_145848_d + facing.offsetY,
				field_145849_e + facing.offsetZ) instanceof IEnergyReceiver)
		{
			if(((IEnergyReceiver) field_145850_b.func_147438_o(field_145851_c + facing.offsetX, field_145848_d + facing.offsetY,
					field_145849_e + facing.offsetZ)).canConnectEnergy(facing.getOpposite()))
			{
				// Offers min(8000, stored) and then removes only what the receiver accepted.
				// Example: with 3000 stored and a receiver that takes 1000, 2000 stay in the
				// buffer.
				int extr = ((IEnergyReceiver) field_145850_b.func_147438_o(field_145851_c + facing.offsetX, field_145848_d + facing.offsetY,
						field_145849_e + facing.offsetZ)).receiveEnergy(facing
						.getOpposite(), Math.min(this.store.getMaxExtract(), this.store.getEnergyStored()), false);
				store.extractEnergy(extr, false);
			}
		}
	}
	
	@Override
	public void readCustomNBT(NBTTagCompound nbt)
	{
		// Reads the layout writeCustomNBT writes: the tank in its own "Tank" compound, the facing
		// value, and the buffer on the root compound.
		this.tank.readFromNBT(nbt.func_74775_l("Tank"));
		field_145847_g = nbt.func_74762_e("facing");
		this.store.readFromNBT(nbt);
	}
	
	@Override
	public void writeCustomNBT(NBTTagCompound nbt)
	{
		NBTTagCompound n = new NBTTagCompound();
		this.tank.writeToNBT(n);
		nbt.func_74782_a("Tank", n);
		nbt.func_74768_a("facing", field_145847_g);
		this.store.writeToNBT(nbt);
	}

	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
		// Hands any fluid to the tank; fill does not call canFill, which is the only place the
		// fuel mapping is checked.
		return tank.fill(resource, doFill);
	}

	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
		// Draining is refused, so fuel leaves the tank only by being burned.
		return null;
	}

	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
		return null;
	}

	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid) {
		return LiquifiedEngineFuels.mapping.get(fluid) != null && LiquifiedEngineFuels.mapping.get(fluid) > 0;
	}

	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid) {
		return false;
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from) {
		return new FluidTankInfo[]{tank.getInfo()};
	}

	@Override
	public boolean canConnectEnergy(ForgeDirection from) {
		// Energy connects only on the facing side, the same side the tick pushes to.
		return ForgeDirection.getOrientation(field_145847_g) == from;
	}

	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
		return 0;
	}

	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) {
		// Pulls are accepted only from the facing side and are capped at 8000 by the buffer.
		return canConnectEnergy(from) ? store.extractEnergy(maxExtract, simulate) : 0;
	}

	@Override
	public int getEnergyStored(ForgeDirection from) {
		return store.getEnergyStored();
	}

	@Override
	public int getMaxEnergyStored(ForgeDirection from) {
		return store.getMaxEnergyStored();
	}
}
