/*
 * Keeps one static registry from fluid to RF per millibucket. A single method fills it: it stores
 * valid pairs, and for a null fluid or a non-positive value it logs a warning that names the
 * calling mod.
 */
package valnevia.craft.conveyor.api.tiles;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fluids.Fluid;

public class LiquifiedEngineFuels
{
	/** Mapping of fluids and their RF per millibucket*/
	public static final Map<Fluid, Integer> mapping = new HashMap<Fluid, Integer>();
	
	/** Adds fluid to liquefied engine registry*/
	public static void addFuelToLiquefiedEngine(Fluid fluid, int RFPerMillibucket)
	{
		ModContainer mod = Loader.instance().activeModContainer();
		// Adding a fluid again replaces its earlier value. A null fluid with a non-positive value
		// matches no branch and is dropped without any warning.
		if(fluid != null && RFPerMillibucket > 0) mapping.put(fluid, RFPerMillibucket);
		else if(fluid == null && RFPerMillibucket > 0) FMLLog.bigWarning((mod != null ? "Mod '" : "An ") + (mod != null ? mod.getModId() : "unknown mod") + "' attempted to add null fluid. This is not cool!", new Object[0]);
		else if(fluid != null && RFPerMillibucket <= 0) FMLLog.bigWarning((mod != null ? "Mod '" : "An ") + (mod != null ? mod.getModId() : "unknown mod") + "' attempted to add fluid '" + fluid.getName() + "' with 0 RF/tick.", new Object[0]);
	}
}
