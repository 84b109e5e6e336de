/*
 * Mod entry point that the loader drives through its lifecycle. The constructor registers one
 * shared event listener on both event buses and, when one other mod is present, creates that mod's
 * integration object. Pre-init registers the mod's three fluids and their engine fuel values, runs
 * each module's cl_init, links the fluids to bucket items and runs each integrator's preInit. Init
 * adds the GUI handler, runs each integrator's init, reads fuels by reflection from another mod,
 * and sets up recipes, achievements and the world generator. Pre-init and init each end with the
 * matching proxy call, and postInit runs the last integrator pass.
 */
package valnevia.craft.conveyor;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.reflect.Field;

import valnevia.craft.conveyor.api.IModelProector;
import valnevia.craft.conveyor.api.events.ConvCraftBusses;
import valnevia.craft.conveyor.api.integrationapi.APIIntegrator;
import valnevia.craft.conveyor.api.tiles.LiquifiedEngineFuels;
import valnevia.craft.conveyor.common.GuiManager;
import valnevia.craft.conveyor.common.IProxy;
import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidBiomass;
import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidGasoline;
import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidOil;
import valnevia.craft.conveyor.common.command.CommandSetParamData;
import valnevia.craft.conveyor.common.init.ModAchievements;
import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.common.init.ModItems;
import valnevia.craft.conveyor.common.init.ModRecipes;
import valnevia.craft.conveyor.integration.Thaumcraft.CC_TC_Integration;
import valnevia.craft.conveyor.modeling.ModelProector;
import valnevia.craft.conveyor.network.PacketManager;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;

@Mod(modid="ConveyorCraft", name="Sample Author's Conveyor Craft", version="0.08", dependencies = "after:Thaumcraft;after:EnderIO")
public class mod_ConveyorCraft 
{
	/**
	 * The loader fills this field with the client or server class named here, depending on the
	 * side, before the event handlers run.
	 */
	@SidedProxy(clientSide="valnevia.craft.conveyor.client.ClientProxy", serverSide="valnevia.craft.conveyor.common.CommonProxy")
	public static IProxy proxy;
	public static mod_ConveyorCraft instance = null;
	
	public mod_ConveyorCraft()
	{
		// Only the first construction sets instance and registers the listener. A second object
		// never registers the handlers again, and instance keeps pointing at the first object.
		if(instance == null)
		{
			instance = this;
			Object evs = new IModelProector.instance();
			// The same object is registered on the Forge bus and on the FML bus, so its handlers
			// receive events from both.
			MinecraftForge.EVENT_BUS.register(evs);
			FMLCommonHandler.instance().bus().register(evs);
			if(Loader.isModLoaded("Thaumcraft"))
			{
				// The created object is not stored; only its construction matters here.
				new CC_TC_Integration();
			}
		}
	}
	
	@Mod.EventHandler
	public void startup(FMLPreInitializationEvent ev)
	{
		FluidRegistry.registerFluid(BlockFluidOil.oil);
	    FluidRegistry.registerFluid(BlockFluidGasoline.gasoline);
	    FluidRegistry.registerFluid(BlockFluidBiomass.biomass);
	    // Fuel values for each fluid; gasoline's 800 is eight times oil's 100.
	    LiquifiedEngineFuels.addFuelToLiquefiedEngine(BlockFluidOil.oil, 100);
	    LiquifiedEngineFuels.addFuelToLiquefiedEngine(FluidRegistry.LAVA, 400);
	    LiquifiedEngineFuels.addFuelToLiquefiedEngine(BlockFluidBiomass.biomass, 700);
	    LiquifiedEngineFuels.addFuelToLiquefiedEngine(BlockFluidGasoline.gasoline, 800);
	    
		// Module setup runs after the fluids are registered and before the bucket containers
		// below, which read ModItems.fluid_bucket.
		ModelProector.cl_init();
		ModBlocks.cl_init();
		ModItems.cl_init();
		PacketManager.cl_init();
		ConvCraftBusses.cl_init();
		
		// Damage values 0, 1 and 2 map to oil, gasoline and biomass, and each container empties to
		// the item in Items.field_151133_ar.
		FluidContainerRegistry.registerFluidContainer(BlockFluidOil.oil, new ItemStack(ModItems.fluid_bucket, 1, 0), new ItemStack(Items.field_151133_ar));
		FluidContainerRegistry.registerFluidContainer(BlockFluidGasoline.gasoline, new ItemStack(ModItems.fluid_bucket, 1, 1), new ItemStack(Items.field_151133_ar));
	    FluidContainerRegistry.registerFluidContainer(BlockFluidBiomass.biomass, new ItemStack(ModItems.fluid_bucket, 1, 2), new ItemStack(Items.field_151133_ar));
		
		// Runs each integrator whose mod is loaded. A throw is logged and skips the 100 ms
		// pause. The same loop repeats in init and postInit.
		for(int i = 0; i < APIIntegrator.getIntegratorSize(); ++i)
		{
	    	// The mod id at index i both gates the call and selects the integrator, so an
	    	// integrator whose mod is absent is skipped without error.
	    	if(Loader.isModLoaded(APIIntegrator.getModByID(i)))
	    	{
	    		try
	    		{
	    			APIIntegrator.getIntegratorByMod(APIIntegrator.getModByID(i)).preInit();
	    			Thread.sleep(100L);
	    		}
	    		catch(Throwable err){ FMLLog.severe("Integration with %s failed in preInit: %s", APIIntegrator.getModByID(i), err); }
	    	}
		}
		
		// Runs last, after all the common registration in this phase.
		proxy.startup();
	}
	
