package unnamed;

/**
 * The Space Ptg represents space characters in the formula.
 *
 */
public final class SpacePtg extends PtgFunctionInfo {

    public static final PtgFunctionInfo INSTANCE = new SpacePtg();

    @Override
    public final boolean isBaseToken() {
        return true;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public void write(LittleEndianOutput out) {


        out.writeByte(getPtgClass() + 0x0f);
    }

    @Override
    public int getKind() {
        return 2;
    }

    /**
     * Provide a representation of this class for the Formula Parser
     *
     * @return " "
     */
    @Override
    public String toFormulaString() {
        return " ";
    }
}
