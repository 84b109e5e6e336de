/*
 * Belt tile that, each tick, drives every entity in its block's collision box whose func_70093_af
 * is false. The entity moves along the axis chosen by meta and is pulled toward the centre line.
 * It does not call the parent tick, and it reloads meta from world metadata at the end of each
 * pass.
 */
package valnevia.craft.conveyor.common.tileent.belts;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;

public class TileBeltFast extends TileBelt
{
	@SuppressWarnings("incomplete-switch")
	@Override
	public void func_145845_h()
	{
		List<Entity> ents = field_145850_b.func_72872_a(Entity.class, Blocks.field_150348_b.func_149668_a(field_145850_b, field_145851_c, field_145848_d, field_145849_e));
		for(Entity ent : ents)
		{
			if(ent.func_70093_af()) continue;
			// Living entities have field_75782_a in field_70715_bh cleared every tick they ride
			// the belt.
			if(ent instanceof EntityLiving) ((EntityLiving)ent).field_70715_bh.field_75782_a.clear();
			if(meta == 2)
			{
				ent.field_70179_y = 0.6D;
				// The cross-axis speed equals the full gap to the block centre. For example, an
				// entity at x+0.2 gets 0.3, which sets it on the centre line.
				ent.field_70159_w = (field_145851_c-ent.field_70165_t+0.5D);
			}
			if(meta == 3)
			{
				ent.field_70179_y = -0.6D;
				ent.field_70159_w = (field_145851_c-ent.field_70165_t+0.5D);
			}
			if(meta == 4)
			{
				// meta 4 and 5 push along x at ±0.6 and centre on z, mirroring meta 2 and 3.
				ent.field_70159_w = 0.6D;
				ent.field_70179_y = (field_145849_e-ent.field_70161_v+0.5D);
			}
			if(meta == 5)
			{
				ent.field_70159_w = -0.6D;
				ent.field_70179_y = (field_145849_e-ent.field_70161_v+0.5D);
			}
			if(ent instanceof EntityItem)
			{
				EntityItem item = (EntityItem) ent;
				// Items have these three fields reset on every tick they spend on the belt.
				item.field_70292_b = 10;
				item.lifespan = 1000000;
				item.field_145804_b = 1;
			}
		}
		// meta is read back from world metadata after the loop, so this pass used the previous
		// value.
		meta = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
	}
}
