/*
 * Builds the mod's achievement tree and the tables that AchievementEvents reads. The static
 * initializer registers the event handler, adds the page, and then creates every achievement in
 * order. Each later achievement names an earlier one as its parent, so the order of the statements
 * matters. Each registration fills mapping, which goes from lowercased name to Achievement.
 * Registrations that give a trigger type also fill getter, which goes from trigger type to Item to
 * metadata to name. Events resolve through getter and then mapping, while triggerAchievement
 * resolves a name directly.
 */
package valnevia.craft.conveyor.common.init;

import cpw.mods.fml.common.FMLCommonHandler;

import java.util.HashMap;
import java.util.Map;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.common.events.AchievementEvents;
import valnevia.craft.conveyor.common.events.AchievementEvents.EnumAchievement;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Achievement;
import net.minecraftforge.common.AchievementPage;
import net.minecraftforge.common.MinecraftForge;

public class ModAchievements
{
	/**
	 * Empty static method. Calling it forces this class to load, which runs the static initializer
	 * below.
	 */
	public static final synchronized strictfp void cl_init(){}
	
	/**
	 * Keys are lowercased names. Registering a name twice replaces the earlier Achievement.
	 */
	public static final Map<String, Achievement> mapping = new HashMap<>();
	/**
	 * Three-level index that AchievementEvents.invoke walks: trigger type, then item, then stack
	 * metadata, giving the name used as a key in mapping.
	 */
	public static final Map<EnumAchievement, Map<Item, Map<Integer, String>>> getter = new HashMap<>();
	
	/**
	 * A single page, named by ConvCraftPrefs.getName(), that gets every achievement created
	 * through registerAchievement.
	 */
	public static final AchievementPage page = new AchievementPage(ConvCraftPrefs.getName());
	
	static
	{
		// The same instance goes on the Forge bus and the FML bus, because its handlers listen to
		// events from both.
		java.lang.Object evs = new AchievementEvents();
		MinecraftForge.EVENT_BUS.register(evs);
		FMLCommonHandler.instance().bus().register(evs);
		
		AchievementPage.registerAchievementPage(page);
		
		Achievement oil, belt_basic, belt_extractor, elevator_up, golden_belt, diamond_belt, belt_break, binding_pearl, more_ores;
		
		// Registered without a trigger type, so no getter entry exists for oil. It is reached only
		// by name, through triggerAchievement("oil").
		oil = registerAchievement("oil", "oil", "oil", 0, -2, new ItemStack(ModItems.fluid_bucket, 1, 0), null, true);
		registerAchievement("refinery", "refinery", "refinery", -2, -2, new ItemStack(ModBlocks.refinery), oil, true, EnumAchievement.CRAFTING);
		
		// The first BREAKING registration, so it creates the BREAKING map that the tungsten step
		// below relies on.
		more_ores = registerAchievement("more_ores", "more_ores", "more_ores", 0, 0, new ItemStack(ModBlocks.zinc_set.ore), null, true, EnumAchievement.BREAKING);
		
		// tungsten ore also counts towards the "more_ores" achievement
		Map<Integer, String> m = getter.get(EnumAchievement.BREAKING).get(Item.func_150898_a(ModBlocks.tungsten_set.ore));
		// getter.get(BREAKING) is non-null here only because more_ores was registered just above;
		// moving this before that line would throw.
		if(m==null) m = new HashMap<>();
		// Maps tungsten ore metadata 0 to the same name, so breaking either ore resolves to the
		// one more_ores achievement.
		m.put(0, "more_ores");
		getter.get(EnumAchievement.BREAKING).put(Item.func_150898_a(ModBlocks.tungsten_set.ore), m);
		
		// From here on, each achievement names an earlier local as its parent, for example
		// belt_break under belt_basic under more_ores. Each one needs its parent assigned before
		// its own line.
		belt_basic = registerAchievement("belt_basic", "belt_basic", "belt_basic", 0, 2, new ItemStack(ModBlocks.belt_basic), more_ores, false, EnumAchievement.CRAFTING);
		belt_break = registerAchievement("belt_break", "belt_break", "belt_break", -2, 2, new ItemStack(ModBlocks.belt_stopping), belt_basic, false, EnumAchievement.CRAFTING);
		registerAchievement("belt_crafting", "belt_crafting", "belt_crafting", -2, 0, new ItemStack(ModBlocks.belt_crafting), belt_break, false, EnumAchievement.CRAFTING);
		registerAchievement("belt_filter", "belt_filter", "belt_filter", -4, 0, new ItemStack(ModBlocks.belt_filter), belt_break, false, EnumAchievement.CRAFTING);
		binding_pearl = registerAchievement("binding_pearl", "binding_pearl", "binding_pearl", -6, 2, new ItemStack(ModItems.binding_pearl), belt_break, false, EnumAchievement.CRAFTING);
		registerAchievement("belt_translation", "belt_translation", "belt_translation", -6, 0, new ItemStack(ModBlocks.belt_translation), binding_pearl, false, EnumAchievement.CRAFTING);
		registerAchievement("belt_detect", "belt_detect", "belt_detect", -1, 3, new ItemStack(ModBlocks.belt_detector), belt_basic, false, EnumAchievement.CRAFTING);
		belt_extractor = registerAchievement("belt_extractor", "belt_extractor", "belt_extractor", -1, 4, new ItemStack(ModBlocks.belt_extractor), belt_basic, false, EnumAchievement.CRAFTING);
		registerAchievement("belt_extractor_iinv", "belt_extractor_iinv", "belt_extractor_iinv", -3, 4, new ItemStack(ModBlocks.belt_extractor_iinv), belt_extractor, false, EnumAchievement.CRAFTING);
		registerAchievement("belt_distributor", "belt_distributor", "belt_distributor", 1, 3, new ItemStack(ModBlocks.belt_distributor), belt_basic, false, EnumAchievement.CRAFTING);
		elevator_up = registerAchievement("elevator_up", "elevator_up", "elevator_up", 1, 4, new ItemStack(ModBlocks.elevatorUp), belt_basic, false, EnumAchievement.CRAFTING);
		registerAchievement("elevator_down", "elevator_down", "elevator_down", 3, 4, new ItemStack(ModBlocks.elevatorDown), elevator_up, false, EnumAchievement.CRAFTING);
		golden_belt = registerAchievement("golden_belt", "golden_belt", "golden_belt", 2, 2, new ItemStack(ModBlocks.belt_fast), belt_basic, false, EnumAchievement.CRAFTING);
		diamond_belt = registerAchievement("diamond_belt", "diamond_belt", "diamond_belt", 2, 0, new ItemStack(ModBlocks.belt_faster), golden_belt, false, EnumAchievement.CRAFTING);
		registerAchievement("emerald_belt", "emerald_belt", "emerald_belt", 2, -2, new ItemStack(ModBlocks.belt_fastest), diamond_belt, false, EnumAchievement.CRAFTING);
		registerAchievement("tungsten_belt", "tungsten_belt", "tungsten_belt", 4, 2, new ItemStack(ModBlocks.belt_tungsten), golden_belt, false, EnumAchievement.CRAFTING);
		registerAchievement("kinetic_belt", "kinetic_belt", "kinetic_belt", -1, 1, new ItemStack(ModBlocks.belt_kinetic), belt_basic, false, EnumAchievement.CRAFTING);
	}
	
