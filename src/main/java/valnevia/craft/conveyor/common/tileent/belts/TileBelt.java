/*
 * Drives a directional belt: each tick it collects the entities inside this block's bounds, pushes
 * them along one horizontal axis picked by meta while pulling them toward the block's centre line
 * on the other axis, and feeds item entities into the IInventory in front, unless that neighbour
 * implements IBeltBlacklist. "In front" is the neighbour in the getFace direction, for example
 * field_145849_e + 1 when meta is 2. The belt also buffers energy in an EnergyStorage and offers
 * all of it each tick to the belt or IEnergyReceiver in front. func_145845_h is the self-driven
 * tick and refreshes meta only at its end; conveyorTick repeats the same work for a
 * caller-supplied meta and entity cap. canInteractWithEnergy gates every energy path, and
 * entityOnConveyorTick is the per-entity hook for subclasses.
 */
package valnevia.craft.conveyor.common.tileent.belts;

import cofh.api.energy.EnergyStorage;
import cofh.api.energy.IEnergyHandler;
import cofh.api.energy.IEnergyReceiver;

import java.util.List;

import valnevia.common.utils.CommonTileEntity;
import valnevia.craft.conveyor.api.tiles.conveyors.IBelt;
import valnevia.craft.conveyor.api.tiles.conveyors.IBeltBlacklist;
import valnevia.craft.conveyor.common.utils.Util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * The belt implements IBeltBlacklist itself, so another belt in front is never filled as an
 * inventory by this one, even if it implements IInventory.
 */
public class TileBelt extends CommonTileEntity implements IBelt, IBeltBlacklist, IEnergyHandler
{
	/**
	 * Only 2 to 5 select a direction; any other value, including the default 0 before the first
	 * tick ends, moves nothing and makes getFace return UNKNOWN. It is not written to NBT, so it
	 * is re-read after each load.
	 */
	protected int meta;
	/**
	 * Capacity, receive limit and extract limit are all 32000, so a single transfer can move the
	 * whole buffer at once.
	 */
	public EnergyStorage es = new EnergyStorage(32000, 32000, 32000);

