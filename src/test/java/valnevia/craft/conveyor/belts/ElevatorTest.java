package valnevia.craft.conveyor.belts;

import static org.junit.Assert.*;
import static valnevia.craft.conveyor.belts.Rig.*;

import cpw.mods.fml.relauncher.Side;

import valnevia.craft.conveyor.common.init.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Elevators: columns of three blocks at y 64-66.
 */
public class ElevatorTest
{
	@BeforeClass
	public static void load() throws Exception
	{
		Rig.load(Side.SERVER);
	}

	// An item rises at 0.4 through an up column and at the top is pushed towards the belt beside
	// it (+x), though +z is open; down lowers it at 0.4 to the belt at its bottom (-z).
	@Test
	public void elevatorsCarryToBelts()
	{
		EntityItem up = column(ModBlocks.elevatorUp, 400, 64.2);
		place(ModBlocks.belt_basic, 401, 66, 0, 0F);
		EntityItem down = column(ModBlocks.elevatorDown, 410, 66.9);
		place(ModBlocks.belt_basic, 410, 64, -1, 0F);
		host.tick(1);
		assertEquals(0.4, up.field_70181_x, 1e-9);
		assertEquals(-0.4, down.field_70181_x, 1e-9);
		host.tick(6);
		assertEquals(0.4, up.field_70159_w, 1e-9);
		assertEquals(0, up.field_70179_y, 1e-9);
		assertEquals(0, down.field_70159_w, 1e-9);
		assertEquals(-0.4, down.field_70179_y, 1e-9);
	}

	// With no belt beside the top, the first open side (block and the one above it air) in the order
	// +z, -z, +x, -x.
	@Test
	public void elevatorEjectsToOpenSide()
	{
		EntityItem up = column(ModBlocks.elevatorUp, 420, 64.2);
		w.func_147449_b(420, 67, 1, Blocks.field_150348_b);
		host.tick(7);
		assertEquals(0, up.field_70159_w, 1e-9);
		assertEquals(-0.4, up.field_70179_y, 1e-9);
	}

	private EntityItem column(Block b, int x, double y)
	{
		for(int i = 64; i < 67; i++) w.func_147449_b(x, i, 0, b);
		return drop(x + 0.5, y, 0.5, new ItemStack(Items.field_151055_y));
	}
}
