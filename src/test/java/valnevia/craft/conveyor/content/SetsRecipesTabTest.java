/*
 * Checks, on a server-side ExampleHost built once for the class, that the zinc and tungsten metal
 * sets, the tool and armour sets and the mod's other recipes are registered, and that the creative
 * tab lists mod content and cycles its icon. Recipes are tested by laying items in a 3x3 grid
 * through craft, which returns the output of the first recipe in the global crafting list that
 * matches, or null. shape turns a nine-character pattern into grid cells for craft, and crafts
 * asserts the item and count of the result. Ore-dictionary entries a test registers stay in place
 * for the later tests in the same run.
 */
package valnevia.craft.conveyor.content;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import host.ExampleHost;

import java.util.ArrayList;
import java.util.List;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.blocks.MetalSet;
import valnevia.craft.conveyor.api.items.ArmorSet;
import valnevia.craft.conveyor.api.items.ItemCustomArmor;
import valnevia.craft.conveyor.api.items.ToolSet;
import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.common.init.ModItems;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Metal/tool/armour sets, recipes, creative tab.
 */
public class SetsRecipesTabTest
{
	/**
	 * Shared by every test and created once in load, before any test runs.
	 */
	static ExampleHost host;

	@BeforeClass
	public static void load() throws Exception
	{
		host = new ExampleHost(Side.SERVER, false);
	}

	/**
	 * Wraps an Item or Block in a one-item stack and passes an ItemStack through; null also passes
	 * through as null, and any other type fails the cast.
	 */
	static ItemStack stack(Object o)
	{
		return o instanceof Item ? new ItemStack((Item) o) : o instanceof Block ? new ItemStack((Block) o) : (ItemStack) o;
	}

	/**
	 * Cells fill the grid row by row from index 0 at the top left, so null cells and any cells
	 * past the last argument stay empty. Recipes are tried in list order against host.overworld,
	 * so where recipes overlap the earlier one wins; null means nothing matched.
	 */
	static ItemStack craft(Object... cells)
	{
		InventoryCrafting g = new InventoryCrafting(null, 3, 3);
		for(int i = 0; i < cells.length; i++) if(cells[i] != null) g.func_70299_a(i, stack(cells[i]));
		for(IRecipe r : CraftingManager.func_77594_a().func_77592_b())
			if(r.func_77569_a(g, host.overworld)) return r.func_77572_b(g);
		return null;
	}

	// Pattern of 9 chars: 't' ingot, 's' stick, ' ' empty.
	static ItemStack shape(String p, Object t)
	{
		Object[] c = new Object[9];
		// Example: "ttt s  s " puts t in cells 0 to 2 and sticks in cells 4 and 7, the pickaxe
		// layout. Any character other than t or s, not only a space, leaves its cell empty.
		for(int i = 0; i < 9; i++) c[i] = p.charAt(i) == 't' ? t : p.charAt(i) == 's' ? Items.field_151055_y : null;
		return craft(c);
	}

	/**
	 * Fails with a message naming out when nothing was crafted; otherwise the result's item must
	 * be the same instance as out's and its size must be n. Metadata and NBT are not compared.
	 */
	static void crafts(Object out, int n, ItemStack r)
	{
		assertNotNull(out + " not crafted", r);
		assertSame(stack(out).func_77973_b(), r.func_77973_b());
		assertEquals(n, r.field_77994_a);
	}

	/**
	 * Nine references to one object, filling the whole grid.
	 */
	static Object[] nine(Object o)
	{
		Object[] c = new Object[9];
		java.util.Arrays.fill(c, o);
		return c;
	}

