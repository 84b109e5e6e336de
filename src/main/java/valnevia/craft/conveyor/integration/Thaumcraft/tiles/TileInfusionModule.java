/*
 * Runs Thaumcraft infusion recipes as a sided inventory. An update with field_72995_K false needs
 * a central item in slot 0, an ItemWandCasting in slot 17 and the online player named by owner. It
 * matches a recipe against slots 1..16, drains aspects one unit per pass from a source above, then
 * absorbs the components and places the output in slot 18. Progress lives in isBusy,
 * currentRecipe, leftAspects, leftovers and upd, and none of these are saved to NBT.
 */
package valnevia.craft.conveyor.integration.Thaumcraft.tiles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import valnevia.common.utils.CommonTileEntity;
import valnevia.craft.conveyor.common.utils.Util;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.oredict.OreDictionary;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.aspects.AspectSourceHelper;
import thaumcraft.api.crafting.InfusionRecipe;
import thaumcraft.common.items.wands.ItemWandCasting;
import thaumcraft.common.lib.crafting.ThaumcraftCraftingManager;

/**
 * Tile entity that performs Thaumcraft infusion recipes.
 * Slots: 0 - central item, 1..16 - components, 17 - wand, 18 - output.
 */
public class TileInfusionModule extends CommonTileEntity implements ISidedInventory
{
	/**
	 * Indexed by side in func_94128_d: side 0 exposes slot 18 and side 1 exposes slot 0, while
	 * higher sides get slots 1..16 instead.
	 */
	public static final int[][] sides = new int[][]{new int[]{18}, {0}}; 
	public ItemStack[] slots = new ItemStack[19];
	/**
	 * Aspect units still to be drained for the running recipe; it is set when a recipe starts and
	 * emptied whenever the tile ends an update idle.
	 */
	public AspectList leftAspects = new AspectList();
	public boolean isBusy = false;
	public String owner = "None";
	/**
	 * Busy-update counter: the check fires when it was 11, so one drain-and-absorb pass runs per
	 * 12 busy updates before it returns to 0.
	 */
	public int upd = 0;
	public InfusionRecipe currentRecipe;
	/**
	 * Component units the running recipe still needs, keyed by item and meta.
	 */
	public ItemList leftovers = new ItemList();
	
