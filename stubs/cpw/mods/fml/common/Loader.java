// Stand-in for FML: which mods are present, the mod being loaded and the loading stage, all set by the host.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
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

	public Object mod;

	// Forge's part: constructs the @Mod class and fills its @SidedProxy fields for the side.
	public Object loadMod(String className, Side side) throws Exception
	{
		Class<?> cls = Class.forName(className);
		Mod info = cls.getAnnotation(Mod.class);
		active = new ModContainer(info.modid(), info.name());
		state = LoaderState.CONSTRUCTING;
		mod = cls.newInstance();
		for(Field f : cls.getDeclaredFields())
		{
			SidedProxy proxy = f.getAnnotation(SidedProxy.class);
			if(proxy != null) f.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
		}
		return mod;
	}

	// Enters the state and hands the event to each @Mod.EventHandler method of the mod that takes it.
	public void fire(LoaderState next, Object event) throws Exception
	{
		state = next;
		for(Method m : mod.getClass().getMethods())
		{
			if(m.getAnnotation(Mod.EventHandler.class) != null && m.getParameterTypes()[0].isInstance(event)) m.invoke(mod, event);
		}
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
