/*
 * Provides numeric aggregate and depreciation functions as shared ComparisonTest constants. Most
 * are anonymous StatisticsFunction subclasses whose evaluate receives the operand numbers already
 * gathered into a double array. They signal errors by throwing EvaluationException with an
 * ErrorValue. SMALL and LARGE use RankFunction instead, which reads its two arguments directly and
 * borrows UnsupportedFunction.INSTANCE only to collect numbers from the first.
 */
package unnamed;

import app.math.stats.util.StatsMath;

import com.office.viewer.poi.hssf.formula.eval.EvaluationException;

import java.util.Arrays;

/**
 * Aggregate functions computed over the numeric values of all operands.
 */
public abstract class StatisticsFunction extends NumericOperandFunction {

    /**
     * Throws ClassCastException unless function is a StatisticsFunction. The returned wrapper
     * forwards evaluate unchanged and overrides only includesNested, which reports false.
     */
    public static ComparisonTest asNonRefFunction(ComparisonTest function) {
        final StatisticsFunction statFunction = (StatisticsFunction) function;
        return new StatisticsFunction() {
            @Override
            public double evaluate(double[] nums) throws EvaluationException {
                return statFunction.evaluate(nums);
            }

            @Override
            public boolean includesNested() {
                return false;
            }
        };
    }

    // Only used to collect the numeric values of an operand.
    public static final class UnsupportedFunction extends NumericOperandFunction {
        public static final UnsupportedFunction INSTANCE = new UnsupportedFunction();
        public UnsupportedFunction() {
            super(false, false);
        }
        @Override
        public double evaluate(double[] nums) {
            throw new IllegalStateException("should not be called");
        }
    }

    public StatisticsFunction() {
        super(false ,false);
    }

    /**
     * Mean absolute deviation. Example {1, 2, 6}: the mean is 3, the distances are 2, 1 and 3, and
     * the result is 2. An empty array gives 0/0, which is NaN.
     */
    public static final ComparisonTest AVEDEV = new StatisticsFunction() {
        @Override
        public double evaluate(double[] nums) {
            double sum = 0;
            double totalValue = 0;
            for(double value : nums) {
                totalValue += value;
            }
            double avg = totalValue / nums.length;
            for(double val : nums) {
                sum += Math.abs(val - avg);
            }
            return sum / nums.length;
        }

    };

    public static final ComparisonTest AVERAGE = new StatisticsFunction() {
        @Override
        public double evaluate(double[] nums) throws EvaluationException{
            // An empty operand list raises the divide-by-zero error before the mean is computed.
            if(nums.length < 1) {
                throw new EvaluationException(ErrorValue.DIV_ZERO);
            }
            return StatsMath.mean(nums);
        }
    };

    public static final ComparisonTest VAR = new StatisticsFunction() {
        @Override
        public double evaluate(double[] nums) throws EvaluationException {
            if(nums.length < 1) {
                throw new EvaluationException(ErrorValue.DIV_ZERO);
            }
            // Sample variance divides the squared deviations by n - 1, and a single value yields
            // NaN. Example {1, 3}: the squared deviations sum to 2, so the result is 2.
            return (nums.length > 1)? (StatsMath.sumSquaredDeviations(nums) / (nums.length - 1)) :Double.NaN;
        }
    };

    public static final ComparisonTest VARP = new StatisticsFunction() {
        @Override
        public double evaluate(double[] nums) throws EvaluationException{
            if(nums.length < 1) {
                throw new EvaluationException(ErrorValue.DIV_ZERO);
            }
            // Population variance divides by n instead, so {1, 3} gives 2 / 2 = 1.
            return (nums.length > 1)? ( StatsMath.sumSquaredDeviations(nums) / (nums.length)) :Double.NaN;
        }
    };

    public static final ComparisonTest STDEV = new StatisticsFunction() {
        @Override
        public double evaluate(double[] nums) throws EvaluationException{
            if(nums.length < 1) {
                throw new EvaluationException(ErrorValue.DIV_ZERO);
            }
            // Square root of the sample variance, so {1, 3} gives about 1.414, and one value
            // yields NaN.
            return (nums.length > 1)? Math.sqrt(StatsMath.sumSquaredDeviations(nums) / (nums.length - 1)) : Double.NaN;
        }
    };

    public static final ComparisonTest DEVSQ = new StatisticsFunction() {
        @Override
        public double evaluate(double[] nums) {
            return StatsMath.sumSquaredDeviations(nums);
        }
    };

    public static final ComparisonTest PRODUCT = new StatisticsFunction() {
        @Override
        public double evaluate(double[] nums) {
            // Null or empty input returns 0.0. Otherwise the product starts at 1.0, so {2, 3, 4}
            // gives 24.
            if(nums == null || nums.length <= 0) {
                return 0.0;
            }
            double returnValue = 1.0;
            for(double d : nums  ) {
                returnValue *= d;
            }
            return returnValue;
        }
    };

