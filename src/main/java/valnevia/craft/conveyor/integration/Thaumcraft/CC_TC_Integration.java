/*
 * Hooks the mod into Thaumcraft in three phases. preInit creates two blocks and two cap items, and
 * init builds wand caps from those items. postInit adds a research category, recipes, research
 * entries and aspect tags. The static fields set in preInit are read later, so the phases must run
 * in that order. A custom aspect, Aspect_AUTOMATION, is added to several objects, to the
 * WitherBoss scan entry, and to IAutomatable blocks found by reflection over ModBlocks.
 */
package valnevia.craft.conveyor.integration.Thaumcraft;

import static thaumcraft.api.aspects.Aspect.*;

import java.lang.reflect.Field;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.blocks.IAutomatable;
import valnevia.craft.conveyor.api.integrationapi.APIIntegrator;
import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.common.init.ModItems;
import valnevia.craft.conveyor.integration.Thaumcraft.blocks.BlockCrucibleModule;
import valnevia.craft.conveyor.integration.Thaumcraft.blocks.BlockInfusionModule;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.oredict.OreDictionary;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.ThaumcraftApiHelper;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.crafting.IArcaneRecipe;
import thaumcraft.api.crafting.InfusionRecipe;
import thaumcraft.api.research.ResearchCategories;
import thaumcraft.api.research.ResearchItem;
import thaumcraft.api.research.ResearchPage;
import thaumcraft.api.wands.WandCap;
import thaumcraft.common.config.ConfigBlocks;
import thaumcraft.common.config.ConfigItems;