	public static Achievement registerAchievement(String mapname, String IdName, String unlocalizedName, int x, int y, ItemStack stack, Achievement dependency, boolean special)
	{
		// The id and the unlocalized name are both prefixed with the mod id and a colon. For
		// example, "oil" becomes modid + ":oil".
		Achievement achievement = new Achievement(ConvCraftPrefs.getModid()+":"+IdName, ConvCraftPrefs.getModid()+":"+unlocalizedName, x, y, stack, dependency);
		
		// Only root achievements, those without a parent, get func_75966_h called.
		if(dependency == null)
		{
			achievement.func_75966_h();
		}
		
		if(special)
		{
			achievement.func_75987_b();
		}
		
		// func_75971_g runs on every achievement before it is added to the page and the name map.
		achievement.func_75971_g();
		
		page.getAchievements().add(achievement);
		// Stored under the lowercased map name, which matches the lowercasing in
		// triggerAchievement.
		mapping.put(mapname.toLowerCase(), achievement);
		return achievement;
	}
	
	public static Achievement registerAchievement(String mapname, String IdName, String unlocalizedName, int x, int y, ItemStack stack, Achievement dependency, boolean special, EnumAchievement howToGet)
	{
		// Creates any missing level of the nested map. For CRAFTING with belt_basic at metadata 0,
		// the result is getter[CRAFTING][belt_basic item][0] = "belt_basic".
		Map<Item, Map<Integer, String>> m = getter.get(howToGet);
		if(m==null) m=new HashMap<>();
		
		Map<Integer, String> m2 = m.get(stack.func_77973_b());
		if(m2==null) m2=new HashMap<>();
		
		// If a second registration uses the same type, item and metadata, it replaces the earlier
		// name, so only the last one is reached by events.
		m2.put(stack.func_77960_j(), mapname);
		m.put(stack.func_77973_b(), m2);
		getter.put(howToGet, m);
		
		// Delegates to the overload without a trigger type, which creates the Achievement and
		// fills the page and mapping.
		return registerAchievement(mapname, IdName, unlocalizedName, x, y, stack, dependency, special);
	}
	
	public static void triggerAchievement(EntityPlayer player, String map)
	{
		// Lowercases the name, so "Oil" and "oil" find the same entry. This path grants amount 1
		// without the already-held check that AchievementEvents.invoke makes.
		player.func_71064_a(mapping.get(map.toLowerCase()), 1);
	}
}
