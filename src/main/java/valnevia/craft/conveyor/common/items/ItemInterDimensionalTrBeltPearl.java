/*
 * Follows the same binding scheme as ItemBindingPearl, with the same four tags, getters, clearing
 * rule, glint and tooltip. The one difference is that binding records a position only when the
 * object from world.func_147438_o at the clicked coordinates is a TileBeltTranslation. Every
 * getter still defers to isBound. A stack with no tag, or with a partial tag, reads as unbound,
 * and its getters return 0.
 */
package valnevia.craft.conveyor.common.items;

import java.util.List;

import valnevia.craft.conveyor.api.ConvCraftPrefs;
import valnevia.craft.conveyor.api.items.IBindingPearl;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltTranslation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import valnevia.craft.conveyor.codechicken.lib.raytracer.RayTracer;

public class ItemInterDimensionalTrBeltPearl extends Item implements IBindingPearl
{
	public ItemInterDimensionalTrBeltPearl()
	{
		func_77655_b("binding_pearl_translation_belt");
		func_111206_d(ConvCraftPrefs.getModid() + ":binding_pearl_translation_belt");
		func_77625_d(1);
	}

	@Override
	public boolean isBound(ItemStack pearlStack)
	{
		// The stack counts as bound only when all four keys are present. A null stack
		// short-circuits to false before its tag is read.
		return pearlStack != null && pearlStack.func_77942_o() && pearlStack.func_77978_p().func_74764_b("dimension") && pearlStack.func_77978_p().func_74764_b("x") && pearlStack.func_77978_p().func_74764_b("y") && pearlStack.func_77978_p().func_74764_b("z");
	}
	
	@Override
	public int getBoundDimension(ItemStack pearlStack)
	{
		// Zero is returned for an unbound stack. It cannot be told apart from a real dimension 0
		// without calling isBound.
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
			// Only a TileBeltTranslation target is recorded. Clicking any other block leaves the
			// stack unbound.
			if(world.func_147438_o(x, y, z) instanceof TileBeltTranslation)
			{
				stack.func_77982_d(new NBTTagCompound());
				stack.func_77978_p().func_74768_a("dimension", world.field_73011_w.field_76574_g);
				stack.func_77978_p().func_74768_a("x", x);
				stack.func_77978_p().func_74768_a("y", y);
				stack.func_77978_p().func_74768_a("z", z);
			}
			// True is returned even when nothing was recorded, so every click that reaches this
			// branch counts as handled. The plain binding pearl, by contrast, binds to any block.
			return true;
		}
		return false;
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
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
	
	/**
	 * Shows the dimension with a label localized from tip.dimension, followed by the raw
	 * coordinates. An unbound stack adds no lines.
	 */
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
