// Stand-in for FML: marks a one-parameter method EventBus.register hooks up for that event type.
package cpw.mods.fml.common.eventhandler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent
{
	// Whether the method still runs for an event an earlier subscriber cancelled.
	boolean receiveCanceled() default false;
}
