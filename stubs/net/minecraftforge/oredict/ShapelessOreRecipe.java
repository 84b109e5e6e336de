// Stand-in for Forge: a shapeless crafting recipe whose ingredients may be ore names.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class ShapelessOreRecipe implements IRecipe
{
	private final ItemStack output;
	private final ArrayList<Object> input = new ArrayList<Object>();

	public ShapelessOreRecipe(Block result, Object... recipe)
	{
		this(new ItemStack(result), recipe);
	}

	public ShapelessOreRecipe(Item result, Object... recipe)
	{
		this(new ItemStack(result), recipe);
	}

	public ShapelessOreRecipe(ItemStack result, Object... recipe)
	{
		output = result.func_77946_l();
		// Blocks become any-damage stacks through ShapedOreRecipe.ingredient, whereas Forge's
		// shapeless recipe keeps a Block at damage 0.
		for(Object in : recipe) input.add(ShapedOreRecipe.ingredient(in));
	}

	public ArrayList<Object> getInput()
	{
		return input;
	}

	// Each filled grid cell uses up one still unused ingredient it matches; all ingredients must be used.
	public boolean func_77569_a(InventoryCrafting grid, World world)
	{
		List<Object> required = new ArrayList<Object>(input);
		for(int slot = 0; slot < grid.func_70302_i_(); slot++)
		{
			ItemStack stack = grid.func_70301_a(slot);
			if(stack == null) continue;
			boolean found = false;
			for(Iterator<Object> it = required.iterator(); it.hasNext();)
				if(ShapedOreRecipe.matches(it.next(), stack))
				{
					it.remove();
					found = true;
					break;
				}
			if(!found) return false;
		}
		return required.isEmpty();
	}

	public ItemStack func_77572_b(InventoryCrafting grid)
	{
		return output.func_77946_l();
	}

	public ItemStack func_77571_b()
	{
		return output;
	}
}
