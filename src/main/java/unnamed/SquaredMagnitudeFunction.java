/*
 * Supplies one shared function returning x squared plus y squared; for example, (3, 4) gives 25.
 */
package unnamed;

public final class SquaredMagnitudeFunction extends AbstractPairFunction {
    public static final PairFunction FUNCTION = new PairFunction() {
        @Override
        public double apply(double x, double y)
        {
            return x * x + y * y;
        }
    };

    @Override
    public PairFunction getFunction()
    {
        return FUNCTION;
    }
}
