package valnevia.craft.conveyor.api.integrationapi;

import java.util.HashMap;
import java.util.Map;

/** Integrations mini-API */
public abstract class APIIntegrator
{
	private static final Map<String, APIIntegrator> integrations = new HashMap<>();
	
	public static int getIntegratorSize()
	{
		return integrations.size();
	}

	public static String getModByID(int id)
	{
		try
		{
			// Ids index HashMap key order, which may shift as integrations are added; valid ids
			// run from 0 to getIntegratorSize() - 1.
			return (String) integrations.keySet().toArray(new String[0])[id];
		} catch(Throwable err)
		{
			return null; // Index outside the integrations range or IDK !
		}
	}
	
	public static APIIntegrator getIntegratorByMod(String modid)
	{
		return integrations.get(modid);
	}
	
	/** Register your modification integrator, to work with other mods ) ! */
	protected APIIntegrator(String modid)
	{
		// A later integrator with the same modid replaces the earlier one.
		integrations.put(modid, this);
	}
	
	public abstract void preInit();
	
	public abstract void init();
	
	public abstract void postInit();
}
