// Stand-in for Minecraft 1.7.10: a named statistic; registering it adds it to the id table.
package net.minecraft.stats;

import java.util.LinkedHashMap;
import java.util.Map;

public class StatBase
{
	public static final Map<String, StatBase> registry = new LinkedHashMap<String, StatBase>();

	public final String statId;

	public StatBase(String statId)
	{
		this.statId = statId;
	}

	public StatBase func_75971_g()
	{
		registry.put(statId, this);
		return this;
	}

	@Override
	public String toString()
	{
		return statId;
	}
}
