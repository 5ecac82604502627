/*
 * Formula token holding a boolean constant, shared through two cached instances via valueOf and
 * written as a two-byte record.
 */
package unnamed;

/**
 * Stores a boolean into the byte stream.
 */
public final class BoolPtg extends OperandPtg {
    public static final BoolPtg FALSE_INSTANCE = new BoolPtg(false);
    public static final BoolPtg TRUE_INSTANCE = new BoolPtg(true);
    public final boolean value;

    public BoolPtg(boolean value) {
        this.value = value;
    }

    public static BoolPtg valueOf(boolean value) {
        return value ? TRUE_INSTANCE : FALSE_INSTANCE;
    }


    public static BoolPtg read(LittleEndianInput in) {
        byte b = in.readByte();
        // Any byte other than 1 reads as false.
        return valueOf(b == 1);
    }

    public boolean getValue() {
        return value;
    }

    @Override
    public int getSize() {
        // One identifier byte plus one value byte, matching the two bytes that write emits.
        return 2;
    }
    @Override
    public String toFormulaString() {
        return value ? "TRUE" : "FALSE";
    }
    @Override
    public void write(LittleEndianOutput out) {
        out.writeByte(this.getPtgClass() + 0x1D);
        out.writeByte(value ? 1 : 0);
    }


}
