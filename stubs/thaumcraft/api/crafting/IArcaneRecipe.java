// Stand-in for Thaumcraft: a recipe crafted on the arcane worktable with vis.
package thaumcraft.api.crafting;

import net.minecraft.item.ItemStack;
import thaumcraft.api.aspects.AspectList;

public interface IArcaneRecipe
{
	ItemStack getRecipeOutput();

	AspectList getAspects();

	String getResearch();
}
