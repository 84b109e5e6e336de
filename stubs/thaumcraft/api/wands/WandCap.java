// Stand-in for Thaumcraft: a wand cap type; every cap built registers itself by tag.
package thaumcraft.api.wands;

import java.util.LinkedHashMap;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class WandCap
{
	public static final LinkedHashMap<String, WandCap> caps = new LinkedHashMap<String, WandCap>();

	public final String tag;
	public final float discount;
	public final ItemStack item;
	public final int craftCost;

	public WandCap(String tag, float discount, ItemStack item, int craftCost)
	{
		this.tag = tag;
		this.discount = discount;
		this.item = item;
		this.craftCost = craftCost;
		caps.put(tag, this);
	}

	// The research that unlocks the cap; the caps of other mods name their own.
	public String getResearch()
	{
		return tag;
	}

	public ResourceLocation getTexture()
	{
		return null;
	}
}
