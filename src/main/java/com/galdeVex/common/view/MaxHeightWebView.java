/*
 * Limits the measured height of a WebView to maxHeight, which comes from a layout dimension
 * attribute or, with w_autoMaxHeight set, from three quarters of the screen height minus 120.
 */
package com.galdevex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.common.R;

import unnamed.DeviceUtils;

/**
 * 描述：WebView，设置屏幕最大高度
 */
public class MaxHeightWebView extends WebView {

    public int maxHeight;

    public MaxHeightWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightWebView);
        // The fallback is the field's starting value of 0, which turns the cap off when the
        // attribute is absent.
        maxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightWebView_w_max_height,
                maxHeight);
        boolean autoMaxHeight = typedArray.getBoolean(R.styleable.MaxHeightWebView_w_autoMaxHeight, false);
        typedArray.recycle();
        if (autoMaxHeight) {
            int screenHeight = DeviceUtils.getScreenHeight(context);
            // Example: a 1920 screen height gives 1920*3/4-120 = 1320, which replaces any
            // w_max_height value.
            maxHeight = screenHeight * 3 / 4 - 120;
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
