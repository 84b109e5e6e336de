/*
 * Immutable record of a block, whether it counts as an ore, and a rarity number, all fixed at
 * construction.
 */
package valnevia.craft.conveyor.api.blocks;

import net.minecraft.block.Block;

public class BlockDescriptor
{
	public final Block descripted_block;
	public final boolean instanceofOre;
	public final int rarity;
	
	public BlockDescriptor(Block bBlock, boolean isOre, int rarity)
	{
		this.descripted_block = bBlock;
		this.instanceofOre = isOre;
		this.rarity = rarity;
	}
}
