/*
 * Each tick, pushes entities on the belt along one axis chosen by meta and hands EntityItem stacks
 * to an IInventory on the next block in that direction. Pushing and hand-off happen only while
 * func_72864_z is false for this position and the entity is neither func_70093_af nor
 * field_70128_L. Items get their lifespan and two fields reset even when they are not moved. meta
 * is refreshed from func_72805_g at the end, so each tick acts on the value read the tick before.
 */
package valnevia.craft.conveyor.common.tileent.belts;

import java.util.List;

import valnevia.craft.conveyor.api.tiles.conveyors.IBeltBlacklist;
import valnevia.craft.conveyor.common.utils.Util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;

public class TileBeltBreak extends TileBelt
{
	@Override
	public void func_145845_h()
	{
		// unpowered is computed once per tick. While func_72864_z is true, the continue below
		// skips every entity, so nothing is pushed or handed off, though items still get their
		// resets.
		boolean unpowered = !field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e);

		// The list holds each Entity the world returns for the box that Blocks.field_150348_b's
		// func_149668_a gives at this position. The cast is unchecked because the call returns a
		// raw List.
		@SuppressWarnings("unchecked")
		List<Entity> entities = this.field_145850_b.func_72872_a(Entity.class,
				Blocks.field_150348_b.func_149668_a(field_145850_b, field_145851_c, field_145848_d, field_145849_e));

		for(Entity entity : entities)
		{
			if(entity instanceof EntityItem)
			{
				EntityItem item = (EntityItem) entity;
				// These resets come before the skip check, so an item on a stopped belt still has
				// lifespan set to 1000000 and both fields set on every tick.
				item.lifespan = 1000000;
				item.field_145804_b = 1;
				item.field_70292_b = 10;
			}

			if(entity.func_70093_af() || !unpowered || entity.field_70128_L) continue;
			// For an EntityLiving, the field_75782_a collection of field_70715_bh is emptied on
			// every tick that it is pushed.
			if(entity instanceof EntityLiving) ((EntityLiving) entity).field_70715_bh.field_75782_a.clear();

			// Each meta from 2 to 5 sets one field to a fixed ±0.1 and the other to the gap
			// between the entity and the block's centre line. For example, field_145851_c 10 and
			// field_70165_t 10.2 give 10 - 10.2 + 0.5 = 0.3. Any other meta leaves both fields
			// untouched.
			if(meta == 2)
			{
				entity.field_70179_y = 0.1;
				entity.field_70159_w = field_145851_c - entity.field_70165_t + 0.5;
			}

			if(meta == 3)
			{
				entity.field_70179_y = -0.1;
				entity.field_70159_w = field_145851_c - entity.field_70165_t + 0.5;
			}

			if(meta == 4)
			{
				entity.field_70159_w = 0.1;
				entity.field_70179_y = field_145849_e - entity.field_70161_v + 0.5;
			}

			if(meta == 5)
			{
				entity.field_70159_w = -0.1;
				entity.field_70179_y = field_145849_e - entity.field_70161_v + 0.5;
			}

			// The target block follows meta: 2 → z+1, 3 → z-1, 4 → x+1, 5 → x-1. Only an
			// IInventory that is not an IBeltBlacklist is used, and at most one of the four
			// branches can match on a tick.
			if(entity instanceof EntityItem)
			{
				EntityItem item = (EntityItem) entity;

				// Slots are tried in order, and the loop stops at the first slot that takes
				// anything, so at most one slot changes per tick. Nothing is moved while
				// field_72995_K is true.
				if(meta == 2 && field_145850_b.func_147438_o(field_145851_c, field_145848_d,
						field_145849_e + 1)instanceof IInventory && !(field_145850_b.func_147438_o(field_145851_c, field_145848_d,
								field_145849_e + 1)instanceof IBeltBlacklist))
				{
					IInventory inventory = ((IInventory) field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e + 1));
					for(int slot = 0; slot < inventory.func_70302_i_(); slot++)
					{
						// An empty slot that func_94041_b accepts receives the item's own stack
						// object, not a copy, and the EntityItem is then removed with
						// func_70106_y.
						if(!field_145850_b.field_72995_K && inventory.func_70301_a(slot) == null && inventory.func_94041_b(slot, item.func_92059_d()))
						{
							inventory.func_70299_a(slot, item.func_92059_d());
							item.func_70106_y();
							break;
						}
						else if(!field_145850_b.field_72995_K && Util.areItemStacksEqualIgnoreStackSize(inventory.func_70301_a(slot), item.func_92059_d())
								&& inventory.func_70301_a(slot).field_77994_a < inventory.func_70301_a(slot).func_77976_d())
						{
							// stackSizeToAdd ends as the smaller of the item's count and the room
							// left in the slot. With 60 in the slot, a limit of 64 and 10 on the
							// item, it counts down to 4, leaving 64 in the slot and 6 on the item.
							int stackSizeToAdd = item.func_92059_d().field_77994_a;
							while(inventory.func_70301_a(slot).field_77994_a + stackSizeToAdd > inventory.func_70301_a(slot).func_77976_d()) stackSizeToAdd--;
							inventory.func_70301_a(slot).field_77994_a += stackSizeToAdd;
							item.func_92059_d().field_77994_a -= stackSizeToAdd;
							// A partly merged item stays in the world with its lower count and is
							// tried again on the next tick.
							if(item.func_92059_d().field_77994_a <= 0) item.func_70106_y();
							break;
						}
					}
				}

				// Same transfer as for meta 2, but toward z-1.
				if(meta == 3 && field_145850_b.func_147438_o(field_145851_c, field_145848_d,
						field_145849_e - 1)instanceof IInventory && !(field_145850_b.func_147438_o(field_145851_c, field_145848_d,
								field_145849_e - 1)instanceof IBeltBlacklist))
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
								field_145849_e)instanceof IBeltBlacklist))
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
								field_145849_e)instanceof IBeltBlacklist))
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

		// This is read after the loop, so a change in the block's func_72805_g value takes effect
		// one tick late.
		meta = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
	}
}
