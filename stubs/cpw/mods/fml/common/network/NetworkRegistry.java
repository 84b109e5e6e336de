// Stand-in for FML: keeps each mod's GUI handler for FMLNetworkHandler.openGui.
package cpw.mods.fml.common.network;

import java.util.IdentityHashMap;
import java.util.Map;

public class NetworkRegistry
{
	public static final NetworkRegistry INSTANCE = new NetworkRegistry();

	private final Map<Object, IGuiHandler> guiHandlers = new IdentityHashMap<Object, IGuiHandler>();

	public void registerGuiHandler(Object mod, IGuiHandler handler)
	{
		// FML resolves the object to its mod container and throws when it has none; here any
		// object becomes a key unchecked.
		guiHandlers.put(mod, handler);
	}

	public IGuiHandler getGuiHandler(Object mod)
	{
		return guiHandlers.get(mod);
	}
}
