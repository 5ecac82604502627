/*
 * A bottom navigation bar with four tabs and a center button, inflated from a layout into this
 * LinearLayout, that paints its own background: a band with a curved hump rising in the middle.
 * currentPage drives the look: setCurrentPage returns the old tab to its normal icon with its
 * label hidden, and gives the new tab its selected icon and a visible label. Clicks pass through
 * the listener and setCurrentPage, then move an attached ViewPager. onThemeChanged reloads the
 * colors and icons through ResourceHelper.
 */
package com.galdevex.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.galdevex.common.R;

import unnamed.ResourceHelper;
import unnamed.ThemeAware;

public class BottomNavigationBar extends LinearLayout implements View.OnClickListener, ThemeAware {
    public int barBackgroundColor = Color.WHITE;
    public int textColor = Color.RED;
    public int currentPage = 0;
    /**
     * Icons are indexed by tab position 0 to 3, matching the first to fourth buttons; both arrays
     * need at least four entries.
     */
    public int[] normalIcons = new int[]{R.drawable.ic_home, R.drawable.ic_find, R.drawable.ic_book_lib, R.drawable.ic_mine};
    public int[] selectedIcons = new int[]{R.drawable.ic_home_fill, R.drawable.ic_find_fill, R.drawable.ic_book_lib_fill, R.drawable.ic_mine_fill};
    public String[] tabTitles = new String[]{"首页", "发现", "文库", "我的"};
    public ImageButton firstButton;
    public ImageButton secondButton;
    public ImageButton thirdButton;
    public ImageButton fourthButton;
    public ImageButton centerButton;
    @Nullable
    public ResourceHelper themeManager = null;
    /**
     * Points of the hump's curves; they are recomputed from screenWidth on every draw.
     */
    public PointF startPoint;
    public PointF ctrlPoint1;
    public PointF anchorPoint1;
    public PointF anchorPoint1Copy;
    public PointF ctrlPoint2;
    public PointF anchorPoint2;
    public PointF anchorPoint2Copy;
    public PointF ctrlPoint3;
    public PointF endPoint;
    public Paint barPaint;
    public Path barPath;
    /**
     * The whole display width, not this view's width, so the shape spans the screen even if the
     * bar is narrower.
     */
    public float screenWidth;
    public TextView firstLabel;
    public TextView secondLabel;

    /**
     * An index outside 0 to 3 does nothing; otherwise this restores the normal icon and hides the
     * label for that tab.
     */
    private void setUnSelect(int index) {
        if (index == 0) {
            setTabIcon(this.firstButton, normalIcons[0]);
            firstLabel.setVisibility(GONE);
        } else if (index == 1) {
            setTabIcon(this.secondButton, normalIcons[1]);
            secondLabel.setVisibility(GONE);
        } else if (index == 2) {
            setTabIcon(this.thirdButton, normalIcons[2]);
            thirdLabel.setVisibility(GONE);
        } else if (index == 3) {
            setTabIcon(this.fourthButton, normalIcons[3]);
            fourthLabel.setVisibility(GONE);
        }
    }
    public OnTabClickListener tabListener;
    public ViewPager viewPager;
    public TextView thirdLabel;
    public TextView fourthLabel;

