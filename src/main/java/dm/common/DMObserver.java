/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package dm.common;

public abstract interface DMObserver
{
}
