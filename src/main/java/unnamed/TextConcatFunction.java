/*
 * Evaluates a two-argument text concatenation. Each argument is resolved against the source cell
 * and converted to text, and the joined string is returned as a Utf8Value; if resolution fails,
 * the error value is returned instead.
 */
package unnamed;

import com.office.viewer.poi.hssf.formula.eval.EvaluationException;

public final class TextConcatFunction   extends EvaluatorBase {

    public static final ComparisonTest INSTANCE = new TextConcatFunction();

    @Override
    public Marker4 evaluate(int srcCellRow, int srcCellCol, Marker4 arg0,
                               Marker4 arg1) {

        Marker4 ve0;
        Marker4 ve1;
        try {
            ve0 = ReferenceResolver.resolve(arg0, srcCellRow, srcCellCol);
            ve1 = ReferenceResolver.resolve(arg1, srcCellRow, srcCellCol);
        } catch (EvaluationException e) {
            // If either argument fails to resolve, that error value is returned and nothing is
            // concatenated.
            return e.getErrorEval();
        }

        // String.valueOf makes the + a string concatenation, because toText returns Object.
        String rtnStrVal = String.valueOf(toText(ve0)) + toText(ve1);
        return new   Utf8Value(rtnStrVal);
    }

    public final Object toText(Marker4 v) {
        if (v instanceof StringValue) {
            StringValue oper = (StringValue) v;
            return oper.getStringValue();
        }
        // A blank cell contributes the empty string, and any other non-string type throws
        // IllegalAccessError.
        if (v == BlankValue.INSTANCE) {
            return "";
        }
        throw new IllegalAccessError("Unexpected value type (" + v.getClass().getName() + ")");
    }

}