	@Mod.EventHandler
	public void init(FMLInitializationEvent ev)
	{
        // Passes the static instance set in the constructor as the mod object that handles GUI
        // requests.
        NetworkRegistry.INSTANCE.registerGuiHandler(instance, new GuiManager());
        
	    for(int i = 0; i < APIIntegrator.getIntegratorSize(); ++i)
		{
	    	if(Loader.isModLoaded(APIIntegrator.getModByID(i)))
	    	{
	    		try
	    		{
	    			APIIntegrator.getIntegratorByMod(APIIntegrator.getModByID(i)).init();
	    			Thread.sleep(100L);
	    		}
	    		catch(Throwable err){ FMLLog.severe("Integration with %s failed in init: %s", APIIntegrator.getModByID(i), err); }
	    	}
		}
	    
	    if(Loader.isModLoaded("EnderIO"))
	    {
	    	try
	    	{
	    		// Reflection avoids a compile-time link to the other mod. A missing class or field
	    		// ends this block with a logged error, so later fluids in it are skipped too.
	    		Field field = Class.forName("crazypants.enderio.EnderIO").getField("fluidFireWater");
	    	    field.setAccessible(true);
	    	    // Registers a fuel only when the field's declared type is exactly Fluid;
	    	    // field.get(null) reads it as a static field. The three fluids get 800, 600 and
	    	    // 1600.
	    	    if (field.getType() == Fluid.class) LiquifiedEngineFuels.addFuelToLiquefiedEngine((Fluid)field.get(null), 800);

	    	    field = Class.forName("crazypants.enderio.EnderIO").getField("fluidHootch");
	    	    field.setAccessible(true);
	    	    if (field.getType() == Fluid.class) LiquifiedEngineFuels.addFuelToLiquefiedEngine((Fluid)field.get(null), 600);

	    	    field = Class.forName("crazypants.enderio.EnderIO").getField("fluidRocketFuel");
	    	    field.setAccessible(true);
	    	    if (field.getType() == Fluid.class) LiquifiedEngineFuels.addFuelToLiquefiedEngine((Fluid)field.get(null), 1600);
	    	}
	    	catch(Throwable err)
	    	{ FMLLog.severe("EnderIO fuels not registered: %s", err); }
	    }
	    
	    // Recipes and achievements are set up after the integrators and the optional fuels in this
	    // phase.
	    ModRecipes.cl_init();
	    ModAchievements.cl_init();
	    
	    // The generator is registered with weight 0 and then runs for each chunk generated from
	    // here on.
	    GameRegistry.registerWorldGenerator(new WorldGeneratorMetalSet(), 0);
	    
	    proxy.init();
	}
	
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent ev)
	{
		// Third and last integrator pass, following the same rules as in preInit.
		for(int i = 0; i < APIIntegrator.getIntegratorSize(); ++i)
		{
	    	if(Loader.isModLoaded(APIIntegrator.getModByID(i)))
	    	{
	    		try
	    		{
	    			APIIntegrator.getIntegratorByMod(APIIntegrator.getModByID(i)).postInit();
	    			Thread.sleep(100L);
	    		}
	    		catch(Throwable err){ FMLLog.severe("Integration with %s failed in postInit: %s", APIIntegrator.getModByID(i), err); }
	    	}
		}
	}
	
	@Mod.EventHandler
	public void startingWorld(FMLServerStartingEvent e)
	{
		// Runs on each server start, so every server session gets the command.
		e.registerServerCommand(new CommandSetParamData());
	}
	
	@Mod.EventHandler
	public void startWorld(FMLServerStartedEvent e)
	{
	}

	@Mod.EventHandler
	public void stopWorld(FMLServerStoppingEvent e)
	{
	}
}
