/*
 * Animates ViewPager pages by position. The page to the left stays fully shown, while the incoming
 * page fades, shrinks and is held in place behind it.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();

        // Pages entirely off-screen are hidden.
        if (position < -1f) { // [-Infinity,-1)
            page.setAlpha(0f);
        } else if (position <= 0f) { // 前一个[-1,0]
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 1f) { // (0,1]
            // At position 0.5, alpha is 0.5, the page is shifted back by half its width, and the
            // scale is 0.875.
            page.setAlpha(1 - position);

            // 下一个：1 -> 0
            page.setTranslationX(pageWidth * -position);

            // 拖动页面变化范围
            float scale = 0.75f + (1 - Math.abs(position)) * 0.25f;

            // The scale runs from 1 at position 0 down to 0.75 at position 1.
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else { // (1,+Infinity]
            page.setAlpha(0f);
        }
    }
}
