// Stand-in for Forge: which filled item holds which fluid amount and which empty item it came from.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public abstract class FluidContainerRegistry
{
	public static final int BUCKET_VOLUME = 1000;

	private static final List<FluidContainerData> containers = new ArrayList<FluidContainerData>();

	// Forge's own vanilla buckets.
	static
	{
		registerFluidContainer(FluidRegistry.WATER, new ItemStack(Items.water_bucket), new ItemStack(Items.field_151133_ar));
		registerFluidContainer(FluidRegistry.LAVA, new ItemStack(Items.lava_bucket), new ItemStack(Items.field_151133_ar));
	}

	public static boolean registerFluidContainer(Fluid fluid, ItemStack filled, ItemStack empty)
	{
		return registerFluidContainer(new FluidStack(fluid, BUCKET_VOLUME), filled, empty);
	}

	// False for an incomplete entry or a filled item that is already registered.
	public static boolean registerFluidContainer(FluidStack fluid, ItemStack filled, ItemStack empty)
	{
		if(fluid == null || filled == null || filled.func_77973_b() == null || findFilled(filled) != null) return false;
		containers.add(new FluidContainerData(fluid.copy(), filled.func_77946_l(), empty == null ? null : empty.func_77946_l()));
		return true;
	}

	// A copy of the fluid held by the filled item, or null.
	public static FluidStack getFluidForFilledItem(ItemStack container)
	{
		FluidContainerData data = findFilled(container);
		return data == null ? null : data.fluid.copy();
	}

	public static boolean containsFluid(ItemStack container, FluidStack fluid)
	{
		FluidStack held = getFluidForFilledItem(container);
		return held != null && fluid != null && held.containsFluid(fluid);
	}

	// One filled container (size 1) for an empty one when the fluid is enough for it, else null.
	public static ItemStack fillFluidContainer(FluidStack fluid, ItemStack container)
	{
		if(fluid == null || container == null) return null;
		for(FluidContainerData data : containers)
			if(data.empty != null && same(data.empty, container) && fluid.containsFluid(data.fluid))
			{
				ItemStack filled = data.filled.func_77946_l();
				filled.field_77994_a = 1;
				return filled;
			}
		return null;
	}

	// A copy of the empty container the filled item came from, or null.
	public static ItemStack drainFluidContainer(ItemStack container)
	{
		FluidContainerData data = findFilled(container);
		return data == null || data.empty == null ? null : data.empty.func_77946_l();
	}

	private static FluidContainerData findFilled(ItemStack stack)
	{
		if(stack != null)
			for(FluidContainerData data : containers)
				if(same(data.filled, stack)) return data;
		return null;
	}

	private static boolean same(ItemStack a, ItemStack b)
	{
		return a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j();
	}

	private static class FluidContainerData
	{
		final FluidStack fluid;
		final ItemStack filled;
		final ItemStack empty;

		FluidContainerData(FluidStack fluid, ItemStack filled, ItemStack empty)
		{
			this.fluid = fluid;
			this.filled = filled;
			this.empty = empty;
		}
	}
}
