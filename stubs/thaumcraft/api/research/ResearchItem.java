// Stand-in for Thaumcraft: one research entry, shown in its category once registered.
package thaumcraft.api.research;

import net.minecraft.item.ItemStack;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

public class ResearchItem
{
	public final String key;
	public final String category;
	public final AspectList tags;
	public final int displayColumn;
	public final int displayRow;
	public final int complexity;
	public final ItemStack icon;
	public String[] parentsHidden;
	public ResearchPage[] pages;
	public Aspect[] aspectTriggers;

	public ResearchItem(String key, String category, AspectList tags, int column, int row, int complexity, ItemStack icon)
	{
		this.key = key;
		this.category = category;
		this.tags = tags;
		this.displayColumn = column;
		this.displayRow = row;
		this.complexity = complexity;
		this.icon = icon;
	}

	public ResearchItem setParentsHidden(String... parents)
	{
		parentsHidden = parents;
		return this;
	}

	public ResearchItem setPages(ResearchPage... pages)
	{
		this.pages = pages;
		return this;
	}

	public ResearchItem setAspectTriggers(Aspect... aspects)
	{
		aspectTriggers = aspects;
		return this;
	}

	// Added to its category when the category exists and the key is not taken there.
	public ResearchItem registerResearchItem()
	{
		// Unlike Thaumcraft, which refuses a non-virtual item whose column and row are already
		// taken in its category, this stub adds it regardless of position.
		ResearchCategoryList list = ResearchCategories.researchCategories.get(category);
		if(list != null && !list.research.containsKey(key)) list.research.put(key, this);
		return this;
	}
}
