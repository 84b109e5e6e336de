/*
 * Tests the refinery on a client-side host. The helper place sets the block and runs its placement
 * hook with the given yaw; the helper click activates it with a stack in hand. The first test
 * fills the refinery with two oil buckets and feeds it 40 RF a tick until the oil is gone. It then
 * checks that the client World receives the gasoline tank, and bottles the gasoline. The second
 * test covers creative filling, a full tank, too little energy, a mismatched drain and a full
 * inventory.
 */
package valnevia.craft.conveyor.machines;

import static org.junit.Assert.*;

import cpw.mods.fml.relauncher.Side;

import host.ExampleHost;

import valnevia.craft.conveyor.common.blocks.fluids.BlockFluidOil;
import valnevia.craft.conveyor.common.init.ModBlocks;
import valnevia.craft.conveyor.common.init.ModItems;
import valnevia.craft.conveyor.common.tileent.TileRefinery;
import valnevia.craft.conveyor.network.PacketManager;
import valnevia.craft.conveyor.network.packets.PacketRefinery;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A player fills the refinery with oil, powers it and takes gasoline out in a bucket.
 */
public class RefineryTest
{
	static ExampleHost host;

	@BeforeClass
	public static void load() throws Exception
	{
		host = new ExampleHost(Side.CLIENT, false);
	}

	static TileRefinery place(int x, float yaw)
	{
		host.overworld.func_147449_b(x, 64, 0, ModBlocks.refinery);
		host.player.field_70177_z = yaw;
		ModBlocks.refinery.func_149689_a(host.overworld, x, 64, 0, host.player, new ItemStack(ModBlocks.refinery));
		return (TileRefinery) host.overworld.func_147438_o(x, 64, 0);
	}

	static boolean click(int x, ItemStack held)
	{
		host.player.field_71071_by.mainInventory[0] = held;
		return ModBlocks.refinery.func_149727_a(host.overworld, x, 64, 0, host.player, 1, 0.5F, 1F, 0.5F);
	}

	@Test
	public void refinesOilIntoGasolineForABucket()
	{
		World client = new World(0, 1L, true);
		client.func_147449_b(0, 64, 0, ModBlocks.refinery);
		host.mc.field_71441_e = client;
		TileRefinery t = place(0, 90F);
		// Yaw 90 gives metadata 5, and rotating about UP then gives 2.
		assertEquals(5, host.overworld.func_72805_g(0, 64, 0));
		ModBlocks.refinery.rotateBlock(host.overworld, 0, 64, 0, ForgeDirection.UP);
		assertEquals(2, host.overworld.func_72805_g(0, 64, 0));
		assertTrue(click(0, new ItemStack(ModItems.fluid_bucket, 1, 0)));
		assertTrue(click(0, new ItemStack(ModItems.fluid_bucket, 1, 0)));
		assertEquals(Items.field_151133_ar, host.player.func_71045_bC().func_77973_b());
		assertEquals(2000, t.tank1.getFluidAmount());
		// 1000 ticks at 40 RF each turn all 2000 mB of oil into 1000 mB of gasoline.
		for(int i = 0; i < 1000; i++)
		{
			t.receiveEnergy(ForgeDirection.UP, 40, false);
			host.tick(1);
		}
		assertEquals(0, t.tank1.getFluidAmount());
		assertEquals(1000, t.tank2.getFluidAmount());
		// After 21 more ticks, the client copy holds the same 1000 mB of gasoline.
		host.tick(21);
		assertEquals(1000, ((TileRefinery) client.func_147438_o(0, 64, 0)).tank2.getFluidAmount());
		// An empty tank goes to the client as id -1.
		PacketRefinery empty = new PacketRefinery().setData(t);
		// An id of -1 makes the client clear its gasoline tank instead of filling it.
		empty.tank2ID = -1;
		PacketManager.misc_line.sendToDimension(empty, 0);
		assertNull(((TileRefinery) client.func_147438_o(0, 64, 0)).tank2.getFluid());
		// An empty bucket takes the full 1000 mB and becomes a gasoline bucket with damage 1.
		click(0, new ItemStack(Items.field_151133_ar));
		assertEquals(0, t.tank2.getFluidAmount());
		ItemStack got = host.player.func_71045_bC();
		assertTrue(got.func_77973_b() == ModItems.fluid_bucket && got.func_77960_j() == 1);
	}

	@Test
	public void fillsOnlyWhatFitsRefinesOnlyWithEnergyAndDropsWhenFull()
	{
		TileRefinery t = place(2, 0F);
		host.player.field_71075_bZ.field_75098_d = true;
		ItemStack oil = new ItemStack(ModItems.fluid_bucket, 1, 0);
		// In creative mode the click still fills the tank, but the held oil bucket is kept.
		assertTrue(click(2, oil));
		assertSame(oil, host.player.func_71045_bC());
		host.player.field_71075_bZ.field_75098_d = false;
		t.tank1.fill(new FluidStack(t.tank1.getFluid(), 8500), true);
		// At 9500 mB another 1000 mB does not fit, so the click fails and the bucket stays full.
		assertFalse(click(2, oil));
		assertEquals(1, oil.field_77994_a);
		assertEquals(9500, t.tank1.getFluidAmount());
		// 39 RF is too little to make any gasoline in a tick.
		t.receiveEnergy(ForgeDirection.UP, 39, false);
		host.tick(1);
		assertEquals(0, t.tank2.getFluidAmount());
		t.tank2.fill(new FluidStack(t.tank2.getFluid(), 1000), true);
		// Draining oil from UP returns null and leaves the 1000 mB of gasoline in place.
		assertNull(t.drain(ForgeDirection.UP, new FluidStack(BlockFluidOil.oil, 1000), true));
		assertEquals(1000, t.tank2.getFluidAmount());
		// Every main-inventory slot is filled, so the gasoline bucket has nowhere to go.
		for(int i = 0; i < 36; i++) host.player.field_71071_by.mainInventory[i] = new ItemStack(Items.diamond);
		int items = host.overworld.entities.size();
		click(2, new ItemStack(Items.field_151133_ar, 2));
		// The gasoline bucket is dropped as a new item entity, added after the entities that
		// existed before the click.
		EntityItem dropped = (EntityItem) host.overworld.entities.get(items);
		assertEquals(1, dropped.func_92059_d().func_77960_j());
		assertEquals(ModItems.fluid_bucket, dropped.func_92059_d().func_77973_b());
	}
}
