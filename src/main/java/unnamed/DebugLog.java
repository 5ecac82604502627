/*
 * Holds a global debug switch. logIfDebug returns at once while DEBUG is false.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class DebugLog {

    public static boolean DEBUG;

    public static void logIfDebug(@NonNull Object message) {
        if (!DEBUG)
            return;
        message.toString();
    }
}
