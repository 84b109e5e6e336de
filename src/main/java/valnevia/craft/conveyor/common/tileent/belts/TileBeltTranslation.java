/*
 * Runs the inherited TileBeltBreak tick and then does two jobs. It fills RFStored from an
 * IEnergyProvider named by the pearl in slot 1, at most RFReceiveLimit per tick, up to RFCapacity.
 * While func_72864_z holds at its position, it moves entities in its box to the
 * TileBeltTranslation named by the pearl in slot 0, at 50 RFStored each. Any change to RFStored is
 * followed by a server-side func_147471_g. Slots and energy fields persist through readCustomNBT
 * and writeCustomNBT.
 */
package valnevia.craft.conveyor.common.tileent.belts;

import cofh.api.energy.IEnergyProvider;

import java.util.List;

import valnevia.craft.conveyor.api.items.IBindingPearl;
import valnevia.craft.conveyor.common.init.ModItems;
import valnevia.craft.conveyor.common.utils.Util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileBeltTranslation extends TileBeltBreak implements IInventory
{
	/**
	 * Slot 0 holds the pearl naming the destination belt and slot 1 holds the pearl naming the
	 * energy source.
	 */
	public ItemStack[] slots = new ItemStack[2];
	/**
	 * True after any tick in which the teleport branch ran, even if RFStored was too low to move
	 * anyone; false otherwise.
	 */
	public boolean teleported = false;
	public int RFStored = 0;
	public int RFCapacity = 12000;
	public int RFReceiveLimit = 100;

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();

		// Reset on every tick, so an RFReceiveLimit loaded from NBT lasts only until the first
		// tick.
		RFReceiveLimit = 100;
		// Slot 1 counts only when its pearl is bound, its bound dimension equals this world's
		// field_73011_w.field_76574_g, and the tile at the bound position is an IEnergyProvider.
		boolean isBoundPearl1 = (slots[1] != null && slots[1].func_77973_b() instanceof IBindingPearl && ((IBindingPearl)slots[1].func_77973_b()).isBound(slots[1]) && ((IBindingPearl)slots[1].func_77973_b()).getBoundDimension(slots[1]) == field_145850_b.field_73011_w.field_76574_g);
		isBoundPearl1 = isBoundPearl1 && field_145850_b.func_147438_o(((IBindingPearl)slots[1].func_77973_b()).getBoundX(slots[1]), ((IBindingPearl)slots[1].func_77973_b()).getBoundY(slots[1]), ((IBindingPearl)slots[1].func_77973_b()).getBoundZ(slots[1])) instanceof IEnergyProvider;
		if(isBoundPearl1 && RFStored < RFCapacity)
		{
			IEnergyProvider pro = (IEnergyProvider) field_145850_b.func_147438_o(((IBindingPearl)slots[1].func_77973_b()).getBoundX(slots[1]), ((IBindingPearl)slots[1].func_77973_b()).getBoundY(slots[1]), ((IBindingPearl)slots[1].func_77973_b()).getBoundZ(slots[1]));
			int before = RFStored;
			// The request is the smaller of the limit and the free room, never below 0: with 11950
			// stored out of 12000, 50 is asked for, not 100.
			RFStored += pro.extractEnergy(ForgeDirection.UNKNOWN, Math.max(0, Math.min(RFReceiveLimit, RFCapacity - RFStored)), false);
			// Caps the total in case the provider returns more than was asked for.
			if(RFStored > RFCapacity) RFStored = RFCapacity;
			// Clients learn the new amount (the GUI's energy bar) through the update packet.
			if(RFStored != before && !field_145850_b.field_72995_K) field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
		}
		
		if(slots[1] != null && slots[1].func_77973_b() instanceof IBindingPearl && ((IBindingPearl)slots[1].func_77973_b()).isBound(slots[1]))
		{
			IBindingPearl pearl = (IBindingPearl) slots[1].func_77973_b();
			TileEntity te = field_145850_b.func_147438_o(pearl.getBoundX(slots[1]), pearl.getBoundY(slots[1]), pearl.getBoundZ(slots[1]));
			// The bound block no longer provides energy, so unbind the pearl
			if(!(te instanceof IEnergyProvider)) slots[1].func_77982_d(new NBTTagCompound());
		}
		
		boolean interdimPearl = (slots[0] != null && slots[0].func_77973_b() instanceof IBindingPearl && slots[0].func_77973_b() == ModItems.binding_pearl_translation_belt && ((IBindingPearl)slots[0].func_77973_b()).isBound(slots[0]));
		boolean isBoundPearl = (slots[0] != null && slots[0].func_77973_b() instanceof IBindingPearl && ((IBindingPearl)slots[0].func_77973_b()).isBound(slots[0]) && ((IBindingPearl)slots[0].func_77973_b()).getBoundDimension(slots[0]) == field_145850_b.field_73011_w.field_76574_g);
		isBoundPearl = isBoundPearl && field_145850_b.func_147438_o(((IBindingPearl)slots[0].func_77973_b()).getBoundX(slots[0]), ((IBindingPearl)slots[0].func_77973_b()).getBoundY(slots[0]), ((IBindingPearl)slots[0].func_77973_b()).getBoundZ(slots[0])) instanceof TileBeltTranslation;
		// Teleporting needs a slot 0 pearl bound in this dimension to a position that holds
		// another TileBeltTranslation, and func_72864_z true at this tile.
		if(isBoundPearl && field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e))
		{
			IBindingPearl p = (IBindingPearl) slots[0].func_77973_b();
			List<Entity> ents = field_145850_b.func_72872_a(Entity.class, Blocks.field_150348_b.func_149668_a(field_145850_b, field_145851_c, field_145848_d, field_145849_e));
			int before = RFStored;
			for(Entity ent : ents)
			{
				if(ent.func_70093_af()) continue;
				
				// Each moved entity costs 50: with 120 stored and three entities, two are moved,
				// 20 remains and the third stays.
				if(RFStored < 50) break;

				// Places the entity at the bound coordinates plus 0.5 on each axis, keeping its
				// field_70177_z and field_70125_A, then zeroes field_70143_R.
				ent.func_70012_b(p.getBoundX(slots[0])+0.5D, p.getBoundY(slots[0])+0.5D, p.getBoundZ(slots[0])+0.5D, ent.field_70177_z, ent.field_70125_A);
				ent.field_70143_R = 0;
				RFStored -= 50;
			}
			if(RFStored != before && !field_145850_b.field_72995_K) field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
			
			teleported = true;
			// Returning here skips the reset below, which is what keeps teleported true.
			return;
		}

		teleported = false;
	}
	
	@Override
	public int func_70302_i_() { return slots.length; }

	@Override
	public ItemStack func_70301_a(int slot)
	{
		if(slot < slots.length) return slots[slot];
		return null;
	}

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
		slots[slot] = is;
		if(is != null && is.field_77994_a > func_70297_j_()) is.field_77994_a = func_70297_j_();
	}

	public String func_145825_b() { return null; }
	public boolean func_145818_k_()  { return false; }
	/**
	 * Stacks set through func_70299_a are capped at 64.
	 */
	public int func_70297_j_() { return 64; }

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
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
		// slots takes the length of whatever array Util.readStacksFromNBT returns.
		slots = Util.readStacksFromNBT(nbt.func_74775_l("inventory"));
		
		RFStored = nbt.func_74762_e("RFStored");
		RFCapacity = nbt.func_74762_e("RFCapacity");
		RFReceiveLimit = nbt.func_74762_e("RFReceiveLimit");
	}

	@Override
	public void writeCustomNBT(NBTTagCompound nbt)
	{
		nbt.func_74782_a("inventory", Util.writeStacksToNBT(new NBTTagCompound(), slots));
		
		nbt.func_74768_a("RFStored", RFStored);
		nbt.func_74768_a("RFCapacity", RFCapacity);
		nbt.func_74768_a("RFReceiveLimit", RFReceiveLimit);
	}
}
