// Stand-in for Thaumcraft: an infusion recipe (central item + components + essentia -> output).
package thaumcraft.api.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;
import thaumcraft.api.aspects.AspectList;

public class InfusionRecipe
{
	public final String research;
	public final Object recipeOutput;
	public final int instability;
	public final AspectList aspects;
	public final ItemStack recipeInput;
	public final ItemStack[] components;

	public InfusionRecipe(String research, Object output, int instability, AspectList aspects, ItemStack input, ItemStack[] components)
	{
		this.research = research;
		this.recipeOutput = output;
		this.instability = instability;
		this.aspects = aspects;
		this.recipeInput = input;
		this.components = components;
	}

	// The central stack must be the recipe's input, and the given stacks must pair off one to one
	// with the components (one stack per component, whatever its size).
	public boolean matches(List<ItemStack> inputs, ItemStack central)
	{
		if(!same(recipeInput, central) || inputs.size() != components.length) return false;
		List<ItemStack> left = new ArrayList<ItemStack>(inputs);
		for(ItemStack c : components)
		{
			int i = 0;
			while(i < left.size() && !same(c, left.get(i))) i++;
			if(i == left.size()) return false;
			left.remove(i);
		}
		return true;
	}

	// Same item, and same damage unless the recipe's damage is the wildcard 32767.
	private static boolean same(ItemStack recipe, ItemStack given)
	{
		return recipe != null && given != null && recipe.func_77973_b() == given.func_77973_b()
				&& (recipe.func_77960_j() == OreDictionary.WILDCARD_VALUE || recipe.func_77960_j() == given.func_77960_j());
	}

	public ItemStack[] getComponents()
	{
		return components;
	}

	public AspectList getAspects()
	{
		return aspects;
	}

	public Object getRecipeOutput()
	{
		return recipeOutput;
	}
}
