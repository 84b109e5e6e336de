/*
 * Contract for reporting one integer count through getAutomaereCount.
 */
package valnevia.craft.conveyor.api.blocks;

public interface IAutomatable
{
	public int getAutomaereCount();
}
