// Stand-in for FML: id and name of a loaded mod; the host builds one from the mod's @Mod.
package cpw.mods.fml.common;

public class ModContainer
{
	private final String modId;
	private final String name;

	public ModContainer(String modId, String name)
	{
		this.modId = modId;
		this.name = name;
	}

	public String getModId()
	{
		return modId;
	}

	public String getName()
	{
		return name;
	}
}
