// Stand-in for Forge: an amount (mB) of a fluid with an optional NBT tag.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Holds the Fluid object itself rather than the public numeric fluid id field that Forge's class
 * has, so getFluidID asks the fluid for its id on each call.
 */
public class FluidStack
{
	public int amount;
	public NBTTagCompound tag;
	private final Fluid fluid;

	public FluidStack(Fluid fluid, int amount)
	{
		if(fluid == null) throw new NullPointerException("FluidStack of a null fluid");
		this.fluid = fluid;
		this.amount = amount;
	}

	public FluidStack(FluidStack stack, int amount)
	{
		this(stack.fluid, amount);
		if(stack.tag != null) tag = stack.tag.copy();
	}

	public Fluid getFluid()
	{
		return fluid;
	}

	public int getFluidID()
	{
		return fluid.getID();
	}

	public String getLocalizedName()
	{
		return fluid.getLocalizedName();
	}

	public String getUnlocalizedName()
	{
		return fluid.getUnlocalizedName();
	}

	public FluidStack copy()
	{
		return new FluidStack(this, amount);
	}

	// Same fluid and equal tags; the amount is not compared.
	public boolean isFluidEqual(FluidStack other)
	{
		return other != null && fluid == other.fluid && (tag == null ? other.tag == null : tag.equals(other.tag));
	}

	public boolean containsFluid(FluidStack other)
	{
		return isFluidEqual(other) && amount >= other.amount;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74778_a("FluidName", fluid.getName());
		nbt.func_74768_a("Amount", amount);
		if(tag != null) nbt.func_74782_a("Tag", tag.copy());
		return nbt;
	}

	// Null when the tag names no registered fluid.
	public static FluidStack loadFluidStackFromNBT(NBTTagCompound nbt)
	{
		if(nbt == null) return null;
		Fluid fluid = FluidRegistry.getFluid(nbt.func_74779_i("FluidName"));
		if(fluid == null) return null;
		FluidStack stack = new FluidStack(fluid, nbt.func_74762_e("Amount"));
		if(nbt.func_74764_b("Tag")) stack.tag = nbt.func_74775_l("Tag");
		return stack;
	}

	public String toString()
	{
		return amount + "mB " + fluid;
	}
}
