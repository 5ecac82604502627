/*
 * Declares a rectangular cell range with first and last row and column bounds, value lookup by
 * absolute or relative coordinates, and offsetting.
 */
package unnamed;

public interface CellRange2 extends HasDimensions {
    boolean containsColumn(int i);

    boolean containsRow(int i);

    Key2 getAbsoluteValue(int i, int i2);

    int getFirstColumn();

    int getFirstRow();

    @Override
    int getHeight();

    int getLastColumn();

    int getLastRow();

    Key2 getRelativeValue(int i, int i2);

    @Override
    int getWidth();

    CellRange2 offset(int i, int i2, int i3, int i4);
}
