package unnamed;

/**
 * Represents a value for an empty cell.
 */
public final class BlankValue implements Marker4 {

    /**
     * Shared singleton; filters detect blanks by identity with INSTANCE.
     */
    public static final BlankValue INSTANCE = new BlankValue();
    public static final BlankValue DEFAULT_INSTANCE = INSTANCE;
}
