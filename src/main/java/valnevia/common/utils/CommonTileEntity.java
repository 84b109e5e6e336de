/*
 * Base tile entity whose saved and synced data all pass through one abstract pair of methods. The
 * two final NBT overrides run the superclass handling first and then the subclass hook. The
 * outgoing S35 packet carries a fresh compound filled only by writeCustomNBT, and onDataPacket
 * hands the compound it receives back to readCustomNBT.
 */
package valnevia.common.utils;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public abstract class CommonTileEntity extends TileEntity 
{
	public abstract void readCustomNBT(NBTTagCompound nbt);
	public abstract void writeCustomNBT(NBTTagCompound nbt);

	@Override
	public final void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		readCustomNBT(nbt);
	}

	@Override
	public final void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		writeCustomNBT(nbt);
	}
	
	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		writeCustomNBT(nbt);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 64537, nbt);
    }
	
	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
    {
		super.onDataPacket(net, pkt);
		readCustomNBT(pkt.func_148857_g());
    }
}
