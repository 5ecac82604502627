/*
 * Function with no arguments that returns the current system time as an Excel date number,
 * ignoring row and column.
 */
package unnamed;

import java.util.Date;

public final class CurrentDateRecordFactory extends NullaryFunction {

    @Override
    public Marker4 create(int row, int column) {
        Date currentDate = new Date(System.currentTimeMillis());

        return new NumberValue2(a.a.a.c.e.b.getExcelDate(currentDate));
    }
}
