/*
 * Wraps a String as a StringValue, rejecting null with IllegalArgumentException; EMPTY holds the
 * empty string, and toString prints the class name followed by the value in brackets.
 */
package unnamed;

public final class Utf8Value implements StringValue {

    public static final Utf8Value EMPTY = new Utf8Value("");

    public final String value;

    public Utf8Value(String value) {
        if (value == null) {
            throw new IllegalArgumentException("value must not be null");
        }
        this.value = value;
    }

    @Override
    public String getStringValue() {
        return value;
    }

    @Override
    public String toString() {
        return new StringBuilder(64).append(Utf8Value.class.getName()).append(" [").append(value).
                append("]").toString();
    }
}
