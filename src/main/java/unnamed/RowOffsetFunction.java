/*
 * Reports a 1-based row number as a formula value: with no argument the calling cell's row, with
 * one argument the row of a cell reference or the first row of a range. Any other argument or
 * count gives INVALID_VALUE. For srcRowIndex 4 and no argument the result is 5.
 */
package unnamed;

public final class RowOffsetFunction implements BlockFactory, OneArgFunction {
    @Override
    public Key2 create(int srcRowIndex, int srcColumnIndex) {
        return new NumberValue2(srcRowIndex + 1);
    }

    // Returns the 1-based row of the argument
    @Override
    public Key2 evaluate(int srcRowIndex, int srcColumnIndex, Key2 arg) {
        int row;
        if (arg instanceof CellRange2) {
            row = ((CellRange2) arg).getFirstRow();
        } else if (!(arg instanceof CellRefValue)) {
            return ErrorValue.INVALID_VALUE;
        } else {
            row = ((CellRefValue) arg).getRow();
        }
        return new NumberValue2(row + 1);
    }

    @Override
    public Key2 evaluate(Key2[] args, int srcRowIndex, int srcColumnIndex) {
        int length = args.length;
        if (length == 0) {
            return new NumberValue2(srcRowIndex + 1);
        }
        if (length != 1) {
            return ErrorValue.INVALID_VALUE;
        }
        return evaluate(srcRowIndex, srcColumnIndex, args[0]);
    }
}
