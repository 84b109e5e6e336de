/*
 * Tests the infusion module block on a client-side host with the Thaumcraft flag on. module places
 * the block as a given player, puts two stone-device items in slot 0, a wand in slot 17 and up to
 * ten components from slot 1 onward, and sets a Jar holding 16 Automaere, 8 Fabrico and a chosen
 * Praecantatio amount at a fixed offset; jar reads that jar back. The tests tick the host and then
 * read the jar, the slots and isBusy. Output goes to slot 18, and each finished infusion takes one
 * item from slot 0.
 */
package valnevia.craft.conveyor.integration;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import host.ExampleHost;

import valnevia.craft.conveyor.client.gui.GuiInfusionModule;
import valnevia.craft.conveyor.common.container.ContainerInfusionModule;
import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.integration.Thaumcraft.CC_TC_Integration;
import valnevia.craft.conveyor.integration.Thaumcraft.tiles.TileInfusionModule;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.aspects.IAspectSource;
import thaumcraft.common.config.ConfigBlocks;
import thaumcraft.common.config.ConfigItems;
import thaumcraft.common.items.wands.ItemWandCasting;

/**
 * Infusion module in singleplayer with Thaumcraft present; the recipe is the mod's own (16 Automaere, 8 Fabrico, 32
 * Praecantatio).
 */
public class InfusionModuleTest
{
	static ExampleHost host;
	static Block b;
	/**
	 * One wand stack passed to several modules in the same test.
	 */
	static final ItemStack WAND = new ItemStack(new ItemWandCasting());

	@BeforeClass
	public static void load() throws Exception
	{
		host = new ExampleHost(Side.CLIENT, true);
		b = CC_TC_Integration.infusion_module;
	}

	/** An essentia jar. */
	static class Jar extends TileEntity implements IAspectSource
	{
		/**
		 * Essentia left in the jar, read back through jar().
		 */
		AspectList held = new AspectList();

		public boolean takeFromContainer(Aspect a, int n)
		{
			// All or nothing: a request larger than the amount held takes nothing and returns
			// false.
			if(held.getAmount(a) < n) return false;
			held.add(a, -n);
			return true;
		}
	}

	static TileInfusionModule module(int x, EntityPlayer placer, ItemStack wand, int components, int magic)
	{
		host.overworld.func_147465_d(x, 64, 0, b, 0, 3);
		// Placing the block as placer records that player as the owner.
		b.func_149689_a(host.overworld, x, 64, 0, placer, new ItemStack(b));
		TileInfusionModule t = (TileInfusionModule) host.overworld.func_147438_o(x, 64, 0);
		t.func_70299_a(0, new ItemStack(ConfigBlocks.blockStoneDevice, 2, 2));
		t.func_70299_a(17, wand);
		ItemStack[] c = { new ItemStack(ModBlocks.belt_crafting), new ItemStack(ConfigItems.itemResource, 1, 2) };
		for(int i = 0; i < components; i++)
			t.func_70299_a(1 + i, i < 2 ? c[i] : new ItemStack(i < 6 ? ConfigItems.itemShard : ConfigItems.itemResource, 1, i < 6 ? 6 : 9));
		Jar jar = new Jar();
		jar.held.add(CC_TC_Integration.Aspect_AUTOMATION, 16).add(Aspect.CRAFT, 8).add(Aspect.MAGIC, magic);
		// The jar stands at x + 3, 66, 2, a fixed offset from the module at x, 64, 0.
		host.overworld.setTileEntity(x + 3, 66, 2, jar);
		return t;
	}

	static AspectList jar(TileInfusionModule t)
	{
		return ((Jar) host.overworld.func_147438_o(t.field_145851_c + 3, 66, 2)).held;
	}

	@Test
	public void infusesFromSlotsAndEssentia()
	{
		TileInfusionModule t = module(0, host.player, WAND, 10, 32);
		assertEquals("Player", t.owner);
		// Nothing is drained in the first 11 ticks; the first unit goes on tick 12.
		host.tick(11);
		assertEquals("{automaere=16, fabrico=8, praecantatio=32}", jar(t).toString());
		host.tick(1);
		assertEquals("{automaere=15, fabrico=8, praecantatio=32}", jar(t).toString());
		// 56 units, one every 12 ticks; the components stay until the last one is drained.
		host.tick(659);
		// 12 + 659 = 671 ticks, and 671 / 12 = 55 drains, so one of the 56 units is left.
		assertEquals("{automaere=0, fabrico=0, praecantatio=1}", jar(t).toString());
		assertNull(t.slots[18]);
		assertNotNull(t.slots[10]);
		// The 56th unit, at tick 672, completes the infusion.
		host.tick(1);
		assertEquals(0, jar(t).getAmount(Aspect.MAGIC));
		// The result is an infusion module, the mod's own recipe.
		assertEquals("1xConveyorCraft:infusion_module@0", t.slots[18].toString());
		assertEquals(1, t.slots[0].field_77994_a);
		for(int i = 1; i <= 16; i++) assertNull(t.slots[i]);
		assertFalse(t.isBusy);
	}

