// Stand-in for Minecraft 1.7.10: the smelting list, input stack to result (experience is not kept).
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class FurnaceRecipes
{
	private static final FurnaceRecipes instance = new FurnaceRecipes();
	private final Map<ItemStack, ItemStack> results = new LinkedHashMap<ItemStack, ItemStack>();

	public static FurnaceRecipes instance()
	{
		return instance;
	}

	public void addSmelting(ItemStack input, ItemStack output, float xp)
	{
		results.put(input, output);
	}

	// A copy of the result of the first input matching the stack (an input with the wildcard damage matches any damage).
	public ItemStack getSmeltingResult(ItemStack stack)
	{
		for(Map.Entry<ItemStack, ItemStack> e : results.entrySet())
			if(OreDictionary.itemMatches(e.getKey(), stack, false)) return e.getValue().func_77946_l();
		return null;
	}
}
