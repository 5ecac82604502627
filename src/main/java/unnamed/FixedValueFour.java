/*
 * A CompressedRecord whose getValue always returns the constant 4.
 */
package unnamed;

public final class FixedValueFour extends CompressedRecord {

	@Override
	public int getValue() {
		return 0x04;
	}
}
