// Stand-in for Thaumcraft: one page of a research entry (text or a recipe).
package thaumcraft.api.research;

import thaumcraft.api.crafting.IArcaneRecipe;
import thaumcraft.api.crafting.InfusionRecipe;

public class ResearchPage
{
	public final String text;
	public final Object recipe;

	public ResearchPage(String text)
	{
		this.text = text;
		this.recipe = null;
	}

	public ResearchPage(InfusionRecipe recipe)
	{
		this.text = null;
		this.recipe = recipe;
	}

	public ResearchPage(IArcaneRecipe recipe)
	{
		this.text = null;
		this.recipe = recipe;
	}
}
