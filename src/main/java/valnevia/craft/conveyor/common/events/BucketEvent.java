/*
 * Handles player interaction events in two independent steps. On any right-click on a block, it
 * stores that block's position under the player's name in CommandSetParamData.clicks. Then,
 * whenever the held item is Items.field_151133_ar, whatever the action, it ray-traces from the
 * player. If the hit block is one of the three mod fluids, it removes that block and hands out a
 * matching fluid_bucket variant.
 */
package valnevia.craft.conveyor.common.events;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import valnevia.common.utils.BlockPos;
import valnevia.craft.conveyor.codechicken.lib.raytracer.RayTracer;
import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidBiomass;
import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidGasoline;
import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidOil;
import valnevia.craft.conveyor.common.command.CommandSetParamData;
import valnevia.craft.conveyor.common.init.ModItems;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class BucketEvent
{
	@SubscribeEvent
	public void fillBucket(PlayerInteractEvent e)
	{
		if(e.action == PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK)
		{
			// Keyed by the name from func_70005_c_, so each new right-click replaces that player's
			// previous position.
			CommandSetParamData.clicks.put(e.entityLiving.func_70005_c_(), BlockPos.getBlockPos(e.world, e.x, e.y, e.z));
		}
		
		// This check is not tied to the action type, so left clicks and other interaction actions
		// also reach the bucket logic.
		if(e.entityPlayer.func_71045_bC() != null && e.entityPlayer.func_71045_bC().func_77973_b() == Items.field_151133_ar)
		{
			MovingObjectPosition mop = RayTracer.reTrace(e.entityPlayer, true);
			int x = mop.field_72311_b;
			int y = mop.field_72312_c;
			int z = mop.field_72309_d;
			e.world.func_147439_a(x, y, z).func_149688_o().func_76224_d();
			
			// Each fluid class has its own if block, and the world is queried again before each
			// one. Each block runs the same steps; only the bucket metadata differs.
			if(e.world.func_147439_a(x, y, z) instanceof BlockFluidOil)
			{
				// The fluid block at the hit position is removed before any item changes, whatever
				// the value of the player flag below.
				e.world.func_147468_f(x, y, z);
				// When field_75098_d is set, the fluid is still removed, but no item is consumed
				// and no bucket is given.
				if(!e.entityPlayer.field_71075_bZ.field_75098_d)
				{
					// Takes one item from the held stack. For example, a stack of 1 drops to 0,
					// and the check below sets slot 0 to null.
					e.entityPlayer.func_71045_bC().field_77994_a--;
					if(e.entityPlayer.func_71045_bC().field_77994_a <= 0)
						e.entityPlayer.func_70062_b(0, null);
					
					// Oil gives fluid_bucket metadata 0. If adding it to the inventory returns
					// false, the stack is dropped through func_71019_a instead.
					if(!e.entityPlayer.field_71071_by.func_70441_a(new ItemStack(ModItems.fluid_bucket, 1, 0)))
						e.entityPlayer.func_71019_a(new ItemStack(ModItems.fluid_bucket, 1, 0), false);
				}
			}
			
			if(e.world.func_147439_a(x, y, z) instanceof BlockFluidGasoline)
			{
				e.world.func_147468_f(x, y, z);
				if(!e.entityPlayer.field_71075_bZ.field_75098_d)
				{
					e.entityPlayer.func_71045_bC().field_77994_a--;
					if(e.entityPlayer.func_71045_bC().field_77994_a <= 0)
						e.entityPlayer.func_70062_b(0, null);
					
					// Gasoline gives fluid_bucket metadata 1, with the same inventory-or-drop
					// fallback.
					if(!e.entityPlayer.field_71071_by.func_70441_a(new ItemStack(ModItems.fluid_bucket, 1, 1)))
						e.entityPlayer.func_71019_a(new ItemStack(ModItems.fluid_bucket, 1, 1), false);
				}
			}
			
			if(e.world.func_147439_a(x, y, z) instanceof BlockFluidBiomass)
			{
				e.world.func_147468_f(x, y, z);
				if(!e.entityPlayer.field_71075_bZ.field_75098_d)
				{
					e.entityPlayer.func_71045_bC().field_77994_a--;
					if(e.entityPlayer.func_71045_bC().field_77994_a <= 0)
						e.entityPlayer.func_70062_b(0, null);
					
					// Biomass gives fluid_bucket metadata 2, with the same inventory-or-drop
					// fallback.
					if(!e.entityPlayer.field_71071_by.func_70441_a(new ItemStack(ModItems.fluid_bucket, 1, 2)))
						e.entityPlayer.func_71019_a(new ItemStack(ModItems.fluid_bucket, 1, 2), false);
				}
			}
		}
	}
}
