// Stand-in for Thaumcraft: the Thaumcraft mod's own post-initialization, which Forge runs before the mods that load after it.
package thaumcraft.common;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.AspectList;

public class Thaumcraft
{
	// Thaumcraft registers the aspects of its scannable entities here. Only the Wither's tag, the one
	// other mods' code looks up, is kept; its own aspects are not modelled.
	public static void postInit()
	{
		ThaumcraftApi.registerEntityTag("WitherBoss", new AspectList());
	}
}