	@Test
	public void metalSetsRegisterCraftAndSmelt()
	{
		for(MetalSet m : new MetalSet[] { ModBlocks.zinc_set, ModBlocks.tungsten_set })
		{
			// Capitalises only the first letter, so metal_name zinc gives Zinc and the
			// ore-dictionary keys become oreZinc, ingotZinc and so on.
			String n = m.metal_name.substring(0, 1).toUpperCase() + m.metal_name.substring(1);
			assertTrue(MetalSet.sets.contains(m));
			// The ore block must be registered by name in the ConveyorCraft domain as ore_ plus
			// the metal name.
			assertSame(m.ore, Block.getBlockFromName("ConveyorCraft:ore_" + m.metal_name));
			Object[][] dict = { { "ore", m.ore }, { "block", m.block }, { "ingot", m.ingot }, { "nugget", m.nugget } };
			for(Object[] d : dict)
				assertSame(stack(d[1]).func_77973_b(), OreDictionary.getOres(d[0] + n).get(0).func_77973_b());
			// The four round trips: nine nuggets to one ingot, one ingot to nine nuggets, nine
			// ingots to one block, one block to nine ingots.
			crafts(m.ingot, 1, craft(nine(m.nugget)));
			crafts(m.nugget, 9, craft(m.ingot));
			crafts(m.block, 1, craft(nine(m.ingot)));
			crafts(m.ingot, 9, craft(m.block));
			// Smelting one ore gives one ingot.
			crafts(m.ingot, 1, FurnaceRecipes.instance().getSmeltingResult(new ItemStack(m.ore)));
			// Two ingots in the top-left cells match nothing, so the nugget recipe needs exactly
			// one ingot in the grid.
			assertNull(craft(m.ingot, m.ingot));
		}
	}

	@Test
	public void toolAndArmourSetsCraftInEveryShape()
	{
		ToolSet t = (ToolSet) ModItems.tungsten_tools;
		ArmorSet a = (ArmorSet) ModItems.zinc_armor;
		Item ti = ModBlocks.tungsten_set.ingot, zi = ModBlocks.zinc_set.ingot;
		// Each row holds the expected item followed by every layout that must craft it; a second
		// or third layout is the same shape shifted, e.g. the shovel in each of the three columns.
		Object[][] shapes = { { t.hoe, "tt  s  s ", " tt s  s " }, { t.pick, "ttt s  s " },
				{ t.axe, "tt ts  s ", " tt st s " }, { t.shovel, "t  s  s  ", " t  s  s ", "  t  s  s" },
				{ t.sword, "t  t  s  ", " t  t  s ", "  t  t  s" } };
		// Index 0 is the expected item, so the layouts start at index 1.
		for(Object[] s : shapes) for(int i = 1; i < s.length; i++) crafts(s[0], 1, shape((String) s[i], ti));
		// The helmet and boots must craft in both the top two rows and the bottom two rows.
		Object[][] armour = { { a.helmet, "tttt t   ", "   tttt t" }, { a.chestplate, "t ttttttt" },
				{ a.leggings, "tttt tt t" }, { a.boots, "t tt t   ", "   t tt t" } };
		for(Object[] s : armour) for(int i = 1; i < s.length; i++) crafts(s[0], 1, shape((String) s[i], zi));
		// The tungsten pickaxe layout built from another ingot crafts nothing at all.
		assertNull(shape("ttt s  s ", Items.iron_ingot));
		// A hoe head with only one stick below it matches no recipe.
		assertNull(shape("tt  s    ", ti));
		// Zinc leggings asked with 2 must give layer 2 of the zinc model, and tungsten boots asked
		// with 0 must give layer 1 of the tungsten model.
		assertEquals("ConveyorCraft:textures/items/armor/model_zinc_2.png", ((ItemCustomArmor) a.leggings).getArmorTexture(null, null, 2, null));
		assertEquals("ConveyorCraft:textures/items/armor/model_tungsten_1.png", ((ItemCustomArmor) ((ArmorSet) ModItems.tungsten_armor).boots).getArmorTexture(null, null, 0, null));
	}

