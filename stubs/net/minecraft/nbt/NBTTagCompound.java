// Stand-in for Minecraft 1.7.10: a named map of NBT values (numbers, strings, nested compounds).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds boxed Java values in one insertion-ordered map, not NBT tag objects. As in Minecraft, a
 * getter on a missing or wrong-typed key gives a default such as zero or false instead of
 * throwing.
 */
public class NBTTagCompound extends NBTBase
{
	// Values are Byte (booleans), Integer, Float, String or NBTBase.
	private final Map<String, Object> map = new LinkedHashMap<String, Object>();

	public boolean func_74764_b(String key)
	{
		return map.containsKey(key);
	}

	public void func_74782_a(String key, NBTBase tag)
	{
		map.put(key, tag);
	}

	public void func_74757_a(String key, boolean value)
	{
		map.put(key, (byte) (value ? 1 : 0));
	}

	public void func_74768_a(String key, int value)
	{
		map.put(key, value);
	}

	public void func_74776_a(String key, float value)
	{
		map.put(key, value);
	}

	public void func_74778_a(String key, String value)
	{
		map.put(key, value);
	}

	private Number number(String key)
	{
		Object o = map.get(key);
		return o instanceof Number ? (Number) o : 0;
	}

	public boolean func_74767_n(String key)
	{
		return number(key).byteValue() != 0;
	}

	public int func_74762_e(String key)
	{
		return number(key).intValue();
	}

	public float func_74760_g(String key)
	{
		return number(key).floatValue();
	}

	public String func_74779_i(String key)
	{
		Object o = map.get(key);
		return o instanceof String ? (String) o : "";
	}

	// A missing or non-compound key gives a new empty compound that is not stored.
	public NBTTagCompound func_74775_l(String key)
	{
		Object o = map.get(key);
		return o instanceof NBTTagCompound ? (NBTTagCompound) o : new NBTTagCompound();
	}

	@Override
	public NBTTagCompound copy()
	{
		NBTTagCompound c = new NBTTagCompound();
		for(Map.Entry<String, Object> e : map.entrySet())
			c.map.put(e.getKey(), e.getValue() instanceof NBTBase ? ((NBTBase) e.getValue()).copy() : e.getValue());
		return c;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagCompound && ((NBTTagCompound) o).map.equals(map);
	}

	@Override
	public int hashCode()
	{
		return map.hashCode();
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("{");
		for(Map.Entry<String, Object> e : map.entrySet())
		{
			if(sb.length() > 1) sb.append(',');
			Object v = e.getValue();
			sb.append(e.getKey()).append(':');
			if(v instanceof String) sb.append('"').append(v).append('"');
			else sb.append(v).append(v instanceof Byte ? "b" : v instanceof Float ? "f" : "");
		}
		return sb.append('}').toString();
	}
}
