// Stand-in for Thaumcraft: a shaped arcane recipe, kept as given (shape rows, then key/ingredient pairs).
package thaumcraft.api.crafting;

import net.minecraft.item.ItemStack;
import thaumcraft.api.aspects.AspectList;

public class ShapedArcaneRecipe implements IArcaneRecipe
{
	public final String research;
	public final ItemStack output;
	public final AspectList aspects;
	public final Object[] recipe;

	public ShapedArcaneRecipe(String research, ItemStack output, AspectList aspects, Object... recipe)
	{
		this.research = research;
		this.output = output;
		this.aspects = aspects;
		this.recipe = recipe;
	}

	@Override
	public ItemStack getRecipeOutput()
	{
		return output;
	}

	@Override
	public AspectList getAspects()
	{
		return aspects;
	}

	@Override
	public String getResearch()
	{
		return research;
	}
}
