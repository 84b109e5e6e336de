/*
 * Carries a distributor belt's position and distribution rate; one class serves as both the
 * message and its handler. toBytes writes four ints and fromBytes reads them back in the same
 * order. onMessage finds the TileBeltDistributor at that position and stores the rate. The server
 * stores it only when the bounds in its check hold, while the client stores whatever rate arrives.
 */
package valnevia.craft.conveyor.network.packets.belt_line;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import valnevia.craft.conveyor.common.tileent.belts.TileBeltDistributor;
import valnevia.craft.conveyor.mod_ConveyorCraft;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class PacketBeltDist implements IMessage,IMessageHandler<PacketBeltDist, IMessage>
{
	private int x, y, z, rate;
	
	public PacketBeltDist(){}
	
	public PacketBeltDist setData(int x, int y, int z, int rate)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.rate = rate;
		return this;
	}
	
	public IMessage onMessage(PacketBeltDist m, MessageContext ctx) 
	{		
		if(ctx.side == Side.SERVER)
		{
			EntityPlayerMP ep = ctx.getServerHandler().field_147369_b;
			TileEntity te = ep.field_70170_p.func_147438_o(m.x, m.y, m.z);
			// As set-data: a rate of 3 to 32767, from a player within use distance of the belt.
			if(te instanceof TileBeltDistributor && m.rate >= 3 && m.rate <= 32767 && ep.func_70092_e(m.x + 0.5D, m.y + 0.5D, m.z + 0.5D) <= 64.0D)
			{
				TileBeltDistributor t = (TileBeltDistributor)te;
				t.distribution_rate = m.rate;
			}
		} else
		{
			World w = mod_ConveyorCraft.proxy.getPlayerWorld();
			TileEntity te = w.func_147438_o(m.x, m.y, m.z);
			if(te instanceof TileBeltDistributor)
			{
				TileBeltDistributor t = (TileBeltDistributor)te;
				// There is no bounds check on the client: the rate is stored exactly as received.
				t.distribution_rate = m.rate;
			}
		}
		
		return null;
	}

	public void fromBytes(ByteBuf buf) 
	{
		x = buf.readInt();
		y = buf.readInt();
		z = buf.readInt();
		// The rate is the fourth int, so the message is 16 bytes: four ints in the order toBytes
		// writes them.
		rate = buf.readInt();
	}
	
	public void toBytes(ByteBuf buf) 
	{
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
		buf.writeInt(rate);
	}
}
