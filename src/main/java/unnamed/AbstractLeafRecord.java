/*
 * Abstract base type extending RecordChild that adds no members of its own.
 */
package unnamed;

public abstract class AbstractLeafRecord
        extends RecordChild {
}
