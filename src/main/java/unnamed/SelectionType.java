/*
 * Singleton TypeFamily reporting selection type code 2 and sid 6.
 */
package unnamed;

public final class SelectionType extends TypeFamily {
    public static final TypeFamily INSTANCE = new SelectionType();

    @Override
    public int getSelectionTypeCode() {
        return 2;
    }

    @Override
    public byte getSid() {
        return 6;
    }
}
