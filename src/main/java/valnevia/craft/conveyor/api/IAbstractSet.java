/*
 * Declares no members; MetalSet is the shown type implementing it.
 */
package valnevia.craft.conveyor.api;

public interface IAbstractSet
{
}
