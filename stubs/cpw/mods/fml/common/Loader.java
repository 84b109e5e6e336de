// Stand-in for FML: which mods are present, the mod being loaded and the loading stage, all set by the host.
package cpw.mods.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader
{
	private static final Loader INSTANCE = new Loader();

	// Mod ids the host was told are present; the system property "fml.loadedMods" (comma separated) adds more.
	public static final Set<String> present = new HashSet<String>();

	public ModContainer active;
	public LoaderState state = LoaderState.NOINIT;

	public static Loader instance()
	{
		return INSTANCE;
	}

	public static boolean isModLoaded(String modid)
	{
		if(modid == null) return false;
		if(present.contains(modid)) return true;
		for(String s : System.getProperty("fml.loadedMods", "").split(","))
		{
			if(s.trim().equals(modid)) return true;
		}
		return false;
	}

	public ModContainer activeModContainer()
	{
		return active;
	}

	public boolean isInState(LoaderState s)
	{
		return state == s;
	}

	public LoaderState getLoaderState()
	{
		return state;
	}
}
