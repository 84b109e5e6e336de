// Stand-in for FML: fired by the host when the server stops.
package cpw.mods.fml.common.event;

public class FMLServerStoppingEvent
{
}
