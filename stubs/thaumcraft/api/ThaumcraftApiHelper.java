// Stand-in for Thaumcraft: helper lookups over the API's registries.
package thaumcraft.api;

import java.util.Arrays;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;
import thaumcraft.api.aspects.AspectList;

public class ThaumcraftApiHelper
{
	// A copy of the aspects registered for the stack's item and damage (else for any damage), or null.
	public static AspectList getObjectAspects(ItemStack stack)
	{
		AspectList list = ThaumcraftApi.objectTags.get(Arrays.<Object>asList(stack.func_77973_b(), stack.func_77960_j()));
		if(list == null) list = ThaumcraftApi.objectTags.get(Arrays.<Object>asList(stack.func_77973_b(), OreDictionary.WILDCARD_VALUE));
		return list == null ? null : list.copy();
	}
}
