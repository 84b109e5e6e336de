/*
 * Belt tile with a 27-slot filter inventory, which on a rising edge of the func_72864_z check
 * pulls one matching stack from the neighbour chosen by meta. Unlike the sided variant, it accepts
 * any IInventory neighbour and skips the per-side extraction test, so every non-empty slot is a
 * candidate. The chosen stack is copied into an EntityItem at the belt's centre, and the source
 * slot is emptied. A reddust particle grid is then drawn over that neighbour. The itemExtracted
 * latch lets each powered stretch trigger only one extraction. The filter array backs this tile's
 * own IInventory methods.
 */
package valnevia.craft.conveyor.common.tileent.belts;

import valnevia.craft.conveyor.common.utils.Util;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileBeltExtractionIInventory extends TileBelt implements IInventory
{
	/**
	 * Filter stacks, read and written through this tile's slot methods. An all-null array lets
	 * every stack through.
	 */
	public ItemStack[] filter = new ItemStack[27];
	/**
	 * Stays true from the first passing func_72864_z tick until a tick where it fails, so one
	 * extraction happens per rising edge.
	 */
	public boolean itemExtracted;

	@Override
	public void func_145845_h() 
	{
		super.func_145845_h();
		if(field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e) && !itemExtracted)
		{
			itemExtracted = true;
			
			// meta 2, 3, 4 and 5 map to the neighbour at z-1, z+1, x-1 and x+1. Other meta values
			// extract nothing, though the latch is still set.
			if(meta == 2)
			{
				TileEntity te = field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e-1);
				IInventory inv = te instanceof IInventory ? (IInventory) field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e-1) : null;
				if(inv != null)
				{
					for(int i = 0; i < inv.func_70302_i_(); ++i)
					{
						// isInFilter is evaluated first, so empty slots reach it too. There is no
						// per-side check here, so any filled slot that matches the filter
						// qualifies.
						if(isInFilter(inv.func_70301_a(i))
								&& inv.func_70301_a(i) != null && inv.func_70301_a(i).field_77994_a > 0)
						{
							// The copy is dropped at the belt's centre. Clearing slot i through
							// the neighbour's func_70299_a removes the whole stack from it.
							EntityItem item = new EntityItem(field_145850_b, field_145851_c+0.5D, field_145848_d, field_145849_e+0.5D, inv.func_70301_a(i).func_77946_l());
							item.field_145804_b = 2;
							// Only spawned while field_72995_K is false, while the neighbour's
							// slot is emptied on both sides.
							if(!field_145850_b.field_72995_K) field_145850_b.func_72838_d(item);
							inv.func_70299_a(i, null);
							
							// 4096 particles, 16 per axis. The offset (z2-field_145849_e+1)/16D
							// runs from 0 to 15/16, placing them across the block at z-1.
							for(int x2 = field_145851_c; x2 < field_145851_c+16; ++x2)
								for(int y2 = field_145848_d; y2 < field_145848_d+16; ++y2)
									for(int z2 = field_145849_e-1; z2 < field_145849_e-1+16; ++z2)
									{
										field_145850_b.func_72869_a("reddust", field_145851_c+(x2-field_145851_c)/16D, field_145848_d+(y2-field_145848_d)/16D, field_145849_e-1+(z2-field_145849_e+1)/16D, 1D, 1E-23D, 1E-23D);
									}
							// Stops after the first stack that qualifies.
							break;
						}
					}
				}
			}
			
			if(meta == 3)
			{
				TileEntity te = field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e+1);
				IInventory inv = te instanceof IInventory ? (IInventory) field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e+1) : null;
				if(inv != null)
				{
					for(int i = 0; i < inv.func_70302_i_(); ++i)
					{
						if(isInFilter(inv.func_70301_a(i))
								&& inv.func_70301_a(i) != null && inv.func_70301_a(i).field_77994_a > 0)
						{
							EntityItem item = new EntityItem(field_145850_b, field_145851_c+0.5D, field_145848_d, field_145849_e+0.5D, inv.func_70301_a(i).func_77946_l());
							item.field_145804_b = 2;
							if(!field_145850_b.field_72995_K) field_145850_b.func_72838_d(item);
							inv.func_70299_a(i, null);
							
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
				IInventory inv = te instanceof IInventory ? (IInventory) field_145850_b.func_147438_o(field_145851_c-1, field_145848_d, field_145849_e) : null;
				if(inv != null)
				{
					for(int i = 0; i < inv.func_70302_i_(); ++i)
					{
						if(isInFilter(inv.func_70301_a(i))
								&&  inv.func_70301_a(i) != null && inv.func_70301_a(i).field_77994_a > 0)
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
				IInventory inv = te instanceof IInventory ? (IInventory) field_145850_b.func_147438_o(field_145851_c+1, field_145848_d, field_145849_e) : null;
				if(inv != null)
				{
					for(int i = 0; i < inv.func_70302_i_(); ++i)
					{
						if(isInFilter(inv.func_70301_a(i))
								&&  inv.func_70301_a(i) != null && inv.func_70301_a(i).field_77994_a > 0)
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
	 * Matches stack against each non-null entry, ignoring count. With no match, the result is true
	 * only if all entries were null. A filter with one entry that differs from stack returns
	 * false.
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
		// filter takes whatever array Util returns, so its length is not fixed at 27 after
		// loading.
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
		// Out-of-range high indices give null.
		if(slot < filter.length)
		{
			return filter[slot];
		} else return null;
	}

	/**
	 * If the slot has no more than amount items, the whole stack goes out. Otherwise func_77979_a
	 * produces the returned part, and the slot is cleared if its count drops to 0.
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
		// func_70297_j_ is 0, so a stored stack with any positive count is cut to 0 on the
		// caller's own object. This leaves a count-free marker for isInFilter.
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
		// Requires this tile to still occupy its position and the func_70092_e value to the block
		// centre to be at most 64.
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
		// Rejects every stack for every slot.
		return false;
	}
}