	public void func_145845_h() 
	{
		if(!field_145850_b.field_72995_K)
		{
			try
			{
				boolean wand = slots[17]==null ? false : slots[17].func_77973_b() instanceof ItemWandCasting;

				EntityPlayer player = null;
				// Scanned on every update; if the owner is offline, player stays null and the
				// update returns at the next check.
				for(Object o : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b)
				{
					EntityPlayer p = (EntityPlayer)o;
					if(p.func_70005_c_().equals(owner))
					{
						player = p;
						break;
					}
				}

				// Returning here skips the reset at the end, so an unfinished craft keeps its
				// progress while the central item, wand or owner is missing, and it resumes when
				// they are back.
				if(slots[0] != null && player != null && wand)
				{
					if(slots[0]!=null)
					{
						ArrayList<ItemStack> inputs = new ArrayList();
						// Only non-null stacks are collected, in slot order, so gaps between
						// filled slots do not affect matching.
						for(int i=1; i<=16; i++) if(slots[i]!=null) inputs.add(slots[i].func_77946_l());	

						if(!isBusy) 
						{
							// Looked up only while idle, so changing the inputs during a craft
							// does not switch recipes.
							currentRecipe = ThaumcraftCraftingManager.findMatchingInfusionRecipe(inputs, slots[0], player);
							// Only an ItemStack, Block or Item output can be put in slot 18, so no
							// other recipe is started.
							if(currentRecipe!=null && !(currentRecipe.getRecipeOutput() instanceof ItemStack || currentRecipe.getRecipeOutput() instanceof Block || currentRecipe.getRecipeOutput() instanceof Item)) currentRecipe = null;
							
							if(currentRecipe!=null)
							{
								ItemStack[] coms = currentRecipe.getComponents();
								leftovers = new ItemList();
								// Each component adds one unit under its item and meta, so a
								// recipe that lists the same item twice at meta 0 gives a count of
								// 2 for that pair.
								for(ItemStack s : coms) leftovers.add(s.func_77973_b(), s.func_77960_j(), 1);
							}
						}
						
						if(currentRecipe != null && !isBusy)
						{
							leftAspects = currentRecipe.getAspects().copy();
							isBusy = true;
						}
						else if(currentRecipe==null && isBusy) isBusy = false;
						
						if(isBusy)
						{
							if(upd++ > 10)
							{
								// The local array shadows the field, and only its first key in
								// iteration order is drained per pass, so aspects are paid one
								// after another.
								Aspect[] leftAspects = this.leftAspects.aspects.keySet().toArray(new Aspect[0]);
								
								if(leftAspects.length > 0)
								{
									// Each successful drain lowers the aspect by one, so an aspect
									// amount of 3 needs three successful passes, at least 36 busy
									// updates.
									if(AspectSourceHelper.drainEssentia(this, leftAspects[0], ForgeDirection.UP, 32))
									{
										this.leftAspects.aspects.put(leftAspects[0], this.leftAspects.getAmount(leftAspects[0])-1);
										if(this.leftAspects.getAmount(leftAspects[0])<=0) this.leftAspects.aspects.remove(leftAspects[0]);
									}
								}
								
								// Components are absorbed only after every aspect has been
								// drained; i 0..15 maps to slots 1..16. The output waits until
								// slot 18 is empty.
								if(this.leftAspects.size() <= 0) 
								{
									// Each slot gives at most one unit per pass, so two units of a
									// component in one stack take two passes.
									for(int i=0; i<16; i++) 
									{
										if(absorbItem(i)) {}
									}
									
									// While components are still owed or slot 18 is occupied, the
									// craft stays busy and retries on later passes.
									if(leftovers.size() <= 0 && slots[18] == null)
									{
										isBusy = false;
										try
										{
											// The output is tried as an ItemStack, then a Block,
											// then an Item; a failed cast falls to the next catch.
											// Each branch forces a count of at least 1 and uses up
											// one central item.
											slots[18] = ((ItemStack)currentRecipe.getRecipeOutput()).func_77946_l();
											slots[18].field_77994_a = Math.max(1, slots[18].field_77994_a);
											if(slots[0]!=null) --slots[0].field_77994_a;
											if(slots[0]!=null && slots[0].field_77994_a < 1) slots[0] = null;
										}
										catch(Throwable notStack)
										{
											try
											{
												slots[18] = new ItemStack((Block)currentRecipe.getRecipeOutput());
												slots[18].field_77994_a = Math.max(1, slots[18].field_77994_a);
												if(slots[0]!=null) --slots[0].field_77994_a;
												if(slots[0]!=null && slots[0].field_77994_a < 1) slots[0] = null;
											}
											catch(Throwable notBlock)
											{
												try
												{
													slots[18] = new ItemStack((Item)currentRecipe.getRecipeOutput());
													slots[18].field_77994_a = Math.max(1, slots[18].field_77994_a);
													if(slots[0]!=null) --slots[0].field_77994_a;
													if(slots[0]!=null && slots[0].field_77994_a < 1) slots[0] = null;
												}	
												catch(Throwable notItem)
												{
												}
											}
										}
									}
								}
								
								upd = 0;
							}
						}
					}
					else
					{
						currentRecipe = null;
						return;
					}
				}
				else return;
			}
			catch(Throwable err)
			{
			}
			
		}
		
		// Also runs when field_72995_K is true and after a swallowed exception. When a craft
		// finishes in this update, the lists are cleared here, and a recipe is looked up again on
		// the next update.
		if(!isBusy)
		{
			leftAspects = new AspectList();
			leftovers = new ItemList();
		}
	}
	
	/**
	 * start is 0-based (0 means slot 1). Only while the recipe still needs the slot's item (under
	 * its meta, else under the wildcard meta 32767), lowers that count by one, then takes one unit
	 * from the slot; an emptied slot becomes null.
	 */
	public boolean absorbItem(int start)
	{
		if(slots[1+start]==null) return false;
		
		boolean absorbed = false;
		// Example: the slot holds meta 3; if that pair is still owed, meta 3 is charged, otherwise
		// the 32767 entry used by components listed with the wildcard meta.
		int meta = leftovers.get(slots[1+start].func_77973_b(), slots[1+start].func_77960_j()) > 0 ? slots[1+start].func_77960_j() : OreDictionary.WILDCARD_VALUE;
		if(leftovers.get(slots[1+start].func_77973_b(), meta) <= 0) return false;
		leftovers.reduce(slots[1+start].func_77973_b(), meta, 1);
		
		if(slots[1+start].field_77994_a > 0) 
		{
			--slots[1+start].field_77994_a;
			absorbed = true;
		}
		if(slots[1+start].field_77994_a == 0) slots[1+start] = null;
		return absorbed;
	}
	