    /**
     * 通过资源ID设置图标或图片
     */
    public final void setTabIcon(ImageButton button, int resId) {
        Drawable drawable = ResourceHelper.getInstance().getDrawable(resId);
        if (drawable != null) {
            button.setImageDrawable(drawable);
        } else {
            // 如果资源不存在则使用默认方式加载
            button.setImageResource(resId);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public final void initViews(Context context) {
        this.themeManager = ResourceHelper.getInstance();
        this.barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.barPath = new Path();
        this.barPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.barPaint.setColor(Color.BLUE);
        // Inflating with this as the root attaches the layout's views to this bar, so the later
        // findViewById calls on this find the labels.
        View root = LayoutInflater.from(context).inflate(R.layout.bottom_nav_bar, this);
        this.firstButton = root.findViewById(R.id.first);
        this.secondButton = root.findViewById(R.id.second);
        this.centerButton = root.findViewById(R.id.centerIcon);
        this.thirdButton = root.findViewById(R.id.third);
        this.fourthButton = root.findViewById(R.id.fourth);
        // A ViewGroup sets the will-not-draw flag by default; clearing it makes onDraw run, so the
        // background shape is painted.
        setWillNotDraw(false);
        this.screenWidth = (float) getResources().getDisplayMetrics().widthPixels;

        this.firstButton.setOnClickListener(this);
        this.secondButton.setOnClickListener(this);
        this.thirdButton.setOnClickListener(this);
        this.fourthButton.setOnClickListener(this);
        this.centerButton.setOnClickListener(this);


        firstLabel = findViewById(R.id.tv_first);
        secondLabel = findViewById(R.id.tv_second);
        thirdLabel = findViewById(R.id.tv_third);
        fourthLabel = findViewById(R.id.tv_fourth);
        firstLabel.setTextColor(textColor);
        secondLabel.setTextColor(textColor);
        thirdLabel.setTextColor(textColor);
        fourthLabel.setTextColor(textColor);
        // The points must exist before the first onDraw, which only updates their coordinates.
        this.startPoint = new PointF(0.0f, 0.0f);
        this.ctrlPoint1 = new PointF(0.0f, 0.0f);
        this.anchorPoint1 = new PointF(0.0f, 0.0f);
        this.anchorPoint1Copy = new PointF(0.0f, 0.0f);
        this.ctrlPoint2 = new PointF(0.0f, 0.0f);
        this.anchorPoint2 = new PointF(0.0f, 0.0f);
        this.anchorPoint2Copy = new PointF(0.0f, 0.0f);
        this.ctrlPoint3 = new PointF(0.0f, 0.0f);
        this.endPoint = new PointF(0.0f, 0.0f);
        // Runs last because it touches the labels; since currentPage is already 0, it unselects
        // and then selects the first tab.
        setCurrentPage(0);
    }

    @Override
    public void onThemeChanged() {
        setBarBackgroundColor(this.themeManager.getColor(R.color.navigation_bg_color));
        setTextColor(this.themeManager.getColor(R.color.navigation_tv_selected_theme_color));
        // Every tab is reset to its normal icon first, so none keeps an icon from the old theme;
        // then the current one is selected again.
        for (int i = 0; i < 4; i++) {
            setUnSelect(i);
        }
        setCurrentPage(this.currentPage);
        setTabIcon(this.centerButton, R.drawable.ic_main_create);
    }

    public BottomNavigationBar(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.first) {
            // The old tab is unselected before the listener is told; setCurrentPage then selects
            // the clicked tab.
            setUnSelect(this.currentPage);
            if (this.tabListener != null) {
                this.tabListener.onTabClick(view.getId(), 0);
            }
            setCurrentPage(0);
        } else if (view.getId() == R.id.second) {
            setUnSelect(this.currentPage);
            if (this.tabListener != null) {
                this.tabListener.onTabClick(view.getId(), 1);
            }
            setCurrentPage(1);
        } else if (view.getId() == R.id.third) {
            setUnSelect(this.currentPage);
            if (this.tabListener != null) {
                this.tabListener.onTabClick(view.getId(), 2);
            }
            setCurrentPage(2);
        } else if (view.getId() == R.id.fourth) {
            setUnSelect(this.currentPage);
            if (this.tabListener != null) {
                this.tabListener.onTabClick(view.getId(), 3);
            }
            setCurrentPage(3);
        } else if (view.getId() == R.id.centerIcon) {
            if (this.tabListener != null) {
                this.tabListener.onCenterClick();
            }
        }
        // Runs for every click, after currentPage is updated, with smooth scrolling.
        if (this.viewPager != null) {
            this.viewPager.setCurrentItem(this.currentPage, true);
        }
    }

    public interface OnTabClickListener {
        void onCenterClick();

        void onTabClick(int viewId, int position);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // For a 1080 px width at density 3: sideWidth is 360, the first control is at x 385, the
        // anchors are at 415 and 665, the top control is at x 540 and y -29, the last control is
        // at 695 and the end is at 720. The flat parts sit at y 90 and the band's bottom at y 270.
        this.barPath.reset();
        float width = this.screenWidth;
        int sideWidth = ((int) width) / 3;
        this.startPoint.x = (float) sideWidth;
        this.startPoint.y = dpToPx(30.0f);
        this.ctrlPoint1.x = (float) ((int) (width / 2.8d));
        this.ctrlPoint1.y = dpToPx(30.0f);
        this.anchorPoint1.x = (float) ((int) (width / 2.6d));
        this.anchorPoint1.y = dpToPx(20.0f);
        this.anchorPoint1Copy.x = this.anchorPoint1.x;
        this.anchorPoint1Copy.y = this.anchorPoint1.y;
        this.ctrlPoint2.x = width / 2.0f;
        // Smaller y is higher on screen: the flat edges sit at 30 dp, the anchors rise to 20 dp,
        // and this control point above the top edge pulls the middle curve up into the hump.
        this.ctrlPoint2.y = dpToPx(-10.0f);
        this.anchorPoint2.x = width - this.anchorPoint1.x;
        this.anchorPoint2.y = dpToPx(20.0f);
        this.anchorPoint2Copy.x = this.anchorPoint2.x;
        this.anchorPoint2Copy.y = this.anchorPoint2.y;
        this.ctrlPoint3.x = width - this.ctrlPoint1.x;
        this.ctrlPoint3.y = dpToPx(30.0f);
        this.endPoint.x = width - ((float) sideWidth);
        this.endPoint.y = dpToPx(30.0f);
        this.barPaint.setColor(this.barBackgroundColor);
        // The shadow has a 30 px blur and a 20 px downward offset in the theme's shadow color;
        // themeManager is set in initViews, so it is non-null here.
        this.barPaint.setShadowLayer(30.0f, 0.0f, 20.0f, this.themeManager.getColor(R.color.navigation_shadow_color));
        // Path order: the flat left edge, three quadratic curves through the hump, the flat right
        // edge, then down to 90 dp and back along the bottom to close.
        this.barPath.moveTo(0.0f, dpToPx(30.0f));
        this.barPath.lineTo(this.startPoint.x, this.startPoint.y);
        this.barPath.quadTo(this.ctrlPoint1.x, this.ctrlPoint1.y, this.anchorPoint1.x, this.anchorPoint1.y);
        this.barPath.quadTo(this.ctrlPoint2.x, this.ctrlPoint2.y, this.anchorPoint2.x, this.anchorPoint2.y);
        this.barPath.quadTo(this.ctrlPoint3.x, this.ctrlPoint3.y, this.endPoint.x, this.endPoint.y);
        this.barPath.lineTo(this.screenWidth, dpToPx(30.0f));
        this.barPath.lineTo(this.screenWidth, dpToPx(90.0f));
        this.barPath.lineTo(0.0f, dpToPx(90.0f));
        this.barPath.close();
        canvas.drawPath(this.barPath, this.barPaint);
        super.onDraw(canvas);
    }

    /**
     * Takes effect the next time a tab is unselected; the array must have at least four entries.
     */
    public void setNormalIcon(int[] icons) {
        this.normalIcons = icons;
    }

    public void setBarBackgroundColor(int color) {
        this.barBackgroundColor = color;
        invalidate();
    }

    public void setOnListener(OnTabClickListener onTabClickListener) {
        this.tabListener = onTabClickListener;
    }

    /**
     * The previous tab is unselected first, so only one tab looks selected; a page outside 0 to 3
     * is stored but leaves every tab unselected.
     */
    public void setCurrentPage(int page) {
        setUnSelect(this.currentPage);
        this.currentPage = page;
        if (this.currentPage == 0) {
            setTabIcon(this.firstButton, this.selectedIcons[this.currentPage]);
            firstLabel.setVisibility(VISIBLE);
        } else if (this.currentPage == 1) {
            setTabIcon(this.secondButton, this.selectedIcons[this.currentPage]);
            secondLabel.setVisibility(VISIBLE);
        } else if (this.currentPage == 2) {
            setTabIcon(this.thirdButton, this.selectedIcons[this.currentPage]);
            thirdLabel.setVisibility(VISIBLE);
        } else if (this.currentPage == 3) {
            setTabIcon(this.fourthButton, this.selectedIcons[this.currentPage]);
            fourthLabel.setVisibility(VISIBLE);
        }
    }

    public void setTextColor(int color) {
        this.textColor = color;
        firstLabel.setTextColor(this.textColor);
        secondLabel.setTextColor(this.textColor);
        thirdLabel.setTextColor(this.textColor);
        fourthLabel.setTextColor(this.textColor);
    }

    public void setTypeface(Typeface typeface) {
        firstLabel.setTypeface(typeface);
        secondLabel.setTypeface(typeface);
        thirdLabel.setTypeface(typeface);
        fourthLabel.setTypeface(typeface);
    }

    public final int dpToPx(float dp) {
        // Adds 0.5 and truncates, which rounds to nearest for positive values; negative ones
        // truncate toward zero, so -10 dp at density 3 gives -29.
        return (int) ((dp * getResources().getDisplayMetrics().density) + 0.5f);
    }
}