	@Override
	public void func_145845_h()
	{
		// The entity list comes from field_145850_b.func_72872_a over the bounds that
		// Blocks.field_150348_b.func_149668_a gives for this position.
		List<Entity> ents = this.field_145850_b.func_72872_a(Entity.class, Blocks.field_150348_b.func_149668_a(this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e));

		for (Entity ent : ents)
		{
			// Entities for which func_70093_af is true, or which have field_70128_L set, are left
			// alone. conveyorTick skips only the field_70128_L check.
			if (ent.func_70093_af() || ent.field_70128_L)
				continue;

			// For every EntityLiving on the belt, field_70715_bh.field_75782_a is emptied each
			// tick before it is moved.
			if (ent instanceof EntityLiving)
				((EntityLiving) ent).field_70715_bh.field_75782_a.clear();

			// The four meta branches share one pattern: a fixed 0.3 toward the neighbour that
			// getFace names, plus a centring term on the other axis. The branches are exclusive,
			// so at most one applies.
			if (this.meta == 2)
			{
				ent.field_70179_y = 0.3;
				// The centring term is the block coordinate plus 0.5 minus the entity's position,
				// e.g. block 10 and entity at 10.8 gives 10 - 10.8 + 0.5 = -0.3, pulling it back
				// toward 10.5.
				ent.field_70159_w = this.field_145851_c - ent.field_70165_t + 0.5;
			}

			if(this.meta == 3)
			{
		    	ent.field_70179_y = -0.3;
		    	ent.field_70159_w = this.field_145851_c - ent.field_70165_t + 0.5;
			}

			if(this.meta == 4)
			{
		    	ent.field_70159_w = 0.3;
		    	ent.field_70179_y = this.field_145849_e - ent.field_70161_v + 0.5D;
			}

			if(this.meta == 5)
			{
		    	ent.field_70159_w = -0.3;
		    	ent.field_70179_y = this.field_145849_e - ent.field_70161_v + 0.5D;
			}

			// Items get their fields reset every tick they stay on the belt. While lifespan is
			// held at 1000000, that limit stays far ahead of the item's age.
			if(ent instanceof EntityItem)
			{
				EntityItem item = (EntityItem)ent;
				item.field_70292_b = 10;
				item.lifespan = 1000000;				
				item.field_145804_b = 1;

				// The block's target coordinates match getFace for this meta: meta 2 is SOUTH,
				// which looks at field_145849_e + 1.
				if(this.meta == 2)
				{
					// The neighbour is looked up three times, first for the IInventory test, then
					// for the blacklist test, then for the cast.
					if(this.field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e + 1) instanceof IInventory && !(this.field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e + 1) instanceof IBeltBlacklist))
					{
						IInventory inv = (IInventory) this.field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e + 1);
						// Slots are scanned in index order and the loop stops after the first slot
						// that takes anything. A partly placed stack waits on the belt for later
						// ticks.
						for(int slot = 0; slot < inv.func_70302_i_(); ++slot)
						{
							// Transfers happen only when field_72995_K is false. An empty slot
							// takes the whole stack object in one step, but only if func_94041_b
							// accepts it for that slot.
							if(!this.field_145850_b.field_72995_K)
								if(inv.func_70301_a(slot) == null)
									if(inv.func_94041_b(slot, item.func_92059_d()))
									{
										inv.func_70299_a(slot, item.func_92059_d());
										item.func_70106_y();
										break;
									}

							// Merging needs a slot already holding an equal stack, sizes ignored,
							// that is below its func_77976_d limit. This path does not call
							// func_94041_b.
							if(!this.field_145850_b.field_72995_K)
								if(Util.areItemStacksEqualIgnoreStackSize(inv.func_70301_a(slot), item.func_92059_d()))
									if(inv.func_70301_a(slot).field_77994_a < inv.func_70301_a(slot).func_77976_d())
									{
										// The amount to add starts at the whole item stack and
										// shrinks by one until it fits. Example: slot 60 of 64 and
										// item 10 gives 4, leaving the slot at 64 and the item at
										// 6.
										int stackSizeToAdd = item.func_92059_d().field_77994_a;
										while ((inv.func_70301_a(slot).field_77994_a + stackSizeToAdd) > inv.func_70301_a(slot).func_77976_d())
											--stackSizeToAdd;
										inv.func_70301_a(slot).field_77994_a += stackSizeToAdd;
										item.func_92059_d().field_77994_a -= stackSizeToAdd;

										// func_70106_y is called only when the item stack has been
										// fully moved; otherwise the remainder stays on the belt.
										if(item.func_92059_d().field_77994_a <= 0)
											item.func_70106_y();
										break;
									}
						}
					}
				}

