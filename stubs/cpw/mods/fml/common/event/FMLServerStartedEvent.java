// Stand-in for FML: fired by the host once the server has started.
package cpw.mods.fml.common.event;

public class FMLServerStartedEvent
{
}
