// Stand-in for Thaumcraft: finds the infusion recipe that the given stacks make.
package thaumcraft.common.lib.crafting;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.crafting.InfusionRecipe;

public class ThaumcraftCraftingManager
{
	// Research progress is not modelled: every recipe counts as known to the player.
	public static InfusionRecipe findMatchingInfusionRecipe(ArrayList<ItemStack> items, ItemStack input, EntityPlayer player)
	{
		for(Object r : ThaumcraftApi.craftingRecipes)
			if(r instanceof InfusionRecipe && ((InfusionRecipe)r).matches(items, input)) return (InfusionRecipe)r;
		return null;
	}
}
