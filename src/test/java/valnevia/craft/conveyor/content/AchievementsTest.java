/*
 * Runs the mod's achievement handling in a server-side host. It posts game events on the FML and
 * Forge buses, then asks a player's stat file whether the achievement named in
 * ModAchievements.mapping was unlocked. The page test relies on the page holding every mapped
 * achievement and exactly 20 entries. The event test registers one extra achievement and removes
 * it from the page straight away, so that count holds in any test order. The oil test turns the
 * player's view and ticks the host so the look check runs.
 */
package valnevia.craft.conveyor.content;

import static org.junit.Assert.*;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.relauncher.Side;

import host.ExampleHost;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.common.init.ModAchievements;
import valnevia.craft.conveyor.common.events.AchievementEvents.EnumAchievement;
import valnevia.craft.conveyor.common.init.ModBlocks;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Achievement;
import net.minecraftforge.common.AchievementPage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Achievements.
 */
public class AchievementsTest
{
	static ExampleHost host;

	@BeforeClass
	public static void load() throws Exception
	{
		host = new ExampleHost(Side.SERVER, false);
	}

	/**
	 * Looks the name up in the mapping and checks it in the host player's stats only.
	 */
	static boolean has(String name)
	{
		return host.player.func_147099_x().func_77443_a(ModAchievements.mapping.get(name));
	}

	@Test
	public void pageHoldsTheModsAchievements()
	{
		assertTrue(AchievementPage.pages.contains(ModAchievements.page));
		assertEquals(ConvCraftPrefs.getName(), ModAchievements.page.getName());
		// The page holds exactly 20 achievements, and every mapped one is among them.
		assertEquals(20, ModAchievements.page.getAchievements().size());
		assertTrue(ModAchievements.page.getAchievements().containsAll(ModAchievements.mapping.values()));
		// Stat ids are the mod id, a colon and the mapping key.
		assertEquals("ConveyorCraft:belt_basic", ModAchievements.mapping.get("belt_basic").statId);
	}

	@Test
	public void eventsAwardTheMappedAchievements()
	{
		EntityPlayerMP p = host.player;
		ItemStack ore = new ItemStack(ModBlocks.zinc_set.ore);
		// Pickup and smelting have no mapped stacks: nothing is awarded.
		FMLCommonHandler.instance().bus().post(new PlayerEvent.ItemPickupEvent(p, new EntityItem(p.field_70170_p, 0, 64, 0, ore)));
		// A pickup event with no item entity must pass without throwing.
		FMLCommonHandler.instance().bus().post(new PlayerEvent.ItemPickupEvent(p, null));
		FMLCommonHandler.instance().bus().post(new PlayerEvent.ItemSmeltedEvent(p, ore));
		assertFalse(has("more_ores"));
		// Breaking tungsten ore awards more_ores to the breaking player.
		MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(0, 10, 0, p.field_70170_p, ModBlocks.tungsten_set.ore, 0, p));
		assertTrue(has("more_ores"));
		// Crafting awards by the item crafted; stack sizes 32 and 8 both suffice.
		FMLCommonHandler.instance().bus().post(new PlayerEvent.ItemCraftedEvent(p, new ItemStack(ModBlocks.belt_basic, 32), null));
		assertTrue(has("belt_basic"));
		FMLCommonHandler.instance().bus().post(new PlayerEvent.ItemCraftedEvent(p, new ItemStack(ModBlocks.belt_fast, 8), null));
		assertTrue(has("golden_belt"));
		// Crafting events must not award the breaking achievement.
		assertFalse(has("belt_break"));
		// Broken zinc ore awards more_ores to another player too.
		EntityPlayerMP q = new EntityPlayerMP(p.field_70170_p, "Other");
		// The award goes to the player in the event, here q, and not to the host player.
		MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(0, 10, 0, p.field_70170_p, ModBlocks.zinc_set.ore, 0, q));
		assertTrue(q.func_147099_x().func_77443_a(ModAchievements.mapping.get("more_ores")));
		// A breaking achievement mapped to damage 2 is awarded for metadata 2 only (taken off the page
		// again, which the page test counts).
		Achievement birch = ModAchievements.registerAchievement("birch", "birch", "birch", 4, 0, new ItemStack(Blocks.sapling, 1, 2), null, false, EnumAchievement.BREAKING);
		ModAchievements.page.getAchievements().remove(birch);
		// Metadata 0 does not match damage 2, so nothing is awarded.
		MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(0, 10, 0, p.field_70170_p, Blocks.sapling, 0, p));
		assertFalse(p.func_147099_x().func_77443_a(birch));
		MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(0, 10, 0, p.field_70170_p, Blocks.sapling, 2, p));
		assertTrue(p.func_147099_x().func_77443_a(birch));
	}

	@Test
	public void lookingAtOilAwardsOil()
	{
		EntityPlayerMP p = host.player;
		// Oil placed five blocks below the player's position.
		host.overworld.func_147449_b(0, 60, 0, ModBlocks.oil);
		// Pitch -90 looks straight up, away from the oil; 90 looks down at it, and the tick runs
		// the check.
		p.func_70012_b(0.5, 65, 0.5, 0F, -90F);
		host.tick(1);
		assertFalse(has("oil"));
		p.func_70012_b(0.5, 65, 0.5, 0F, 90F);
		host.tick(1);
		assertTrue(has("oil"));
	}
}
