package valnevia.craft.conveyor.belts;

import static org.junit.Assert.*;
import static valnevia.craft.conveyor.belts.Rig.*;

import cpw.mods.fml.relauncher.Side;

import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.common.tileent.TileRefinery;
import valnevia.craft.conveyor.common.tileent.belts.TileBelt;
import valnevia.craft.conveyor.common.tileent.belts.TileBeltFilter;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Basic belt, speed belts, stopping belt, kinetic belt. Yaw 0 faces +z (meta 2).
 */
public class BeltTest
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

	@Test
	public void basicBeltCarriesItemIntoChest()
	{
		for(int z = 0; z < 3; z++) place(ModBlocks.belt_basic, 100, 64, z, 0F);
		Box chest = box(100, 64, 3, new ItemStack[2]);
		EntityItem item = drop(100.5, 64.2, 0.5, new ItemStack(Items.field_151137_ax, 5));
		host.tick(12);
		assertTrue(item.field_70128_L);
		assertEquals(5, chest.s[0].field_77994_a);
		assertSame(Items.field_151137_ax, chest.s[0].func_77973_b());
	}

	// A partly filled slot is topped up to 64 and the rest stays on the belt; a belt ahead (a filter
	// belt holding the same item) is never filled.
	@Test
	public void insertionTopsUpAndSkipsBelts()
	{
		place(ModBlocks.belt_basic, 110, 64, 0, 0F);
		Box chest = box(110, 64, 1, new ItemStack(Items.field_151137_ax, 60));
		place(ModBlocks.belt_basic, 112, 64, 0, 0F);
		place(ModBlocks.belt_filter, 112, 64, 1, 0F);
		TileBeltFilter filter = (TileBeltFilter) w.func_147438_o(112, 64, 1);
		filter.func_70299_a(0, new ItemStack(Items.field_151137_ax));
		host.tick(1);
		EntityItem a = drop(110.5, 64.2, 0.5, new ItemStack(Items.field_151137_ax, 10));
		EntityItem b = drop(112.5, 64.2, 0.5, new ItemStack(Items.field_151137_ax, 10));
		host.tick(1);
		assertEquals(64, chest.s[0].field_77994_a);
		assertEquals(6, a.func_92059_d().field_77994_a);
		assertFalse(a.field_70128_L);
		host.tick(3);
		assertEquals(0, filter.slots[0].field_77994_a);
		assertEquals(10, b.func_92059_d().field_77994_a);
		assertFalse(b.field_70128_L);
	}

	// Facing from the placer's yaw, from an opaque neighbour with no placer, and rotateBlock's cycle.
	@Test
	public void facing()
	{
		float[] yaw = {0F, 90F, 180F, -90F, 315F};
		int[] meta = {2, 5, 3, 4, 2};
		for(int i = 0; i < yaw.length; i++)
		{
			place(ModBlocks.belt_basic, 120 + 2 * i, 64, 0, yaw[i]);
			assertEquals(meta[i], w.func_72805_g(120 + 2 * i, 64, 0));
		}
		w.func_147449_b(131, 64, 5, Blocks.field_150348_b);
		w.func_147449_b(130, 64, 5, ModBlocks.belt_basic);
		assertEquals(5, w.func_72805_g(130, 64, 5));
		for(int m : new int[] {2, 3, 4, 5})
		{
			ModBlocks.belt_basic.rotateBlock(w, 130, 64, 5, ForgeDirection.UP);
			assertEquals(m, w.func_72805_g(130, 64, 5));
		}
	}

	// Fast 0.6, faster 0.9, fastest 1.2, tungsten 0.9 along the facing, centring on the other axis.
	@Test
	public void speedBelts()
	{
		Block[] b = {ModBlocks.belt_fast, ModBlocks.belt_faster, ModBlocks.belt_fastest, ModBlocks.belt_tungsten};
		float[] yaw = {0F, 90F, 180F, -90F};
		double[] speed = {0.6, 0.9, 1.2, 0.9};
		int[] dx = {0, -1, 0, 1}, dz = {1, 0, -1, 0};
		EntityItem[] item = new EntityItem[4];
		for(int i = 0; i < 4; i++) place(b[i], 140 + 3 * i, 64, 0, yaw[i]);
		host.tick(1);
		for(int i = 0; i < 4; i++) item[i] = drop(140.4 + 3 * i, 64.2, 0.4, new ItemStack(Items.field_151055_y));
		host.tick(1);
		for(int i = 0; i < 4; i++)
		{
			assertEquals(dx[i] == 0 ? 0.1 : dx[i] * speed[i], item[i].field_70159_w, 1e-9);
			assertEquals(dz[i] == 0 ? 0.1 : dz[i] * speed[i], item[i].field_70179_y, 1e-9);
		}
	}

	// Tungsten also runs the basic belt's step: it hands items into the inventory ahead.
	@Test
	public void tungstenHandsItemsOn()
	{
		place(ModBlocks.belt_tungsten, 150, 64, 0, 0F);
		Box chest = box(150, 64, 1, new ItemStack[1]);
		host.tick(1);
		EntityItem item = drop(150.5, 64.2, 0.5, new ItemStack(Items.field_151055_y, 3));
		host.tick(1);
		assertTrue(item.field_70128_L);
		assertEquals(3, chest.s[0].field_77994_a);
	}

	// Powered by a redstone block beside it, the stopping belt leaves items their own motion and
	// hands nothing on; unpowered it moves them at 0.1 and hands them on.
	@Test
	public void stoppingBelt()
	{
		place(ModBlocks.belt_stopping, 160, 64, 0, 0F);
		Box chest = box(160, 64, 1, new ItemStack[1]);
		w.func_147449_b(161, 64, 0, Blocks.field_150451_bX);
		host.tick(1);
		EntityItem item = drop(160.5, 64.2, 0.5, new ItemStack(Items.field_151055_y));
		item.field_70159_w = -0.01;
		host.tick(3);
		assertEquals(-0.01, item.field_70159_w, 1e-9);
		assertEquals(0, item.field_70179_y, 0);
		assertNull(chest.s[0]);
		w.func_147468_f(161, 64, 0);
		host.tick(1);
		assertEquals(0.1, item.field_70179_y, 1e-9);
		assertTrue(item.field_70128_L);
		assertSame(Items.field_151055_y, chest.s[0].func_77973_b());
	}

	// Two entities standing (sneaking) on a kinetic belt make 2 RF a tick, handed along the facing
	// to the next belt and from it into the receiver ahead (a refinery); the belt behind gets none.
	@Test
	public void kineticBeltPowersTheLine()
	{
		for(int z = -1; z < 2; z++) place(z == 0 ? ModBlocks.belt_kinetic : ModBlocks.belt_basic, 170, 64, z, 0F);
		w.func_147449_b(170, 64, 2, ModBlocks.refinery);
		Entity mob = new Entity(w);
		mob.func_70012_b(170.3, 64.1, 0.3, 0F, 0F);
		mob.sneaking = true;
		w.func_72838_d(mob);
		host.player.func_70012_b(170.5, 64.1, 0.5, 0F, 0F);
		host.player.sneaking = true;
		host.tick(10);
		host.player.func_70012_b(0.5, 65, 0.5, 0F, 0F);
		assertEquals(20, ((TileRefinery) w.func_147438_o(170, 64, 2)).Capacitor.getEnergyStored());
		assertEquals(0, ((TileBelt) w.func_147438_o(170, 64, -1)).es.getEnergyStored());
	}

	// A receiver that takes energy on one side only is fed through its side facing the belt.
	@Test
	public void energyGoesInOnTheSideFacingTheBelt()
	{
		place(ModBlocks.belt_basic, 180, 64, 0, 0F);
		TileRefinery sink = new TileRefinery()
		{
			public boolean canConnectEnergy(ForgeDirection from)
			{
				return from == ForgeDirection.NORTH;
			}
		};
		w.setTileEntity(180, 64, 1, sink);
		((TileBelt) w.func_147438_o(180, 64, 0)).es.setEnergyStored(100);
		host.tick(2);
		assertEquals(100, sink.Capacitor.getEnergyStored());
	}
}
