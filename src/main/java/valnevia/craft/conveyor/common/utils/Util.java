/*
 * Static helpers for comparing, copying and saving item stacks and a fluid tank. The flagged
 * comparison can drop checks or hand the item check to itemsMatchViaOreDictionary, which gets
 * names from getOreNames. writeStacksToNBT and readStacksFromNBT share the "stack_length",
 * "slot_i" and "isEmpty" keys, so a change to one side needs the same change on the other.
 */
package valnevia.craft.conveyor.common.utils;

import cpw.mods.fml.common.FMLLog;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.oredict.OreDictionary;

public class Util
{
	/**
	 * Both null match and one null fails. Otherwise func_77973_b must be the same object,
	 * func_77960_j must be equal, and field_77990_d must be null on both or equal. The field that
	 * copyItemStack sets from stacksize is never compared, so stacks of 1 and of 64 of one item
	 * match.
	 */
	public static boolean areItemStacksEqualIgnoreStackSize(ItemStack stack1, ItemStack stack2)
	{
		return (stack1 == null && stack2 == null) || ((stack1 != null && stack2 != null) && stack1.func_77973_b() == stack2.func_77973_b() && stack1.func_77960_j() == stack2.func_77960_j() && ((stack1.field_77990_d == null && stack2.field_77990_d == null) || (stack1.field_77990_d != null && stack2.field_77990_d != null && stack1.field_77990_d.equals(stack2.field_77990_d))));
	}
	
	/**
	 * Each flag drops one check. With includeOreDictionary set, the item check becomes a shared
	 * ore name (the same item where neither has one), so two different items can match.
	 */
	public static boolean areItemStacksEqualIgnoreStackSize(ItemStack stack1, ItemStack stack2, boolean ignoreNBT, boolean ignoreMetadata, boolean includeOreDictionary)
	{
		// A null on one side fails here, so the ignore flags can skip the meta and tag checks
		// without letting a null match a stack.
		boolean itemsMatches = (stack1 == null && stack2 == null) || ((stack1 != null && stack2 != null) && stack1.func_77973_b() == stack2.func_77973_b());
		boolean metaMatches = ignoreMetadata || ((stack1 == null && stack2 == null) || ((stack1 != null && stack2 != null) && stack1.func_77960_j() == stack2.func_77960_j()));
		boolean nbtMatches = ignoreNBT || ((stack1 == null && stack2 == null) || ((stack1 != null && stack2 != null) && ((stack1.field_77990_d == null && stack2.field_77990_d == null) || (stack1.field_77990_d != null && stack2.field_77990_d != null && stack1.field_77990_d.equals(stack2.field_77990_d)))));
		
		return (includeOreDictionary ? itemsMatchViaOreDictionary(stack1, stack2) : itemsMatches) && metaMatches && nbtMatches;
	}
	
	public static boolean itemsMatchViaOreDictionary(ItemStack stack1, ItemStack stack2)
	{
		// As in the plain check: both null match, exactly one null does not.
		if(stack1 == null || stack2 == null) return stack1 == stack2;
		String[] oresI1 = getOreNames(stack1);
		String[] oresI2 = getOreNames(stack2);
		
		// Two stacks with no ore names at all match only when they hold the same item.
		if(oresI1.length == 0 && oresI2.length == 0) return stack1.func_77973_b() == stack2.func_77973_b();
		
		// Compares pairs case-insensitively and returns on the first shared name, so "ingotCopper"
		// matches "INGOTCOPPER".
		for(String o1 : oresI1)
			for(String o2 : oresI2)
				if(o1.equalsIgnoreCase(o2)) return true;
		
		// Reached when at least one side has ore names and none are shared; item identity is not
		// consulted here.
		return false;
	}
	
	public static String[] getOreNames(ItemStack stack)
	{
		int[] ores = OreDictionary.getOreIDs(stack);
		String[] oreS = new String[ores.length];
		
		for(int i = 0; i < ores.length; ++i)
		{
			oreS[i] = OreDictionary.getOreName(ores[i]);
			// Logs one info line per name, so each ore-dictionary comparison writes a line for
			// each name of both stacks.
			FMLLog.info(stack.func_82833_r() + ": " + oreS[i]);
		}
		
		return oreS;
	}
	
	public static ItemStack copyItemStack(ItemStack stack, int stacksize)
	{
		if(stack != null)
		{
			ItemStack ret = stack.func_77946_l();
			// Null input gives null; stacksize is stored unchecked, so 0 or a negative value is
			// kept on the copy.
			ret.field_77994_a = stacksize;
			
			return ret;
		}
		
		return null;
	}
	
	public static NBTTagCompound writeStacksToNBT(NBTTagCompound nbt, ItemStack... stacks)
	{
		nbt.func_74768_a("stack_length", stacks.length);
		
		for(int i = 0; i < stacks.length; ++i)
		{
			NBTTagCompound slotNbt = nbt.func_74775_l("slot_" + i);
			
			// A null slot still gets a compound flagged isEmpty, so the null comes back at the
			// same index. Writing (A, null) yields stack_length 2 and slot_1 {isEmpty:true}.
			if(stacks[i] != null) stacks[i].func_77955_b(slotNbt);
			else slotNbt.func_74757_a("isEmpty", true);
			
			nbt.func_74782_a("slot_" + i, slotNbt);
		}
		
		return nbt;
	}
	
	public static ItemStack[] readStacksFromNBT(NBTTagCompound nbt)
	{
		ItemStack[] stacks = new ItemStack[nbt.func_74762_e("stack_length")];
		
		for(int i = 0; i < stacks.length; ++i)
		{
			NBTTagCompound slot = nbt.func_74775_l("slot_" + i);
			
			if(slot.func_74767_n("isEmpty")) stacks[i] = null;
			else stacks[i] = ItemStack.func_77949_a(slot);
		}
		
		return stacks;
	}
	
	public static NBTTagCompound writeTankToNBT(NBTTagCompound nbt, FluidTank tank)
	{
		try
		{
			// Any Throwable from writeToNBT is swallowed and nbt is returned anyway, possibly with
			// only part of the tank written.
			tank.writeToNBT(nbt);
		}
		catch(Throwable err)
		{
		}
		
		return nbt;
	}
}
