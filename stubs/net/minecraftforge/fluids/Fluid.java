// Stand-in for Forge: a kind of fluid, with its name, translation key, icons and gaseous flag.
package net.minecraftforge.fluids;

import java.util.Locale;

import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

public class Fluid
{
	protected final String fluidName;
	protected String unlocalizedName;
	protected IIcon stillIcon;
	protected IIcon flowingIcon;
	/**
	 * Only a subclass can set this here; Forge's Fluid also offers setGaseous.
	 */
	protected boolean isGaseous;

	public Fluid(String fluidName)
	{
		this.fluidName = fluidName.toLowerCase(Locale.ENGLISH);
		this.unlocalizedName = fluidName;
	}

	public final String getName()
	{
		return fluidName;
	}

	// -1 until the fluid is registered.
	public final int getID()
	{
		return FluidRegistry.getFluidID(fluidName);
	}

	public String getUnlocalizedName()
	{
		return "fluid." + unlocalizedName;
	}

	public String getLocalizedName()
	{
		String key = getUnlocalizedName();
		return key == null ? "" : StatCollector.func_74838_a(key);
	}

	public boolean isGaseous()
	{
		return isGaseous;
	}

	public IIcon getStillIcon()
	{
		return stillIcon;
	}

	public IIcon getFlowingIcon()
	{
		return flowingIcon;
	}

	public Fluid setStillIcon(IIcon icon)
	{
		stillIcon = icon;
		return this;
	}

	public Fluid setFlowingIcon(IIcon icon)
	{
		flowingIcon = icon;
		return this;
	}

	public String toString()
	{
		return fluidName;
	}
}
