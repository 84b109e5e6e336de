/*
 * Base for bus events holding a cancel flag. setCanceled(true) sets it only when the class carries
 * EventCanBeCanceled or isCancelable returns true; otherwise the flag is cleared.
 */
package valnevia.craft.conveyor.api.events.platform;

public abstract class EventBase
{
	private boolean canceled;
	
	public final void setCanceled(boolean b)
	{
		boolean cancelable = this.getClass().getAnnotation(EventCanBeCanceled.class) != null || this.isCancelable();
		
		if(cancelable && b)
		{
			this.canceled = true;
		} else
			this.canceled = false;
	}
	
	public final boolean isCanceled()
	{
		return canceled;
	}
	
	public abstract boolean isCancelable();
}
