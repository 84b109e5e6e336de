/*
 * Runs the inherited TileBelt tick first. It then pushes each entity in the box at this tile at
 * 0.9 along the axis meta selects and draws it toward the middle on the other axis. It also
 * empties field_75782_a on EntityLiving ones and rewrites EntityItem fields. meta is refreshed
 * last, ready for the next tick.
 */
package valnevia.craft.conveyor.common.tileent.belts;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;

public class TileBeltTungsten extends TileBelt
{
	@Override
	public void func_145845_h()
	{
		// Whatever the inherited tick writes to field_70159_w or field_70179_y for these entities
		// is overwritten below whenever meta is 2 to 5.
		super.func_145845_h();

		List<Entity> ents = field_145850_b.func_72872_a(Entity.class, Blocks.field_150348_b.func_149668_a(field_145850_b, field_145851_c, field_145848_d, field_145849_e));
		for(Entity ent : ents)
		{
			if(ent.func_70093_af()) continue;

			if(ent instanceof EntityLiving) ((EntityLiving)ent).field_70715_bh.field_75782_a.clear();

			if(meta == 2)
			{
				ent.field_70179_y = 0.9d;
				ent.field_70159_w = field_145851_c-ent.field_70165_t+0.5d;
			}
			if(meta == 3)
			{
				ent.field_70179_y = -0.9d;
				ent.field_70159_w = field_145851_c-ent.field_70165_t+0.5d;
			}
			if(meta == 4)
			{
				ent.field_70159_w = 0.9d;
				ent.field_70179_y = field_145849_e-ent.field_70161_v+0.5d;
			}
			if(meta == 5)
			{
				ent.field_70159_w = -0.9d;
				ent.field_70179_y = field_145849_e-ent.field_70161_v+0.5d;
			}
			if(ent instanceof EntityItem)
			{
				EntityItem item = (EntityItem) ent;
				item.field_70292_b = 10;
				item.lifespan = 1000000;
				item.field_145804_b = 1;
			}
		}

		meta = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
	}
}
