// Stand-in for FML: registers objects' @SubscribeEvent methods and posts events to those whose parameter type accepts them.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
	private static class Listener
	{
		final Object target;
		final Method method;
		final Class<?> type;
		final boolean receiveCanceled;

		Listener(Object target, Method method)
		{
			this.target = target;
			this.method = method;
			this.type = method.getParameterTypes()[0];
			this.receiveCanceled = method.getAnnotation(SubscribeEvent.class).receiveCanceled();
		}
	}

	private final List<Listener> listeners = new ArrayList<Listener>();

	// An object already registered is ignored; listeners run in registration order.
	public synchronized void register(Object target)
	{
		for(Listener l : listeners)
		{
			if(l.target == target) return;
		}
		// FML orders each listener by the priority on its @SubscribeEvent; this stub's annotation
		// has no priority, so the order of getMethods and of registration decides which listener
		// runs first.
		for(Method m : target.getClass().getMethods())
		{
			if(!m.isAnnotationPresent(SubscribeEvent.class)) continue;
			Class<?>[] params = m.getParameterTypes();
			if(params.length != 1 || !Event.class.isAssignableFrom(params[0]))
			{
				throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event");
			}
			m.setAccessible(true);
			listeners.add(new Listener(target, m));
		}
	}

	// Returns whether the event ended up cancelled.
	public boolean post(Event event)
	{
		List<Listener> snapshot;
		synchronized(this)
		{
			snapshot = new ArrayList<Listener>(listeners);
		}
		for(Listener l : snapshot)
		{
			if(!l.type.isInstance(event)) continue;
			if(event.isCanceled() && !l.receiveCanceled) continue;
			try
			{
				l.method.invoke(l.target, event);
			}
			catch(InvocationTargetException e)
			{
				Throwable cause = e.getCause();
				if(cause instanceof RuntimeException) throw (RuntimeException) cause;
				if(cause instanceof Error) throw (Error) cause;
				throw new RuntimeException(cause);
			}
			catch(IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
		return event.isCanceled();
	}
}
