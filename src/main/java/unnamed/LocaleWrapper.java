package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import com.tencent.mmkv.MMKV;

/**
 * Applies the chosen text size to every activity: the saved option index (0 small, 1 normal,
 * 2 large, 3 xlarge) selects the font scale of the context the activity is attached to.
 */
public class LocaleWrapper {
    public static final float[] FONT_SCALES = {0.85f, 1.0f, 1.15f, 1.3f};
    public static final int DEFAULT_INDEX = 1;

    public static Context wrap(Context base) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.fontScale = FONT_SCALES[getTextSizeIndex()];
        return base.createConfigurationContext(configuration);
    }

    public static int getOptionCount() {
        return FONT_SCALES.length;
    }

    /**
     * The saved index, or normal when none is saved or the saved one is out of range.
     */
    public static int getTextSizeIndex() {
        int index = MMKV.mmkvWithID("init_tb").decodeInt("app_text_size_index", DEFAULT_INDEX);
        return index < 0 || index >= FONT_SCALES.length ? DEFAULT_INDEX : index;
    }

    public static void setTextSizeIndex(int index) {
        MMKV.mmkvWithID("init_tb").encode("app_text_size_index", index);
    }
}
