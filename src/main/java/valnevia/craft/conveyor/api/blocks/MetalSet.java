/*
 * Builds and registers one metal's content during Forge preinitialization: ore and storage blocks,
 * ingot and nugget items, ore-dictionary names, nine-to-one conversion recipes both ways and
 * optional ore smelting. The constructor first forces the mod id to the loading mod's id. In any
 * other loader stage it returns early with null content. On success it adds itself to the static
 * sets registry, whose SpecialSet type refuses changes except while the constructor unlocks it.
 */
package valnevia.craft.conveyor.api.blocks;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.LoaderState;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.IAbstractSet;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import org.apache.logging.log4j.Level;

public class MetalSet implements IAbstractSet
{
	/**
	 * Registry of sets built successfully; outside callers cannot add, remove or clear entries
	 * because SpecialSet stays locked for them.
	 */
	public static final Set<MetalSet> sets = new SpecialSet<MetalSet>();
	public final String modid;
	public final String metal_name;
	public final Item ingot, nugget;
	public final Block ore;
	public final Block block;
	public final Block oreTargetingBlock;
	public final Block musthaveBlockAround;
	public final int oreRarity;
	public final int oreMinY;
	public final int oreMaxY;
	public final int maxClusterSize;
	public final CreativeTabs tab;
	/**
	 * Only non-final setting; defaults to 3 and is changed through the chained setter below.
	 */
	public int musthaveBlockRadius = 3;
	
	public MetalSet setMusthaveBlockRad(int rad) { this.musthaveBlockRadius = rad; return this; }
	
