/*
 * Sorts items by an 18-stack filter on each tick. Entities in the box at this tile move at 0.3.
 * Items that match a slot are pushed out sideways, to one side for slots 0 to 8 and to the other
 * for slots 9 to 17. Everything else goes straight along the axis meta picks. The three flags
 * shape the matching, are saved with the slots in NBT, and are sent out by sendAllDataToAllAround.
 */
package valnevia.craft.conveyor.common.tileent.belts;

import java.util.List;

import valnevia.craft.conveyor.common.enums.EnumDir;
import valnevia.craft.conveyor.common.utils.Util;
import valnevia.craft.conveyor.network.PacketManager;
import valnevia.craft.conveyor.network.packets.belt_line.Belt_FilterPacket;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.apache.commons.lang3.ArrayUtils;

public class TileBeltFilter extends TileBelt implements IInventory
{
	/**
	 * A match in indices 0 to 8 means LEFT and a match in 9 to 17 means RIGHT. readCustomNBT pads
	 * a shorter loaded array back to this length.
	 */
	public ItemStack[] slots = new ItemStack[18];
	
	public boolean NBTIgnored = false;
	public boolean MetadataIgnored = false;
	public boolean OreDictionaryIncluded = false;

	/**
	 * Packs the tile's coordinates and the three flags into one Belt_FilterPacket and passes it to
	 * belt_line.sendToAll; slot contents are not part of the packet.
	 */
	public void sendAllDataToAllAround()
	{
		PacketManager.belt_line.sendToAll(new Belt_FilterPacket().setData(field_145851_c, field_145848_d, field_145849_e, NBTIgnored, MetadataIgnored, OreDictionaryIncluded));
	}
	
	@Override
	public void func_145845_h()
	{
		// Unlike the speed belts, meta is refreshed before the loop, so this tick's world value
		// steers the entities.
		meta = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);

