// Stand-in for FML: the two sides of the game.
package cpw.mods.fml.relauncher;

public enum Side
{
	CLIENT,
	SERVER;

	public boolean isClient()
	{
		return this == CLIENT;
	}

	public boolean isServer()
	{
		return this == SERVER;
	}
}
