/*
 * Checks that a host started on the server side, with Thaumcraft present, ends up with the mod's
 * Thaumcraft content in place. That content is the Automaere aspect, a research category with
 * three entries, the recipes those entries show, two wand caps, and Automaere tags on items,
 * blocks and the wither. The host is built once for the class. Both tests only read the shared
 * Thaumcraft registries, so neither depends on the other running first.
 */
package valnevia.craft.conveyor.integration;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import host.ExampleHost;

import java.util.Arrays;

import valnevia.craft.conveyor.api.blocks.IAutomatable;
import valnevia.craft.conveyor.common.init.ModItems;
import valnevia.craft.conveyor.integration.Thaumcraft.CC_TC_Integration;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.BeforeClass;
import org.junit.Test;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.ThaumcraftApiHelper;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.crafting.IArcaneRecipe;
import thaumcraft.api.crafting.InfusionRecipe;
import thaumcraft.api.research.ResearchCategories;
import thaumcraft.api.research.ResearchCategoryList;
import thaumcraft.api.research.ResearchItem;
import thaumcraft.api.wands.WandCap;

/**
 * Thaumcraft integration on a dedicated server with Thaumcraft present.
 */
public class ThaumcraftIntegrationTest
{
	/**
	 * Category key, also the prefix of every research, cap and recipe key checked below.
	 */
	static final String M = "CONVEYORCRAFT";
	static final Aspect A = CC_TC_Integration.Aspect_AUTOMATION;

	@BeforeClass
	public static void load() throws Exception
	{
		// Built once for the whole class; every assertion afterwards reads what this start-up
		// registered.
		new ExampleHost(Side.SERVER, true);
	}

	@Test
	public void registersAspectCapsResearchAndRecipes()
	{
		assertSame(A, Aspect.aspects.get("automaere"));
		assertArrayEquals(new Aspect[] { Aspect.MECHANISM, Aspect.CRAFT }, A.components);
		ResearchCategoryList cat = ResearchCategories.researchCategories.get(M);
		// The key order is compared as well, so the category's research map must keep insertion
		// order: autoinfusion, then zinc cap, then tungsten cap.
		assertEquals(Arrays.asList(M + "_AUTOINFUSION", M + "_ZINC_CAP", M + "_TUNGSTEN_CAP"), Arrays.asList(cat.research.keySet().toArray()));
		// Page 1 of a research holds its recipe and page 0 its text, as the cap loop also checks.
		InfusionRecipe ir = (InfusionRecipe) cat.research.get(M + "_AUTOINFUSION").pages[1].recipe;
		assertTrue(ThaumcraftApi.craftingRecipes.contains(ir));
		assertSame(Item.func_150898_a(CC_TC_Integration.infusion_module), ((ItemStack) ir.getRecipeOutput()).func_77973_b());
		Item[] caps = { CC_TC_Integration.zinc_cap, CC_TC_Integration.tungsten_cap };
		String[] metals = { "ZINC", "TUNGSTEN" };
		// Both caps share one naming scheme: for ZINC the cap is CONVEYORCRAFT_ZINC, its research
		// and recipe key CONVEYORCRAFT_ZINC_CAP, and its texture wand_cap_zinc.png.
		for(int i = 0; i < 2; i++)
		{
			WandCap cap = WandCap.caps.get(M + "_" + metals[i]);
			String key = M + "_" + metals[i] + "_CAP";
			assertSame(caps[i], cap.item.func_77973_b());
			assertEquals(key, cap.getResearch());
			assertEquals("conveyorcraft:textures/thaumcraft/wand_cap_" + metals[i].toLowerCase() + ".png", cap.getTexture().toString());
			ResearchItem r = cat.research.get(key);
			assertEquals("tc.research_desc:" + key, r.pages[0].text);
			IArcaneRecipe ar = (IArcaneRecipe) r.pages[1].recipe;
			assertTrue(ThaumcraftApi.craftingRecipes.contains(ar));
			assertEquals(key, ar.getResearch());
			assertSame(caps[i], ar.getRecipeOutput().func_77973_b());
		}
	}

	@Test
	public void tagsObjectsAndTheWither()
	{
		assertEquals(9, tags(new ItemStack(Blocks.field_150451_bX)).getAmount(A));
		assertEquals(1, tags(new ItemStack(Items.field_151137_ax)).getAmount(A));
		// The pearl adds the redstone's tags, already holding Automaere.
		AspectList pearl = tags(new ItemStack(ModItems.binding_pearl));
		assertEquals("{alienis=4, iter=4, praecantatio=2, automaere=1}", pearl.toString());
		int tagged = 0;
		for(Block b : Block.registry.values())
			if(b instanceof IAutomatable)
			{
				// Each block is looked up with metadata 3, and the string from func_149739_a
				// labels a failing block.
				assertEquals(b.func_149739_a(), ((IAutomatable) b).getAutomaereCount(), tags(new ItemStack(b, 1, 3)).getAmount(A));
				tagged++;
			}
		// Exactly 16 registered blocks implement IAutomatable, so adding or removing one changes
		// this count.
		assertEquals(16, tagged);
		int withers = 0;
		// The wither must be tagged exactly once, under the entity name WitherBoss, with 18
		// Automaere.
		for(ThaumcraftApi.EntityTags t : ThaumcraftApi.scanEntities)
			if(t.entityName.equals("WitherBoss"))
			{
				assertEquals(18, t.aspects.getAmount(A));
				withers++;
			}
		assertEquals(1, withers);
	}

	/**
	 * Returns the aspects Thaumcraft assigns to the stack, using the same lookup for items and
	 * blocks.
	 */
	static AspectList tags(ItemStack stack)
	{
		return ThaumcraftApiHelper.getObjectAspects(stack);
	}
}