				// Same transfer as above, toward field_149849_e - 1, which is NORTH in getFace.
				if(this.meta == 3)
				{
					if(this.field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e - 1) instanceof IInventory && !(this.field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e - 1) instanceof IBeltBlacklist))
					{
						IInventory inv = (IInventory) this.field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e - 1);
						for(int slot = 0; slot < inv.func_70302_i_(); ++slot)
						{
							if(!this.field_145850_b.field_72995_K)
								if(inv.func_70301_a(slot) == null)
									if(inv.func_94041_b(slot, item.func_92059_d()))
									{
										inv.func_70299_a(slot, item.func_92059_d());
										item.func_70106_y();
										break;
									}

							if(!this.field_145850_b.field_72995_K)
								if(Util.areItemStacksEqualIgnoreStackSize(inv.func_70301_a(slot), item.func_92059_d()))
									if(inv.func_70301_a(slot).field_77994_a < inv.func_70301_a(slot).func_77976_d())
									{
										int stackSizeToAdd = item.func_92059_d().field_77994_a;
										while ((inv.func_70301_a(slot).field_77994_a + stackSizeToAdd) > inv.func_70301_a(slot).func_77976_d())
											--stackSizeToAdd;
										inv.func_70301_a(slot).field_77994_a += stackSizeToAdd;
										item.func_92059_d().field_77994_a -= stackSizeToAdd;

										if(item.func_92059_d().field_77994_a <= 0)
											item.func_70106_y();
										break;
									}
						}
					}
				}

				// Same transfer toward field_145851_c + 1 (EAST). The meta 5 branch below uses
				// field_145851_c - 1 (WEST).
				if(this.meta == 4)
				{
					if(this.field_145850_b.func_147438_o(field_145851_c + 1, field_145848_d, field_145849_e) instanceof IInventory && !(this.field_145850_b.func_147438_o(field_145851_c + 1, field_145848_d, field_145849_e) instanceof IBeltBlacklist))
					{
						IInventory inv = (IInventory) this.field_145850_b.func_147438_o(field_145851_c + 1, field_145848_d, field_145849_e);
						for(int slot = 0; slot < inv.func_70302_i_(); ++slot)
						{
							if(!this.field_145850_b.field_72995_K)
								if(inv.func_70301_a(slot) == null)
									if(inv.func_94041_b(slot, item.func_92059_d()))
									{
										inv.func_70299_a(slot, item.func_92059_d());
										item.func_70106_y();
										break;
									}

							if(!this.field_145850_b.field_72995_K)
								if(Util.areItemStacksEqualIgnoreStackSize(inv.func_70301_a(slot), item.func_92059_d()))
									if(inv.func_70301_a(slot).field_77994_a < inv.func_70301_a(slot).func_77976_d())
									{
										int stackSizeToAdd = item.func_92059_d().field_77994_a;
										while ((inv.func_70301_a(slot).field_77994_a + stackSizeToAdd) > inv.func_70301_a(slot).func_77976_d())
											--stackSizeToAdd;
										inv.func_70301_a(slot).field_77994_a += stackSizeToAdd;
										item.func_92059_d().field_77994_a -= stackSizeToAdd;

										if(item.func_92059_d().field_77994_a <= 0)
											item.func_70106_y();
										break;
									}
						}
					}
				}

				if(this.meta == 5)
				{
					if(this.field_145850_b.func_147438_o(field_145851_c - 1, field_145848_d, field_145849_e) instanceof IInventory && !(this.field_145850_b.func_147438_o(field_145851_c - 1, field_145848_d, field_145849_e) instanceof IBeltBlacklist))
					{
						IInventory inv = (IInventory) this.field_145850_b.func_147438_o(field_145851_c - 1, field_145848_d, field_145849_e);
						for(int slot = 0; slot < inv.func_70302_i_(); ++slot)
						{
							if(!this.field_145850_b.field_72995_K)
								if(inv.func_70301_a(slot) == null)
									if(inv.func_94041_b(slot, item.func_92059_d()))
									{
										inv.func_70299_a(slot, item.func_92059_d());
										item.func_70106_y();
										break;
									}

							if(!this.field_145850_b.field_72995_K)
								if(Util.areItemStacksEqualIgnoreStackSize(inv.func_70301_a(slot), item.func_92059_d()))
									if(inv.func_70301_a(slot).field_77994_a < inv.func_70301_a(slot).func_77976_d())
									{
										int stackSizeToAdd = item.func_92059_d().field_77994_a;
										while ((inv.func_70301_a(slot).field_77994_a + stackSizeToAdd) > inv.func_70301_a(slot).func_77976_d())
											--stackSizeToAdd;
										inv.func_70301_a(slot).field_77994_a += stackSizeToAdd;
										item.func_92059_d().field_77994_a -= stackSizeToAdd;

										if(item.func_92059_d().field_77994_a <= 0)
											item.func_70106_y();
										break;
									}
						}
					}
				}
			}

			// The hook runs after movement and insertion, including for items on which
			// func_70106_y was just called.
			entityOnConveyorTick(ent);
		}

		if(this.canInteractWithEnergy())
			handleEnergyMovement();

		// Reading meta last means this tick's pushes used the previous value. On the very first
		// tick meta is still 0, so nothing is moved and getFace is UNKNOWN.
		meta = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
	}

	/**
	 * Empty hook, called once for each processed entity from both tick methods.
	 */
	public void entityOnConveyorTick(Entity ent)
	{
	}

	/**
	 * Uses the field meta, not the conveyorTick parameter, so the energy target follows the stored
	 * orientation.
	 */
	protected void handleEnergyMovement()
	{
		if(meta == 2)
		{
			TileEntity t = field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e + 1);
			// A neighbouring belt is filled through its es directly, which skips that belt's own
			// receiveEnergy side checks. Example: this belt holds 32000 and the neighbour holds
			// 30000, so 2000 is accepted and 2000 is taken from this belt.
			if(t instanceof TileBelt && ((TileBelt)t).canInteractWithEnergy())
				es.extractEnergy(((TileBelt)t).es.receiveEnergy(es.getEnergyStored(), false), false);
			else if(t instanceof IEnergyReceiver)
				if(((IEnergyReceiver) t).canConnectEnergy(ForgeDirection.getOrientation(meta)))
					extractEnergy(ForgeDirection.getOrientation(meta), ((IEnergyReceiver) t).receiveEnergy(ForgeDirection.getOrientation(meta), es.getEnergyStored(), false), false);
		}

		// ForgeDirection.getOrientation(meta) is the opposite of getFace here; for meta 3 that is
		// SOUTH. It names the receiver's side touching this belt, and it is also the side that
		// this class's extractEnergy accepts, so the accepted amount is really drained.
		if(meta == 3)
		{
			TileEntity t = field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e - 1);
			if(t instanceof TileBelt && ((TileBelt)t).canInteractWithEnergy())
				es.extractEnergy(((TileBelt)t).es.receiveEnergy(es.getEnergyStored(), false), false);
			else if(t instanceof IEnergyReceiver)
				if(((IEnergyReceiver) t).canConnectEnergy(ForgeDirection.getOrientation(meta)))
					extractEnergy(ForgeDirection.getOrientation(meta), ((IEnergyReceiver) t).receiveEnergy(ForgeDirection.getOrientation(meta), es.getEnergyStored(), false), false);
		}

		if(meta == 4)
		{
			TileEntity t = field_145850_b.func_147438_o(field_145851_c + 1, field_145848_d, field_145849_e);
			if(t instanceof TileBelt && ((TileBelt)t).canInteractWithEnergy())
				es.extractEnergy(((TileBelt)t).es.receiveEnergy(es.getEnergyStored(), false), false);
			else if(t instanceof IEnergyReceiver)
				if(((IEnergyReceiver) t).canConnectEnergy(ForgeDirection.getOrientation(meta)))
					extractEnergy(ForgeDirection.getOrientation(meta), ((IEnergyReceiver) t).receiveEnergy(ForgeDirection.getOrientation(meta), es.getEnergyStored(), false), false);
		}

		if(meta == 5)
		{
			TileEntity t = field_145850_b.func_147438_o(field_145851_c - 1, field_145848_d, field_145849_e);
			if(t instanceof TileBelt && ((TileBelt)t).canInteractWithEnergy())
				es.extractEnergy(((TileBelt)t).es.receiveEnergy(es.getEnergyStored(), false), false);
			else if(t instanceof IEnergyReceiver)
				if(((IEnergyReceiver) t).canConnectEnergy(ForgeDirection.getOrientation(meta)))
					extractEnergy(ForgeDirection.getOrientation(meta), ((IEnergyReceiver) t).receiveEnergy(ForgeDirection.getOrientation(meta), es.getEnergyStored(), false), false);
		}
	}

	/**
	 * The meta parameter shadows the field for movement and item transfer, and the field is not
	 * updated here.
	 */
	public void conveyorTick(int maxEntities, int meta)
	{
		List<Entity> ents = this.field_145850_b.func_72872_a(Entity.class, Blocks.field_150348_b.func_149668_a(this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e));

		// -1 means no cap. Otherwise entities past the first maxEntities in the list order are
		// dropped for this call, e.g. a cap of 2 with 5 entities keeps indices 0 and 1.
		if(maxEntities != -1)
			while (ents.size() > maxEntities)
				ents.remove(ents.size() - 1);

		for (Entity ent : ents)
		{
			// Unlike func_145845_h, entities for which func_70093_af is true are moved too, and
			// living entities' field_70715_bh lists are not cleared.
			if (ent.field_70128_L)
				continue;

			if (meta == 2)
			{
				ent.field_70179_y = 0.3;
				ent.field_70159_w = this.field_145851_c - ent.field_70165_t + 0.5;
			}

			if(meta == 3)
			{
		    	ent.field_70179_y = -0.3;
		    	ent.field_70159_w = this.field_145851_c - ent.field_70165_t + 0.5;
			}

			if(meta == 4)
			{
		    	ent.field_70159_w = 0.3;
		    	ent.field_70179_y = this.field_145849_e - ent.field_70161_v + 0.5D;
			}

			if(meta == 5)
			{
		    	ent.field_70159_w = -0.3;
		    	ent.field_70179_y = this.field_145849_e - ent.field_70161_v + 0.5D;
			}

			if(ent instanceof EntityItem)
			{
				EntityItem item = (EntityItem)ent;
				item.field_70292_b = 10;
				item.lifespan = 1000000;				
				item.field_145804_b = 1;

				if(meta == 2)
				{
					if(this.field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e + 1) instanceof IInventory && !(this.field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e + 1) instanceof IBeltBlacklist))
					{
						IInventory inv = (IInventory) this.field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e + 1);
						for(int slot = 0; slot < inv.func_70302_i_(); ++slot)
						{
							if(!this.field_145850_b.field_72995_K)
								if(inv.func_70301_a(slot) == null)
									if(inv.func_94041_b(slot, item.func_92059_d()))
									{
										inv.func_70299_a(slot, item.func_92059_d());
										item.func_70106_y();
										break;
									}

							if(!this.field_145850_b.field_72995_K)
								if(Util.areItemStacksEqualIgnoreStackSize(inv.func_70301_a(slot), item.func_92059_d()))
									if(inv.func_70301_a(slot).field_77994_a < inv.func_70301_a(slot).func_77976_d())
									{
										int stackSizeToAdd = item.func_92059_d().field_77994_a;
										while ((inv.func_70301_a(slot).field_77994_a + stackSizeToAdd) > inv.func_70301_a(slot).func_77976_d())
											--stackSizeToAdd;
										inv.func_70301_a(slot).field_77994_a += stackSizeToAdd;
										item.func_92059_d().field_77994_a -= stackSizeToAdd;

										if(item.func_92059_d().field_77994_a <= 0)
											item.func_70106_y();
										break;
									}
						}
					}
				}

				if(meta == 3)
				{
					if(this.field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e - 1) instanceof IInventory && !(this.field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e - 1) instanceof IBeltBlacklist))
					{
						IInventory inv = (IInventory) this.field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e - 1);
						for(int slot = 0; slot < inv.func_70302_i_(); ++slot)
						{
							if(!this.field_145850_b.field_72995_K)
								if(inv.func_70301_a(slot) == null)
									if(inv.func_94041_b(slot, item.func_92059_d()))
									{
										inv.func_70299_a(slot, item.func_92059_d());
										item.func_70106_y();
										break;
									}

							if(!this.field_145850_b.field_72995_K)
								if(Util.areItemStacksEqualIgnoreStackSize(inv.func_70301_a(slot), item.func_92059_d()))
									if(inv.func_70301_a(slot).field_77994_a < inv.func_70301_a(slot).func_77976_d())
									{
										int stackSizeToAdd = item.func_92059_d().field_77994_a;
										while ((inv.func_70301_a(slot).field_77994_a + stackSizeToAdd) > inv.func_70301_a(slot).func_77976_d())
											--stackSizeToAdd;
										inv.func_70301_a(slot).field_77994_a += stackSizeToAdd;
										item.func_92059_d().field_77994_a -= stackSizeToAdd;

										if(item.func_92059_d().field_77994_a <= 0)
											item.func_70106_y();
										break;
									}
						}
					}
				}

				if(meta == 4)
				{
					if(this.field_145850_b.func_147438_o(field_145851_c + 1, field_145848_d, field_145849_e) instanceof IInventory && !(this.field_145850_b.func_147438_o(field_145851_c + 1, field_145848_d, field_145849_e) instanceof IBeltBlacklist))
					{
						IInventory inv = (IInventory) this.field_145850_b.func_147438_o(field_145851_c + 1, field_145848_d, field_145849_e);
						for(int slot = 0; slot < inv.func_70302_i_(); ++slot)
						{
							if(!this.field_145850_b.field_72995_K)
								if(inv.func_70301_a(slot) == null)
									if(inv.func_94041_b(slot, item.func_92059_d()))
									{
										inv.func_70299_a(slot, item.func_92059_d());
										item.func_70106_y();
										break;
									}

							if(!this.field_145850_b.field_72995_K)
								if(Util.areItemStacksEqualIgnoreStackSize(inv.func_70301_a(slot), item.func_92059_d()))
									if(inv.func_70301_a(slot).field_77994_a < inv.func_70301_a(slot).func_77976_d())
									{
										int stackSizeToAdd = item.func_92059_d().field_77994_a;
										while ((inv.func_70301_a(slot).field_77994_a + stackSizeToAdd) > inv.func_70301_a(slot).func_77976_d())
											--stackSizeToAdd;
										inv.func_70301_a(slot).field_77994_a += stackSizeToAdd;
										item.func_92059_d().field_77994_a -= stackSizeToAdd;

										if(item.func_92059_d().field_77994_a <= 0)
											item.func_70106_y();
										break;
									}
						}
					}
				}

				if(meta == 5)
				{
					if(this.field_145850_b.func_147438_o(field_145851_c - 1, field_145848_d, field_145849_e) instanceof IInventory && !(this.field_145850_b.func_147438_o(field_145851_c - 1, field_145848_d, field_145849_e) instanceof IBeltBlacklist))
					{
						IInventory inv = (IInventory) this.field_145850_b.func_147438_o(field_145851_c - 1, field_145848_d, field_145849_e);
						for(int slot = 0; slot < inv.func_70302_i_(); ++slot)
						{
							if(!this.field_145850_b.field_72995_K)
								if(inv.func_70301_a(slot) == null)
									if(inv.func_94041_b(slot, item.func_92059_d()))
									{
										inv.func_70299_a(slot, item.func_92059_d());
										item.func_70106_y();
										break;
									}

							if(!this.field_145850_b.field_72995_K)
								if(Util.areItemStacksEqualIgnoreStackSize(inv.func_70301_a(slot), item.func_92059_d()))
									if(inv.func_70301_a(slot).field_77994_a < inv.func_70301_a(slot).func_77976_d())
									{
										int stackSizeToAdd = item.func_92059_d().field_77994_a;
										while ((inv.func_70301_a(slot).field_77994_a + stackSizeToAdd) > inv.func_70301_a(slot).func_77976_d())
											--stackSizeToAdd;
										inv.func_70301_a(slot).field_77994_a += stackSizeToAdd;
										item.func_92059_d().field_77994_a -= stackSizeToAdd;

										if(item.func_92059_d().field_77994_a <= 0)
											item.func_70106_y();
										break;
									}
						}
					}
				}
			}

			// Called for every entity kept after the cap, whatever meta was passed.
			entityOnConveyorTick(ent);
		}

		// Energy is forwarded once per call here as well. Calling both tick methods in the same
		// tick would forward twice.
		if(this.canInteractWithEnergy())
			handleEnergyMovement();
	}

	/**
	 * Energy is saved and loaded only while canInteractWithEnergy is true; meta is never saved.
	 */
	@Override
	public void readCustomNBT(NBTTagCompound nbt)
	{
		if(canInteractWithEnergy())
			es.readFromNBT(nbt);
	}

	@Override
	public void writeCustomNBT(NBTTagCompound nbt)
	{
		if(canInteractWithEnergy())
			es.writeToNBT(nbt);
	}

	/**
	 * Connection is reported for DOWN, the face and its opposite. receiveEnergy and extractEnergy
	 * still return 0 for the face side itself.
	 */
	@Override
	public boolean canConnectEnergy(ForgeDirection from)
	{
		return canInteractWithEnergy() && (from == ForgeDirection.DOWN || from == getFace() || from == getFace().getOpposite());
	}

	/**
	 * Input is accepted only from behind (the opposite of getFace) or from below. With an UNKNOWN
	 * face only DOWN can pass usefully.
	 */
	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate)
	{
		return canInteractWithEnergy() && (from == getFace().getOpposite() || from == ForgeDirection.DOWN) ? es.receiveEnergy(maxReceive, simulate) : 0;
	}

	/**
	 * Only the side opposite getFace can drain energy. handleEnergyMovement relies on this by
	 * passing exactly that side.
	 */
	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate)
	{
		return canInteractWithEnergy() && from == getFace().getOpposite() ? es.extractEnergy(maxExtract, simulate) : 0;
	}

	/**
	 * The side is ignored: every direction sees the same single buffer.
	 */
	@Override
	public int getEnergyStored(ForgeDirection from)
	{
		return canInteractWithEnergy() ? es.getEnergyStored() : 0;
	}

	@Override
	public int getMaxEnergyStored(ForgeDirection from)
	{
		return canInteractWithEnergy() ? es.getMaxEnergyStored() : 0;
	}

	/**
	 * Returns true here. An override returning false zeroes or skips every energy method, the NBT
	 * storage and the per-tick forwarding in this class, and other belts will not push into it.
	 */
	protected boolean canInteractWithEnergy()
	{
		return true;
	}

	/**
	 * Maps meta 2, 3, 4 and 5 to SOUTH, NORTH, EAST and WEST, the side the belt feeds items and
	 * energy into. Every other value maps to UNKNOWN.
	 */
	public final ForgeDirection getFace()
	{
		return meta == 2 ? ForgeDirection.SOUTH : meta == 3 ? ForgeDirection.NORTH : meta == 4 ? ForgeDirection.EAST : meta == 5 ? ForgeDirection.WEST : ForgeDirection.UNKNOWN;
	}
}