		List<Entity> ents = field_145850_b.func_72872_a(Entity.class, Blocks.field_150348_b.func_149668_a(field_145850_b, field_145851_c, field_145848_d, field_145849_e));
		for(Entity ent : ents)
		{
			if(ent.func_70093_af()) continue;

			if(ent instanceof EntityItem)
			{
				EntityItem item = (EntityItem) ent;
				item.field_70292_b = 10;
				item.lifespan = 1000000;
				item.field_145804_b = 1;

				boolean whitelisted = false;
				EnumDir dir = EnumDir.UNKNOWN;
				// The first matching slot wins and the loop stops, so a stack present in both slot
				// 3 and slot 12 goes LEFT.
				for(int j = 0; j < slots.length; j++)
				{
					boolean matches = Util.areItemStacksEqualIgnoreStackSize(slots[j], item.func_92059_d(), NBTIgnored, MetadataIgnored, OreDictionaryIncluded);
					if(matches)
					{
						whitelisted = true;
						dir = j < 9 ? EnumDir.LEFT : EnumDir.RIGHT;
						break;
					}
				}

				if(whitelisted && dir != EnumDir.UNKNOWN)
				{
					// Sideways push: on a meta 2 belt LEFT sets field_70159_w to 0.3 and RIGHT to
					// -0.3, while field_70179_y pulls the item toward field_145849_e + 0.5. That
					// is the axis which carries unmatched items straight on.
					if(dir == EnumDir.LEFT)
					{
						if(meta == 2)
						{	
							ent.field_70159_w = 0.3D;
							ent.field_70179_y = field_145849_e-ent.field_70161_v+0.5d; 
						}
						if(meta == 3)
						{
							ent.field_70159_w = -0.3D;
							ent.field_70179_y = field_145849_e-ent.field_70161_v+0.5d; 
						}
						if(meta == 4)
						{
							ent.field_70179_y = -0.3D;
							ent.field_70159_w = field_145851_c-ent.field_70165_t+0.5d; 
						}	
						if(meta == 5)
						{
							ent.field_70179_y = 0.3D;
							ent.field_70159_w = field_145851_c-ent.field_70165_t+0.5d; 
						}
					}
					else
					{
						if(meta == 2)
						{	
							ent.field_70159_w = -0.3D;
							ent.field_70179_y = field_145849_e-ent.field_70161_v+0.5d; 
						}
						if(meta == 3)
						{
							ent.field_70159_w = 0.3D;
							ent.field_70179_y = field_145849_e-ent.field_70161_v+0.5d; 
						}
						if(meta == 4)
						{
							ent.field_70179_y = 0.3D;
							ent.field_70159_w = field_145851_c-ent.field_70165_t+0.5d; 
						}	
						if(meta == 5)
						{
							ent.field_70179_y = -0.3D;
							ent.field_70159_w = field_145851_c-ent.field_70165_t+0.5d; 
						}
					}
				}
				else
				{
					// Items with no matching slot pass straight through at 0.3, the same push that
					// non-item entities get below.
					if(meta == 2)
					{
						ent.field_70179_y = 0.3D;
						ent.field_70159_w = field_145851_c-ent.field_70165_t+0.5d;
					}
					if(meta == 3)
					{
						ent.field_70179_y = -0.3D;
						ent.field_70159_w = field_145851_c-ent.field_70165_t+0.5d;
					}
					if(meta == 4)
					{
						ent.field_70159_w = 0.3D;
						ent.field_70179_y = field_145849_e-ent.field_70161_v+0.5d;
					}
					if(meta == 5)
					{
						ent.field_70159_w = -0.3D;
						ent.field_70179_y = field_145849_e-ent.field_70161_v+0.5d;
					}
				}
			}
			else
			{
				if(meta == 2)
				{
					ent.field_70179_y = 0.3D;
					ent.field_70159_w = field_145851_c-ent.field_70165_t+0.5d;
				}
				if(meta == 3)
				{
					ent.field_70179_y = -0.3D;
					ent.field_70159_w = field_145851_c-ent.field_70165_t+0.5d;
				}
				if(meta == 4)
				{
					ent.field_70159_w = 0.3D;
					ent.field_70179_y = field_145849_e-ent.field_70161_v+0.5d;
				}
				if(meta == 5)
				{
					ent.field_70159_w = -0.3D;
					ent.field_70179_y = field_145849_e-ent.field_70161_v+0.5d;
				}
			}

		}
	}
	
	@Override
	public int func_70302_i_() { return slots.length; }

	@Override
	public ItemStack func_70301_a(int slot)
	{
		if(slot < slots.length) return slots[slot];
		return null;
	}

	/**
	 * A stack no larger than amount is taken whole and the slot emptied. Otherwise the result
	 * comes from func_77979_a(amount), and the slot is cleared if its field_77994_a is then 0.
	 */
	public ItemStack func_70298_a(int slot, int amount)
	{
		if(slots[slot] != null)
		{
			if(slots[slot].field_77994_a <= amount)
			{
				ItemStack is = slots[slot];
				slots[slot] = null;
				return is;
			}
			ItemStack is = slots[slot].func_77979_a(amount);
			if(slots[slot].field_77994_a == 0) slots[slot] = null;
			return is;
		}
		return null;
	}

	public ItemStack func_70304_b(int slot)
	{
		if(slots[slot] != null)
		{
			ItemStack is = slots[slot];
			slots[slot] = null;
			return is;
		}
		return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack is)
	{
		// The stored size is capped at func_70297_j_, which is 0 here, so a non-null stack of 5 is
		// kept with field_77994_a 0.
		slots[slot] = is;
		if(is != null && is.field_77994_a > func_70297_j_()) is.field_77994_a = func_70297_j_();
	}

	public String func_145825_b() { return null; }
	public boolean func_145818_k_()  { return false; }
	public int func_70297_j_() { return 0; }

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		// Usable only while the world still maps this position to this very tile and func_70092_e
		// to the block's centre is at most 64.
		return func_145831_w().func_147438_o(field_145851_c, field_145848_d, field_145849_e) != this ? false : player.func_70092_e(field_145851_c+0.5D, field_145848_d+0.5D, field_145849_e+0.5D) <= 64D;
	}

	public void func_70305_f()
	{
		
	}
	public void func_70295_k_() {}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return false;
	}
	
	@Override
	public void readCustomNBT(NBTTagCompound nbt)
	{
		// Loaded arrays shorter than 18 get null entries appended so indices 0 to 17 stay in
		// range; a null result is left as is.
		slots = Util.readStacksFromNBT(nbt.func_74775_l("inventory"));
		while(slots != null && slots.length < 18)
		{
			slots = ArrayUtils.add(slots, null);
		}
		
		NBTIgnored = nbt.func_74767_n("NBTIgnored");
		MetadataIgnored = nbt.func_74767_n("MetadataIgnored");
		OreDictionaryIncluded = nbt.func_74767_n("OreDictionaryIncluded");
	}

	@Override
	public void writeCustomNBT(NBTTagCompound nbt)
	{
		nbt.func_74782_a("inventory", Util.writeStacksToNBT(new NBTTagCompound(), slots));
		nbt.func_74757_a("NBTIgnored", NBTIgnored);
		nbt.func_74757_a("MetadataIgnored", MetadataIgnored);
		nbt.func_74757_a("OreDictionaryIncluded", OreDictionaryIncluded);
	}
}
