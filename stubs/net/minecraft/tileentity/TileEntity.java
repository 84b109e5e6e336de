// Stand-in for Minecraft 1.7.10: a block's tile entity - world, position, cached metadata, NBT and the class-to-id registry.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity
{
	private static final Map<Class<? extends TileEntity>, String> classToId = new HashMap<Class<? extends TileEntity>, String>();

	protected World field_145850_b;
	public int field_145851_c;
	public int field_145848_d;
	public int field_145849_e;
	// The block's metadata as last set through the world; -1 until then.
	public int field_145847_g = -1;
	private boolean invalid;

	public static void func_145826_a(Class<? extends TileEntity> cls, String id)
	{
		classToId.put(cls, id);
	}

	public World func_145831_w()
	{
		return field_145850_b;
	}

	public void func_145834_a(World world)
	{
		field_145850_b = world;
	}

	public void func_145845_h()
	{
	}

	/**
	 * Keeps a coordinate whose key is missing, where Minecraft's version sets it to 0.
	 */
	public void func_145839_a(NBTTagCompound nbt)
	{
		if(nbt.func_74764_b("x")) field_145851_c = nbt.func_74762_e("x");
		if(nbt.func_74764_b("y")) field_145848_d = nbt.func_74762_e("y");
		if(nbt.func_74764_b("z")) field_145849_e = nbt.func_74762_e("z");
	}

	/**
	 * An unregistered class just gets no id, where Minecraft's version throws.
	 */
	public void func_145841_b(NBTTagCompound nbt)
	{
		String id = classToId.get(getClass());
		if(id != null) nbt.func_74778_a("id", id);
		nbt.func_74768_a("x", field_145851_c);
		nbt.func_74768_a("y", field_145848_d);
		nbt.func_74768_a("z", field_145849_e);
	}

	public Packet func_145844_m()
	{
		return null;
	}

	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
	}

	public boolean isInvalid()
	{
		return invalid;
	}

	public void invalidate()
	{
		invalid = true;
	}

	public void validate()
	{
		invalid = false;
	}
}
