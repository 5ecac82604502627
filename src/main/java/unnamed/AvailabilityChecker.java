/*
 * Overrides the inherited ILil check so it always returns true.
 */
package unnamed;

public class AvailabilityChecker extends com.tencent.open.IL1Iii.ILil {

    public static boolean enabled;

    @Override
    public boolean ILil() {
        return true;
    }
}
