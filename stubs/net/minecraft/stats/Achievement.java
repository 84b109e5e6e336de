// Stand-in for Minecraft 1.7.10: an achievement - page position, icon stack, parent, special and independent flags.
package net.minecraft.stats;

import net.minecraft.item.ItemStack;

public class Achievement extends StatBase
{
	public final String name;
	public final int displayColumn;
	public final int displayRow;
	public final ItemStack theItemStack;
	public final Achievement parentAchievement;
	public boolean special;
	public boolean independent;

	public Achievement(String id, String name, int column, int row, ItemStack stack, Achievement parent)
	{
		super(id);
		this.name = "achievement." + name;
		displayColumn = column;
		displayRow = row;
		theItemStack = stack;
		parentAchievement = parent;
	}

	public Achievement func_75966_h()
	{
		independent = true;
		return this;
	}

	public Achievement func_75987_b()
	{
		special = true;
		return this;
	}

	/**
	 * Only adds the achievement to the statistic id table. Minecraft's version also adds it to the
	 * achievement list.
	 */
	@Override
	public Achievement func_75971_g()
	{
		super.func_75971_g();
		return this;
	}
}
