/*
 * Interface with no members that serves as the return type of IProxy.getFX.
 */
package valnevia.craft.conveyor.common;

public interface IFXDispatcher
{

}