	public void readCustomNBT(NBTTagCompound nbt) 
	{
		// Replaces the whole slot array. Crafting progress is not stored, so a loaded tile starts
		// idle.
		slots = Util.readStacksFromNBT(nbt.func_74775_l("stacks"));
		owner = nbt.func_74779_i("owner");
	}
	
	public void writeCustomNBT(NBTTagCompound nbt) 
	{
		nbt.func_74782_a("stacks", Util.writeStacksToNBT(new NBTTagCompound(), slots));
		nbt.func_74778_a("owner", owner);
	}
	
	// INVENTORY //

	@Override
	public int func_70302_i_() 
	{
		return slots.length;
	}
	
	@Override
	public ItemStack func_70301_a(int slot) 
	{
		return slot < slots.length ? slots[slot] : null;
	}
	
	@Override
	public ItemStack func_70298_a(int slot, int j) 
	{
		// Asking for at least the stack size hands over the whole stack and empties the slot;
		// otherwise j units are split off.
		if(slots[slot] != null)
		{
			if(slots[slot].field_77994_a <= j)
			{
				ItemStack is = slots[slot];
				slots[slot] = null;
				return is;
			}
			ItemStack is = slots[slot].func_77979_a(j);

			if(slots[slot].field_77994_a == 0) slots[slot] = null;
			return is;
		}
		else return null;
	}
	
	@Override
	public ItemStack func_70304_b(int slot) 
	{
		if(slots[slot] != null)
		{
			ItemStack is = slots[slot];
			slots[slot] = null;
			return is;
		}
		else return null;
	}
	
	@Override
	public void func_70299_a(int slot, ItemStack is) 
	{
		slots[slot] = is;
		if((is != null) && (is.field_77994_a > func_70297_j_())) is.field_77994_a = func_70297_j_();
	}

	@Override
	public String func_145825_b() 
	{
		return null;
	}

	@Override
	public boolean func_145818_k_() 
	{
		return false;
	}

	@Override
	public int func_70297_j_() 
	{
		return 64;
	}
	
	@Override
	public boolean func_70300_a(EntityPlayer player) 
	{
		// Usable only while this tile is still the one at its position and func_70092_e for the
		// block centre is at most 64.
		return func_145831_w().func_147438_o(field_145851_c,field_145848_d,field_145849_e) != this ? false : player.func_70092_e(field_145851_c+0.5D,field_145848_d+0.5D,field_145849_e+0.5D) <= 64D;
	}

	@Override
	public void func_70295_k_() 
	{		
	}

	@Override
	public void func_70305_f() 
	{
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack) 
	{
		// Delegates with side 0, so any stack is accepted in slots 0..16 and refused in slots 17
		// and 18.
		return func_102007_a(slot, stack, 0);
	}

	@Override
	public int[] func_94128_d(int side)
	{
		int[] sided = new int[16];
		for(int i=0; i<16; i++) sided[i] = i+1;
		
		return side > 1 ? sided : sides[side];
	}
	
	@Override
	public boolean func_102007_a(int slot, ItemStack stack, int side) 
	{
		return slot >= 0 && slot <= 16;
	}

	@Override
	public boolean func_102008_b(int slot, ItemStack stack, int side) 
	{
		return slot == 18;
	}
	
	/** Class with stacks of items */
	public static class ItemList
	{
		/**
		 * Maps item to meta to count; entries reduced to zero stay in place and add nothing to
		 * size.
		 */
		public final Map<Item, Map<Integer, Integer>> items = new HashMap<Item, Map<Integer,Integer>>();
		
		public void add(Item i, int meta, int amt)
		{
			if(items.get(i)==null) items.put(i, new HashMap<Integer, Integer>());
			int oldAmt = items.get(i).get(meta)==null ? 0 : items.get(i).get(meta);
			// Totals are clamped at 0, so a negative amt can never leave a negative count.
			items.get(i).put(meta, Math.max(0, amt+oldAmt));
		}
		
		public void reduce(Item i, int meta, int amt)
		{
			if(items.get(i)==null) items.put(i, new HashMap<Integer, Integer>());
			int oldAmt = items.get(i).get(meta)==null ? 0 : items.get(i).get(meta);
			items.get(i).put(meta, Math.max(0, oldAmt-amt));
		}
		
		public int get(Item i, int meta)
		{
			return items.get(i)==null || items.get(i).get(meta)==null ? 0 : items.get(i).get(meta);
		}
		
		public int size()
		{
			int s = 0;
			for(Item i : items.keySet())
				for(int meta : items.get(i).keySet())
				{
					int amt = items.get(i).get(meta)==null ? 0 : items.get(i).get(meta);
					s+=amt;
				}
			return s;
		}
	}
}
