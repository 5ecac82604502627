/*
 * Process-wide holder of the font used for custom text, created once by init and read through
 * getInstance. applyFont and setFontPath both build a Typeface from a file path, but only
 * applyFont updates useDefault. reset restores the default state.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;

/**
 * 现只支持能通过Typeface.createFromFile的字体
 */
public class FontManager {
    public Context context;
    public String fontPath; //字体文件路径
    public Typeface typeface;
    public boolean useDefault; //true:字体文件获取不到，使用默认字体;false:字体文件能被正常使用
    @SuppressLint("StaticFieldLeak")
    public static volatile FontManager instance;

    /**
     * Returns null until init has been called.
     */
    public static FontManager getInstance() {
        return instance;
    }

    public FontManager(Context context) {
        this.context = context;
        this.useDefault = true;
        this.fontPath = "";
        this.typeface = null;
    }

    /**
     * Double-checked locking on the volatile field means only the first context passed takes
     * effect; later calls are ignored.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (FontManager.class) {
                if (instance == null) {
                    instance = new FontManager(context);
                }
            }
        }
    }

    public String getFontPath() {
        return this.fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
        if (FileUtils.isFilePath(fontPath)) {
            typeface = Typeface.createFromFile(this.fontPath);
        }
    }

    public void reset() {
        this.useDefault = true;
        this.fontPath = "";
        this.typeface = null;
    }

    public void applyFont(String fontPath) {
        if (FileUtils.isFilePath(fontPath)) {
            useDefault = false;
            typeface = Typeface.createFromFile(fontPath);
        } else {
            useDefault = true;
        }
    }

    /**
     * Builds a Typeface without touching any field and returns null when the argument is not a
     * file path.
     */
    public Typeface loadTypeface(String fontPath) {
        if (FileUtils.isFilePath(fontPath)) {
            return Typeface.createFromFile(fontPath);
        }
        return null;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }
}
