// Stand-in for Minecraft 1.7.10: the smelting list, input stack to result and experience.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class FurnaceRecipes
{
	private static final FurnaceRecipes instance = new FurnaceRecipes();
	private final Map<ItemStack, ItemStack> results = new LinkedHashMap<ItemStack, ItemStack>();
	private final Map<ItemStack, Float> experience = new LinkedHashMap<ItemStack, Float>();

	public static FurnaceRecipes instance()
	{
		return instance;
	}

	public void addSmelting(ItemStack input, ItemStack output, float xp)
	{
		results.put(input, output);
		experience.put(input, xp);
	}

	public Map<ItemStack, ItemStack> getSmeltingList()
	{
		return results;
	}

	// A copy of the result of the first input matching the stack (an input with the wildcard damage matches any damage).
	public ItemStack getSmeltingResult(ItemStack stack)
	{
		for(Map.Entry<ItemStack, ItemStack> e : results.entrySet())
			if(OreDictionary.itemMatches(e.getKey(), stack, false)) return e.getValue().func_77946_l();
		return null;
	}

	public float getSmeltingExperience(ItemStack stack)
	{
		for(Map.Entry<ItemStack, Float> e : experience.entrySet())
			if(OreDictionary.itemMatches(e.getKey(), stack, false)) return e.getValue();
		return 0;
	}
}
