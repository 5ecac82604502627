/*
 * Mutable holder of public layout and style fields: padding, background, layouts, colours, font
 * size, visibility and gravity. Getters exist only for the four paddings.
 */
package unnamed;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class PaddingConfig {
    /**
     * Set to 0 explicitly, which is also the default that leftPadding and rightPadding get.
     */
    public int topPadding = 0;
    public int leftPadding;
    public int bottomPadding = 0;
    public int rightPadding;

    public ChartLayoutConfig background;
    public int maxHeight;
    public final List<ChartLayoutConfig> layouts = new ArrayList<>();
    /**
     * Starts at -1, which is outside every index of layouts.
     */
    public int selectedIndex = -1;

    public PaddingConfig() {
    }

    @ColorInt
    public int color;
    /**
     * Stays null until assigned; no array is created by default.
     */
    @ColorInt
    public int[] colors = null;
    public int fontSize;
    public boolean visible;

    public int gravity;

	public int getTopPadding() {
		return this.topPadding;
	}

	public int getLeftPadding() {
		return this.leftPadding;
	}

	public int getBottomPadding() {
		return this.bottomPadding;
	}

	public int getRightPadding() {
		return this.rightPadding;
	}
}
