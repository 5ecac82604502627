/*
 * Supplies one shared TypeFamily instance whose sid is always 13 and subtype always 2.
 */
package unnamed;

public final class FixedTypeSingleton extends TypeFamily {
    public static final TypeFamily INSTANCE = new FixedTypeSingleton();

    @Override
    public byte getSid() {
        return 13;
    }

    @Override
    public int getSubtype() {
        return 2;
    }
}
