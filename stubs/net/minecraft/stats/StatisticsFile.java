// Stand-in for Minecraft 1.7.10: a player's statistic values; an achievement is taken only once its parent is.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatisticsFile
{
	private final Map<StatBase, Integer> values = new HashMap<StatBase, Integer>();

	public int readStat(StatBase stat)
	{
		Integer v = values.get(stat);
		return v == null ? 0 : v;
	}

	public boolean func_77443_a(Achievement achievement)
	{
		return readStat(achievement) > 0;
	}

	public boolean canUnlockAchievement(Achievement achievement)
	{
		return achievement.parentAchievement == null || func_77443_a(achievement.parentAchievement);
	}

	public void increaseStat(StatBase stat, int amount)
	{
		if(stat instanceof Achievement && !canUnlockAchievement((Achievement) stat)) return;
		values.put(stat, readStat(stat) + amount);
	}
}
