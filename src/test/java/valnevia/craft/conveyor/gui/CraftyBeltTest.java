/*
 * Runs the crafting belt on a client-side host. belt places the block and right-clicks it, so
 * host.player's open container belongs to that belt; the tests then set the pattern through its
 * slots, tick the host and follow dropped EntityItems. Of TileBeltCrafty.slots the tests read
 * index 9 as the previewed result and indices 10 to 18 as the grid the belt fills from items. Each
 * test builds its belt at its own z.
 */
package valnevia.craft.conveyor.gui;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import host.ExampleHost;

import valnevia.craft.conveyor.api.items.ToolSet;
import valnevia.craft.conveyor.belts.Rig;
import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.common.init.ModItems;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltCrafty;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Crafting belt: the pattern is set through the GUI, the open container previews the result into slot 9, items on the belt fill
 * the grid and the result drops.
 */
public class CraftyBeltTest
{
	static ExampleHost host;
	/**
	 * Set in load; pick is the zinc pickaxe that the ingot and stick pattern should preview.
	 */
	static Item ingot, stick, pick;

	@BeforeClass
	public static void load() throws Exception
	{
		host = new ExampleHost(Side.CLIENT, false);
		ingot = ModBlocks.zinc_set.ingot;
		stick = Items.field_151055_y;
		pick = ((ToolSet) ModItems.zinc_tools).pick;
	}

	static TileBeltCrafty belt(int z)
	{
		host.overworld.func_147449_b(0, 64, z, ModBlocks.belt_crafting);
		// Right-clicking opens the belt's GUI, so host.player.openContainer stays bound to this
		// belt for the rest of the test.
		ModBlocks.belt_crafting.func_149727_a(host.overworld, 0, 64, z, host.player, 1, 0, 0, 0);
		return (TileBeltCrafty) host.overworld.func_147438_o(0, 64, z);
	}

	static EntityItem drop(int z, Item item, int n)
	{
		// Spawned just above y 64, over the centre of the belt block at x 0.
		EntityItem e = new EntityItem(host.overworld, 0.5, 64.05, z + 0.5, new ItemStack(item, n));
		host.overworld.func_72838_d(e);
		return e;
	}

	static EntityItem find(Item item)
	{
		// Returns the first item entity holding item, or null; its stack size is not checked.
		for(Object o : host.overworld.entities) if(o instanceof EntityItem && ((EntityItem) o).func_92059_d().func_77973_b() == item) return (EntityItem) o;
		return null;
	}

	@Test
	public void craftsZincPickaxe()
	{
		TileBeltCrafty t = belt(10);
		Container c = host.player.openContainer;
		ItemStack ingots = new ItemStack(ingot, 5);
		// The top-row pattern slots refuse the real stack yet take the ingot as the pattern: the
		// stack keeps 5 below, and the pickaxe preview needs ingots in that row.
		for(int i = 1; i <= 3; i++) assertFalse(c.getSlot(i).func_75214_a(ingots));
		c.getSlot(5).func_75214_a(new ItemStack(stick));
		c.getSlot(8).func_75214_a(new ItemStack(stick));
		assertEquals(5, ingots.field_77994_a);
		// One tick lets the belt compute the preview into slots[9].
		host.tick(1);
		assertEquals(pick, t.slots[9].func_77973_b());
		// Three ingots and two sticks cover the pattern; the other item is not part of it.
		EntityItem in = drop(10, ingot, 3), other = drop(10, Items.field_151137_ax, 1);
		drop(10, stick, 2);
		host.tick(3);
		// After three ticks the ingot is held at the block's centre, z 10.5, while the item
		// outside the pattern keeps moving toward lower z.
		assertEquals(10.5, in.field_70161_v, 0);
		assertTrue(other.field_70161_v < 10.5);
		assertNull(find(pick));
		// Two more ticks consume the inputs and drop the crafted pickaxe.
		host.tick(2);
		assertTrue(in.field_70128_L);
		assertNull(find(stick));
		assertNotNull(find(pick));
		// All grid slots are empty again once the result has dropped.
		for(int i = 10; i < 19; i++) assertNull(t.slots[i]);
	}

	@Test
	public void noRecipeLetsPatternItemsPass()
	{
		TileBeltCrafty t = belt(20);
		host.player.openContainer.getSlot(1).func_75214_a(new ItemStack(stick));
		host.player.openContainer.getSlot(2).func_75214_a(new ItemStack(Items.field_151137_ax));
		host.tick(1);
		// A stick and rs in the top row match no recipe, so there is no preview.
		assertNull(t.slots[9]);
		EntityItem s = drop(20, stick, 1);
		host.tick(3);
		// With no result, a pattern item is not held: the stick passes the centre and the grid
		// stays empty.
		assertTrue(s.field_70161_v < 20.5);
		assertNull(t.slots[10]);
	}

	// A single ingot fed into the grid is used up there and leaves nothing for the inventory ahead.
	@Test
	public void fedItemIsUsedUp()
	{
		TileBeltCrafty t = belt(30);
		Container c = host.player.openContainer;
		for(int i = 1; i <= 3; i++) c.getSlot(i).func_75214_a(new ItemStack(ingot));
		c.getSlot(5).func_75214_a(new ItemStack(stick));
		c.getSlot(8).func_75214_a(new ItemStack(stick));
		Rig.w = host.overworld;
		// A one-slot inventory one block toward lower z, the way items leave the belt, must stay
		// empty.
		Rig.Box chest = Rig.box(0, 64, 29, new ItemStack[1]);
		host.tick(1);
		EntityItem in = drop(30, ingot, 1);
		host.tick(1);
		assertTrue(in.field_70128_L);
		// After one tick the ingot sits in the first grid slot.
		assertEquals(ingot, t.slots[10].func_77973_b());
		assertNull(chest.s[0]);
	}

	// A recipe without a fixed output, as dyeing armour, previews what it crafts from the pattern.
	@Test
	public void previewsDynamicRecipe()
	{
		CraftingManager.func_77594_a().func_77592_b().add(new IRecipe()
		{
			public boolean func_77569_a(InventoryCrafting g, World w)
			{
				// Matches only when cell 0 is filled and cells 1 to 8 are empty: an empty cell 0
				// or any filled cell after it returns false.
				for(int i = 0; i < 9; i++) if((g.func_70301_a(i) == null) == (i == 0)) return false;
				return g.func_70301_a(0).func_77973_b() == Items.field_151007_F;
			}
			public ItemStack func_77572_b(InventoryCrafting g)
			{
				return new ItemStack(Items.diamond);
			}
			public ItemStack func_77571_b()
			{
				// No fixed output, so the preview can only come from crafting the pattern.
				return null;
			}
		});
		TileBeltCrafty t = belt(40);
		host.player.openContainer.getSlot(1).func_75214_a(new ItemStack(Items.field_151007_F));
		host.tick(1);
		assertEquals(Items.diamond, t.slots[9].func_77973_b());
	}
}
