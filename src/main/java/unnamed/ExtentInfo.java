package unnamed;

/**
 * Both fields are public and unchecked, so nothing enforces start <= end.
 */
public class ExtentInfo implements BaseEvent {

    /**
     * Returns start position of the Extent
     *
     * @return Start position
     */
    public int getStart() {
        return start;
    }

    /**
     * Returns end position of the Extent
     *
     * @return End position
     */
    public int getEnd() {
        return end;
    }

    public int start;
    public int end;
}
