/*
 * Spreadsheet function that takes a number followed by a series of values and returns what
 * AnnuityCalculator.presentValueOfSeries computes from them.
 */
package unnamed;

import com.office.viewer.poi.hssf.formula.eval.EvaluationException;

public final class StatisticFunction implements ComparisonTest {

    @Override
    public Marker4 evaluate(Marker4[] args, int srcCellRow, int srcCellCol) {
        if (args.length < 2) {
            return ErrorValues.INVALID_VALUE;
        }
        try {
            double pv=MathFunctions.toNumber(args[0], srcCellRow, srcCellCol);
            // With four arguments, args[1] to args[3] are copied into a three-element series; an
            // EvaluationException from any step is returned as its error value.
            Marker4[] series = new Marker4[args.length-1];
            System.arraycopy(args, 1, series, 0, series.length);
            double result = AnnuityCalculator.presentValueOfSeries(pv,
                    SumProductVectorFunction.ValueCollector.INSTANCE.collectValues(series));
            MathFunctions.checkFinite(result);
            return new NumberValue2(result);
        } catch (EvaluationException e) {
            return e.getErrorEval();
        }
    }
}
