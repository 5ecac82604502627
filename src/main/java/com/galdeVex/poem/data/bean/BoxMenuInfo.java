/*
 * Menu item bean holding an icon Drawable, a display name and a Menu tag. The enum names six tool
 * entries, each with a fixed Chinese label.
 */
package com.galdevex.poem.data.bean;

import android.graphics.drawable.Drawable;

public class BoxMenuInfo {
    private Drawable icon;
    private String name;
    private Menu tag;

    public Drawable getIcon() { return icon; }
    public void setIcon(Drawable icon) { this.icon = icon; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Menu getTag() { return tag; }
    public void setTag(Menu tag) { this.tag = tag; }

    public enum Menu {
        CI_PAI("词牌"), COUPLETS("对联"), SPLICING("集句"), METRIC_CHECK("格律检测"), YUN_WORD("韵字"), CHINESE_CONVERT("简繁转换");

        private final String name;

        Menu(String name) { this.name = name; }

        /**
         * Returns the Chinese label given to the constructor, not the constant name that
         * Enum.name() gives. For CI_PAI this returns 词牌, not CI_PAI.
         */
        public String getName() { return name; }
    }
}
