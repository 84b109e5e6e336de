/*
 * Public static Block slots for each conveyor belt variant and both elevator directions, shared
 * program-wide; as Java static fields they stay null until some code assigns them.
 */
package valnevia.craft.conveyor.api;

import net.minecraft.block.Block;

public class BlocksConvCraft
{
	public static Block belt_basic;
	public static Block belt_break;
	public static Block belt_crafting;
	public static Block belt_detector;
	public static Block belt_extractor;
	public static Block belt_extractor_iinventory;
	public static Block belt_filter;
	public static Block belt_distribution;
	public static Block belt_fast;
	public static Block belt_faster;
	public static Block belt_fastest;
	public static Block elevator_up;
	public static Block elevator_down;
}
