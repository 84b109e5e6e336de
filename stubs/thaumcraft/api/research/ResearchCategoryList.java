// Stand-in for Thaumcraft: one research category and its research items by key.
package thaumcraft.api.research;

import java.util.LinkedHashMap;

import net.minecraft.util.ResourceLocation;

public class ResearchCategoryList
{
	public final ResourceLocation icon;
	public final ResourceLocation background;
	public final LinkedHashMap<String, ResearchItem> research = new LinkedHashMap<String, ResearchItem>();

	public ResearchCategoryList(ResourceLocation icon, ResourceLocation background)
	{
		this.icon = icon;
		this.background = background;
	}
}
