// Stand-in for Forge: the ore dictionary, ore names with numeric ids and the stacks registered under each name.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class OreDictionary
{
	public static final int WILDCARD_VALUE = Short.MAX_VALUE;

	private static final List<String> names = new ArrayList<String>();
	private static final Map<String, Integer> ids = new HashMap<String, Integer>();
	private static final List<ArrayList<ItemStack>> stacks = new ArrayList<ArrayList<ItemStack>>();

	// The vanilla entries Forge provides and the mod's recipes use.
	static
	{
		registerOre("ingotIron", Items.iron_ingot);
		registerOre("ingotGold", Items.gold_ingot);
		registerOre("gemDiamond", Items.diamond);
		registerOre("dustRedstone", Items.field_151137_ax);
		registerOre("blockGold", Blocks.field_150340_R);
		registerOre("blockDiamond", Blocks.field_150484_ah);
		registerOre("blockEmerald", Blocks.field_150475_bE);
		registerOre("blockGlass", Blocks.glass);
	}

	public static void registerOre(String name, Item ore)
	{
		registerOre(name, new ItemStack(ore));
	}

	public static void registerOre(String name, Block ore)
	{
		registerOre(name, new ItemStack(ore));
	}

	public static void registerOre(String name, ItemStack ore)
	{
		if(name == null || name.isEmpty() || ore == null || ore.func_77973_b() == null) return;
		ItemStack copy = ore.func_77946_l();
		copy.field_77994_a = 1;
		stacks.get(getOreID(name)).add(copy);
	}

	// The id of a name, given a new one if the name is not known yet.
	public static int getOreID(String name)
	{
		Integer id = ids.get(name);
		if(id == null)
		{
			id = names.size();
			names.add(name);
			ids.put(name, id);
			stacks.add(new ArrayList<ItemStack>());
		}
		return id;
	}

	public static String getOreName(int id)
	{
		return id >= 0 && id < names.size() ? names.get(id) : "Unknown";
	}

	public static String[] getOreNames()
	{
		return names.toArray(new String[names.size()]);
	}

	// The live list: stacks registered later under the name show up in it.
	public static ArrayList<ItemStack> getOres(String name)
	{
		return stacks.get(getOreID(name));
	}

	// The ids of every name with an entry matching the stack; a null stack throws, as in Forge.
	public static int[] getOreIDs(ItemStack stack)
	{
		if(stack == null || stack.func_77973_b() == null) throw new IllegalArgumentException("Stack can not be null!");
		List<Integer> found = new ArrayList<Integer>();
		for(int id = 0; id < stacks.size(); id++)
			for(ItemStack entry : stacks.get(id))
				if(itemMatches(entry, stack, false))
				{
					found.add(id);
					break;
				}
		int[] out = new int[found.size()];
		for(int i = 0; i < out.length; i++) out[i] = found.get(i);
		return out;
	}

	// Same item, and the same damage unless the target's damage is the wildcard (and strict is off).
	public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict)
	{
		if(target == null || input == null) return target == input;
		return target.func_77973_b() == input.func_77973_b() && ((target.func_77960_j() == WILDCARD_VALUE && !strict) || target.func_77960_j() == input.func_77960_j());
	}
}
