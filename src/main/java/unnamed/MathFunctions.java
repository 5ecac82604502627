/*
 * Spreadsheet-style numeric functions, each a shared stateless ComparisonTest instance. Most use
 * two templates: UnaryNumericFunction and BinaryNumericFunction convert each argument with
 * toNumber, call apply, then pass the result to checkFinite. As a result, an apply that yields NaN
 * or an infinity comes back as the NUM error value rather than as a number. Any
 * EvaluationException from conversion or from apply is caught in evaluate and returned as its
 * error value. CHAR, TRUNC, LogFunction and POISSON repeat that conversion and catch by hand on
 * other bases, and PI_FUNCTION and RAND take no arguments.
 */
package unnamed;

import app.core.lib.formula.eval.functions.common.ReferenceFunction;
import app.core.lib.math.MathUtil;
import com.office.viewer.poi.hssf.formula.eval.EvaluationException;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class MathFunctions implements ComparisonTest {
    /**
     * Natural log of 10, computed once; dividing a natural log by it gives a base-10 log, so 1000
     * maps to about 3.
     */
    public static final double LN_10 = Math.log(10.0);
    public static final ComparisonTest ABS = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            return Math.abs(value);
        }
    };
    public static final ComparisonTest ACOS = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            return Math.acos(value);
        }
    };
    public static final ComparisonTest ACOSH = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            // Computes ln(x + sqrt(x^2 - 1)); below 1 the square root is NaN, which the template
            // reports as a NUM error, and ACOSH(1) = ln(0 + 1) = 0.
            return Math.log(Math.sqrt(Math.pow(value, 2.0) - 1.0) + value);
        }
    };
    public static final ComparisonTest ASIN = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            return Math.asin(value);
        }
    };
    public static final ComparisonTest ASINH = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            // Computes ln(x + sqrt(x^2 + 1)), defined for every finite x; ASINH(0) = ln(1) = 0.
            return Math.log(Math.sqrt(value * value + 1.0) + value);
        }
    };
    public static final ComparisonTest ATAN = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            return Math.atan(value);
        }
    };
    public static final ComparisonTest ATANH = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            // Computes 0.5 * ln((1 + x) / (1 - x)). At x = 1 the ratio is infinite, at x = -1 the
            // log is of 0, and for |x| > 1 the ratio is negative and the log is NaN; all of these
            // become NUM errors.
            return Math.log((value + 1.0) / (1.0 - value)) / 2.0;
        }
    };
    public static final ComparisonTest COS = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            return Math.cos(value);
        }
    };
    public static final ComparisonTest COSH = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            // Computed from e^x and e^-x; a large |x| overflows to infinity and is reported as a
            // NUM error.
            return (Math.pow(2.718281828459045, value) + Math.pow(2.718281828459045, -value)) / 2.0;
        }
    };
    public static final ComparisonTest DEGREES = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            return Math.toDegrees(value);
        }
    };
    /**
     * Default second argument that CHAR's one-argument form passes on.
     */
    public static final NumberValue2 TWO = new NumberValue2(2.0);
    public static final ComparisonTest CHAR = new ReferenceFunction() {
        @Override
        public Key2 evaluate(int i, int i2, Key2 key2) {
            return evaluate(i, i2, key2, MathFunctions.TWO);
        }

        @Override
        public Key2 evaluate(int i, int i2, Key2 key2, Key2 key22) {
            double tmpLambda;
            double tmpX;
            try {
                tmpX = MathFunctions.toNumber(key2, i, i2);
                tmpLambda = MathFunctions.toNumber(key22, i, i2);
                // The second argument is truncated to int; above 127 the result is VALUE_INVALID,
                // otherwise the first argument's number is returned as is.
                if (((int) tmpLambda) > 127) {
                    return ErrorConstants.VALUE_INVALID;
                }
                return new NumberValue2(tmpX);
            } catch (EvaluationException e) {
                return e.getErrorEval();
            }
        }
    };
    public static final ComparisonTest EXP = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            // Raises e to the value, so EXP(1) is e; results past the double range overflow and
            // become a NUM error.
            return Math.pow(2.718281828459045, value);
        }
    };
    public static final ComparisonTest FACT = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            // The int cast truncates toward zero before MathUtil.factorial is called, so 4.9 is
            // passed as 4.
            return MathUtil.factorial((int) value);
        }
    };
    public static final ComparisonTest INT = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            // Math.round(v - 0.5) equals floor(v), so negatives round down too: 2.7 gives
            // round(2.2) = 2 and -2.3 gives round(-2.8) = -3.
            return Math.round(value - 0.5d);
        }
    };
    public static final ComparisonTest LN = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            return Math.log(value);
        }
    };
    public static final ComparisonTest LOG10 = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            // Input 0 gives -infinity and negative input gives NaN; both become NUM errors.
            return Math.log(value) / MathFunctions.LN_10;
        }
    };
    public static final ComparisonTest RADIANS = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            return Math.toRadians(value);
        }
    };
    public static final ComparisonTest FACT_DOUBLE = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            // Returns MathUtil.sign of the value, widened to double.
            return MathUtil.sign(value);
        }
    };
    public static final ComparisonTest SIN = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            return Math.sin(value);
        }
    };
    public static final ComparisonTest SINH = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            return (Math.pow(2.718281828459045, value) - Math.pow(2.718281828459045, -value)) / 2.0;
        }
    };
    public static final ComparisonTest SQRT = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            return Math.sqrt(value);
        }
    };
    public static final ComparisonTest TAN = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            return Math.tan(value);
        }
    };
    public static final ComparisonTest TANH = new UnaryNumericFunction() {
        @Override
        public double apply(double value) {
            double e1 = Math.pow(2.718281828459045, value);
            double e2 = Math.pow(2.718281828459045, -value);
            // Past the double range one exponential is infinite, and (e1 - e2) / (e1 + e2) would
            // be infinity over infinity, which is NaN, so the limits 1 and -1 are returned
            // instead; for value 1000, e1 is infinite and the result is 1.
            if (Double.isInfinite(e1)) {
                return 1.0d;
            }
            if (Double.isInfinite(e2)) {
                return -1.0d;
            }
            return (e1 - e2) / (e1 + e2);
        }
    };
    public static final ComparisonTest ATAN2 = new BinaryNumericFunction() {
        @Override
        public double apply(double arg1, double arg2) throws EvaluationException {
            // Both coordinates zero have no defined angle and are reported as DIV_ZERO.
            if (arg1 == 0.0d && arg2 == 0.0d) {
                throw new EvaluationException(ErrorConstants.DIV_ZERO);
            }

            // The arguments go to Math.atan2 in swapped order, so arg1 acts as x and arg2 as y:
            // ATAN2(1, 0) = atan2(0, 1) = 0.
            return Math.atan2(arg2, arg1);
        }
    };
    public static final ComparisonTest CEILING = new BinaryNumericFunction() {
        @Override
        public double apply(double arg1, double arg2) {
            // Opposite signs give NaN, which checkFinite in the template reports as a NUM error.
            if ((arg1 < 0.0d && arg2 > 0.0d) || (arg1 > 0.0d && arg2 < 0.0d)) {
                return Double.NaN;
            }
            // A zero on either side gives 0, which also keeps the division below from seeing a
            // zero divisor.
            if (arg1 == 0.0d || arg2 == 0.0d) {
                return 0.0d;
            }

            // Rounds up to a multiple of arg2: CEILING(2.5, 1) = ceil(2.5) * 1 = 3, and
            // CEILING(-2.5, -2) = ceil(1.25) * -2 = -4.
            return Math.ceil(arg1 / arg2) * arg2;
        }
    };
    public static final ComparisonTest COMBIN = new BinaryNumericFunction() {
        @Override
        public double apply(double arg1, double arg2) throws EvaluationException {
            double intResult;
            // Values beyond Integer.MAX_VALUE would not survive the int casts below, so they are a
            // NUM error.
            if (arg1 > 2.147483647E9d || arg2 > 2.147483647E9d) {
                throw new EvaluationException(ErrorConstants.NUM_ERROR);
            }
            // The casts truncate toward zero, so COMBIN(5.9, 2) is computed as COMBIN(5, 2).
            int intVal0 = (int) arg1;
            int intVal1 = (int) arg2;
            // A negative count, or choosing more items than are available, yields NaN, which the
            // template turns into a NUM error.
            if (intVal0 < 0 || intVal1 < 0 || intVal0 < intVal1) {
                intResult = Double.NaN;
            } else {
                // n!/(k!(n-k)!) is computed as the product big+1..n divided by small!, where big
                // and small are the larger and smaller of k and n-k. For COMBIN(5, 2), small is 2
                // and big is 3, giving 4 * 5 / 2! = 10.
                int small = Math.min(intVal0 - intVal1, intVal1);
                int big = Math.max(intVal0 - intVal1, intVal1);
                double mBig = 1.0d;
                for (int i = big + 1; i <= intVal0; i++) {
                    mBig *= i;
                }
                intResult = mBig / MathUtil.factorial(small);
            }
            return intResult;
        }
    };
    public static final ComparisonTest FLOOR = new BinaryNumericFunction() {
        @Override
        public double apply(double arg1, double arg2) throws EvaluationException {
            double result = 0.0d;
            // A zero significance is a DIV_ZERO error unless the number is also zero, in which
            // case the result is 0.
            if (arg2 == 0.0d) {
                if (arg1 == 0.0d) {
                    return 0.0d;
                }
                throw new EvaluationException(ErrorConstants.DIV_ZERO);
            } else if ((arg1 < 0.0d && arg2 > 0.0d) || (arg1 > 0.0d && arg2 < 0.0d) || (arg2 == 0.0d && arg1 != 0.0d)) {
                return Double.NaN;
            } else {
                // A zero number skips the division and leaves result at 0; otherwise the number
                // rounds down to a multiple of arg2: FLOOR(7, 2) = floor(3.5) * 2 = 6.
                if (arg1 != 0.0d && arg2 != 0.0d) {
                    result = Math.floor(arg1 / arg2) * arg2;
                }
                return result;
            }
        }
    };
    public static final ComparisonTest MOD = new BinaryNumericFunction() {
        @Override
        public double apply(double arg1, double arg2) throws EvaluationException {
            double result;
            // A zero divisor is a DIV_ZERO error.
            if (arg2 == 0.0d) {
                throw new EvaluationException(ErrorConstants.DIV_ZERO);
            } else if (arg2 == 0.0d) {
                return Double.NaN;
            } else {
                short sign1 = MathUtil.sign(arg1);
                // When MathUtil.sign differs for the two arguments, Java's remainder is shifted by
                // the divisor and reduced again: for -7 and 3, -7 % 3 is -1 and (-1 + 3) % 3 is 2.
                if (sign1 != MathUtil.sign(arg2)) {
                    double rem = arg1 % arg2;
                    result = (rem + arg2) % arg2;
                } else {
                    // When the signs match, the plain remainder is used, for example 7 % 3 = 1.
                    result = arg1 % arg2;
                }
                return result;
            }
        }
    };
    public static final ComparisonTest POWER = new BinaryNumericFunction() {
        @Override
        public double apply(double arg0, double arg1) {
            // A negative base to a fractional power gives NaN, and an overflow gives infinity;
            // checkFinite turns both into NUM errors.
            return Math.pow(arg0, arg1);
        }
    };
    public static final ComparisonTest ROUND = new BinaryNumericFunction() {
        @Override
        public double apply(double arg0, double arg1) {
            // BigDecimal.valueOf throws NumberFormatException for NaN and infinities, so these are
            // mapped to NaN first, and the template reports that as NUM.
            if (Double.isNaN(arg0) || Double.isInfinite(arg0)) {
                return Double.NaN;
            }
            // valueOf goes through Double.toString, so 2.345 is rounded as exactly 2.345 and gives
            // 2.35. The digit count is truncated to int, and a negative count rounds left of the
            // point: ROUND(1250, -2) = 1300.
            return BigDecimal.valueOf(arg0).setScale((int) arg1, RoundingMode.HALF_UP).doubleValue();
        }
    };
    public static final ComparisonTest ROUND_DOWN = new BinaryNumericFunction() {
        @Override
        public double apply(double arg0, double arg1) {
            if (Double.isNaN(arg0) || Double.isInfinite(arg0)) {
                return Double.NaN;
            }
            // DOWN truncates toward zero: ROUND_DOWN(-2.379, 1) = -2.3.
            return BigDecimal.valueOf(arg0).setScale((int) arg1, RoundingMode.DOWN).doubleValue();
        }
    };
    public static final ComparisonTest ROUND_UP = new BinaryNumericFunction() {
        @Override
        public double apply(double arg0, double arg1) {
            if (Double.isNaN(arg0) || Double.isInfinite(arg0)) {
                return Double.NaN;
            }
            // UP moves away from zero whenever a discarded digit is nonzero: ROUND_UP(2.301, 1) =
            // 2.4.
            return BigDecimal.valueOf(arg0).setScale((int) arg1, RoundingMode.UP).doubleValue();
        }
    };
    /**
     * Default digit count for TRUNC's one-argument form, which truncates to a whole number.
     */
    public static final NumberValue2 ZERO = new NumberValue2(0.0d);
    public static final ComparisonTest TRUNC = new ReferenceFunction() {
        @Override
        public Key2 evaluate(int i, int i2, Key2 key2) {
            return evaluate(i, i2, key2, MathFunctions.ZERO);
        }

        @Override
        public Key2 evaluate(int i, int i2, Key2 key2, Key2 key22) {
            double tmpLambda;
            double tmpX;
            try {
                tmpX = MathFunctions.toNumber(key2, i, i2);
                tmpLambda = MathFunctions.toNumber(key22, i, i2);
                // Scales by 10^digits, truncates toward zero, then scales back: TRUNC(3.14159, 2) =
                // floor(314.159) / 100 = 3.14.
                tmpLambda = Math.pow(10.0d, tmpLambda);
                // Negative values use ceil so truncation stays toward zero: TRUNC(-3.7) =
                // ceil(-3.7) / 1 = -3.
                tmpX = (tmpX < 0.0d ? Math.ceil(tmpX * tmpLambda) : Math.floor(tmpX * tmpLambda)) / tmpLambda;
                MathFunctions.checkFinite(tmpX);
                return new NumberValue2(tmpX);
            } catch (EvaluationException e) {
                return e.getErrorEval();
            }
        }
    };
    public static final ComparisonTest LOG = new LogFunction();
    public static final NumberValue2 PI_VALUE = new NumberValue2(3.141592653589793d);
    public static final ComparisonTest PI_FUNCTION = new NullaryFunction() {
        @Override
        public Key2 execute(int i, int i2) {
            // The same NumberValue2 instance is returned on every call.
            return MathFunctions.PI_VALUE;
        }
    };
    public static final ComparisonTest RAND = new NullaryFunction() {
        @Override
        public Key2 execute(int i, int i2) {
            // Returns a fresh value from Math.random, in [0, 1), on each evaluation.
            return new NumberValue2(Math.random());
        }
    };
    public static final ComparisonTest POISSON = new ThreeArgFunction() {
        // factorials from 0 to 20 are precalculated and stored in this array
        public final long[] FACTORIALS = {1L,
                1L,
                2L,
                6L,
                24L,
                120L,
                720L,
                5040L,
                40320L,
                362880L,
                3628800L,
                39916800L,
                479001600L,
                6227020800L,
                87178291200L,
                1307674368000L,
                20922789888000L,
                355687428096000L,
                6402373705728000L,
                121645100408832000L,
                2432902008176640000L,
        };

        // Poisson mass lambda^x * e^-lambda / x!, with x! read from FACTORIALS. An x outside 0..20
        // throws IllegalArgumentException, but evaluate rejects such x beforehand; for example,
        // P(2) with lambda 1 = e^-1 / 2 ≈ 0.184.
        public final double probability(int x, double lambda) {
            double y = Math.pow(lambda, x) * Math.exp(-lambda);
            if (x < 0 || x > 20) {
                throw new IllegalArgumentException("Valid argument should be in the range [0..20]");
            }
            return y / FACTORIALS[x];
        }

        @Override
        public Key2 evaluate(int srcRowIndex, int srcColumnIndex, Key2 x, Key2 lambda, Key2 cumulative) {
            double evaluateValue;
            try {
                // A BooleanValue is used as is; any other value is coerced to a number, nonzero meaning true.
                boolean tmpCumulative = cumulative instanceof BooleanValue ? ((BooleanValue) cumulative).booleanValue() : MathFunctions.toNumber(cumulative, srcRowIndex, srcColumnIndex) != 0.0d;
                double dx = MathFunctions.toNumber(x, srcRowIndex, srcColumnIndex);
                double dLambda = MathFunctions.toNumber(lambda, srcRowIndex, srcColumnIndex);
                // When both are zero, 1 is returned at once, before the range checks and whatever
                // cumulative is.
                if (dx == 0.0d && dLambda == 0.0d) {
                    return new NumberValue2(1.0d);
                }
                double d;
                MathFunctions.checkFinite(dx);
                // x is truncated to int for this check, so values in [20, 21) pass and are used as
                // 20; anything negative or above that is a NUM error.
                if (dx < 0.0d || (int) dx > 20) {
                    throw new EvaluationException(ErrorConstants.NUM_ERROR);
                }
                MathFunctions.checkFinite(dLambda);
                // A negative mean is a NUM error.
                if (dLambda < 0.0d) {
                    throw new EvaluationException(ErrorConstants.NUM_ERROR);
                }
                evaluateValue = 0.0d;
                if (tmpCumulative) {
                    // Sums P(0) through P(floor(x)). An x above 20 is rejected earlier as a NUM
                    // error.
                    for (d = 0.0d; d <= dx; d++) {
                        // For example, POISSON(1, 1, TRUE) = e^-1 + e^-1 ≈ 0.736.
                        evaluateValue += probability((int) d, dLambda);
                    }
                } else {
                    // The non-cumulative form uses the truncated x, so POISSON(2.9, 1, FALSE) is
                    // P(2) ≈ 0.184.
                    evaluateValue = probability((int) dx, dLambda);
                }
                MathFunctions.checkFinite(evaluateValue);
                return new NumberValue2(evaluateValue);
            } catch (EvaluationException e) {
                return e.getErrorEval();
            }
        }
    };

    /**
     * LOG with one or two arguments; both forms take the natural log, change its base and check
     * that the result is finite.
     */
    public static final class LogFunction extends ReferenceFunction {
        @Override
        public Key2 evaluate(int srcRowIndex, int srcColumnIndex, Key2 arg0) {
            double result;
            try {
                // Base 10 by default: LOG(100) = ln 100 / ln 10 ≈ 2.
                result = Math.log(MathFunctions.toNumber(arg0, srcRowIndex, srcColumnIndex)) / MathFunctions.LN_10;
                MathFunctions.checkFinite(result);
                return new NumberValue2(result);
            } catch (EvaluationException e) {
                return e.getErrorEval();
            }
        }

        @Override
        public Key2 evaluate(int srcRowIndex, int srcColumnIndex, Key2 arg0, Key2 arg1) {
            double result;
            try {
                double x = MathFunctions.toNumber(arg0, srcRowIndex, srcColumnIndex);
                double base = MathFunctions.toNumber(arg1, srcRowIndex, srcColumnIndex);
                result = Math.log(x);
                // A base of exactly e skips the division and returns ln x. Any other base divides
                // by ln(base), so base 1 divides by zero and gives a NUM error, and LOG(8, 2) ≈ 3.
                if (base != 2.718281828459045d) {
                    result /= Math.log(base);
                }
                MathFunctions.checkFinite(result);
                return new NumberValue2(result);
            } catch (EvaluationException e) {
                return e.getErrorEval();
            }
        }
    }

    /**
     * Reduces an argument to one value for the given source row and column with
     * ValueResolver.getSingleValue, then converts it to double. NaN and infinity are rejected as a
     * NUM error, and conversion failures propagate as EvaluationException for the caller to return
     * as error values.
     */
    public static final double toNumber(Key2 arg, int srcRowIndex, int srcColumnIndex) throws EvaluationException {
        if (arg == null) {
            // A null argument is thrown as IllegalArgumentException rather than returned as an
            // error value.
            throw new IllegalArgumentException("arg must not be null");
        }
        double result = ValueResolver.coerceToDouble(ValueResolver.getSingleValue(arg, srcRowIndex, srcColumnIndex));
        checkFinite(result);
        return result;
    }

    /**
     * Turns a non-finite number into the NUM error; both templates call it on every apply result.
     */
    public static final void checkFinite(double result) throws EvaluationException {
        if (Double.isNaN(result) || Double.isInfinite(result)) {
            throw new EvaluationException(ErrorConstants.NUM_ERROR);
        }
    }

    /**
     * Template for one-argument functions: subclasses supply only apply, and a NaN or infinite
     * result such as SQRT(-1) is returned as a NUM error.
     */
    public static abstract class UnaryNumericFunction extends SingleArgFunction {
        public abstract double apply(double d);

        @Override
        public Key2 evaluate(int srcRowIndex, int srcColumnIndex, Key2 arg0) {
            try {
                double result = apply(MathFunctions.toNumber(arg0, srcRowIndex, srcColumnIndex));
                MathFunctions.checkFinite(result);
                return new NumberValue2(result);
            } catch (EvaluationException e) {
                return e.getErrorEval();
            }
        }
    }

    /**
     * Template for two-argument functions. Arguments are converted left to right, so if both fail
     * the first argument's error is returned, and apply may throw EvaluationException for its own
     * error codes.
     */
    public static abstract class BinaryNumericFunction extends EvaluatorBase {
        public abstract double apply(double d, double d2) throws EvaluationException;

        @Override
        public Key2 evaluate(int srcRowIndex, int srcColumnIndex, Key2 arg0, Key2 arg1) {
            double result;
            try {
                result = apply(MathFunctions.toNumber(arg0, srcRowIndex, srcColumnIndex), MathFunctions.toNumber(arg1, srcRowIndex, srcColumnIndex));
                MathFunctions.checkFinite(result);
                return new NumberValue2(result);
            } catch (EvaluationException e) {
                return e.getErrorEval();
            }
        }
    }
}
