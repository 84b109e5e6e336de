package valnevia.craft.conveyor.api.events.platform;

import cpw.mods.fml.common.FMLLog;

import org.apache.logging.log4j.Level;

/**
 * Logs a delivery bus's messages under the bus's own channel name.
 */
public class BusLogger
{
	public final String name;
	
	public BusLogger(String name)
	{
		this.name = name;
	}
	
	public void error(String format, Object... args)
	{
		FMLLog.log(name, Level.ERROR, format, args);
	}
}
