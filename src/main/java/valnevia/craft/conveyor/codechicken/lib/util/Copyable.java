/*
 * Generic contract for types that can produce a copy of themselves as T.
 */
package valnevia.craft.conveyor.codechicken.lib.util;

public interface Copyable<T>
{
    public T copy();
}
