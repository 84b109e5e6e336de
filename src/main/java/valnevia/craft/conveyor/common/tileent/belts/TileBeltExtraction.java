/*
 * Belt tile that also serves as a 27-slot IInventory holding a filter. On the tick the
 * func_72864_z check first passes, it looks at the neighbour chosen by meta. If that neighbour is
 * an ISidedInventory, it takes the first stack that passes isInFilter and the side check, and
 * drops a copy on the belt as an EntityItem. It then empties that slot and shows a grid of reddust
 * particles over the neighbour block. The itemExtracted latch limits this to one stack per rising
 * edge. The IInventory methods read and write the filter array, and func_70299_a cuts each stored
 * count to zero.
 */
package valnevia.craft.conveyor.common.tileent.belts;

import valnevia.craft.conveyor.common.utils.Util;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileBeltExtraction extends TileBelt implements IInventory
{
	/**
	 * Filter entries, also exposed as this tile's inventory slots. When every entry is null,
	 * isInFilter accepts every stack.
	 */
	public ItemStack[] filter = new ItemStack[27];
	/**
	 * Set on the tick the func_72864_z check first passes, and cleared only on a tick where it
	 * fails. For example, 20 passing ticks in a row still extract once.
	 */
	public boolean itemExtracted;
	
	@SuppressWarnings("incomplete-switch")
	@Override
	public void func_145845_h() 
	{
		super.func_145845_h();
		if(field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e) && !itemExtracted)
		{
			itemExtracted = true;
			
			// meta 2, 3, 4 and 5 pick the neighbour at z-1, z+1, x-1 and x+1. The four branches
			// differ only in that offset and in the particle loop bounds.
			if(meta == 2)
			{
				TileEntity te = field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e-1);
				ISidedInventory inv = te instanceof ISidedInventory ? (ISidedInventory) field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e-1) : null;
				if(inv != null)
				{
					// Slots are scanned from index 0, and the first one that passes every test is
					// taken whole, after which the loop breaks. One extraction therefore moves at
					// most one stack.
					for(int i = 0; i < inv.func_70302_i_(); ++i)
					{
						// isInFilter runs before the null check, so it also receives empty slots.
						// The side passed to func_102008_b is the inventory's side facing the belt.
						if(isInFilter(inv.func_70301_a(i))
								&& inv.func_70301_a(i) != null && inv.func_102008_b(i, inv.func_70301_a(i), getFace().ordinal()) && inv.func_70301_a(i).field_77994_a > 0)
						{
							// A copy of the slot's stack is placed at the belt's horizontal centre
							// and base height. Then func_70299_a(i, null) empties the source slot.
							EntityItem item = new EntityItem(field_145850_b, field_145851_c+0.5D, field_145848_d, field_145849_e+0.5D, inv.func_70301_a(i).func_77946_l());
							item.field_145804_b = 2;
							// The entity is spawned only where field_72995_K is false, but the
							// source slot is emptied in either case.
							if(!field_145850_b.field_72995_K) field_145850_b.func_72838_d(item);
							inv.func_70299_a(i, null);
							
							// The loop emits 16×16×16 = 4096 reddust particles. x2/16D runs from 0
							// to 15/16 on each axis, so they cover the block at z-1 in sixteenths.
							for(int x2 = 0; x2 < 16; ++x2)
								for(int y2 = 0; y2 < 16; ++y2)
									for(int z2 = 0; z2 < 16; ++z2)
									{
										field_145850_b.func_72869_a("reddust", x2/16D+field_145851_c, y2/16D+field_145848_d, z2/16D+field_145849_e-1, 1D, 1E-23D, 1E-23D);
									}
							break;
						}
					}
				}
			}
			
			if(meta == 3)
			{
				TileEntity te = field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e+1);
				ISidedInventory inv = te instanceof ISidedInventory ? (ISidedInventory) field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e+1) : null;
				if(inv != null)
				{
					for(int i = 0; i < inv.func_70302_i_(); ++i)
					{
						if(isInFilter(inv.func_70301_a(i))
								&& inv.func_70301_a(i) != null && inv.func_102008_b(i, inv.func_70301_a(i), getFace().ordinal()) && inv.func_70301_a(i).field_77994_a > 0)
						{
							EntityItem item = new EntityItem(field_145850_b, field_145851_c+0.5D, field_145848_d, field_145849_e+0.5D, inv.func_70301_a(i).func_77946_l());
							item.field_145804_b = 2;
							if(!field_145850_b.field_72995_K) field_145850_b.func_72838_d(item);
							inv.func_70299_a(i, null);
							
							// This is the same grid as in the meta 2 branch, written with absolute
							// loop bounds. Subtracting the start again gives offsets of 0 to 15/16
							// inside the block at z+1.
							for(int x2 = field_145851_c; x2 < field_145851_c+16; ++x2)
								for(int y2 = field_145848_d; y2 < field_145848_d+16; ++y2)
									for(int z2 = field_145849_e+1; z2 < field_145849_e+17; ++z2)
									{
										field_145850_b.func_72869_a("reddust", field_145851_c+(x2-field_145851_c)/16D, field_145848_d+(y2-field_145848_d)/16D, field_145849_e+1+(z2-field_145849_e-1)/16D, 1D, 1E-23D, 1E-23D);
									}
							break;
						}
					}
				}
			}
			
			if(meta == 4)
			{
				TileEntity te = field_145850_b.func_147438_o(field_145851_c-1, field_145848_d, field_145849_e);
				ISidedInventory inv = te instanceof ISidedInventory ? (ISidedInventory) field_145850_b.func_147438_o(field_145851_c-1, field_145848_d, field_145849_e) : null;
				if(inv != null)
				{
					for(int i = 0; i < inv.func_70302_i_(); ++i)
					{
						if(isInFilter(inv.func_70301_a(i))
								&&  inv.func_70301_a(i) != null && inv.func_102008_b(i, inv.func_70301_a(i), getFace().ordinal()) && inv.func_70301_a(i).field_77994_a > 0)
						{
							EntityItem item = new EntityItem(field_145850_b, field_145851_c+0.5D, field_145848_d, field_145849_e+0.5D, inv.func_70301_a(i).func_77946_l());
							item.field_145804_b = 2;
							if(!field_145850_b.field_72995_K) field_145850_b.func_72838_d(item);
							inv.func_70299_a(i, null);
							
							for(int x2 = field_145851_c-1; x2 < field_145851_c-1+16; ++x2)
								for(int y2 = field_145848_d; y2 < field_145848_d+16; ++y2)
									for(int z2 = field_145849_e; z2 < field_145849_e+16; ++z2)
									{
										field_145850_b.func_72869_a("reddust", field_145851_c-1+(x2-field_145851_c+1)/16D, field_145848_d+(y2-field_145848_d)/16D, field_145849_e+(z2-field_145849_e)/16D, 1D, 1E-23D, 1E-23D);
									}
							break;
						}
					}
				}
			}
			
			if(meta == 5)
			{
				TileEntity te = field_145850_b.func_147438_o(field_145851_c+1, field_145848_d, field_145849_e);
				ISidedInventory inv = te instanceof ISidedInventory ? (ISidedInventory) field_145850_b.func_147438_o(field_145851_c+1, field_145848_d, field_145849_e) : null;
				if(inv != null)
				{
					for(int i = 0; i < inv.func_70302_i_(); ++i)
					{
						if(isInFilter(inv.func_70301_a(i))
								&&  inv.func_70301_a(i) != null && inv.func_102008_b(i, inv.func_70301_a(i), getFace().ordinal()) && inv.func_70301_a(i).field_77994_a > 0)
						{
							EntityItem item = new EntityItem(field_145850_b, field_145851_c+0.5D, field_145848_d, field_145849_e+0.5D, inv.func_70301_a(i).func_77946_l());
							item.field_145804_b = 2;
							if(!field_145850_b.field_72995_K) field_145850_b.func_72838_d(item);
							inv.func_70299_a(i, null);
							
							for(int x2 = field_145851_c+1; x2 < field_145851_c+17; ++x2)
								for(int y2 = field_145848_d; y2 < field_145848_d+16; ++y2)
									for(int z2 = field_145849_e; z2 < field_145849_e+16; ++z2)
									{
										field_145850_b.func_72869_a("reddust", field_145851_c+1+(x2-field_145851_c-1)/16D, field_145848_d+(y2-field_145848_d)/16D, field_145849_e+(z2-field_145849_e)/16D, 1D, 1E-23D, 1E-23D);
									}
							break;
						}
					}
				}
			}
		} else if(!field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e) && itemExtracted)
		{
			itemExtracted = false;
		}
	}
	
	/**
	 * Returns true at the first non-null filter entry that Util.areItemStacksEqualIgnoreStackSize
	 * matches against stack. With no match, it returns true only when all entries were null, for
	 * example 27 of 27. A filter that has entries but no match returns false.
	 */
	public boolean isInFilter(ItemStack stack)
	{
		int nulls = 0;
		for(ItemStack is : filter)
		{
			if(is == null) { ++nulls; continue; }
			if(Util.areItemStacksEqualIgnoreStackSize(stack, is)) return true;
		}
		return nulls >= filter.length;
	}
	
	@Override
	public void readCustomNBT(NBTTagCompound nbt) 
	{
		// Replaces the whole array, so the slot count and the all-null rule in isInFilter follow
		// whatever array Util.readStacksFromNBT returns.
		filter = Util.readStacksFromNBT(nbt.func_74775_l("filter"));
	}

	@Override
	public void writeCustomNBT(NBTTagCompound nbt) 
	{
		nbt.func_74782_a("filter", Util.writeStacksToNBT(new NBTTagCompound(), filter));
	}

	@Override
	public int func_70302_i_() 
	{
		return filter.length;
	}

	@Override
	public ItemStack func_70301_a(int slot) 
	{
		// An index at or past the end yields null instead of throwing.
		if(slot < filter.length)
		{
			return filter[slot];
		} else return null;
	}

	/**
	 * If the slot holds amount or fewer items, the whole stack is returned and the slot emptied.
	 * Otherwise func_77979_a(amount) supplies the returned stack, and the slot is cleared only if
	 * its field_77994_a count then reads 0.
	 */
	public ItemStack func_70298_a(int slot, int amount) 
	{
		if(filter[slot] != null)
		{
			if(filter[slot].field_77994_a <= amount)
			{
				ItemStack is = filter[slot];
				filter[slot] = null;
				return is;
			} else
			{
				ItemStack is = filter[slot].func_77979_a(amount);
				if(filter[slot].field_77994_a == 0) filter[slot] = null;
				return is;
			}
		} else return null;
	}

	/**
	 * Hands back the slot's stack and empties the slot.
	 */
	public ItemStack func_70304_b(int slot) 
	{
		if(filter[slot] != null)
		{
			ItemStack is = filter[slot];
			filter[slot] = null;
			return is;
		} else return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack is) 
	{
		// The count is clamped to func_70297_j_, which returns 0, so any stack stored with a
		// positive count ends at 0. The passed object is changed in place, and only the item
		// identity matters to isInFilter.
		filter[slot] = is;
		if(is != null && is.field_77994_a > func_70297_j_())
		{
			is.field_77994_a = func_70297_j_();
		}
	}

	public String func_145825_b() 
	{
		return null;
	}

	public boolean func_145818_k_() 
	{
		return false;
	}

	public int func_70297_j_() 
	{
		return 0;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) 
	{
		// Usable only while this object is still the tile at its position and func_70092_e to the
		// block centre gives at most 64.
		return func_145831_w().func_147438_o(field_145851_c, field_145848_d, field_145849_e) != this ? false : player.func_70092_e(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D) <= 64.0D;
	}

	public void func_70295_k_() 
	{
	}

	public void func_70305_f() 
	{
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack) 
	{
		// No stack is accepted for any slot through this check.
		return false;
	}
}