    public static final ComparisonTest SUMSQ = new StatisticsFunction() {
        @Override
        public double evaluate(double[] nums) {
            // Sum of squares, so {1, 2, 3} gives 14 and an empty array gives 0.
            double returnValue = 0.0;
            for(double d : nums  ) {
                returnValue += d * d;
            }
            return returnValue;
        }
    };

    public static final ComparisonTest MEDIAN = new StatisticsFunction() {
        @Override
        public double evaluate(double[] nums) {
            if(nums == null || nums.length < 1) {
                return Double.NaN;
            }
            double returnValue = 0.0;
            int length = nums.length;
            // Sorts the caller's array in place. Example {3, 1, 4, 2} becomes 1, 2, 3, 4, giving
            // (3 + 2) / 2 = 2.5. An odd-length input such as {5, 1, 3} gives the middle value, 3.
            Arrays.sort(nums);
            if (length % 2 == 0) {
                returnValue = (nums[length / 2] + nums[length / 2 - 1]) / 2;
            } else {
                returnValue = nums[length / 2];
            }
            return returnValue;
        }
    };

    public static final ComparisonTest MIN = new StatisticsFunction() {
        @Override
        public double evaluate(double[] nums) {
            // Empty input returns 0.0. Otherwise the search starts at positive infinity so any
            // value replaces it, and {4, -2, 7} gives -2.
            double returnValue = 0.0;
            if(nums.length > 0) {
                returnValue = Double.POSITIVE_INFINITY;
                for(double d : nums  ) {
                    returnValue = Math.min(returnValue, d);
                }
            }
            return returnValue;
        }
    };

    public static final ComparisonTest MAX = new StatisticsFunction() {
        @Override
        public double evaluate(double[] nums) {
            // Mirrors MIN: empty input returns 0.0, and starting from negative infinity, {4, -2,
            // 7} gives 7.
            double returnValue = 0.0;
            if(nums.length > 0) {
                returnValue = Double.NEGATIVE_INFINITY;
                for(double d : nums  ) {
                    returnValue = Math.max(returnValue, d);
                }
            }
            return returnValue;
        }
    };

    public static final ComparisonTest SUM = new StatisticsFunction() {
        @Override
        public double evaluate(double[] nums) {
            double returnValue = 0.0;
            for(double d : nums  ) {
                returnValue += d;
            }
            return returnValue;
        }
    };

    /**
     * Calculates the largest or smallest kth value from the first arg (kth smallest if <code>false</code>,
     * kth largest if <code>true</code>), where <code>k</code> is in the second arg.
     */
    public static final class RankFunction extends EvaluatorBase {
        public final boolean largest;

        public RankFunction(boolean largest) {
            this.largest = largest;

        }

        @Override
        public Marker4 evaluate(int srcRowIndex, int srcColumnIndex, Marker4 arg0, Marker4 arg1) {
            int k;
            try {
                double d = ReferenceResolver.toDouble(ReferenceResolver.getSingleValue(arg1, srcRowIndex, srcColumnIndex));
                if (d < 1) {
                    // Note - even for 'largest' function small values of k cause an error
                    return ErrorValue.OUT_OF_RANGE;
                }
                // Fractions round up, so 2.3 selects the third value.
                k = (int) Math.ceil(d);
            } catch (EvaluationException e2) {
                // A k that cannot be read as a number returns the error raised while reading it.
                return e2.getErrorEval();
            }

            double result;
            try {
                // Numbers from arg0 are gathered through the shared collector. A k beyond their
                // count is out of range, which keeps the indexing below inside the array.
                double[] temp = UnsupportedFunction.INSTANCE.collectValues(new Marker4[] { arg0 });
                if (k > temp.length) {
                    return ErrorValue.OUT_OF_RANGE;
                }
                result = Double.NaN;
                // Both branches sort ascending and index from opposite ends. Example {4, 9, 1, 7}
                // with k = 2 sorts to 1, 4, 7, 9, so LARGE returns temp[2] = 7 and SMALL returns
                // temp[1] = 4.
                if (largest) {
                    int index = k - 1;
                    if (temp.length > index && index >= 0) {
                        Arrays.sort(temp);
                        result = temp[temp.length - index - 1];
                    }
                } else {
                    int index = k - 1;
                    if (temp.length > index && index >= 0) {
                        Arrays.sort(temp);
                        result = temp[index];
                    }
                }
                // Any EvaluationException thrown while collecting or by checkFinite is returned as
                // its error value instead of a number.
                MathFunctions.checkFinite(result);
            } catch (EvaluationException e) {
                return e.getErrorEval();
            }
            return new NumberValue2(result);
        }
    }

    public static final ComparisonTest SMALL = new RankFunction(false);
    public static final ComparisonTest LARGE = new RankFunction(true);

