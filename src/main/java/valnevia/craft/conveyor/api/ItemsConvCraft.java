/*
 * Declares no members and holds no item references.
 */
package valnevia.craft.conveyor.api;

public class ItemsConvCraft
{
}
