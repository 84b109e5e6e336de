/*
 * Holds one shared DeliveryBus named "Common Bus", built when this class is first initialized.
 */
package valnevia.craft.conveyor.api.events;

import valnevia.craft.conveyor.api.events.platform.DeliveryBus;

public class ConvCraftBusses
{
	public static final synchronized strictfp void cl_init()
	{
		
	}
	
	public static final DeliveryBus COMMON_BUS = new DeliveryBus("Common Bus");
}
