/*
 * TypeFamily variant with a shared INSTANCE, reporting sid 11 and span count 2.
 */
package unnamed;

public final class TypeEleven extends TypeFamily {

    public static final TypeFamily INSTANCE = new TypeEleven();

    @Override
    public byte getSid() {
        return 11;
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

}
