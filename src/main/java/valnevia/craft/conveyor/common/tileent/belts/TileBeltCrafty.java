/*
 * Joins a belt to a 19-slot inventory that assembles a pattern: slots 0-8 hold the pattern, slot 9
 * holds the result sample and slots 10-18 hold the parts collected so far. On each tick where slot
 * 9 is set and every collected slot matches its pattern slot, one of each part is used up, and a
 * copy of slot 9 may be dropped at the block. Entities on the belt are pushed according to meta.
 * An item that matches a pattern slot is held still while one unit of it goes into the first empty
 * matching collected slot, and whatever remains can pass to a neighbouring IInventory that is not
 * a TileBelt. The slots are saved under the "inventory" key.
 */
package valnevia.craft.conveyor.common.tileent.belts;

import java.util.List;

import valnevia.craft.conveyor.common.utils.Util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class TileBeltCrafty extends TileBelt implements IInventory
{
	/**
	 * Layout: 0-8 pattern, 9 result sample, 10-18 collected parts, where pattern slot i pairs with
	 * slot 10 + i. The tick code relies on this layout and on the length of 19.
	 */
	public ItemStack[] slots = new ItemStack[19];

	@Override
	public void func_145845_h()
	{
		// Crafting runs only while slot 9 holds a stack and field_72995_K is false.
		if(slots[9] != null && !field_145850_b.field_72995_K)
		{
			boolean canCraft = true;
			// Each pattern slot i must equal collected slot 10 + i, ignoring counts, as judged by
			// Util.areItemStacksEqualIgnoreStackSize.
			for(int i = 0; i < 9; i++) if(!Util.areItemStacksEqualIgnoreStackSize(slots[i], slots[10 + i]))
			{
				canCraft = false;
				break;
			}
			if(canCraft)
			{
				boolean took = false;
				// Every non-null collected slot loses one. took becomes true only when a slot
				// drops below 1 and is cleared.
				for(int i = 0; i < 9; i++) if(slots[10 + i] != null)
				{
					slots[10 + i].field_77994_a--;
					if(slots[10 + i].field_77994_a < 1)
					{
						slots[10 + i] = null;
						took = true;
					}
				}
				// A copy of slot 9 is spawned at x+0.5, y, z+0.5 only if took is true. If the
				// collected counts are 2, a matching tick lowers them to 1 and spawns nothing; the
				// next tick clears them and spawns one copy.
				if(took) field_145850_b.func_72838_d(new EntityItem(field_145850_b, field_145851_c + 0.5, field_145848_d, field_145849_e + 0.5,
						slots[9].func_77946_l()));
			}
		}

		@SuppressWarnings("unchecked")
		List<Entity> entities = this.field_145850_b.func_72872_a(Entity.class,
				Blocks.field_150348_b.func_149668_a(field_145850_b, field_145851_c, field_145848_d, field_145849_e));

		// Entities that are func_70093_af or field_70128_L are left alone. Unlike TileBeltBreak,
		// no power check gates this loop.
		for(Entity entity : entities) if(!entity.func_70093_af() && !entity.field_70128_L)
		{
			// Non-items are always pushed according to meta, with a fixed value of ±0.3 (three
			// times TileBeltBreak's) and the other field pulled to the block's centre line.
			if(!(entity instanceof EntityItem))
			{
				if(meta == 2)
				{
					entity.field_70179_y = 0.3;
					entity.field_70159_w = field_145851_c - entity.field_70165_t + 0.5;
				}
				if(meta == 3)
				{
					entity.field_70179_y = -0.3;
					entity.field_70159_w = field_145851_c - entity.field_70165_t + 0.5;
				}
				if(meta == 4)
				{
					entity.field_70159_w = 0.3;
					entity.field_70179_y = field_145849_e - entity.field_70161_v + 0.5;
				}
				if(meta == 5)
				{
					entity.field_70159_w = -0.3;
					entity.field_70179_y = field_145849_e - entity.field_70161_v + 0.5;
				}
			}

			if(entity instanceof EntityItem)
			{
				EntityItem item = (EntityItem) entity;

				// These resets run for every item, matched or not, on every tick.
				item.field_70292_b = 10;
				item.lifespan = 1000000;
				item.field_145804_b = 1;

				// unmatched stays true only when the item matches none of
				// pattern slots 0-8. Such items pass along, and so do all items while slot 9 is
				// empty.
				boolean unmatched = true;
				for(int i = 0; i < 9; i++)
				{
					if(Util.areItemStacksEqualIgnoreStackSize(slots[i], item.func_92059_d()))
					{
						unmatched = false;
						break;
					}
				}

				if(unmatched || slots[9] == null)
				{
					if(meta == 2)
					{
						entity.field_70179_y = 0.3;
						entity.field_70159_w = field_145851_c - entity.field_70165_t + 0.5;
					}
					if(meta == 3)
					{
						entity.field_70179_y = -0.3;
						entity.field_70159_w = field_145851_c - entity.field_70165_t + 0.5;
					}
					if(meta == 4)
					{
						entity.field_70159_w = 0.3;
						entity.field_70179_y = field_145849_e - entity.field_70161_v + 0.5;
					}
					if(meta == 5)
					{
						entity.field_70159_w = -0.3;
						entity.field_70179_y = field_145849_e - entity.field_70161_v + 0.5;
					}
				}
				else
				{
					// While field_72995_K is false, a matched item has both fields set to 0, which
					// holds it on the belt while its parts are taken.
					if(!field_145850_b.field_72995_K)
					{
						entity.field_70159_w = 0;
						entity.field_70179_y = 0;

						if(item.func_92059_d() != null)
						{
							// The code works on a copy of the collected slot references and then
							// writes all nine back. The array holds the same stack objects, so
							// only null positions can change.
							ItemStack[] items = new ItemStack[9];
							for(int i = 0; i < 9; i++) items[i] = slots[10 + i];

							// Only the first empty collected slot whose pattern matches gets a
							// single copied unit. If pattern slots 0 and 4 both match and slot 10
							// is already filled, the unit goes to slot 14. At most one unit is
							// taken per item per tick.
							for(int i = 0; i < 9; i++)
								if(items[i] == null && Util.areItemStacksEqualIgnoreStackSize(item.func_92059_d(), slots[i]))
								{
									items[i] = Util.copyItemStack(item.func_92059_d().func_77946_l(), 1);
									item.func_92059_d().field_77994_a--;
									break;
								}
							// The write-back happens before the count check, so the taken unit is
							// kept even when the item is then removed.
							for(int i = 0; i < 9; i++) slots[10 + i] = items[i];
							// A stack used up here leaves nothing to hand on.
							if(item.func_92059_d().field_77994_a <= 0)
							{
								item.func_70106_y();
								// continue skips the hand-off below, which would otherwise act on
								// the removed item.
								continue;
							}
						}
					}
				}

				// A matched item with count left, or any item passing through, reaches this
				// hand-off. Targets follow meta (2 → z+1, 3 → z-1, 4 → x+1, 5 → x-1), and a
				// TileBelt neighbour is skipped even if it is an IInventory.
				if(meta == 2 && field_145850_b.func_147438_o(field_145851_c, field_145848_d,
						field_145849_e + 1)instanceof IInventory && !(field_145850_b.func_147438_o(field_145851_c, field_145848_d,
								field_145849_e + 1)instanceof TileBelt))
				{
					IInventory inventory = ((IInventory) field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e + 1));
					for(int slot = 0; slot < inventory.func_70302_i_(); slot++)
					{
						if(!field_145850_b.field_72995_K && inventory.func_70301_a(slot) == null && inventory.func_94041_b(slot, item.func_92059_d()))
						{
							inventory.func_70299_a(slot, item.func_92059_d());
							item.func_70106_y();
							break;
						}
						else if(!field_145850_b.field_72995_K && Util.areItemStacksEqualIgnoreStackSize(inventory.func_70301_a(slot), item.func_92059_d())
								&& inventory.func_70301_a(slot).field_77994_a < inventory.func_70301_a(slot).func_77976_d())
						{
							// The count steps down until it fits: 60 in the slot, a limit of 64
							// and 10 on the item move 4.
							int stackSizeToAdd = item.func_92059_d().field_77994_a;
							while(inventory.func_70301_a(slot).field_77994_a + stackSizeToAdd > inventory.func_70301_a(slot).func_77976_d()) stackSizeToAdd--;
							inventory.func_70301_a(slot).field_77994_a += stackSizeToAdd;
							item.func_92059_d().field_77994_a -= stackSizeToAdd;
							if(item.func_92059_d().field_77994_a <= 0) item.func_70106_y();
							break;
						}
					}
				}

				// Same transfer, toward z-1.
				if(meta == 3 && field_145850_b.func_147438_o(field_145851_c, field_145848_d,
						field_145849_e - 1)instanceof IInventory && !(field_145850_b.func_147438_o(field_145851_c, field_145848_d,
								field_145849_e - 1)instanceof TileBelt))
				{
					IInventory inventory = ((IInventory) field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e - 1));
					for(int slot = 0; slot < inventory.func_70302_i_(); slot++)
					{
						if(!field_145850_b.field_72995_K && inventory.func_70301_a(slot) == null && inventory.func_94041_b(slot, item.func_92059_d()))
						{
							inventory.func_70299_a(slot, item.func_92059_d());
							item.func_70106_y();
							break;
						}
						else if(!field_145850_b.field_72995_K && Util.areItemStacksEqualIgnoreStackSize(inventory.func_70301_a(slot), item.func_92059_d())
								&& inventory.func_70301_a(slot).field_77994_a < inventory.func_70301_a(slot).func_77976_d())
						{
							int stackSizeToAdd = item.func_92059_d().field_77994_a;
							while(inventory.func_70301_a(slot).field_77994_a + stackSizeToAdd > inventory.func_70301_a(slot).func_77976_d()) stackSizeToAdd--;
							inventory.func_70301_a(slot).field_77994_a += stackSizeToAdd;
							item.func_92059_d().field_77994_a -= stackSizeToAdd;
							if(item.func_92059_d().field_77994_a <= 0) item.func_70106_y();
							break;
						}
					}
				}

				// Same transfer, toward x+1.
				if(meta == 4 && field_145850_b.func_147438_o(field_145851_c + 1, field_145848_d,
						field_145849_e)instanceof IInventory && !(field_145850_b.func_147438_o(field_145851_c + 1, field_145848_d,
								field_145849_e)instanceof TileBelt))
				{
					IInventory inventory = ((IInventory) field_145850_b.func_147438_o(field_145851_c + 1, field_145848_d, field_145849_e));
					for(int slot = 0; slot < inventory.func_70302_i_(); slot++)
					{
						if(!field_145850_b.field_72995_K && inventory.func_70301_a(slot) == null && inventory.func_94041_b(slot, item.func_92059_d()))
						{
							inventory.func_70299_a(slot, item.func_92059_d());
							item.func_70106_y();
							break;
						}
						else if(!field_145850_b.field_72995_K && Util.areItemStacksEqualIgnoreStackSize(inventory.func_70301_a(slot), item.func_92059_d())
								&& inventory.func_70301_a(slot).field_77994_a < inventory.func_70301_a(slot).func_77976_d())
						{
							int stackSizeToAdd = item.func_92059_d().field_77994_a;
							while(inventory.func_70301_a(slot).field_77994_a + stackSizeToAdd > inventory.func_70301_a(slot).func_77976_d()) stackSizeToAdd--;
							inventory.func_70301_a(slot).field_77994_a += stackSizeToAdd;
							item.func_92059_d().field_77994_a -= stackSizeToAdd;
							if(item.func_92059_d().field_77994_a <= 0) item.func_70106_y();
							break;
						}
					}
				}

				// Same transfer, toward x-1.
				if(meta == 5 && field_145850_b.func_147438_o(field_145851_c - 1, field_145848_d,
						field_145849_e)instanceof IInventory && !(field_145850_b.func_147438_o(field_145851_c - 1, field_145848_d,
								field_145849_e)instanceof TileBelt))
				{
					IInventory inventory = ((IInventory) field_145850_b.func_147438_o(field_145851_c - 1, field_145848_d, field_145849_e));
					for(int slot = 0; slot < inventory.func_70302_i_(); slot++)
					{
						if(!field_145850_b.field_72995_K && inventory.func_70301_a(slot) == null && inventory.func_94041_b(slot, item.func_92059_d()))
						{
							inventory.func_70299_a(slot, item.func_92059_d());
							item.func_70106_y();
							break;
						}
						else if(!field_145850_b.field_72995_K && Util.areItemStacksEqualIgnoreStackSize(inventory.func_70301_a(slot), item.func_92059_d())
								&& inventory.func_70301_a(slot).field_77994_a < inventory.func_70301_a(slot).func_77976_d())
						{
							int stackSizeToAdd = item.func_92059_d().field_77994_a;
							while(inventory.func_70301_a(slot).field_77994_a + stackSizeToAdd > inventory.func_70301_a(slot).func_77976_d()) stackSizeToAdd--;
							inventory.func_70301_a(slot).field_77994_a += stackSizeToAdd;
							item.func_92059_d().field_77994_a -= stackSizeToAdd;
							if(item.func_92059_d().field_77994_a <= 0) item.func_70106_y();
							break;
						}
					}
				}
			}
		}

		// meta is refreshed last, so this tick used the value read on the previous tick.
		meta = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
	}

	@Override
	public int func_70302_i_()
	{
		// Reports the length of whatever array slots holds now; readCustomNBT replaces that array.
		return slots.length;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		// A high index past the end returns null, but a negative index still throws from the array
		// access.
		if(slot < slots.length) return slots[slot];
		return null;
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		// Unlike func_70301_a, this has no bounds check, so an index past the array throws.
		if(slots[slot] != null)
		{
			// Asking for at least the whole count hands over the stored stack itself and empties
			// the slot. Otherwise func_77979_a(amount) supplies the returned stack, and the slot
			// is cleared if its count reaches 0.
			if(slots[slot].field_77994_a <= amount)
			{
				ItemStack stack = slots[slot];
				slots[slot] = null;
				return stack;
			}
			else
			{
				ItemStack stack = slots[slot].func_77979_a(amount);

				if(slots[slot].field_77994_a == 0) slots[slot] = null;

				return stack;
			}
		}
		return null;
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		// Empties the slot and returns its stack, or returns null if it was already empty.
		if(slots[slot] != null)
		{
			ItemStack stack = slots[slot];
			slots[slot] = null;
			return stack;
		}
		return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		// The stored object is the one passed in, so clamping its count to func_70297_j_ also
		// changes the caller's stack: 70 becomes 64.
		slots[slot] = stack;
		if(stack != null && stack.field_77994_a > this.func_70297_j_()) stack.field_77994_a = this.func_70297_j_();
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
		// Returns false unless the world's tile entity at this position is this object; after
		// that, func_70092_e for the block centre must be at most 64.
		return func_145831_w().func_147438_o(field_145851_c, field_145848_d, field_145849_e) != this ? false
				: player.func_70092_e(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D) <= 64;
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
		// Rejects every slot, so callers that check it, such as the empty-slot branch of the belt
		// hand-off code, never fill an empty slot here.
		return false;
	}

	@Override
	public void readCustomNBT(NBTTagCompound nbt)
	{
		// Replaces slots wholesale with what Util reads from the "inventory" compound; the key
		// must match the one writeCustomNBT uses.
		slots = Util.readStacksFromNBT(nbt.func_74775_l("inventory"));
	}

	@Override
	public void writeCustomNBT(NBTTagCompound nbt)
	{
		// Saves all slots, including the pattern and the result sample, under "inventory".
		nbt.func_74782_a("inventory", Util.writeStacksToNBT(new NBTTagCompound(), slots));
	}
}
