// Stand-in for FML: a message channel delivering in this process; each message goes through a ByteBuf into a
// fresh instance handed to the handler registered for the receiving side.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.NetHandlerPlayServer;

public class SimpleNetworkWrapper
{
	public static final List<SimpleNetworkWrapper> channels = new ArrayList<SimpleNetworkWrapper>();
	public final String channel;
	public final Map<Integer, Class<?>> types = new HashMap<Integer, Class<?>>();
	private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
	private final Map<Side, Map<Class<?>, IMessageHandler>> handlers = new EnumMap<Side, Map<Class<?>, IMessageHandler>>(Side.class);

	public SimpleNetworkWrapper(String channelName)
	{
		channel = channelName;
		channels.add(this);
		handlers.put(Side.CLIENT, new HashMap<Class<?>, IMessageHandler>());
		handlers.put(Side.SERVER, new HashMap<Class<?>, IMessageHandler>());
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
	{
		types.put(discriminator, requestMessageType);
		discriminators.put(requestMessageType, discriminator);
		handlers.get(side).put(requestMessageType, (IMessageHandler) create(messageHandler));
	}

	// Only the client in this process (FMLNetworkHandler.localClient) can receive; without one nothing is sent.
	public void sendToAll(IMessage message)
	{
		if(FMLNetworkHandler.localClient != null) deliver(message, Side.CLIENT, null);
	}

	public void sendToDimension(IMessage message, int dimensionId)
	{
		NetHandlerPlayServer client = FMLNetworkHandler.localClient;
		// FML sends to every player in the dimension; here only the local client's player gets it,
		// and only when its world's dimension id matches.
		if(client != null && client.field_147369_b.field_70170_p.field_73011_w.field_76574_g == dimensionId) deliver(message, Side.CLIENT, null);
	}

	public void sendToServer(IMessage message)
	{
		NetHandlerPlayServer client = FMLNetworkHandler.localClient;
		if(client != null) deliver(message, Side.SERVER, client);
	}

	/**
	 * The receiving handler runs inside the sending call, on the sender's thread; FML sends a
	 * packet over the connection and the handler runs later, when that packet arrives.
	 */
	private void deliver(IMessage message, Side to, NetHandlerPlayServer connection)
	{
		Integer id = discriminators.get(message.getClass());
		if(id == null) throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on " + channel);
		ByteBuf buf = Unpooled.buffer();
		IMessage received;
		try
		{
			buf.writeByte(id);
			message.toBytes(buf);
			received = (IMessage) create(types.get((int) buf.readUnsignedByte()));
			received.fromBytes(buf);
		}
		finally
		{
			buf.release();
		}
		IMessageHandler handler = handlers.get(to).get(received.getClass());
		if(handler == null) return;
		IMessage reply = handler.onMessage(received, new MessageContext(connection, to));
		if(reply == null) return;
		// A reply goes back to the sender.
		if(to == Side.SERVER) deliver(reply, Side.CLIENT, null);
		else sendToServer(reply);
	}

	private static Object create(Class<?> cls)
	{
		try
		{
			Constructor<?> c = cls.getDeclaredConstructor();
			c.setAccessible(true);
			return c.newInstance();
		}
		catch(Exception e)
		{
			throw new RuntimeException("Cannot instantiate " + cls.getName(), e);
		}
	}
}
