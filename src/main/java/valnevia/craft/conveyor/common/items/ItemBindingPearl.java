/*
 * Stores a dimension ID and block coordinates as four integer tags on the stack, and exposes them
 * through the IBindingPearl getters. func_77648_a writes them from the world and the clicked x, y,
 * z when the stack is unbound and player.func_70093_af() is true. func_77659_a replaces the tag
 * with an empty compound when the ray trace hits nothing, the stack is bound and the same player
 * check passes. Every getter, hasEffect and the tooltip defer to isBound.
 */
package valnevia.craft.conveyor.common.items;

import java.util.List;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.items.IBindingPearl;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import valnevia.craft.conveyor.codechicken.lib.raytracer.RayTracer;

public class ItemBindingPearl extends Item implements IBindingPearl
{
	public ItemBindingPearl()
	{
		func_77655_b("binding_pearl");
		func_111206_d(ConvCraftPrefs.getModid() + ":binding_pearl");
		func_77625_d(1);
	}

	@Override
	public boolean isBound(ItemStack pearlStack)
	{
		// A tag holding only some of the four keys counts as unbound. A null stack is unbound, and
		// its tag is never read.
		return pearlStack != null && pearlStack.func_77942_o() && pearlStack.func_77978_p().func_74764_b("dimension") && pearlStack.func_77978_p().func_74764_b("x") && pearlStack.func_77978_p().func_74764_b("y") && pearlStack.func_77978_p().func_74764_b("z");
	}
	
	@Override
	public int getBoundDimension(ItemStack pearlStack)
	{
		// An unbound stack reports 0 here and in the other getters. Zero is also a valid dimension
		// and coordinate, so callers must check isBound to tell the two cases apart.
		return isBound(pearlStack) ? pearlStack.func_77978_p().func_74762_e("dimension") : 0;
	}
	
	@Override
	public int getBoundX(ItemStack pearlStack)
	{
		return isBound(pearlStack) ? pearlStack.func_77978_p().func_74762_e("x") : 0;
	}
	
	@Override
	public int getBoundY(ItemStack pearlStack)
	{
		return isBound(pearlStack) ? pearlStack.func_77978_p().func_74762_e("y") : 0;
	}
	
	@Override
	public int getBoundZ(ItemStack pearlStack)
	{
		return isBound(pearlStack) ? pearlStack.func_77978_p().func_74762_e("z") : 0;
	}

	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float p_77648_8_, float p_77648_9_, float p_77648_10_)
	{
		if(!isBound(stack) && player.func_70093_af())
		{
			// The fresh compound replaces any existing tag, so other tag data on the stack is
			// dropped when binding.
			stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74768_a("dimension", world.field_73011_w.field_76574_g);
			stack.func_77978_p().func_74768_a("x", x);
			stack.func_77978_p().func_74768_a("y", y);
			stack.func_77978_p().func_74768_a("z", z);
			// Returning true reports the use as handled. An already bound pearl falls through to
			// false and keeps its stored position.
			return true;
		}
		return false;
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		// The ray trace must return null or a MISS. Clearing therefore happens only when aimed at
		// nothing, which leaves block clicks to func_77648_a. reTrace may run twice in this test.
		if((RayTracer.reTrace(world, player) == null || RayTracer.reTrace(world, player).field_72313_a == MovingObjectPosition.MovingObjectType.MISS) && isBound(stack) && player.func_70093_af())
		{
			stack.func_77982_d(new NBTTagCompound());
		}
		
		return stack;
	}
	
	@Override
	public boolean hasEffect(ItemStack par1ItemStack, int pass)
	{
		return isBound(par1ItemStack);
	}
	
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		if(isBound(stack))
		{
			list.add(EnumChatFormatting.DARK_PURPLE + StatCollector.func_74838_a("tip.dimension") + ": " + getBoundDimension(stack));
			list.add("X: " + getBoundX(stack));
			list.add("Y: " + getBoundY(stack));
			list.add("Z: " + getBoundZ(stack));
		}
	}
}
