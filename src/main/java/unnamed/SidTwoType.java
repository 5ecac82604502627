/*
 * A TypeFamily singleton, exposed through INSTANCE, that reports sid 14 and size 2.
 */
package unnamed;

public final class SidTwoType extends TypeFamily
{
    public static final TypeFamily INSTANCE = new SidTwoType();

    @Override
    public byte getSid() {
        return 14;
    }

    @Override
    public int getSize() {
        return 2;
    }


}
