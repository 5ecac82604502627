/*
 * Stores the chosen skin and font names as strings in the MMKV instance "resLib-t", behind a
 * singleton that init creates once.
 */
package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class SkinFontPrefs {

  /**
   * Volatile so that the double-checked init publishes the instance; getInstance returns null
   * until init has run.
   */
  public static volatile SkinFontPrefs instance = null;

  public static SkinFontPrefs getInstance() {
    return instance;
  }

  public SkinFontPrefs(Context context) {
  }

  public static void init(Context context) {
    if (instance == null) {
      synchronized (SkinFontPrefs.class) {
        if (instance == null) {
          instance = new SkinFontPrefs(context);
        }
      }
    }
  }

  /**
   * An unset value and a cleared value both read back as "", because the clear methods write ""
   * instead of removing the key.
   */
  public String getSkin() {
    return MMKV.mmkvWithID("resLib-t").decodeString("key-skin", "");
  }

  public String getFont() {
    return MMKV.mmkvWithID("resLib-t").decodeString("key-font", "");
  }

  public void clearFont() {
    MMKV.mmkvWithID("resLib-t").encode("key-font", "");
  }

  public void setSkin(String skin) {
    MMKV.mmkvWithID("resLib-t").encode("key-skin", skin);
  }

  public void setFont(String font) {
    MMKV.mmkvWithID("resLib-t").encode("key-font", font);
  }

  public void clearSkin() {
    MMKV.mmkvWithID("resLib-t").encode("key-skin", "");
  }
}
