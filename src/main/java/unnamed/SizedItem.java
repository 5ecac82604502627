/*
 * Adds one method to RecordBase that reports an integer size.
 */
package unnamed;

public interface SizedItem extends RecordBase {
    int getSize();
}