	public MetalSet(String modid, String metal, boolean defaultIngotFromOreRecipe, CreativeTabs tab, 
			Block oreTargetingBlock,  Block musthaveBlockAround,
			int oreRarityIn10000, int oreMinY, int oreMaxY, int maxClusterSize)
	{
		this.metal_name = metal;
		this.oreRarity = oreRarityIn10000;
		this.oreMaxY = oreMaxY;
		this.oreMinY = oreMinY;
		this.maxClusterSize = maxClusterSize;
		this.oreTargetingBlock = oreTargetingBlock;
		this.musthaveBlockAround = musthaveBlockAround;
		this.tab = tab;
		
		// Case-insensitive comparison with the mod being loaded; on mismatch the error is logged
		// and the active mod's id replaces the given one.
		if(!modid.equalsIgnoreCase(Loader.instance().activeModContainer().getModId()))
		{
			FMLLog.log(ConvCraftPrefs.getName(), Level.ERROR, Loader.instance().activeModContainer().getName() + " tried to register MetalSet with fake modid '" + modid + "'. Changing it to '" + Loader.instance().activeModContainer().getModId() + "'", new Object[0]);
			modid = Loader.instance().activeModContainer().getModId();
		}
		this.modid = modid;
		
		// Outside preinitialization the four content fields become null, the error is logged, and
		// this set never enters sets.
		if(!Loader.instance().isInState(LoaderState.PREINITIALIZATION))
		{
			ingot = nugget = null;
			this.ore = this.block = null;
			FMLLog.log(ConvCraftPrefs.getName(), Level.ERROR, Loader.instance().activeModContainer().getName() + " tried to register MetalSet in the " + Loader.instance().getLoaderState().name() + " loading stage.", new Object[0]);
			return;
		}
		
		// Capitalized form used for ore dictionary names
		String casedMetal = metal.toLowerCase();
		// An empty metal name throws StringIndexOutOfBoundsException here. Example: "cOPPER"
		// becomes "Copper", giving ore-dictionary names like oreCopper.
		char first = casedMetal.charAt(0);
		casedMetal = (first + "").toUpperCase() + casedMetal.substring(1);
		
		// These names use the metal string as given, so metal "Copper" registers "ore_Copper"
		// while the ore dictionary gets "oreCopper".
		this.ingot = (Item) new Item().func_77655_b(modid + ":" + "ingot_" + metal).func_111206_d(modid + ":" + "ingot_" + metal);
		this.nugget = (Item) new Item().func_77655_b(modid + ":" + "nugget_" + metal).func_111206_d(modid + ":" + "nugget_" + metal);
		this.ore = (Block) new Block(Material.field_151576_e) { }.func_149663_c(modid + ":" + "ore_" + metal).func_149658_d(modid + ":" + "ore_" + metal).func_149711_c(1);
		this.block = (Block) new Block(Material.field_151573_f) { }.func_149663_c(modid + ":" + "block_" + metal).func_149658_d(modid + ":" + "block_" + metal).func_149672_a(Block.field_149777_j).func_149711_c(2);
		
		GameRegistry.registerBlock(ore, "ore_" + metal);
		GameRegistry.registerBlock(block, "block_" + metal);
		
		GameRegistry.registerItem(ingot, "ingot_" + metal);
		GameRegistry.registerItem(nugget, "nugget_" + metal);
		
		if(tab != null)
		{
			ore.func_149647_a(tab);
			block.func_149647_a(tab);
			ingot.func_77637_a(tab);
			nugget.func_77637_a(tab);
		}
		
		OreDictionary.registerOre("ore" + casedMetal, ore);
		OreDictionary.registerOre("block" + casedMetal, block);
		OreDictionary.registerOre("ingot" + casedMetal, ingot);
		OreDictionary.registerOre("nugget" + casedMetal, nugget);
		
		// Ingredients are ore-dictionary names, so matching items from other mods also count: nine
		// nuggets make one ingot, and one ingot gives nine nuggets.
		GameRegistry.addRecipe(new ShapelessOreRecipe(ingot, repeat("nugget" + casedMetal , 9)));
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(nugget, 9), "ingot" + casedMetal));
		
		GameRegistry.addRecipe(new ShapelessOreRecipe(block, repeat("ingot" + casedMetal , 9)));
		GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(ingot, 9), "block" + casedMetal));
		
		// Experience comes from name length: "Copper" gives 6 / 4F = 1.5, and "Tin" gives 0.75.
		if(defaultIngotFromOreRecipe) GameRegistry.addSmelting(this.ore, new ItemStack(this.ingot), casedMetal.length() / 4F);
		
		// Unlocked only for this one add, then relocked so other callers stay shut out.
		SpecialSet sp = ((SpecialSet)sets);
		sp.setState(SpecialSet.AVALIABLE);
		sp.add(this);
		sp.setState(SpecialSet.UNAVALIABLE);
		
		FMLLog.log(ConvCraftPrefs.getName(), Level.INFO, Loader.instance().activeModContainer().getName() + " registered a MetalSet with metal name '" + casedMetal + "'", new Object[0]);
	}
	
	public MetalSet(String modid, String metal, boolean defaultIngotFromOreRecipe, Block oreTargetingBlock, Block musthaveBlockAround, int oreRarityIn10000, int oreMinY, int oreMaxY, int maxClusterSize)
	{ this(modid, metal, defaultIngotFromOreRecipe, null, oreTargetingBlock, musthaveBlockAround, oreRarityIn10000, oreMinY, oreMaxY, maxClusterSize); }

	/**
	 * Returns an array of length i with every slot holding o; with i = 9 it supplies nine
	 * identical ingredient names.
	 */
	private <T> T[] repeat(T o, int i)
	{
		Object[] t = new Object[i];
		for(int g = 0; g < i; g++) t[g] = o;
		return (T[]) t;
	}
	
	private static class SpecialSet<E> extends HashSet<E>
	{
		/**
		 * Starts at 0, matching neither constant, so a new set rejects add, addAll and clear until
		 * setState opens it.
		 */
		private int state = 0;
		private static final int AVALIABLE = 1, UNAVALIABLE = 2;
		private SpecialSet() { }
		
		private void setState(int state) { this.state = state; }
		
		public void clear() { if(state == AVALIABLE) super.clear(); }
		public boolean add(E e) { return state == AVALIABLE ? super.add(e) : false; }
		public boolean addAll(Collection<? extends E> e) { return state == AVALIABLE ? super.addAll(e) : false; }
		
		/**
		 * Refused in every state: this and both bulk removals return false without changing
		 * contents.
		 */
		public boolean remove(Object e) { 
			
			return false; }
		
		public boolean removeAll(Collection<?> c) { return false; }
		public boolean retainAll(Collection<?> c) { return false; }
		
		/**
		 * Makes a fresh SpecialSet rather than calling super.clone, opens it to copy the elements,
		 * then gives it this set's state so the copy is locked or open alike.
		 */
		public Object clone() 
		{ 
			SpecialSet<E> cp = new SpecialSet();
			cp.setState(SpecialSet.AVALIABLE);
			cp.addAll(this);
			cp.setState(this.state);
			return cp;
		}
	}
}
