/*
 * Belt tile that sends the entities it carries to its front, left and right exits in turn. Each
 * tick it turns a counter into a direction and turns meta toward that direction before the parent
 * tick runs. Afterwards it drops from onBelt any entity no longer inside the block's collision
 * box. entityOnConveyorTick advances the counter once for each entity newly added to onBelt.
 */
package valnevia.craft.conveyor.common.tileent.belts;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import valnevia.craft.conveyor.common.enums.EnumDir;

import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;

public class TileBeltDistributor extends TileBelt
{
	/**
	 * Entities already counted. An entity that stays on the belt advances the counter only once,
	 * until processEntityCleanup removes it.
	 */
	public Set<Entity> onBelt = new HashSet<Entity>();
	public int distribution_rate = 3;
	public int current_distributing = 0;
	public EnumDir current_dir;
	private int tick = 0;
	/**
	 * Empty array handed to toArray so the copy is typed Entity[]. Looping over the copy lets the
	 * loop remove entries from onBelt.
	 */
	private Entity[] noEntities = new Entity[0];
	
	public EnumDir[] sides = new EnumDir[] { EnumDir.FRONT, EnumDir.LEFT, EnumDir.RIGHT };

	@Override
	public void func_145845_h()
	{
		sides = new EnumDir[] { EnumDir.FRONT, EnumDir.LEFT, EnumDir.RIGHT };
		
		// With distribution_rate 3, counters 0, 1, 2 give indices 0, 1, 2. With 6, counters 0 to 5
		// give 0, 0, 1, 1, 2, 2; for example, 5/6f*3 truncates to 2.
		current_dir = sides[(int) (((float) current_distributing / distribution_rate) * sides.length) % sides.length];

		// RIGHT turns meta along 2→5→3→4→2, LEFT along the reverse, and FRONT leaves it unchanged.
		// The turn is in place by the time super.func_145845_h runs.
		if(meta == 2)
		{
			if(current_dir == EnumDir.RIGHT) meta = 5;
			if(current_dir == EnumDir.LEFT) meta = 4;
		} else if(meta == 3)
		{
			if(current_dir == EnumDir.RIGHT) meta = 4;
			if(current_dir == EnumDir.LEFT) meta = 5;
		} else if(meta == 4)
		{
			if(current_dir == EnumDir.RIGHT) meta = 2;
			if(current_dir == EnumDir.LEFT) meta = 3;
		} else if(meta == 5)
		{
			if(current_dir == EnumDir.RIGHT) meta = 3;
			if(current_dir == EnumDir.LEFT) meta = 2;
		}
		
		super.func_145845_h();
		
		processEntityCleanup();

	}
	
	@Override
	public void entityOnConveyorTick(Entity ent) 
	{
		// Only an entity not already in onBelt advances the counter. A counter that reaches
		// distribution_rate resets to 0, so it cycles 0 to 2 when the rate is 3.
		if(!onBelt.contains(ent) && ++current_distributing >= distribution_rate) current_distributing = 0;
		onBelt.add(ent);
	}
	
	public void processEntityCleanup()
	{
		// Entities whose boxes meet a block's collision box at this position still count as being
		// on the belt.
		List<Entity> ents = field_145850_b.func_72872_a(Entity.class, Blocks.field_150348_b.func_149668_a(field_145850_b,field_145851_c, field_145848_d, field_145849_e));
		for(Entity e : onBelt.toArray(noEntities))
		{
			if(!ents.contains(e)) onBelt.remove(e);
		}
	}
}
