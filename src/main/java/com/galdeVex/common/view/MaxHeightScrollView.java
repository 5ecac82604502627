/*
 * Limits the measured height of a nested scroll view to maxHeight, which comes from a layout
 * dimension attribute or, with autoMaxHeight set, from two thirds of the screen height minus 100.
 */
package com.galdevex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.galdevex.common.R;

import unnamed.DeviceUtils;

/**
 * 描述：ScrollView，设置屏幕最大高度
 */
public class MaxHeightScrollView extends NestedScrollView {

    public int maxHeight;

    public MaxHeightScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // The fallback is the field's starting value of 0, which turns the cap off when the
        // attribute is absent.
        maxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightScrollView_max_height,
                maxHeight);
        boolean autoMaxHeight = typedArray.getBoolean(R.styleable.MaxHeightScrollView_autoMaxHeight, false);
        typedArray.recycle();
        if (autoMaxHeight) {
            int screenHeight = DeviceUtils.getScreenHeight(context);
            // Example: a 1920 screen height gives 1920*2/3-100 = 1180, which replaces any
            // max_height value.
            maxHeight = screenHeight * 2 / 3 - 100;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only shrinks the height: a cap of 0 or less, or a height already within the cap, keeps
        // the measured size.
        if (maxHeight > 0 && getMeasuredHeight() > maxHeight) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }
    }
}
