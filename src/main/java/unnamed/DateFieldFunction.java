/*
 * Spreadsheet function of one argument: it resolves the argument to a serial date number and
 * returns one calendar field of that date, and each static instance fixes which field.
 */
package unnamed;

import app.office.viewer.ss.util.DateUtil;

import com.office.viewer.poi.hssf.formula.eval.EvaluationException;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class DateFieldFunction extends FunctionBase {

    public static final Function YEAR = new DateFieldFunction(Calendar.YEAR);
    public static final Function MONTH = new DateFieldFunction(Calendar.MONTH);
    public static final Function WEEK = new DateFieldFunction(Calendar.DAY_OF_WEEK);
    public static final Function DAY = new DateFieldFunction(Calendar.DAY_OF_MONTH);

    public static final Function HOUR = new DateFieldFunction(Calendar.HOUR_OF_DAY);
    public static final Function MINUTE = new DateFieldFunction(Calendar.MINUTE);
    public static final Function SECOND = new DateFieldFunction(Calendar.SECOND);

    /**
     * A java.util.Calendar field constant, read with Calendar.get.
     */
    public final int fieldType;

    public DateFieldFunction(int fieldType) {
        this.fieldType = fieldType;
    }

    @Override
    public final ValueEval evaluate(int srcRowIndex, int srcColumnIndex, ValueEval arg) {
        double serialDateNo;
        try {
            ValueEval ve = ReferenceResolver.resolveValue(arg, srcRowIndex, srcColumnIndex);
            serialDateNo = ReferenceResolver.toDouble(ve);
        } catch (EvaluationException e) {
            return e.getErrorEval();
        }
        // A negative serial number has no date, so it yields the NUM error value.
        if (serialDateNo < 0) {
            return ErrorConstants.NUM_ERROR;
        }

        // The fraction is dropped, so 0.75 also counts as day 0. Day 0 is answered directly as
        // year 1900, month 1 or day 0, while any other field falls through to the normal
        // conversion.
        int dayIndex = (int) serialDateNo;
        if (dayIndex == 0) {
            if (fieldType == Calendar.YEAR) {
                return new NumberValue2(1900);
            }
            if (fieldType == Calendar.MONTH) {
                return new NumberValue2(1);
            }
            if (fieldType == Calendar.DAY_OF_MONTH) {
                return new NumberValue2(0);
            }
        }
        Date d = DateUtil.getJavaDate(serialDateNo, false);
        // The calendar uses the default time zone and locale.
        Calendar c = new GregorianCalendar();
        c.setTime(d);

        // For WEEK this is Calendar's day-of-week value, 1 for Sunday through 7 for Saturday.
        int result = c.get(fieldType);
        // Calendar months start at 0, so one is added: a date in March reads 2 from Calendar and
        // is returned as 3.
        if (fieldType == Calendar.MONTH) {
            result++;
        }
        return new NumberValue2(result);
    }

}
