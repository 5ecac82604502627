/*
 * getValue returns the static, reassignable VALUE shared by all instances.
 */
package unnamed;

public class LongValueFunction extends RecordBase {

    public static long VALUE = 61739L;

    @Override
    public long getValue() {
        return VALUE;
    }
}
