/*
 * Reads and writes reader settings in the MMKV store "read_tb" through one lazily created
 * instance. Getters fall back to fixed defaults when a key was never written, and setters store
 * values without range checks.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Settings of the txt reader, kept in the "read_tb" store.
 */
public class ReadSettings {
    /**
     * Reader backgrounds as opaque ARGB colors, picked by getBackgroundIndex, whose default 0
     * selects the first; callers must keep the stored index within 0 to 4.
     */
    public static final int[] BG_COLORS = {0xFFF5F1E8, 0xFFE3EDCD, 0xFFDCE2F1, 0xFFF7E2E2, 0xFFFFFFFF};
    private static ReadSettings instance;
    private final MMKV mmkv = MMKV.mmkvWithID("read_tb");

    /**
     * Synchronized so two threads cannot create two instances on first use.
     */
    public static synchronized ReadSettings getInstance() {
        if (instance == null) instance = new ReadSettings();
        return instance;
    }

    public boolean isFullScreenEnabled() {
        return mmkv.decodeBool("full_screen", false);
    }

    public boolean isNightModeEnabled() {
        return mmkv.decodeBool("night_mode", false);
    }

    public void setNightModeEnabled(boolean night) {
        mmkv.encode("night_mode", night);
    }

    public boolean isVolumeKeyTurnEnabled() {
        return mmkv.decodeBool("volume_turn", false);
    }

    /** Text size in sp. */
    public int getTextSize() {
        return mmkv.decodeInt("text_size", 18);
    }

    public void setTextSize(int size) {
        mmkv.encode("text_size", size);
    }

    public int getBackgroundIndex() {
        return mmkv.decodeInt("bg_index", 0);
    }

    public void setBackgroundIndex(int index) {
        mmkv.encode("bg_index", index);
    }

    public int getPageMode() {
        return mmkv.decodeInt("page_mode", 0);
    }

    public void setPageMode(int mode) {
        mmkv.encode("page_mode", mode);
    }
}
