/*
 * After the TileBelt tick, counts the entities in the block's box and, whenever the count changes,
 * calls the world's update methods for this position and plays "random.click".
 */
package valnevia.craft.conveyor.common.tileent.belts;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.world.chunk.Chunk;

public class TileBeltDetector extends TileBelt
{
	/**
	 * Holds the count of every entity found on the last tick, living or not.
	 */
	public int mobs;

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();

		@SuppressWarnings("unchecked")
		List<Entity> entities = this.field_145850_b.func_72872_a(Entity.class,
				Blocks.field_150348_b.func_149668_a(field_145850_b, field_145851_c, field_145848_d, field_145849_e));

		if(this.field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) != null
				&& field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e)instanceof TileBeltDetector)
		{
			int previous = mobs;
			mobs = entities.size();

			if(mobs != previous)
			{
				// Chunk coordinates come from shifting right by 4 and local ones from masking with
				// 15: x = -17 gives chunk -2 and local 15.
				Chunk chunk = field_145850_b.func_72964_e(field_145851_c >> 4, field_145849_e >> 4);
				int x = field_145851_c & 15;
				int z = field_145849_e & 15;
				Block block = chunk.func_150810_a(x, field_145848_d, z);

				if(!field_145850_b.field_72995_K && chunk.func_150802_k()) field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);

				if(!field_145850_b.field_72995_K) field_145850_b.func_147444_c(field_145851_c, field_145848_d, field_145849_e, block);

				// This runs on both sides, unlike the two calls above, which need field_72995_K to
				// be false.
				field_145850_b.func_72908_a(field_145851_c, field_145848_d, field_145849_e, "random.click", 1, 1);
			}
		}
	}
}
