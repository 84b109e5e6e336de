// Stand-in for Thaumcraft: the API's registries (recipes, item aspects, entity aspects).
package thaumcraft.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.crafting.InfusionRecipe;
import thaumcraft.api.crafting.ShapedArcaneRecipe;

public class ThaumcraftApi
{
	public static final List<Object> craftingRecipes = new ArrayList<Object>();
	// Keyed by [item, damage]; damage 32767 stands for every damage.
	public static final Map<List<Object>, AspectList> objectTags = new HashMap<List<Object>, AspectList>();
	public static final ArrayList<EntityTags> scanEntities = new ArrayList<EntityTags>();

	/**
	 * Thaumcraft adds nothing and returns null unless result is an ItemStack or Object[]; any
	 * result goes in here.
	 */
	public static InfusionRecipe addInfusionCraftingRecipe(String research, Object result, int instability, AspectList aspects, ItemStack input, ItemStack[] recipe)
	{
		InfusionRecipe r = new InfusionRecipe(research, result, instability, aspects, input, recipe);
		craftingRecipes.add(r);
		return r;
	}

	public static ShapedArcaneRecipe addArcaneCraftingRecipe(String research, ItemStack result, AspectList aspects, Object... recipe)
	{
		ShapedArcaneRecipe r = new ShapedArcaneRecipe(research, result, aspects, recipe);
		craftingRecipes.add(r);
		return r;
	}

	/**
	 * Null aspects stay null here; Thaumcraft stores an empty AspectList.
	 */
	public static void registerObjectTag(ItemStack item, AspectList aspects)
	{
		objectTags.put(Arrays.<Object>asList(item.func_77973_b(), item.func_77960_j()), aspects);
	}

	public static void registerEntityTag(String entityName, AspectList aspects)
	{
		scanEntities.add(new EntityTags(entityName, aspects));
	}

	public static class EntityTags
	{
		public final String entityName;
		public final AspectList aspects;

		public EntityTags(String entityName, AspectList aspects)
		{
			this.entityName = entityName;
			this.aspects = aspects;
		}
	}
}
