/*
 * Dispatches events by reflection. Each constructed bus adds itself to a static set and collects
 * target objects through register. On every delivery each target's public methods are scanned, and
 * any method that takes exactly one parameter accepting the event and carries EventReceiver is
 * invoked with it. A throw from a receiver is logged and printed, and delivery moves on to the
 * next method.
 */
package valnevia.craft.conveyor.api.events.platform;

import com.google.common.base.Stopwatch;

import cpw.mods.fml.common.FMLLog;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.Level;

public class DeliveryBus
{
	private static final Set<DeliveryBus> busses = new HashSet<>();
	
	public final String name;
	public final Set<Object> targetObjects = new HashSet<>();
	public final BusLogger log;
	
	public DeliveryBus(String busName)
	{
		Stopwatch timer = Stopwatch.createStarted();
		this.name = busName;
		busses.add(this);
		log  = new BusLogger("DeliveryBus#'" + name + "'");
		System.gc();
		log.error("Delivery bus loaded in %s ms.", timer.stop().elapsed(TimeUnit.MILLISECONDS));
	}
	
	/** Returns {@code true} when target object was registered */
	public boolean register(Object obj)
	{
		return targetObjects.add(obj);
	}
	
	public void deliver(EventBase event)
	{
		// Loops over an array copy of the set, so registering objects from inside a receiver does
		// not disturb the iteration.
		for(Object o: targetObjects.toArray(new Object[0]))
		{
			Method[] ms = o.getClass().getMethods();
			for(Method m : ms)
			{
				m.setAccessible(true);
				Class[] params = m.getParameterTypes();
				
				if(params.length != 1) continue;
				// The parameter type may be the event's own class or any supertype, so a receiver
				// taking EventBase gets every event.
				if(!params[0].isAssignableFrom(event.getClass())) continue;
				
				// Method has used one param and this param can give to method event
				
				if(m.getAnnotation(EventReceiver.class) == null) continue;
				
				// Method contains event receiver, let's continue processing
				
				try
				{
					m.invoke(o, event);
				} catch(Throwable err)
				{
					FMLLog.log("DeliveryBus#" + name + "'", Level.ERROR, "En error ocurred, while processing method " + o.getClass().getName() + "." + m.getName() + "(" + event.getClass().getName() + ");", new Object[0]);
					err.printStackTrace();
				}
			}
		}
	}
}
