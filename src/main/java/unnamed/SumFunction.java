package unnamed;

import spreadsheet.formula.functions.util.CellAggregator;

/**
 * Adds up, over 1 to 30 arguments, what each argument yields under the filter.
 */
public final class SumFunction implements ComparisonTest {
    /**
     * Blank cells are skipped by identity against the shared BlankValue instance.
     */
    public static final ItemFilter DEFAULT_FILTER = new ItemFilter() {
        @Override
        public boolean accepts(Marker4 evaluationResult) {
            return evaluationResult != BlankValue.INSTANCE;
        }
    };
    /**
     * Also skips cells flagged as subtotals, by position relative to the area.
     */
    public static final ItemFilter SKIP_SUBTOTALS_FILTER = new RangeFilter() {

        @Override
        public boolean matchesRange(SubtotalAware ac, int relRowIndex, int relColIndex) {
            return !ac.isSubTotal(relRowIndex, relColIndex);
        }

        @Override
        public boolean accepts(Marker4 evaluationResult) {
            return evaluationResult != BlankValue.INSTANCE;
        }
    };
    public final ItemFilter filter;

    public SumFunction() {
        this.filter = DEFAULT_FILTER;
    }

    public SumFunction(ItemFilter filter) {
        this.filter = filter;
    }

    public static SumFunction createSkipSubtotals() {
        return new SumFunction(SKIP_SUBTOTALS_FILTER);
    }

    @Override
    public Marker4 evaluate(Marker4[] args, int srcCellRow, int srcCellCol) {
        int nArgs = args.length;
        // Argument count must be between 1 and 30; otherwise the result is the VALUE error.
        if (nArgs < 1) {
            return ErrorValues.VALUE;
        }
        if (nArgs > 30) {
            return ErrorValues.VALUE;
        }

        // The total is an int; += converts each argument's sum to int before adding.
        int result = 0;
        for (int i = 0; i < nArgs; i++) {
            result += CellAggregator.sum(args[i], filter);
        }
        return new NumberValue2(result);
    }

}
