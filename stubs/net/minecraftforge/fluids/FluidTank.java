// Stand-in for Forge: a tank holding one fluid up to a capacity, filled and drained within it and saved to NBT.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidTank
{
	protected FluidStack fluid;
	protected int capacity;

	public FluidTank(int capacity)
	{
		this(null, capacity);
	}

	public FluidTank(FluidStack stack, int capacity)
	{
		this.fluid = stack;
		this.capacity = capacity;
	}

	public FluidTank(Fluid fluid, int amount, int capacity)
	{
		this(new FluidStack(fluid, amount), capacity);
	}

	public FluidStack getFluid()
	{
		return fluid;
	}

	public void setFluid(FluidStack stack)
	{
		fluid = stack;
	}

	public int getFluidAmount()
	{
		return fluid == null ? 0 : fluid.amount;
	}

	public int getCapacity()
	{
		return capacity;
	}

	public FluidTankInfo getInfo()
	{
		return new FluidTankInfo(this);
	}

	// Takes what fits of the resource; a tank holding another fluid (even 0 mB of it) takes none.
	public int fill(FluidStack resource, boolean doFill)
	{
		if(resource == null || resource.amount <= 0) return 0;
		if(fluid != null && !fluid.isFluidEqual(resource)) return 0;
		int filled = Math.max(0, Math.min(capacity - getFluidAmount(), resource.amount));
		if(doFill && filled > 0)
		{
			if(fluid == null) fluid = new FluidStack(resource, filled);
			else fluid.amount += filled;
		}
		return filled;
	}

	// Gives up to maxDrain; an emptied tank holds no fluid afterwards.
	public FluidStack drain(int maxDrain, boolean doDrain)
	{
		if(fluid == null) return null;
		int drained = Math.max(0, Math.min(maxDrain, fluid.amount));
		FluidStack out = new FluidStack(fluid, drained);
		if(doDrain)
		{
			fluid.amount -= drained;
			if(fluid.amount <= 0) fluid = null;
		}
		return out;
	}

	public FluidTank readFromNBT(NBTTagCompound nbt)
	{
		fluid = nbt.func_74764_b("Empty") ? null : FluidStack.loadFluidStackFromNBT(nbt);
		return this;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt)
	{
		if(fluid != null) fluid.writeToNBT(nbt);
		else nbt.func_74778_a("Empty", "");
		return nbt;
	}
}
