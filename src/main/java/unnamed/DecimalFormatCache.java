/*
 * Keeps four per-thread DecimalFormat slots, filled with empty ThreadLocals in the static block,
 * so each thread sees null in a slot until that thread sets it.
 */
package unnamed;

import java.text.DecimalFormat;

/**
 * Static pool for DecimalFormat objects.
 */
public final class DecimalFormatCache {

    /**
     * Debug flag.
     */
    public static final boolean DEBUG = false;

    public static final boolean isDebug() {
        return DEBUG;
    }

    public static final ThreadLocal<DecimalFormat>[] decimalFormats = new ThreadLocal[4];

    static {
        for (int i = 0; i < 4; i++) {
            decimalFormats[i] = new ThreadLocal<DecimalFormat>();
        }
    }

}
