// Stand-in for Thaumcraft: the research categories (thaumonomicon tabs) by key.
package thaumcraft.api.research;

import java.util.LinkedHashMap;

import net.minecraft.util.ResourceLocation;

/**
 * Unlike Thaumcraft's class, this stub lacks the getResearchList and getResearch lookups.
 */
public class ResearchCategories
{
	public static final LinkedHashMap<String, ResearchCategoryList> researchCategories = new LinkedHashMap<String, ResearchCategoryList>();

	public static void registerCategory(String key, ResourceLocation icon, ResourceLocation background)
	{
		if(!researchCategories.containsKey(key)) researchCategories.put(key, new ResearchCategoryList(icon, background));
	}
}
