/*
 * Mirrors the downward block. Entities in this cube are centred and lifted at 0.4 while the block
 * above is elevatorUp. At the top, they are pushed sideways toward a neighbouring belt or the
 * first side with two stacked air blocks. Before that, both elevator blocks have their bounds
 * reset to the full cube on each tick.
 */
package valnevia.craft.conveyor.common.tileent;

import java.util.List;

import valnevia.craft.conveyor.api.tiles.conveyors.IBelt;
import valnevia.craft.conveyor.common.init.ModBlocks;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;

public class TileElUP 
extends TileEntity
{
	@Override
	public void func_145845_h()
	{
		// Bounds belong to the shared block object, so this applies to every elevatorDown and
		// elevatorUp in the world, not only this one.
		ModBlocks.elevatorDown.func_149676_a(0, 0, 0, 1, 1, 1);
		ModBlocks.elevatorUp.func_149676_a(0, 0, 0, 1, 1, 1);
		
		// The search area is the full block cube at this position, taken from stone's collision
		// box.
		List<Entity> ents = field_145850_b.func_72872_a(Entity.class, Blocks.field_150348_b.func_149668_a(field_145850_b, field_145851_c, field_145848_d, field_145849_e));
		
		for(Entity ent : ents)
		{
			// Fall distance is cleared so entities are not hurt when they leave the column.
			ent.field_70143_R = 0;
			
			if(ent.func_70093_af())
			{
				// Sneaking zeroes vertical motion and skips all steering for that entity.
				ent.field_70181_x = 0;
				continue;
			}
			
			if(field_145850_b.func_147439_a(field_145851_c, field_145848_d + 1, field_145849_e) == ModBlocks.elevatorUp)
			{
				// Motion toward the centre equals the offset: with the block at z 3 and the entity
				// at z 3.9, the result is -0.4, pulling it back to 3.5.
				ent.field_70159_w = field_145851_c - ent.field_70165_t + 0.5D;
				ent.field_70181_x = 0.4D;
				ent.field_70179_y = field_145849_e - ent.field_70161_v + 0.5D;
			}
			else
			{
				boolean beltSouth = field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e + 1) != null && field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e + 1) instanceof IBelt;
				boolean beltNorth = field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e - 1) != null && field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e - 1) instanceof IBelt;
				
				boolean beltEast = field_145850_b.func_147438_o(field_145851_c + 1, field_145848_d, field_145849_e) != null && field_145850_b.func_147438_o(field_145851_c + 1, field_145848_d, field_145849_e) instanceof IBelt;
				boolean beltWest = field_145850_b.func_147438_o(field_145851_c - 1, field_145848_d, field_145849_e) != null && field_145850_b.func_147438_o(field_145851_c - 1, field_145848_d, field_145849_e) instanceof IBelt;
				
				if(!beltSouth && !beltNorth && !beltEast && !beltWest)
				{
					// With no belt nearby, the exit is the first of south (+z), north, east and
					// west that has air at this level and the level above.
					if(field_145850_b.func_147437_c(field_145851_c, field_145848_d, field_145849_e + 1) && field_145850_b.func_147437_c(field_145851_c, field_145848_d + 1, field_145849_e + 1))
					{
						ent.field_70179_y = 0.4D;
						ent.field_70159_w = field_145851_c - ent.field_70165_t + 0.5D;
					}
					else if(field_145850_b.func_147437_c(field_145851_c, field_145848_d, field_145849_e - 1) && field_145850_b.func_147437_c(field_145851_c, field_145848_d + 1, field_145849_e - 1))
					{
						ent.field_70179_y = -0.4D;
						ent.field_70159_w = field_145851_c - ent.field_70165_t + 0.5D;
					}
					else if(field_145850_b.func_147437_c(field_145851_c + 1, field_145848_d, field_145849_e) && field_145850_b.func_147437_c(field_145851_c + 1, field_145848_d + 1, field_145849_e))
					{
						ent.field_70159_w = 0.4D;
						ent.field_70179_y = field_145849_e - ent.field_70161_v + 0.5D;
					}
					else if(field_145850_b.func_147437_c(field_145851_c - 1, field_145848_d, field_145849_e) && field_145850_b.func_147437_c(field_145851_c - 1, field_145848_d + 1, field_145849_e))
					{
						ent.field_70159_w = -0.4D;
						ent.field_70179_y = field_145849_e - ent.field_70161_v + 0.5D;
					}
				}
				
				// A neighbouring belt wins over the air check, in the order south, north, east,
				// west.
				if(beltSouth)
				{
					ent.field_70179_y = 0.4D;
					ent.field_70159_w = field_145851_c - ent.field_70165_t + 0.5D;
				}
				else if(beltNorth)
				{
					ent.field_70179_y = -0.4D;
					ent.field_70159_w = field_145851_c - ent.field_70165_t + 0.5D;
				}
				
				else if(beltEast)
				{
					ent.field_70159_w = 0.4D;
					ent.field_70179_y = field_145849_e - ent.field_70161_v + 0.5D;
				}
				else if(beltWest)
				{
					ent.field_70159_w = -0.4D;
					ent.field_70179_y = field_145849_e - ent.field_70161_v + 0.5D;
				}
			}
			
			if(ent instanceof EntityItem)
			{
				EntityItem i = (EntityItem) ent;
				// Age 10 with a very large lifespan keeps the item from despawning during the
				// ride, and pickup delay is set to 1.
				i.field_70292_b = 10;
				i.lifespan = 1000000;
				i.field_145804_b = 1;
			}
		}
	}
}
