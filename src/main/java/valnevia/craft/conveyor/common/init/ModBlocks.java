/*
 * Creates every mod block as a public static field and registers them through reflection in the
 * static initializer. Java runs static field initializers in textual order before the static
 * block, so every instance exists when the loop runs. Each Block-typed field goes through
 * registerBlock. That method renames the block with the mod id, puts it in the creative tab,
 * registers it with GameRegistry, and registers its tile entity class if it has one. It then
 * copies the block into the public static field of the same name on BlocksConvCraft.
 */
package valnevia.craft.conveyor.common.init;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.reflect.Field;

import valnevia.craft.conveyor.api.BlocksConvCraft;
import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.blocks.MetalSet;
import valnevia.craft.conveyor.common.blocks.BlockBiomassExtractor;
import valnevia.craft.conveyor.common.blocks.BlockLiquifiedEngine;
import valnevia.craft.conveyor.common.blocks.BlockPump;
import valnevia.craft.conveyor.common.blocks.BlockRefinery;
import valnevia.craft.conveyor.common.blocks.ElevatorDown;
import valnevia.craft.conveyor.common.blocks.ElevatorUp;
import valnevia.craft.conveyor.common.blocks.FluidEater;
import valnevia.craft.conveyor.common.blocks.belts.BlockBelt;
import valnevia.craft.conveyor.common.blocks.belts.BlockBeltBreak;
import valnevia.craft.conveyor.common.blocks.belts.BlockBeltCrafty;
import valnevia.craft.conveyor.common.blocks.belts.BlockBeltDetector;
import valnevia.craft.conveyor.common.blocks.belts.BlockBeltDistributor;
import valnevia.craft.conveyor.common.blocks.belts.BlockBeltExtraction;
import valnevia.craft.conveyor.common.blocks.belts.BlockBeltExtractorIInventory;
import valnevia.craft.conveyor.common.blocks.belts.BlockBeltFast;
import valnevia.craft.conveyor.common.blocks.belts.BlockBeltFaster;
import valnevia.craft.conveyor.common.blocks.belts.BlockBeltFastest;
import valnevia.craft.conveyor.common.blocks.belts.BlockBeltFilter;
import valnevia.craft.conveyor.common.blocks.belts.BlockBeltKinetic;
import valnevia.craft.conveyor.common.blocks.belts.BlockBeltTranslation;
import valnevia.craft.conveyor.common.blocks.belts.BlockBeltTungsten;
import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidBiomass;
import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidGasoline;
import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidOil;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;

public class ModBlocks
{
    /**
     * Empty static method. Calling it forces this class to load, so every field below is created
     * and registered.
     */
    public static final synchronized strictfp void cl_init(){}
    
    public static final Block belt_basic = new BlockBelt();
    public static final Block belt_stopping = new BlockBeltBreak();
    public static final Block belt_crafting = new BlockBeltCrafty();
    public static final Block belt_detector = new BlockBeltDetector();
    public static final Block belt_distributor = new BlockBeltDistributor();
    public static final Block belt_extractor = new BlockBeltExtraction();
    public static final Block belt_extractor_iinv = new BlockBeltExtractorIInventory();
    public static final Block belt_fast = new BlockBeltFast();
    public static final Block belt_faster = new BlockBeltFaster();
    public static final Block belt_fastest = new BlockBeltFastest();
    public static final Block belt_kinetic = new BlockBeltKinetic();
    public static final Block belt_translation = new BlockBeltTranslation();
    public static final Block belt_filter = new BlockBeltFilter();
    public static final Block belt_tungsten = new BlockBeltTungsten();
    public static final Block elevatorDown = new ElevatorDown();
    public static final Block elevatorUp = new ElevatorUp();
    public static final Block fluid_eater = new FluidEater();
    public static final Block oil = new BlockFluidOil();
    public static final Block gasoline = new BlockFluidGasoline();
    public static final Block refinery = new BlockRefinery();
    public static final Block liquified_engine = new BlockLiquifiedEngine();
    public static final Block biomass = new BlockFluidBiomass();
    public static final Block biomass_extractor = new BlockBiomassExtractor();
    /**
     * An anonymous subclass of BlockPump with an empty body. The field is still declared as Block,
     * so the registration filter accepts it.
     */
    public static final Block pump = new BlockPump()
	{
	};
    /**
     * Declared as MetalSet rather than Block, so the reflection loop below does not register these
     * fields. The constructor arguments are passed through as given.
     */
    public static final MetalSet zinc_set = new MetalSet(ConvCraftPrefs.getModid(), "zinc", true, ConvCraftPrefs.tab, Blocks.field_150348_b, Blocks.field_150366_p, 28, 1, 64, 4).setMusthaveBlockRad(6);
    public static final MetalSet tungsten_set = new MetalSet(ConvCraftPrefs.getModid(), "tungsten", true, ConvCraftPrefs.tab, Blocks.field_150348_b, Blocks.field_150482_ag, 2, 8, 32, 1).setMusthaveBlockRad(12);
    
    static
    {
    	// getFields returns the public fields in no guaranteed order, so the registration order is
    	// not fixed by the order of the declarations.
    	Field[] fs = ModBlocks.class.getFields();
    	
    	for(Field f : fs)
    	{
    		// isAssignableFrom(Block.class) is true only for fields whose declared type is Block
    		// or a supertype of it. All the block fields pass, and the MetalSet fields do not.
    		if(f.getType().isAssignableFrom(Block.class))
			{
				try
				{
					// Any exception from one block is swallowed, so a failing block is skipped and
					// the loop goes on with the rest.
					registerBlock((Block) f.get(null));
				} catch(Throwable err)
				{}
			}
    	}
    }
    
    public static void registerBlock(Block b)
    {
    	// Drops the first five characters, the length of "tile.". For instance, "tile.foo" gives
    	// "foo". A name shorter than that prefix throws, and the loop above swallows the error.
    	String name = b.func_149739_a().substring("tile.".length());
    	// The unlocalized name is replaced with modid:name after the short name has been taken,
    	// and that short name is also the registry name.
    	b.func_149663_c(ConvCraftPrefs.getModid()+":"+name);
    	b.func_149647_a(ConvCraftPrefs.tab);
    	GameRegistry.registerBlock(b, name);
    	
    	if(b instanceof ITileEntityProvider)
    	{
    		ITileEntityProvider te = (ITileEntityProvider) b;
    		// Builds a throwaway tile entity with a null world and 0 only to learn its class. The
    		// class is then registered under modid plus its fully qualified class name.
    		TileEntity t = te.func_149915_a(null, 0);
    		
    		if(t != null)
    		{
    			TileEntity.func_145826_a(t.getClass(), ConvCraftPrefs.getModid()+":"+t.getClass().getName());
    		}
    	}
    	
    	try
		{
    		// Copies the block into the BlocksConvCraft field whose name equals the short name. If
    		// no such public field can be set, this logs a severe message instead of failing.
    		BlocksConvCraft.class.getField(name).set(null, b);
		} catch(Throwable err)
		{
			FMLLog.severe("Block "+name+" cannot be inserted into "+BlocksConvCraft.class.getName());
		}
    }
}
