/*
 * Contract for the side-specific proxy: two startup hooks, the connection side, an effects
 * dispatcher and a player world accessor.
 */
package valnevia.craft.conveyor.common;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.world.World;

public interface IProxy
{
  void startup();
  
  void init();
    
  Side getConnectionType();  
    
  IFXDispatcher getFX();
    
  World getPlayerWorld();
}