public class CC_TC_Integration extends APIIntegrator
{
	/**
	 * Built from MECHANISM and CRAFT, with its texture under the lower-cased mod id. The recipe
	 * cost, research trigger and tags below all reuse this one instance.
	 */
	public static final Aspect Aspect_AUTOMATION = new Aspect("automaere", 0xEAFF66, new Aspect[] { MECHANISM, CRAFT }, new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/thaumcraft/automaere.png"), 771);
	/**
	 * Assigned in preInit and read by init and postInit.
	 */
	public static Block infusion_module, crucible_module;
	public static Item zinc_cap, tungsten_cap;
	
	public CC_TC_Integration()
	{
		super("Thaumcraft");
	}

	@Override
	public void preInit()
	{
		ModBlocks.registerBlock(infusion_module = new BlockInfusionModule());
		ModBlocks.registerBlock(crucible_module = new BlockCrucibleModule());
		ModItems.registerItem(zinc_cap = new Item().func_77655_b("zinc_cap").func_111206_d(ConvCraftPrefs.getModid() + ":wand_cap_zinc"));
		ModItems.registerItem(tungsten_cap = new Item().func_77655_b("tungsten_cap").func_111206_d(ConvCraftPrefs.getModid() + ":wand_cap_tungsten"));
	}

	@Override
	public void init()
	{
		// The research key returned here matches the arcane recipe and ResearchItem keys made in
		// postInit. The two caps differ only in name, in the float 0.75F versus 0.7F, and in the
		// int 2 versus 3.
		new WandCap(ConvCraftPrefs.getModid().toUpperCase() + "_ZINC", 0.75F, new ItemStack(zinc_cap), 2)
		{
			@Override
			public String getResearch() {
				return ConvCraftPrefs.getModid().toUpperCase() + "_ZINC_CAP";
			}
			
            @Override
			public ResourceLocation getTexture() {
                return new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/thaumcraft/wand_cap_zinc.png");
            }
		};
		
		new WandCap(ConvCraftPrefs.getModid().toUpperCase() + "_TUNGSTEN", 0.7F, new ItemStack(tungsten_cap), 3)
		{
			@Override
			public String getResearch() {
				return ConvCraftPrefs.getModid().toUpperCase() + "_TUNGSTEN_CAP";
			}
			
            @Override
			public ResourceLocation getTexture() {
                return new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/thaumcraft/wand_cap_tungsten.png");
            }
		};
	}

	@Override
	public void postInit()
	{
		// The category key is the upper-cased mod id, the same string each ResearchItem below
		// passes as its category. It is registered here, before those items.
		ResearchCategories.registerCategory(ConvCraftPrefs.getModid().toUpperCase(), new ResourceLocation(ConvCraftPrefs.getModid().toLowerCase(), "textures/thaumcraft/tab_icon.png"), new ResourceLocation("thaumcraft", "textures/gui/gui_researchback.png"));
		
		// The central item is ConfigBlocks.blockStoneDevice meta 2, ringed by ten components: one
		// belt_crafting, four itemShard meta 6, one itemResource meta 2 and four itemResource meta
		// 9. The returned recipe is kept for a research page.
		InfusionRecipe ir_auto_infusion = ThaumcraftApi.addInfusionCraftingRecipe(ConvCraftPrefs.getModid().toUpperCase() + "_AUTOINFUSION", new ItemStack(infusion_module), 8, new AspectList().add(Aspect_AUTOMATION, 16).add(CRAFT, 8).add(MAGIC, 32), new ItemStack(ConfigBlocks.blockStoneDevice, 1, 2), new ItemStack[] { new ItemStack(ModBlocks.belt_crafting), new ItemStack(ConfigItems.itemShard, 1, 6), new ItemStack(ConfigItems.itemShard, 1, 6), new ItemStack(ConfigItems.itemShard, 1, 6), new ItemStack(ConfigItems.itemShard, 1, 6), new ItemStack(ConfigItems.itemResource, 1, 2), new ItemStack(ConfigItems.itemResource, 1, 9), new ItemStack(ConfigItems.itemResource, 1, 9), new ItemStack(ConfigItems.itemResource, 1, 9), new ItemStack(ConfigItems.itemResource, 1, 9) });
		
		// Ingredients are ore names, so any stack registered as nuggetZinc fits the "zzz","z z"
		// shape. Zinc costs 24 of each of the six primal aspects and tungsten costs 50.
		IArcaneRecipe ar_zinc_cap = ThaumcraftApi.addArcaneCraftingRecipe(ConvCraftPrefs.getModid().toUpperCase() + "_ZINC_CAP", new ItemStack(zinc_cap), new AspectList().add(AIR, 24).add(FIRE, 24).add(WATER, 24).add(EARTH, 24).add(ORDER, 24).add(ENTROPY, 24), new Object[]{ "zzz", "z z", "   ", 'z', "nuggetZinc" });
		IArcaneRecipe ar_tungsten_cap = ThaumcraftApi.addArcaneCraftingRecipe(ConvCraftPrefs.getModid().toUpperCase() + "_TUNGSTEN_CAP", new ItemStack(tungsten_cap), new AspectList().add(AIR, 50).add(FIRE, 50).add(WATER, 50).add(EARTH, 50).add(ORDER, 50).add(ENTROPY, 50), new Object[]{ "ttt", "t t", "   ", 't', "nuggetTungsten" });
		
		// Only this entry gets the hidden parent INFUSION and an Aspect_AUTOMATION trigger. Each
		// entry pairs a description key page with the recipe saved above.
		new ResearchItem(ConvCraftPrefs.getModid().toUpperCase() + "_AUTOINFUSION", ConvCraftPrefs.getModid().toUpperCase(), new AspectList().add(Aspect_AUTOMATION, 6), -2, -3, 3, new ItemStack(infusion_module)).setParentsHidden(new String[]{ "INFUSION" }).setPages(new ResearchPage[]{ new ResearchPage("tc.research_desc:" + ConvCraftPrefs.getModid().toUpperCase() + "_AUTOINFUSION"), new ResearchPage(ir_auto_infusion) }).setAspectTriggers(new Aspect[]{ Aspect_AUTOMATION }).registerResearchItem();
		new ResearchItem(ConvCraftPrefs.getModid().toUpperCase() + "_ZINC_CAP", ConvCraftPrefs.getModid().toUpperCase(), new AspectList().add(METAL, 6).add(MAGIC, 6), 0, 1, 3, new ItemStack(zinc_cap)).setPages(new ResearchPage[]{ new ResearchPage("tc.research_desc:" + ConvCraftPrefs.getModid().toUpperCase() + "_ZINC_CAP"), new ResearchPage(ar_zinc_cap) }).registerResearchItem();
		new ResearchItem(ConvCraftPrefs.getModid().toUpperCase() + "_TUNGSTEN_CAP", ConvCraftPrefs.getModid().toUpperCase(), new AspectList().add(METAL, 6).add(MAGIC, 6), 0, 0, 3, new ItemStack(tungsten_cap)).setPages(new ResearchPage[]{ new ResearchPage("tc.research_desc:" + ConvCraftPrefs.getModid().toUpperCase() + "_TUNGSTEN_CAP"), new ResearchPage(ar_tungsten_cap) }).registerResearchItem();
		
		// Adds 18 Aspect_AUTOMATION to the scan entry whose entityName is exactly WitherBoss. If
		// no entry has that name, nothing changes.
		for(ThaumcraftApi.EntityTags mobTag : ThaumcraftApi.scanEntities)
			if(mobTag.entityName.equals("WitherBoss")) mobTag.aspects.add(Aspect_AUTOMATION, 18);
		
		// WILDCARD_VALUE applies the tag to any metadata, while the base list is read from the
		// meta-0 stack.
		ThaumcraftApi.registerObjectTag(new ItemStack(Blocks.field_150451_bX, 1, OreDictionary.WILDCARD_VALUE), getAspectList(new ItemStack(Blocks.field_150451_bX)).add(Aspect_AUTOMATION, 9));
		ThaumcraftApi.registerObjectTag(new ItemStack(Items.field_151137_ax, 1, OreDictionary.WILDCARD_VALUE), getAspectList(new ItemStack(Items.field_151137_ax)).add(Aspect_AUTOMATION, 1));
		// binding_pearl keeps its own aspects and also gains ELDRITCH 4, TRAVEL 4, MAGIC 2 and the
		// list of field_151137_ax.
		ThaumcraftApi.registerObjectTag(new ItemStack(ModItems.binding_pearl, 1, OreDictionary.WILDCARD_VALUE), getAspectList(new ItemStack(ModItems.binding_pearl)).add(ELDRITCH, 4).add(TRAVEL, 4).add(MAGIC, 2).add(getAspectList(new ItemStack(Items.field_151137_ax))));
		
		for(Field f : ModBlocks.class.getFields())
		{
			// Only public fields whose declared type is Block or a supertype pass. A null value
			// fails instanceof, and any exception from f.get is swallowed, so the loop goes on.
			if(f.getType().isAssignableFrom(Block.class))
			{
				try
				{
					Block b = (Block) f.get(null);
					if(b instanceof IAutomatable)
					{
						// A block whose getAutomaereCount returns 4 is tagged, for every metadata,
						// with its existing aspects plus 4 Aspect_AUTOMATION.
						ThaumcraftApi.registerObjectTag(new ItemStack(b, 1, OreDictionary.WILDCARD_VALUE), getAspectList(new ItemStack(b)).add(Aspect_AUTOMATION, ((IAutomatable) b).getAutomaereCount()));
					}
				}
				catch(Throwable err)
				{
				}
			}
		}
	}
	
	private static AspectList getAspectList(ItemStack stack)
	{
		// A null becomes an empty AspectList, so callers can chain add without a check.
		AspectList list = ThaumcraftApiHelper.getObjectAspects(stack);
		return list != null ? list : new AspectList();
	}
}