	@Test
	public void waitsForOwnerWandRecipeAndEssentia()
	{
		// One blocker each: another owner, no wand in slot 17, nine components, and 31
		// Praecantatio.
		TileInfusionModule[] ts = { module(100, new EntityPlayerMP(host.overworld, "Other"), WAND, 10, 32), module(200, host.player, new ItemStack(Items.field_151137_ax), 10, 32), module(300, host.player, WAND, 9, 32), module(400, host.player, WAND, 10, 31) };
		host.tick(700);
		for(int i = 0; i < 3; i++)
		{
			assertEquals("{automaere=16, fabrico=8, praecantatio=32}", jar(ts[i]).toString());
			assertFalse(ts[i].isBusy);
		}
		// The module short of essentia starts and then waits with one Praecantatio left; the other
		// three never start.
		assertTrue(ts[3].isBusy);
		assertEquals("{praecantatio=1}", ts[3].leftAspects.toString());
		for(TileInfusionModule t : ts)
		{
			assertNull(t.slots[18]);
			assertEquals(2, t.slots[0].field_77994_a);
			// Slot 9 is still filled in all four modules, so no components were used.
			assertNotNull(t.slots[9]);
		}
	}

	// Only needed units are taken (a wildcard component takes any metadata), an output waits for slot 18
	// to be emptied, and a recipe whose output is no item is not started.
	@Test
	public void takesNeededUnitsKeepsOutputAndSkipsNonItemOutput()
	{
		AspectList one = new AspectList().add(Aspect.CRAFT, 1);
		// Metadata 32767 is the wildcard value, so the shard of metadata 3 placed below matches
		// this component.
		ThaumcraftApi.addInfusionCraftingRecipe("WILD", new ItemStack(Items.diamond), 0, one, new ItemStack(Items.field_151137_ax), new ItemStack[] { new ItemStack(ConfigItems.itemShard, 1, 32767) });
		ThaumcraftApi.addInfusionCraftingRecipe("TAG", new Object[] { "tag", new NBTTagCompound() }, 0, one, new ItemStack(Items.field_151137_ax), new ItemStack[] { new ItemStack(Items.gold_ingot) });
		TileInfusionModule t = module(700, host.player, WAND, 0, 32);
		t.func_70299_a(0, new ItemStack(Items.field_151137_ax, 2));
		t.func_70299_a(1, new ItemStack(ConfigItems.itemShard, 5, 3));
		// After 13 ticks the single Fabrico is drained, one of the five shards is used and a
		// diamond sits in slot 18.
		host.tick(13);
		ItemStack out = t.slots[18];
		assertEquals("1xminecraft:diamond@0", out.toString());
		assertEquals(4, t.slots[1].field_77994_a);
		assertTrue(t.isBusy);
		t.func_70299_a(2, new ItemStack(Items.iron_ingot, 5));
		// In 24 more ticks a second run takes a shard, 4 to 3, but its diamond cannot enter slot
		// 18 while it is full, and the iron stays 5.
		host.tick(24);
		assertSame(out, t.slots[18]);
		assertEquals(3, t.slots[1].field_77994_a);
		assertEquals(5, t.slots[2].field_77994_a);
		// Emptying slot 18 lets the waiting diamond in, using the last item of slot 0.
		t.func_70304_b(18);
		host.tick(12);
		assertEquals("1xminecraft:diamond@0", t.slots[18].toString());
		assertNull(t.slots[0]);
		t.func_70299_a(0, new ItemStack(Items.field_151137_ax));
		t.func_70304_b(2);
		t.func_70299_a(1, new ItemStack(Items.gold_ingot));
		// Fabrico fell from 8 to 6 for the two diamonds only; the TAG recipe takes nothing, and
		// its inputs stay.
		host.tick(24);
		assertEquals("{automaere=16, fabrico=6, praecantatio=32}", jar(t).toString());
		assertNotNull(t.slots[1]);
		assertNotNull(t.slots[0]);
	}

	@Test
	public void rightClickOpensGuiMinusOne()
	{
		host.overworld.func_147465_d(0, 64, 600, b, 0, 3);
		b.func_149689_a(host.overworld, 0, 64, 600, host.player, new ItemStack(b));
		TileInfusionModule t = (TileInfusionModule) host.overworld.func_147438_o(0, 64, 600);
		// The right-click opens both the container and the GUI for this module.
		assertTrue(b.func_149727_a(host.overworld, 0, 64, 600, host.player, 1, 0.5F, 1F, 0.5F));
		ContainerInfusionModule c = (ContainerInfusionModule) host.player.openContainer;
		assertSame(t, c.te);
		// Container slot 1 maps to tile slot 17, the wand slot.
		assertEquals(17, c.getSlot(1).getSlotIndex());
		GuiScreen gui = host.mc.currentScreen;
		assertSame(t, ((GuiInfusionModule) gui).t);
		Tessellator tes = Tessellator.field_78398_a;
		int calls = tes.drawCalls;
		gui.func_73863_a(0, 0, 0F);
		// One draw of the screen makes exactly two Tessellator draws and leaves the GL depth at 0.
		assertEquals(2, tes.drawCalls - calls);
		assertEquals(0, GL11.depth());
		// The owner recorded at placement appears in the drawn text.
		assertTrue(gui.field_146289_q.drawn.contains("tip.owner: Player"));
	}
}
