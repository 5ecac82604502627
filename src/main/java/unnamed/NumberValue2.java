/*
 * Wraps a fixed double and serves it both as a number and as text.
 */
package unnamed;

/**
 * Number value backed by a double, with a lazily built string form.
 */
public final class NumberValue2 implements NumberValue, StringValue
{
    public static final NumberValue2 ZERO = new NumberValue2(0.0);
    public final double value;
    public String stringValue;

    public NumberValue2(double value)
    {
        this.value = value;
    }

    @Override
    public double getDoubleValue()
    {
        return value;
    }

    @Override
    public String getStringValue()
    {
        // Null means the text isn't built yet; after the first call, every later call returns the
        // same cached string.
        if (stringValue == null)
        {
            stringValue = DoubleToStringUtil.doubleToString(value);
        }
        return stringValue;
    }

    @Override
    public final String toString()
    {
        // Gives the class name followed by the text form in brackets, building that text first if
        // needed.
        return new StringBuffer(64).append(NumberValue2.class.getName()).append(" [")
                .append(getStringValue()).append("]").toString();
    }
}
