// Stand-in for Forge: the registered fluids by name and numeric id; water and lava come first.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FluidRegistry
{
	private static final Map<String, Fluid> fluids = new LinkedHashMap<String, Fluid>();
	private static final Map<String, Integer> ids = new HashMap<String, Integer>();
	private static final Map<Integer, Fluid> byId = new HashMap<Integer, Fluid>();
	private static int maxID = 0;

	public static final Fluid WATER = new Fluid("water");
	public static final Fluid LAVA = new Fluid("lava");

	static
	{
		registerFluid(WATER);
		registerFluid(LAVA);
	}

	// False when a fluid of that name is already registered (the earlier one stays).
	public static boolean registerFluid(Fluid fluid)
	{
		if(fluids.containsKey(fluid.getName())) return false;
		int id = ++maxID;
		fluids.put(fluid.getName(), fluid);
		ids.put(fluid.getName(), id);
		byId.put(id, fluid);
		return true;
	}

	public static Fluid getFluid(String name)
	{
		return fluids.get(name);
	}

	public static Fluid getFluid(int id)
	{
		return byId.get(id);
	}

	public static int getFluidID(String name)
	{
		Integer id = ids.get(name);
		return id == null ? -1 : id;
	}
}
