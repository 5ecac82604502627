/*
 * Shared singleton describing a fixed record kind with sid 7 and two operands.
 */
package unnamed;

public final class StaticRecordSeven extends TypeFamily {
    public static final TypeFamily INSTANCE = new StaticRecordSeven();

    @Override
    public int getOperandCount() {
        return 2;
    }

    @Override
    public byte getSid() {
        return 7;
    }
}