	@Test
	public void modRecipesCraft()
	{
		Item zinc = ModBlocks.zinc_set.ingot, rs = Items.field_151137_ax, gold = Items.gold_ingot, dia = Items.diamond;
		Block basic = ModBlocks.belt_basic, stop = ModBlocks.belt_stopping, piston = Blocks.field_150331_J;
		// The zinc ring with rs above and below the centre and the piston in the middle gives 32
		// basic belts.
		crafts(basic, 32, craft(zinc, rs, zinc, zinc, piston, zinc, zinc, rs, zinc));
		crafts(stop, 1, craft(Items.field_151007_F, basic));
		crafts(ModBlocks.belt_fast, 8, craft(basic, Blocks.field_150340_R));
		crafts(ModBlocks.belt_faster, 16, craft(ModBlocks.belt_fast, Blocks.field_150484_ah));
		crafts(ModBlocks.belt_fastest, 32, craft(ModBlocks.belt_faster, Blocks.field_150475_bE));
		crafts(ModBlocks.belt_tungsten, 16, craft(ModBlocks.belt_fast, ModBlocks.tungsten_set.block));
		crafts(ModBlocks.belt_kinetic, 1, craft(rs, basic));
		crafts(ModBlocks.belt_filter, 4, craft(dia, stop, dia, stop, gold, stop, zinc, stop, zinc));
		crafts(ModBlocks.elevatorUp, 16, craft(basic, gold, basic, basic, null, basic, basic, gold, basic));
		// The two elevators convert into each other one for one, in both directions.
		crafts(ModBlocks.elevatorDown, 1, craft(ModBlocks.elevatorUp));
		crafts(ModBlocks.elevatorUp, 1, craft(ModBlocks.elevatorDown));
		Item eye = Items.field_151061_bv, zg = ModItems.zinc_gear, tg = ModItems.tungsten_gear;
		crafts(ModItems.binding_pearl, 1, craft(dia, eye, dia, eye, eye, eye, dia, eye, dia));
		crafts(zg, 1, craft(null, zinc, null, zinc, Items.iron_ingot, zinc, null, zinc, null));
		Item t = ModBlocks.tungsten_set.ingot;
		crafts(tg, 1, craft(null, t, null, t, Items.iron_ingot, t, null, t, null));
		Item b = Items.field_151133_ar;
		crafts(ModBlocks.liquified_engine, 1, craft(b, b, b, null, Blocks.glass, null, zg, piston, zg));
		crafts(ModBlocks.refinery, 1, craft(tg, dia, tg, tg, dia, tg, Blocks.glass, piston, Blocks.glass));
		// The same ring with an empty centre matches nothing, so the piston is required.
		assertNull(craft(zinc, rs, zinc, zinc, null, zinc, zinc, rs, zinc));
		// Another mod's zinc, registered under the same ore name, crafts too.
		Item other = new Item().func_77655_b("otherZinc");
		OreDictionary.registerOre("ingotZinc", other);
		// Mixing the other item with the mod's own zinc in one grid still gives 32 belts, so each
		// zinc cell accepts any item under ingotZinc.
		crafts(basic, 32, craft(other, rs, zinc, other, piston, other, other, rs, other));
	}

	@Test
	public void creativeTabListsModContentAndCyclesIcon()
	{
		List<ItemStack> l = new ArrayList<ItemStack>();
		// Fills l with every stack the tab shows.
		ConvCraftPrefs.tab.func_78018_a(l);
		List<Item> items = new ArrayList<Item>();
		for(ItemStack s : l) items.add(s.func_77973_b());
		for(Object o : new Object[] { ModBlocks.belt_basic, ModBlocks.refinery, ModBlocks.zinc_set.ore, ModItems.zinc_gear, ((ToolSet) ModItems.zinc_tools).pick, ((ArmorSet) ModItems.tungsten_armor).helmet })
			assertTrue(o.toString(), items.contains(stack(o).func_77973_b()));
		// The oil block is left off the tab.
		assertFalse(items.contains(stack(ModBlocks.oil).func_77973_b()));
		// Call k (from 1) shows item k / 152, back to the first after the last.
		for(int k = 1; k <= l.size() * 152 + 1; k++)
			assertSame("call " + k, items.get(k / 152 % l.size()), ConvCraftPrefs.tab.func_78016_d());
	}
}
