/*
 * Counts the entities in the box at this tile each tick and hands that number to es.receiveEnergy,
 * then runs the inherited belt tick. avaliableDirections starts out holding only
 * ForgeDirection.DOWN.
 */
package valnevia.craft.conveyor.common.tileent.belts;

import cofh.api.energy.IEnergyHandler;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraftforge.common.util.ForgeDirection;

public class TileBeltKinetic extends TileBelt implements IEnergyHandler
{
	public int mobs = 0;
	
	public final Set<ForgeDirection> avaliableDirections = new HashSet<ForgeDirection>();
	public static final ForgeDirection[] dirs = new ForgeDirection[0];
	
	public TileBeltKinetic()
	{
		avaliableDirections.add(ForgeDirection.DOWN);
	}
	
	@Override
	public void func_145845_h()
	{
		int t_mobs = field_145850_b.func_72872_a(Entity.class, Blocks.field_150348_b.func_149668_a(field_145850_b, field_145851_c, field_145848_d, field_145849_e)).size();
		
		// Example: three entities in the box pass 3 with false as the second argument; an empty
		// box passes 0.
		es.receiveEnergy(t_mobs, false);
		
		super.func_145845_h();
	}
}
