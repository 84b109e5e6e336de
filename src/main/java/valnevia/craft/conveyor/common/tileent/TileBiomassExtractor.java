/*
 * Server-side machine that turns plant items into biomass fluid using stored energy and fills
 * fluid containers from it. Each tick it turns one plant from slot 0 into 100 mB for 40 energy.
 * Once the tank holds 1000 mB or more, it fills the lone container in slot 1 into an empty slot 2.
 * Every 40 ticks it sends its state to the dimension. Energy only comes in, fluid only goes out,
 * and automation reaches only slot 0.
 */
package valnevia.craft.conveyor.common.tileent;

import cofh.api.energy.EnergyStorage;
import cofh.api.energy.IEnergyHandler;

import valnevia.common.utils.CommonTileEntity;
import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidBiomass;
import valnevia.craft.conveyor.common.utils.Util;
import valnevia.craft.conveyor.network.PacketManager;
import valnevia.craft.conveyor.network.packets.PacketBiomassExtractor;

import net.minecraft.block.Block;
import net.minecraft.block.IGrowable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

public class TileBiomassExtractor
extends CommonTileEntity
implements IFluidHandler, ISidedInventory, IEnergyHandler
{
	/**
	 * Capacity 1000, with at most 200 received or extracted per call.
	 */
	public EnergyStorage es = new EnergyStorage(1000, 200, 200);
	public FluidTank biomass = new FluidTank(BlockFluidBiomass.biomass, 0, 8000);
	/**
	 * Slot 0 takes plants, slot 1 an empty container and slot 2 the filled one.
	 */
	public ItemStack[] slots = new ItemStack[4];
	/**
	 * A single row holding slot 0; because func_94128_d clamps the side index, every side maps to
	 * it.
	 */
	public final int[][] sides = new int[][]{{0}};
	public int lastMB = 0;

	public boolean hasChanged = false;
	public int changeTimer = 0;
	
	@Override
	public void func_145845_h() 
	{
		if(field_145850_b.field_72995_K) return;
		
		if(this.func_94041_b(0, this.slots[0]) && es.getEnergyStored() >= 40)
		{
			// A stack already reduced below size 1 is cleared here without producing fluid.
			if(slots[0].field_77994_a < 1)
				slots[0] = null;
			else
			{
				int add = 100;
				boolean added = false;
				// An empty tank gets a new 100 mB stack. Otherwise 100 mB goes in only if it fits,
				// so at 7950 of 8000 mB nothing is added and the plant stays.
				if(biomass.getFluid() == null)
				{
					biomass.setFluid(new FluidStack(BlockFluidBiomass.biomass, add));
					added = true;
				}
				else if(biomass.getFluidAmount() + add <= biomass.getCapacity())
				{
					biomass.getFluid().amount += add;
					added = true;
				}
				
				// Energy and the item are taken only after the fluid went in, so a full tank costs
				// nothing.
				if(added)
				{	
					es.extractEnergy(40, false);
					slots[0].field_77994_a--;
					if(slots[0].field_77994_a < 1)
						slots[0] = null;
				}
			}
		}
		
		// Needs a full 1000 mB, an empty slot 2 and exactly one item in slot 1 that can be filled
		// with biomass.
		if(biomass.getFluidAmount() >= 1000)
			if(slots[2] == null)
				if(slots[1] != null && slots[1].field_77994_a == 1 && FluidContainerRegistry.fillFluidContainer(biomass.getFluid(), slots[1]) != null)
				{
					slots[2] = FluidContainerRegistry.fillFluidContainer(biomass.getFluid(), slots[1]);
					slots[1] = null;
					biomass.drain(1000, true);
				}
		
		// hasChanged turns true whenever the amount differs from the previous tick and stays true
		// until the next sync clears it.
		if(biomass.getFluidAmount() != lastMB) 
		{
			hasChanged = true;
		}
	        
		// The packet goes out once every 40 ticks, whether or not anything changed.
		if(++changeTimer >= 40)
		{
			changeTimer = 0;
			hasChanged = false;
			PacketManager.misc_line.sendToDimension(new PacketBiomassExtractor().setData(this), field_145850_b.field_73011_w.field_76574_g);
		}
	
		lastMB = biomass.getFluidAmount();
	}

	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill) 
	{
		return 0;
	}

	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) 
	{
		// Only biomass matches; any other fluid or a null request drains nothing and returns null.
		return resource != null && resource.getFluid() == BlockFluidBiomass.biomass ? biomass.drain(resource.amount, doDrain) : null;
	}

	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) 
	{
		// Drains from any side without checking the fluid type.
		return biomass.drain(maxDrain, doDrain);
	}

	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid) 
	{
		return false;
	}

	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid) 
	{
		return true;
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from) 
	{
		return new FluidTankInfo[]{biomass.getInfo()};
	}

	@Override
	public int func_70302_i_() 
	{
		return this.slots.length;
	}

	@Override
	public ItemStack func_70301_a(int slot) 
	{
		// Indexes above the last slot read the last slot, so index 7 returns slot 3.
		return slots[Math.min(slot, slots.length - 1)];
	}

	@Override
	public ItemStack func_70298_a(int slot, int j) 
	{
		// Asking for at least the whole stack hands over the stack and empties the slot. Otherwise
		// j items are split off, so j = 5 from 12 leaves 7.
		slot = Math.min(slot, slots.length - 1);
		ItemStack is;
    	if(this.slots[slot] != null)
    	{   
    		if(this.slots[slot].field_77994_a <= j)
    		{
    			is = this.slots[slot];
    			this.slots[slot] = null;
    			return is;
    		}
    		is = this.slots[slot].func_77979_a(j);
    		
    		if(this.slots[slot].field_77994_a == 0)
    		{
    			this.slots[slot] = null;
    		}
    		return is;
    	}
    	
    	else return null;
	}

	@Override
	public ItemStack func_70304_b(int slot) 
	{
    	slot = Math.min(slot, slots.length - 1);
    	if(this.slots[slot] != null)
    	{
    		ItemStack is = this.slots[slot];
    		this.slots[slot] = null;
    		return is;
    	}
    	return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack is) 
	{
    	slot = Math.min(slot, slots.length - 1);
		this.slots[slot] = is;
		
		// An oversized stack is cut to 64 on the stack object itself, after it has been stored.
		if(is != null && is.field_77994_a > this.func_70297_j_())
		{
			is.field_77994_a = this.func_70297_j_();
		}
	}

	@Override
	public String func_145825_b() 
	{
		return "Biomass Extractor";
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
		// Usable only while this tile is still the one at its position and the player is within 8
		// blocks of its centre, which is a squared distance of 64.
		return this.func_145831_w().func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this?false:player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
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
	public boolean func_94041_b(int slot, ItemStack i) 
	{
		// Accepts growable blocks in item form and plantable items; the tick uses this same check
		// for slot 0.
		return i != null && (Block.func_149634_a(i.func_77973_b()) instanceof IGrowable || i.func_77973_b() instanceof IPlantable);
	}

	@Override
	public void readCustomNBT(NBTTagCompound nbt) 
	{
		this.slots = Util.readStacksFromNBT(nbt.func_74775_l("inventory"));
		this.biomass.readFromNBT(nbt.func_74775_l("tank"));
		
		// Energy is read from the root compound rather than from a sub-tag like the inventory and
		// the tank.
		this.es.readFromNBT(nbt);
	}

	@Override
	public void writeCustomNBT(NBTTagCompound nbt) 
	{
		nbt.func_74782_a("inventory", Util.writeStacksToNBT(new NBTTagCompound(), slots));
		nbt.func_74782_a("tank", Util.writeTankToNBT(new NBTTagCompound(), biomass));
		
		this.es.writeToNBT(nbt);
	}

	@Override
	public int[] func_94128_d(int side) 
	{
		return sides[Math.min(sides.length - 1, side)];
	}

	@Override
	public boolean func_102007_a(int slot, ItemStack i, int side)
	{
		// Automated insertion is narrower than func_94041_b: only slot 0 and only growable blocks
		// are accepted, so items that are only IPlantable are refused.
		return slot == 0 && i != null && (Block.func_149634_a(i.func_77973_b()) instanceof IGrowable);
	}

	@Override
	public boolean func_102008_b(int slot, ItemStack stack, int side) 
	{
		return false;
	}

	@Override
	public boolean canConnectEnergy(ForgeDirection from) 
	{
		return true;
	}

	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) 
	{
		return es.receiveEnergy(maxReceive, simulate);
	}

	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) 
	{
		// Stored energy can be received from outside but never extracted.
		return 0;
	}

	@Override
	public int getEnergyStored(ForgeDirection from) 
	{
		return es.getEnergyStored();
	}

	@Override
	public int getMaxEnergyStored(ForgeDirection from) 
	{
		return es.getMaxEnergyStored();
	}
}
