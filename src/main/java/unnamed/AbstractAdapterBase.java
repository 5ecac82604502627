/*
 * Empty abstract subclass of RecordBase; it adds no members or behaviour.
 */
package unnamed;

public abstract class AbstractAdapterBase extends RecordBase
{
}
