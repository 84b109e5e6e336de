// Stand-in for FML: the post-initialization lifecycle event the host passes to @Mod.EventHandler methods.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent
{
}
