package unnamed;

/**
 * 
 * This class is used to convert a boolean value to the other representations.
 * Especially to floating-point numbers.
 */

public final class BooleanValue implements NumberValue, StringValue {
	/**
	 * The pseudo-constant for the true value.
	 */
	public static final BooleanValue TRUE = new BooleanValue(true);
	
	/**
	 * The pseudo-constant for the false value.
	 */
	public static final BooleanValue FALSE = new BooleanValue(false);
	
	public boolean value;
	
	/**
	 * Constructs a new boolean value object.
	 * @param val The value.
	 */
	public BooleanValue(boolean val){
		value = val;
	}
	
	/**
	 * Get the boolean state by the specified value.
	 * 
	 * @param val The value to use.
	 * @return {@link #TRUE} or {@link #FALSE}.
	 */
	public static final BooleanValue valueOf(boolean val){
		// Always returns one of the two shared instances, so no new object is made.
		return val ? TRUE : FALSE;
	}
	
	@Override
	public double doubleValue() {
		// True counts as 1.0 and false as 0.0.
		return value ? 1.0 : 0.0;
	}

	public boolean booleanValue() {
		return value;
	}
	
	@Override
	public String toString(){
		// Yields for example "unnamed.BooleanValue [TRUE]".
		return new StringBuilder(64)
				   .append(BooleanValue.class.getName()).append(" [")
				   .append(getStringValue()).append("]").toString();
	}

	@Override
	public String getStringValue() {
		// These are upper-case words, not the lower-case form of Boolean.toString.
		return value ? "TRUE" : "FALSE";
	}

}