    /**
     * Fixed-declining-balance depreciation over cost, salvage, life, period and an optional
     * first-year month count that defaults to 12.
     */
    public static final ComparisonTest DB = new StatisticsFunction() {
        @Override
        public double evaluate(double[] ops) throws EvaluationException {
            int nops = ops.length;
            int month = 12;
            if(nops != 4 && nops != 5) {
                throw new EvaluationException(ErrorValue.NUM_ERROR);
            }
            // Life and period must be positive, and period may run at most one past life.
            if(ops[2] <= 0 || ops[3] <= 0 || ops[3] - ops[2] > 1) {
                throw new EvaluationException(ErrorValue.NUM_ERROR);
            }
            if(nops == 5) {
                if (ops[4] > 12 || ops[4] <= 0) {
                    throw new EvaluationException(ErrorValue.NUM_ERROR);
                }
            }
            double result = 0;
            switch (ops.length) {
                case 4:
                    result = computeDepreciation(ops[0], ops[1], ops[2], ops[3], month);
                    break;
                case 5:
                    result = computeDepreciation(ops[0], ops[1], ops[2], ops[3], ops[4]);
                    break;
                default:
                    throw new EvaluationException(ErrorValue.NUM_ERROR);
            }
            return result;
        }

        public final double computeDepreciation(double cost, double salvage, double life, double period, double month) throws EvaluationException {
            // Period must be whole to within 0.001, so 3.0005 passes and 3.5 fails.
            if (Math.abs(period - (int) period) > 0.001) {
                throw new EvaluationException(ErrorValue.NUM_ERROR);
            }

            // Rate is 1 - (salvage/cost)^(1/life), rounded to three decimals through float math.
            // Example with cost 1000, salvage 100 and life 5: 1 - 0.630957 rounds to 0.369.
            double rate = Math.round(1000.0f * (float)(1.0 - Math.pow(salvage/cost, 1.0/life)) ) / 1000.0;
            double depreciation = 0.0;

            // The first period is prorated by month / 12, so the example with 12 months gives 369.
            if (Math.abs(period - 1) < 0.001) {
                depreciation = cost * rate * month / 12;
            } else {
                depreciation = cost * rate * month / 12;
                double prevDepreciation = cost - depreciation;
                if (period <= life) {
                    // Example period 2: 1000 - 369 = 631 remains, giving 631 × 0.369 = 232.839.
                    for (int i = 2; i <= period; i++) {
                        depreciation = prevDepreciation * rate;
                        prevDepreciation -= depreciation;
                    }
                } else if (period - life <= 1) {
                    // A period one past life returns 0 when the first year had a full 12 months.
                    if (Math.abs(month - 12.0) < 0.001) {
                        depreciation = 0;
                    } else {
                        // Replays the full years through life, then charges (12 - month) / 12 of
                        // one more year.
                        for (int i = 2; i <= life; i++) {
                            prevDepreciation -= prevDepreciation * rate;
                        }
                        depreciation = prevDepreciation * rate * (12 - month) / 12;
                    }
                } else {
                    throw new EvaluationException(ErrorValue.NUM_ERROR);
                }
            }

            return depreciation;
        }
    };

    /**
     * Double-declining-balance depreciation over cost, salvage, life, period and an optional rate
     * factor that defaults to 2.
     */
    public static final ComparisonTest DDB = new StatisticsFunction() {
        @Override
        public double evaluate(double[] ops) throws EvaluationException {
            double result;
            int nops = ops.length;
            // Besides the operand count, life and period must be positive, and period may not
            // exceed life.
            if(nops != 4 && nops != 5) {
                throw new EvaluationException(ErrorValue.NUM_ERROR);
            }
//				Cost, Salvage, Life, Period, Factor
            if(ops[2] <= 0 || ops[3] <= 0 || ops[3] > ops[2]) {
                throw new EvaluationException(ErrorValue.NUM_ERROR);
            }

            switch (ops.length) {
                case 4:
                    result = computeDepreciation(ops[0], ops[1], ops[2], ops[3], 2);
                    break;
                case 5:
                    result = computeDepreciation(ops[0], ops[1], ops[2], ops[3], ops[4]);
                    break;
                default:
                    throw new EvaluationException(ErrorValue.NUM_ERROR);
            }
            return result;
        }

        public final double computeDepreciation(double cost, double salvage, double life, double period, double factor) throws EvaluationException {

            if (Math.abs(period - (int) period) > 0.001) {
                throw new EvaluationException(ErrorValue.NUM_ERROR);
            }
            // Rate is factor / life rounded to three decimals, so factor 2 over life 3 gives
            // 0.667.
            double rate = Math.round(1000.0f * (float)(factor/life)) / 1000.0;
            // Each charge is capped at the book value minus salvage.
            double depreciation = Math.min(cost * rate, cost - salvage);
            double prevDepreciation = cost;
            // Book value starts at cost and loses the prior charge at each step. Example with cost
            // 1000, salvage 100, life 5 and factor 2: the rate is 0.4, giving charges of 400, 240
            // and 144.
            for (int i=2; i<=period; i++) {
                prevDepreciation -= depreciation;
                depreciation = Math.min(prevDepreciation * rate, prevDepreciation - salvage);
            }
            return depreciation;
        }
    };
}
