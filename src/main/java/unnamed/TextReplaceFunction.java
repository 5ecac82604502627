package unnamed;

import com.office.viewer.poi.hssf.formula.eval.EvaluationException;

/**
 * REPLACE function<p>
 * <p>
 * Syntax: Replace ( old_text , start_num , num_chars , new_text )
 * <p>
 * "Replace" calculates portions of the input text1 in the following ways.
 * The first characters, specified by start_num, are retained.
 * The next characters, up to the length specified by num_chars, are then replaced with new_text.
 * Any remaining characters in text1 are retained.
 */
public final class TextReplaceFunction extends FunctionBase {

    @Override
    public Marker4 evaluate(int srcCellRow, int srcCellCol, Marker4 arg0, Marker4 arg1, Marker4 arg2, Marker4 arg3) {
        String text1;
        int start_num;
        int num_chars;
        String text2;
        try {
            text1 = EvalHelper.getText(arg0, srcCellRow, srcCellCol);
            start_num = EvalHelper.getInt(arg1, srcCellRow, srcCellCol);
            num_chars = EvalHelper.getInt(arg2, srcCellRow, srcCellCol);
            text2 = EvalHelper.getText(arg3, srcCellRow, srcCellCol);
        } catch (EvaluationException e) {
            return e.getErrorEval();
        }
        // start_num is 1-based, and a negative count is rejected. Both cases give the VALUE error.
        if (start_num < 1 || num_chars < 0) {
            return ErrorEvals.VALUE;
        }

        StringBuffer stringBuffer = new StringBuffer(text1);
        // StringBuffer.delete stops at the end of the text, so a num_chars that reaches past it
        // removes the whole tail.
        if (start_num <= text1.length() && num_chars != 0) {
            stringBuffer.delete(start_num - 1, start_num - 1 + num_chars);
        }
        // Example: "abcdef", 3, 2, "XY" gives "abXYef". "abc", 10, 1, "XY" appends to give
        // "abcXY".
        if (start_num > stringBuffer.length()) {
            stringBuffer.append(text2);
        } else {
            stringBuffer.insert(start_num - 1, text2);
        }
        return new Utf8Value(stringBuffer.toString());
    }

}
