/*
 * Implements six comparison operators that each evaluate two operands to a BooleanValue. evaluate
 * resolves both arguments at the source cell and orders them into a signed cmpResult. It then asks
 * the instance's matches whether that sign passes, so the constants differ only in matches. Blank
 * operands go through compareToZero, which places blank equal to zero, false and the empty string.
 * Mixed types rank booleans above strings and strings above numbers.
 */
package unnamed;

import com.office.viewer.poi.hssf.formula.eval.EvaluationException;

public abstract class ComparisonOperator extends EvaluatorBase {

    /**
     * Each constant is a stateless anonymous subclass, so one shared instance serves every
     * evaluation.
     */
    public static final ComparisonTest EQUAL = new ComparisonOperator() {
        @Override
        public boolean matches(int cmpResult) {
            return cmpResult == 0;
        }
    };
    public static final ComparisonTest GREATER_EQUAL = new ComparisonOperator() {
        @Override
        public boolean matches(int cmpResult) {
            return cmpResult >= 0;
        }
    };
    public static final ComparisonTest GREATER = new ComparisonOperator() {
        @Override
        public boolean matches(int cmpResult) {
            return cmpResult > 0;
        }
    };

    public static final ComparisonTest LESS_EQUAL = new ComparisonOperator() {
        @Override
        public boolean matches(int cmpResult) {
            return cmpResult <= 0;
        }
    };
    public static final ComparisonTest LESS = new ComparisonOperator() {
        @Override
        public boolean matches(int cmpResult) {
            return cmpResult < 0;
        }
    };

    public static final ComparisonTest NOT_EQUAL = new ComparisonOperator() {
        @Override
        public boolean matches(int cmpResult) {
            return cmpResult != 0;
        }
    };

    /**
     * @param cmpResult less than zero, zero or greater than zero according to the comparison
     * @return <code>true</code> if the test passes for the given value of <tt>cmpResult</tt>
     */
    public abstract boolean matches(int cmpResult);

    @Override
    public Marker4 evaluate(int srcRowIndex, int srcColumnIndex, Marker4 arg0, Marker4 arg1) {
        Marker4 a0, a1;

        try {
            // A resolution failure becomes the returned error value rather than an exception, and
            // the comparison is skipped.
            a0 = ReferenceResolver.resolveValue(arg0, srcRowIndex, srcColumnIndex);
            a1 = ReferenceResolver.resolveValue(arg1, srcRowIndex, srcColumnIndex);
        } catch (EvaluationException e) {
            return e.getErrorEval();
        }

        int cmpResult;

        // Blank against anything compares the other side with zero; two blanks give 0, so EQUAL
        // passes.
        if (a0 == BlankValue.INSTANCE) {
            cmpResult = compareToZero(a1);
        } else if (a1 == BlankValue.INSTANCE) {
            // Negated because compareToZero orders zero against a0, whereas cmpResult must order
            // a0 against blank; for a0 = "abc", compareToZero gives -1, so cmpResult is +1 and
            // GREATER passes.
            cmpResult = -compareToZero(a0);
        } else if (a0 instanceof BooleanValue) {
            if (a1 instanceof BooleanValue) {
                BooleanValue boolVal0 = (BooleanValue) a0;
                BooleanValue boolVal1 = (BooleanValue) a1;
                if (boolVal0.booleanValue() == boolVal1.booleanValue()) {
                    cmpResult = 0;
                } else if (boolVal0.booleanValue() == false) {
                    cmpResult = -1;
                } else {
                    cmpResult = +1;
                }
            } else {
                // A boolean outranks any non-blank string or number, so TRUE > 5 and FALSE > "x"
                // both hold.
                cmpResult = +1;
            }
        } else if (a1 instanceof BooleanValue) {
            cmpResult = -1;
        } else if (a0 instanceof Utf8Value) {
            if (a1 instanceof Utf8Value) {
                Utf8Value strVal0 = (Utf8Value) a0;
                Utf8Value strVal1 = (Utf8Value) a1;
                // Strings compare without regard to case, so "abc" and "ABC" pass EQUAL.
                cmpResult = strVal0.getStringValue().compareToIgnoreCase(strVal1.getStringValue());
            } else {
                cmpResult = +1;
            }
        } else if (a1 instanceof Utf8Value) {
            cmpResult = -1;
            // else neither can be null or bool or string
        } else if (a0 instanceof NumberValue2 && a1 instanceof NumberValue2) {
            NumberValue2 n0 = (NumberValue2) a0;
            NumberValue2 n1 = (NumberValue2) a1;
            cmpResult = NumericCompare.compare(n0.getDoubleValue(), n1.getDoubleValue());
        } else {
            // Any pair not covered by blank, boolean, string or two numbers throws
            // IllegalArgumentException instead of returning an error value.
            throw new IllegalArgumentException("Bad operand types (" + a0.getClass().getName()
                    + "), (" + a1.getClass().getName() + ")");
        }
        return BooleanValue.valueOf(matches(cmpResult));
    }

    /**
     * Compares zero with the given value.
     */
    public static int compareToZero(Marker4 a) {
        if (a == BlankValue.INSTANCE) {
            return 0;
        }

        if (a instanceof BooleanValue) {
            // Zero equals false and sorts below true, which fixes where blank falls among
            // booleans.
            return ((BooleanValue) a).booleanValue() ? -1 : 0;
        }

        if (a instanceof NumberValue2) {
            NumberValue2 nv = (NumberValue2) a;
            return NumericCompare.compare(0.0, nv.getDoubleValue());
        }

        if (a instanceof Utf8Value) {
            Utf8Value sv = (Utf8Value) a;
            // Zero ranks equal to the empty string and below any non-empty one, even "0".
            return sv.getStringValue().length() < 1 ? 0 : -1;
        }
        throw new IllegalArgumentException("bad value class (" + a.getClass().getName() + ")");
    }
}
