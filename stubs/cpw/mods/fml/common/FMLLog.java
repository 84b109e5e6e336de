// Stand-in for FML: formats log lines, prints them and keeps them in `lines` for inspection.
package cpw.mods.fml.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.Level;

public class FMLLog
{
	// Each entry reads "LEVEL [channel] message".
	public static final List<String> lines = Collections.synchronizedList(new ArrayList<String>());

	public static void log(String channel, Level level, String format, Object... data)
	{
		String msg = data == null || data.length == 0 ? format : String.format(format, data);
		String line = level.name() + " [" + channel + "] " + msg;
		lines.add(line);
		System.out.println(line);
	}

	public static void info(String format, Object... data)
	{
		log("FML", Level.INFO, format, data);
	}

	public static void severe(String format, Object... data)
	{
		log("FML", Level.ERROR, format, data);
	}

	public static void bigWarning(String format, Object... data)
	{
		log("FML", Level.WARN, format, data);
	}
}
