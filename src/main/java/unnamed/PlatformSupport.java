/*
 * Holds one process-wide instance chosen at class load, plus a Logger5 and a RecordVisitor that
 * subclass constructors pass in.
 */
package unnamed;

public abstract class PlatformSupport {
    public static final PlatformSupport instance;

    static {
        // If Environment2 is unavailable, instance stays null, so isAvailable returns false.
        if (Environment2.isAvailable()) {
            PlatformSupport primary2 = Environment2.create();
            instance = primary2;
        } else instance = null;
    }

    public final Logger5 primary;
    public final RecordVisitor secondary;

    public PlatformSupport(Logger5 primary, RecordVisitor wildcardType) {
        this.primary = primary;
        this.secondary = wildcardType;
    }

    public static boolean isAvailable() {
        return PlatformSupport.instance != null;
    }

    public static PlatformSupport getInstance() {
        return instance;
    }
}
