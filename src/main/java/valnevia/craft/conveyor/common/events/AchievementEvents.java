/*
 * Turns player events into achievement grants. The pickup, craft, smelt and break handlers each
 * reduce their event to an ItemStack and a player, then pass them to invoke. invoke resolves that
 * stack through the nested ModAchievements.getter map and then through ModAchievements.mapping.
 * The per-tick handler works on its own: it ray-traces from each server player and fires the "oil"
 * achievement by name. ModAchievements' static initializer registers one instance of this class on
 * both event buses, so none of these handlers runs before that class is initialized.
 */
package valnevia.craft.conveyor.common.events;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import valnevia.craft.conveyor.codechicken.lib.raytracer.RayTracer;
import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidOil;
import valnevia.craft.conveyor.common.init.ModAchievements;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Achievement;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.event.world.BlockEvent;

public class AchievementEvents
{
	public static enum EnumAchievement
	{
		CRAFTING,
		SMELTING,
		PICKING,
		BREAKING,
		CUSTOM,
		LOOKING;
	}
	
	@SubscribeEvent
	public void onPickup(PlayerEvent.ItemPickupEvent e)
	{
		// The picked-up entity can be null. In that case a null stack goes on, and invoke looks it
		// up under a null item key and metadata 0.
		ItemStack i = e.pickedUp != null ? e.pickedUp.func_92059_d() : null;
		invoke(EnumAchievement.PICKING, i, e.player);
	}
	
	@SubscribeEvent
	public void onCraft(PlayerEvent.ItemCraftedEvent e)
	{
		ItemStack i = e.crafting;
		invoke(EnumAchievement.CRAFTING, i, e.player);
	}
	
	@SubscribeEvent
	public void onSmelt(PlayerEvent.ItemSmeltedEvent e)
	{
		ItemStack i = e.smelting;
		invoke(EnumAchievement.SMELTING, i, e.player);
	}
	
	@SubscribeEvent
	public void onBreak(BlockEvent.BreakEvent e)
	{
		// Breaking is matched like crafting: the block becomes a one-item stack carrying the
		// broken block's metadata, so it hits getter entries keyed by the block's Item and
		// metadata.
		ItemStack i = new ItemStack(e.block, 1, e.blockMetadata);
		invoke(EnumAchievement.BREAKING, i, e.getPlayer());
	}
	
	@SubscribeEvent
	public void handleLooking(TickEvent.PlayerTickEvent e)
	{
		// Only server-side player instances are handled; any other player object returns at once.
		if(!(e.player instanceof EntityPlayerMP)) return;
		
		// Traces up to 32 blocks from the player's view; the hit's block coordinates are read
		// below.
		MovingObjectPosition t = RayTracer.reTrace(e.player, 32.0D);
		
		if(e != null && e.player != null && e.player.field_70170_p != null)
		{
			if(e.player.field_70170_p.func_147439_a(t.field_72311_b, t.field_72312_c, t.field_72309_d) instanceof BlockFluidOil)
			{
				ModAchievements.triggerAchievement(e.player, "oil");
			}
		}
	}
	
	private static void invoke(EnumAchievement type, ItemStack stack, EntityPlayer playerTrigger)
	{
		if(playerTrigger instanceof EntityPlayerMP)
		{
			try
			{
				// There are four lookups: type to item map, item to metadata map, metadata to map
				// name, and name to Achievement. For example, crafting belt_basic at metadata 0
				// gives "belt_basic" and then its Achievement. If any level is missing, get
				// returns null and the next call throws. The empty catch absorbs that, so
				// unregistered stacks do nothing.
				Achievement c = ModAchievements.mapping.get(ModAchievements.getter.get(type).get(stack!=null?stack.func_77973_b():null).get(stack!=null?stack.func_77960_j():0));
				
				// The award with amount 1 runs only when the check on the player's stat object
				// returns false.
				if(!((EntityPlayerMP) playerTrigger).func_147099_x().func_77443_a(c))
					playerTrigger.func_71064_a(c, 1);
			} catch(Throwable err)
			{}
		}
	}
}
