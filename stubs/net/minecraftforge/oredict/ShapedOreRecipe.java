// Stand-in for Forge: a shaped crafting recipe whose ingredients may be ore names; the shape matches anywhere in the grid, mirrored too.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class ShapedOreRecipe implements IRecipe
{
	private final ItemStack output;
	// Row by row; each cell is null (must stay empty), an ItemStack or the live stack list of an ore name.
	private final Object[] input;
	private final int width;
	private final int height;
	private boolean mirrored = true;

	public ShapedOreRecipe(Block result, Object... recipe)
	{
		this(new ItemStack(result), recipe);
	}

	public ShapedOreRecipe(Item result, Object... recipe)
	{
		this(new ItemStack(result), recipe);
	}

	// recipe: an optional Boolean (mirrored), the rows as Strings or one String[], then character/ingredient pairs.
	public ShapedOreRecipe(ItemStack result, Object... recipe)
	{
		output = result.func_77946_l();
		int i = 0;
		if(recipe[i] instanceof Boolean) mirrored = (Boolean) recipe[i++];
		List<String> rows = new ArrayList<String>();
		if(recipe[i] instanceof String[])
		{
			for(String row : (String[]) recipe[i++]) rows.add(row);
		}
		else
		{
			while(i < recipe.length && recipe[i] instanceof String) rows.add((String) recipe[i++]);
		}
		if(rows.isEmpty()) throw new IllegalArgumentException("Shaped recipe without a shape");
		width = rows.get(0).length();
		height = rows.size();

		Map<Character, Object> keys = new HashMap<Character, Object>();
		for(; i + 1 < recipe.length; i += 2)
			keys.put((Character) recipe[i], ingredient(recipe[i + 1]));

		input = new Object[width * height];
		int cell = 0;
		for(String row : rows)
		{
			if(row.length() != width) throw new IllegalArgumentException("Shaped recipe rows differ in length: " + rows);
			for(char c : row.toCharArray())
			{
				if(c != ' ' && !keys.containsKey(c)) throw new IllegalArgumentException("Shaped recipe has no ingredient for '" + c + "'");
				input[cell++] = c == ' ' ? null : keys.get(c);
			}
		}
	}

	// An ingredient as the recipes keep it: an ItemStack (a Block matches any damage) or an ore name's stack list.
	static Object ingredient(Object in)
	{
		if(in instanceof ItemStack) return ((ItemStack) in).func_77946_l();
		if(in instanceof Item) return new ItemStack((Item) in);
		if(in instanceof Block) return new ItemStack((Block) in, 1, OreDictionary.WILDCARD_VALUE);
		if(in instanceof String) return OreDictionary.getOres((String) in);
		throw new IllegalArgumentException("Invalid recipe ingredient: " + in);
	}

	static boolean matches(Object target, ItemStack stack)
	{
		if(target == null || stack == null) return target == null && stack == null;
		if(target instanceof ItemStack) return OreDictionary.itemMatches((ItemStack) target, stack, false);
		for(Object ore : (List<?>) target)
			if(OreDictionary.itemMatches((ItemStack) ore, stack, false)) return true;
		return false;
	}

	public Object[] getInput()
	{
		return input;
	}

	public boolean func_77569_a(InventoryCrafting grid, World world)
	{
		for(int x = 0; x <= grid.getWidth() - width; x++)
			for(int y = 0; y <= grid.getHeight() - height; y++)
				if(matchesAt(grid, x, y, false) || (mirrored && matchesAt(grid, x, y, true))) return true;
		return false;
	}

	// Every grid cell must match: the shape's cell where the shape lies, an empty cell elsewhere.
	private boolean matchesAt(InventoryCrafting grid, int startX, int startY, boolean mirror)
	{
		for(int x = 0; x < grid.getWidth(); x++)
			for(int y = 0; y < grid.getHeight(); y++)
			{
				int sx = x - startX, sy = y - startY;
				Object target = null;
				if(sx >= 0 && sy >= 0 && sx < width && sy < height)
					target = input[(mirror ? width - 1 - sx : sx) + sy * width];
				if(!matches(target, grid.getStackInRowAndColumn(x, y))) return false;
			}
		return true;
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
