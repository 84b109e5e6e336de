// Stand-in for FML: registers blocks, items, recipes, smelting and world generators under the active mod's id.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.IWorldGenerator;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

public class GameRegistry
{
	public static class UniqueIdentifier
	{
		public final String modId;
		public final String name;

		public UniqueIdentifier(String registryName)
		{
			int colon = registryName.indexOf(':');
			modId = colon < 0 ? "minecraft" : registryName.substring(0, colon);
			name = registryName.substring(colon + 1);
		}

		@Override
		public String toString()
		{
			return modId + ":" + name;
		}
	}

	private static final Map<String, Item> items = new HashMap<String, Item>();
	private static final List<IWorldGenerator> generators = new ArrayList<IWorldGenerator>();
	private static final List<Integer> weights = new ArrayList<Integer>();

	private static String registryName(String name)
	{
		ModContainer mod = Loader.instance().activeModContainer();
		return (mod != null ? mod.getModId() : "minecraft") + ":" + name;
	}

	// Registers the block and its ItemBlock, both as "<active modid>:<name>".
	public static Block registerBlock(Block block, String name)
	{
		String full = registryName(name);
		Block.registerBlock(full, block);
		Item item = Item.func_150898_a(block);
		Item.registerItem(full, item);
		items.put(full, item);
		return block;
	}

	public static void registerItem(Item item, String name)
	{
		String full = registryName(name);
		Item.registerItem(full, item);
		items.put(full, item);
	}

	// Items (and block items) registered through this class; null when there is none.
	public static Item findItem(String modId, String name)
	{
		return items.get(modId + ":" + name);
	}

	public static UniqueIdentifier findUniqueIdentifierFor(Block block)
	{
		String name = block == null ? null : block.getRegistryName();
		return name == null ? null : new UniqueIdentifier(name);
	}

	public static void addRecipe(IRecipe recipe)
	{
		CraftingManager.func_77594_a().func_77592_b().add(recipe);
	}

	public static void addSmelting(Block input, ItemStack output, float xp)
	{
		FurnaceRecipes.instance().addSmelting(new ItemStack(input), output, xp);
	}

	// Lower weights run first.
	public static void registerWorldGenerator(IWorldGenerator generator, int weight)
	{
		int i = 0;
		while(i < weights.size() && weights.get(i) <= weight) i++;
		generators.add(i, generator);
		weights.add(i, weight);
	}

	// Runs every registered generator on one chunk, each with a Random seeded from the world seed and the chunk.
	public static void generateWorld(int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider)
	{
		for(IWorldGenerator g : new ArrayList<IWorldGenerator>(generators))
		{
			// FML derives each chunk's seed another way, from random numbers drawn off the world
			// seed and mixed with the chunk coordinates, so generators here draw different numbers
			// than under FML for the same world and chunk.
			long seed = world.func_72905_C();
			seed = seed * 31L + chunkX;
			seed = seed * 31L + chunkZ;
			g.generate(new Random(seed), chunkX, chunkZ, world, chunkGenerator, chunkProvider);
		}
	}
}
