// Stand-in for the CoFH energy API: an RF buffer with a capacity and per-call receive/extract limits, saved to NBT.
package cofh.api.energy;

import net.minecraft.nbt.NBTTagCompound;

public class EnergyStorage
{
	protected int energy;
	protected int capacity;
	protected int maxReceive;
	protected int maxExtract;

	public EnergyStorage(int capacity, int maxReceive, int maxExtract)
	{
		this.capacity = capacity;
		this.maxReceive = maxReceive;
		this.maxExtract = maxExtract;
	}

	// Returns what was (or, when simulating, would be) taken in.
	public int receiveEnergy(int maxReceive, boolean simulate)
	{
		int received = Math.max(0, Math.min(capacity - energy, Math.min(this.maxReceive, maxReceive)));
		if(!simulate) energy += received;
		return received;
	}

	// Returns what was (or, when simulating, would be) given out.
	public int extractEnergy(int maxExtract, boolean simulate)
	{
		int extracted = Math.max(0, Math.min(energy, Math.min(this.maxExtract, maxExtract)));
		if(!simulate) energy -= extracted;
		return extracted;
	}

	public int getEnergyStored()
	{
		return energy;
	}

	// Kept within 0 and the capacity.
	public void setEnergyStored(int energy)
	{
		this.energy = Math.max(0, Math.min(capacity, energy));
	}

	public int getMaxEnergyStored()
	{
		return capacity;
	}

	public int getMaxExtract()
	{
		return maxExtract;
	}

	public EnergyStorage readFromNBT(NBTTagCompound nbt)
	{
		setEnergyStored(nbt.func_74762_e("Energy"));
		return this;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("Energy", energy);
		return nbt;
	}
}
