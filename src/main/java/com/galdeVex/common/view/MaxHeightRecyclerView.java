/*
 * Caps the list's measured height: after RecyclerView measures normally, a taller result is cut
 * down to maxHeight, which comes from XML or from the screen height.
 */
package com.galdevex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galdevex.common.R;

import unnamed.DeviceUtils;

/**
 * 描述：RecyclerView，设置最大高度（属性同 MaxHeightScrollView：max_height、autoMaxHeight）
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public int maxHeight;

    public MaxHeightRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // match_parent and wrap_content come back negative and a missing value comes back as 0,
        // and none of these sets a cap.
        maxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightScrollView_max_height, 0);
        if (typedArray.getBoolean(R.styleable.MaxHeightScrollView_autoMaxHeight, false)) {
            // autoMaxHeight wins over max_height; if DeviceUtils.getScreenHeight returns 1920,
            // this gives 1920 * 2 / 3 - 100 = 1180.
            maxHeight = DeviceUtils.getScreenHeight(context) * 2 / 3 - 100;
        }
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (maxHeight > 0 && getMeasuredHeight() > maxHeight) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }
    }
}
