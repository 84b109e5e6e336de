package valnevia.craft.conveyor.belts;

import cpw.mods.fml.relauncher.Side;

import host.ExampleHost;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.WorldServer;

/**
 * The host and what a player does in it for the belt tests: place a block facing
 * the player's yaw, drop an item, put down a chest-like inventory.
 */
public class Rig
{
	public static ExampleHost host;
	public static WorldServer w;

	public static void load(Side side) throws Exception
	{
		host = new ExampleHost(side, false);
		w = host.overworld;
	}

	public static void place(Block b, int x, int y, int z, float yaw)
	{
		w.func_147449_b(x, y, z, b);
		host.player.field_70177_z = yaw;
		b.func_149689_a(w, x, y, z, host.player, new ItemStack(b));
	}

	public static EntityItem drop(double x, double y, double z, ItemStack s)
	{
		EntityItem e = new EntityItem(w, x, y, z, s);
		w.func_72838_d(e);
		return e;
	}

	// Items left flying (no drag or collision here) would cross other tests' belts.
	public static void clear()
	{
		for(Entity e : w.entities) if(e instanceof EntityItem) e.func_70106_y();
		host.tick(1);
	}

	public static Box box(int x, int y, int z, ItemStack... s)
	{
		Box b = new Box(s);
		w.setTileEntity(x, y, z, b);
		return b;
	}

	/** Chest-like: any stack fits any slot (64 max); automation may not take from locked slots. */
	public static class Box extends TileEntity implements ISidedInventory
	{
		public ItemStack[] s;
		public boolean[] locked;

		Box(ItemStack[] s)
		{
			this.s = s;
			locked = new boolean[s.length];
		}

		public int func_70302_i_() { return s.length; }
		public ItemStack func_70301_a(int i) { return s[i]; }
		public ItemStack func_70298_a(int i, int n) { return null; }
		public ItemStack func_70304_b(int i) { return null; }
		public void func_70299_a(int i, ItemStack st) { s[i] = st; }
		public String func_145825_b() { return "box"; }
		public boolean func_145818_k_() { return false; }
		public int func_70297_j_() { return 64; }
		public boolean func_70300_a(EntityPlayer p) { return true; }
		public void func_70295_k_() {}
		public void func_70305_f() {}
		public boolean func_94041_b(int i, ItemStack st) { return true; }
		public int[] func_94128_d(int side) { return new int[0]; }
		public boolean func_102007_a(int i, ItemStack st, int side) { return true; }
		public boolean func_102008_b(int i, ItemStack st, int side) { return !locked[i]; }
	}
}
