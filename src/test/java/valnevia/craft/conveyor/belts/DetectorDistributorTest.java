package valnevia.craft.conveyor.belts;

import static org.junit.Assert.*;
import static valnevia.craft.conveyor.belts.Rig.*;

import cpw.mods.fml.relauncher.Side;

import valnevia.craft.conveyor.api.blocks.IConfigurableBlock;
import valnevia.craft.conveyor.common.init.ModBlocks;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Detector belt, distributor belt. Yaw 0 faces +z, so left is +x.
 */
public class DetectorDistributorTest
{
	@BeforeClass
	public static void load() throws Exception
	{
		Rig.load(Side.SERVER);
	}

	@After
	public void clear()
	{
		Rig.clear();
	}

	// The number of entities on the detector is its weak power, which a neighbour reads; a
	// change clicks.
	@Test
	public void detectorPowersNeighbour()
	{
		place(ModBlocks.belt_detector, 200, 64, 0, 0F);
		for(int i = 0; i < 3; i++) drop(200.5, 64.2, 0.3 + 0.1 * i, new ItemStack(Items.field_151055_y));
		host.tick(1);
		assertEquals(3, ModBlocks.belt_detector.func_149709_b(w, 200, 64, 0, 5));
		assertTrue(w.func_72864_z(201, 64, 0));
		assertTrue(w.sounds.contains("random.click 200.0 64.0 0.0"));
		host.tick(5);
		assertEquals(0, ModBlocks.belt_detector.func_149709_b(w, 200, 64, 0, 5));
		assertFalse(w.func_72864_z(201, 64, 0));
	}

	@Test
	public void detectorPowerAtMost15()
	{
		place(ModBlocks.belt_detector, 210, 64, 0, 0F);
		for(int i = 0; i < 20; i++) drop(210.5, 64.2, 0.5, new ItemStack(Items.field_151055_y));
		host.tick(1);
		assertEquals(15, ModBlocks.belt_detector.func_149709_b(w, 210, 64, 0, 5));
	}

	// Fed one at a time by a belt, successive items leave left, right and front, a cycle of
	// rate arrivals.
	@Test
	public void distributorSpreadsItems()
	{
		assertEquals("LRFLRF", distribute(220, 3, 6));
	}

	// A higher rate (set as set-data does) keeps successive items on a side longer.
	@Test
	public void distributionRate()
	{
		assertEquals("FLLRRFFL", distribute(230, 6, 8));
	}

	private String distribute(int x, int rate, int n)
	{
		place(ModBlocks.belt_basic, x, 64, 0, 0F);
		place(ModBlocks.belt_distributor, x, 64, 1, 0F);
		assertTrue(((IConfigurableBlock) ModBlocks.belt_distributor).setParameter(w, x, 64, 1, "rate", "" + rate, host.player));
		String out = "";
		for(int i = 0; i < n; i++)
		{
			EntityItem e = drop(x + 0.5, 64.2, 0.5, new ItemStack(Items.field_151055_y));
			host.tick(10);
			out += e.field_70161_v > 3 ? "F" : e.field_70165_t > x + 2 ? "L" : e.field_70165_t < x - 1 ? "R" : "?";
		}
		return out;
	}
}
