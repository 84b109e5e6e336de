package valnevia.craft.conveyor.belts;

import static org.junit.Assert.*;
import static valnevia.craft.conveyor.belts.Rig.*;

import cpw.mods.fml.relauncher.Side;

import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltFilter;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Filter belt (singleplayer, for its GUI), extraction belts. Yaw 0 faces +z, so left is +x.
 */
public class FilterExtractionTest
{
	@BeforeClass
	public static void load() throws Exception
	{
		Rig.load(Side.CLIENT);
	}

	@After
	public void clear()
	{
		Rig.clear();
	}

	// Items matching the left grid (slots 0-8) turn left, the right grid (9-17) right, others go on.
	@Test
	public void filterSortsItems()
	{
		TileBeltFilter f = filter(300);
		assertEquals("LRF", send(300, new ItemStack(Items.field_151137_ax, 3)) + send(300, new ItemStack(Items.field_151055_y)) + send(300, new ItemStack(Items.field_151007_F)));
		// A save loads back into the same 18 slots.
		NBTTagCompound saved = new NBTTagCompound();
		f.func_145841_b(saved);
		f.func_145839_a(saved);
		assertEquals(18, f.func_70302_i_());
		assertSame(Items.field_151055_y, f.slots[9].func_77973_b());
	}

	// A tag or another damage value stops a match until the GUI's ignore-NBT / ignore-metadata box is
	// ticked; with ore-dictionary matching (third box), another item under the same ore name matches,
	// items without ore names match only themselves.
	@Test
	public void filterFlags()
	{
		TileBeltFilter f = filter(310);
		ItemStack tagged = new ItemStack(Items.field_151137_ax);
		tagged.field_77990_d = new NBTTagCompound();
		tagged.field_77990_d.func_74768_a("n", 1);
		Item dust = new Item();
		OreDictionary.registerOre("dustRedstone", dust);
		assertEquals("FFF", send(310, tagged.func_77946_l()) + send(310, new ItemStack(Items.field_151055_y, 1, 3)) + send(310, new ItemStack(dust)));
		host.player.func_70012_b(310.5, 65, 0.5, 0F, 0F);
		ModBlocks.belt_filter.func_149727_a(w, 310, 64, 0, host.player, 1, 0F, 0F, 0F);
		GuiScreen gui = host.mc.currentScreen;
		// The NBT box (154, 110) and the metadata box (213, 110) on the 427x240 screen.
		gui.click(154, 110);
		assertTrue(f.NBTIgnored);
		assertEquals("L", send(310, tagged.func_77946_l()));
		gui.click(154, 110);
		gui.click(213, 110);
		assertEquals("FR", send(310, tagged) + send(310, new ItemStack(Items.field_151055_y, 1, 3)));
		gui.click(213, 110);
		assertFalse(f.MetadataIgnored);
		gui.click(262, 110);
		assertTrue(f.OreDictionaryIncluded);
		assertEquals("L", send(310, new ItemStack(dust)));
		assertEquals("RF", send(310, new ItemStack(Items.field_151055_y)) + send(310, new ItemStack(Items.field_151007_F)));
	}

	// A redstone block put beside the extraction belt pulls one stack out of the inventory behind
	// onto the belt; held power pulls nothing more, the next rising edge pulls the next stack.
	@Test
	public void extractionOnRisingEdge()
	{
		place(ModBlocks.belt_extractor, 320, 64, 1, 0F);
		Box chest = box(320, 64, 0, new ItemStack(Items.field_151137_ax, 5), new ItemStack(Items.field_151055_y, 3));
		host.tick(1);
		w.func_147449_b(321, 64, 1, Blocks.field_150451_bX);
		host.tick(3);
		assertNull(chest.s[0]);
		assertNotNull(chest.s[1]);
		EntityItem out = null;
		for(Entity e : w.entities) if(e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == Items.field_151137_ax) out = (EntityItem) e;
		assertEquals(5, out.func_92059_d().field_77994_a);
		assertEquals(0.3, out.field_70179_y, 1e-9);
		w.func_147468_f(321, 64, 1);
		host.tick(1);
		assertNotNull(chest.s[1]);
		w.func_147449_b(321, 64, 1, Blocks.field_150451_bX);
		host.tick(1);
		assertNull(chest.s[1]);
	}

	// Slot 0 refuses extraction: the sided belt skips it, the IInventory belt does not; a filter
	// (string) skips other stacks.
	@Test
	public void extractionRules()
	{
		assertArrayEquals(new boolean[] {true, false, true}, pulse(ModBlocks.belt_extractor, 330, null));
		assertArrayEquals(new boolean[] {false, true, true}, pulse(ModBlocks.belt_extractor_iinv, 333, null));
		assertArrayEquals(new boolean[] {true, true, false}, pulse(ModBlocks.belt_extractor, 336, new ItemStack(Items.field_151055_y)));
	}

	private boolean[] pulse(Block belt, int x, ItemStack filter)
	{
		place(belt, x, 64, 1, 0F);
		if(filter != null) ((IInventory) w.func_147438_o(x, 64, 1)).func_70299_a(0, filter);
		Box chest = box(x, 64, 0, new ItemStack(Items.field_151137_ax), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151055_y));
		chest.locked[0] = true;
		w.func_147449_b(x + 1, 64, 1, Blocks.field_150451_bX);
		host.tick(1);
		return new boolean[] {chest.s[0] != null, chest.s[1] != null, chest.s[2] != null};
	}

	// Redstone in the left grid, sticks in the right.
	private TileBeltFilter filter(int x)
	{
		place(ModBlocks.belt_filter, x, 64, 0, 0F);
		TileBeltFilter f = (TileBeltFilter) w.func_147438_o(x, 64, 0);
		f.func_70299_a(0, new ItemStack(Items.field_151137_ax));
		f.func_70299_a(9, new ItemStack(Items.field_151055_y));
		return f;
	}

	private String send(int x, ItemStack s)
	{
		EntityItem e = drop(x + 0.5, 64.2, 0.5, s);
		host.tick(6);
		return e.field_70161_v > 1.5 ? "F" : e.field_70165_t > x + 1.5 ? "L" : e.field_70165_t < x - 0.5 ? "R" : "?";
	}
}
