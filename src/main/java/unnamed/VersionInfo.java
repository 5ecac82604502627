/*
 * getVersion returns the static versionCode, which is shared by all instances and can be
 * reassigned.
 */
package unnamed;

public class VersionInfo extends IndexedItem {

    public static long versionCode = 61744L;

    @Override
    public long getVersion() {
        return versionCode;
    }
}
