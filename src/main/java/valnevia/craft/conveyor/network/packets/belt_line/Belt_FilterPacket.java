/*
 * Carries a filter belt's position and three matching flags; one class serves as both the message
 * and its handler. setData fills the fields, and toBytes and fromBytes carry them over the network
 * in a fixed order. onMessage then copies the flags into the TileBeltFilter at that position. On
 * the server the tile must also pass its own check against the sending player; the client branch
 * copies the flags with no checks.
 */
package valnevia.craft.conveyor.network.packets.belt_line;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import valnevia.craft.conveyor.common.tileent.belts.TileBeltFilter;
import valnevia.craft.conveyor.mod_ConveyorCraft;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class Belt_FilterPacket implements IMessage,IMessageHandler<Belt_FilterPacket, IMessage>
{
	private int x, y, z;
	private boolean NBT,Meta,OreDict;
	
	public Belt_FilterPacket(){}
	
	public Belt_FilterPacket setData(int x, int y, int z, boolean NBTIgnored, boolean MetadataIgnored, boolean OreDictionaryIncluded)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		NBT = NBTIgnored;
		Meta = MetadataIgnored;
		OreDict = OreDictionaryIncluded;
		return this;
	}
	
	public IMessage onMessage(Belt_FilterPacket m, MessageContext ctx) 
	{		
		if(ctx.side == Side.SERVER)
		{
			EntityPlayerMP ep = ctx.getServerHandler().field_147369_b;
			TileEntity te = ep.field_70170_p.func_147438_o(m.x, m.y, m.z);
			if(te instanceof TileBeltFilter && ((TileBeltFilter)te).func_70300_a(ep))
			{
				TileBeltFilter t = (TileBeltFilter)te;
				t.NBTIgnored = m.NBT;
				t.MetadataIgnored = m.Meta;
				t.OreDictionaryIncluded = m.OreDict;
				// Runs only after all three flags are set, so the tile's outgoing data carries the
				// new values.
				t.sendAllDataToAllAround();
			}
		} else
		{
			World w = mod_ConveyorCraft.proxy.getPlayerWorld();
			TileEntity te = w.func_147438_o(m.x, m.y, m.z);
			if(te instanceof TileBeltFilter)
			{
				TileBeltFilter t = (TileBeltFilter)te;
				t.NBTIgnored = m.NBT;
				t.MetadataIgnored = m.Meta;
				t.OreDictionaryIncluded = m.OreDict;
			}
		}
		
		return null;
	}

	/**
	 * Must read in the order toBytes writes: three ints, then three booleans, 15 bytes in all.
	 */
	public void fromBytes(ByteBuf buf) 
	{
		x = buf.readInt();
		y = buf.readInt();
		z = buf.readInt();
		NBT = buf.readBoolean();
		Meta = buf.readBoolean();
		OreDict = buf.readBoolean();
	}
	
	public void toBytes(ByteBuf buf) 
	{
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
		buf.writeBoolean(NBT);
		buf.writeBoolean(Meta);
		buf.writeBoolean(OreDict);
	}
}
