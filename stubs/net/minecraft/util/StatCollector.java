// Stand-in for Minecraft 1.7.10: translation keys to text from a language table; unknown keys come back as they are.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class StatCollector
{
	private static final Map<String, String> table = new HashMap<String, String>();

	public static void put(String key, String text)
	{
		table.put(key, text);
	}

	// Reads "key=text" lines, as in a .lang file.
	public static void load(InputStream in) throws IOException
	{
		BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		for(String line; (line = r.readLine()) != null;)
		{
			int i = line.indexOf('=');
			if(i > 0 && !line.startsWith("#")) table.put(line.substring(0, i).trim(), line.substring(i + 1));
		}
	}

	public static String func_74838_a(String key)
	{
		String text = table.get(key);
		return text != null ? text : key;
	}
}
