/*
 * Keeps a circle path sized in onSizeChanged and clips every draw of the image to it; for example,
 * a 200 x 120 view gets a circle at (100, 60) with radius 60.
 */
package com.galdevex.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round image view for avatars: the image is drawn clipped to the largest circle in the view.
 */
public class SkinCircleImageView extends AppCompatImageView {
    private final Path circle = new Path();

    public SkinCircleImageView(Context context) {
        this(context, null);
    }

    public SkinCircleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it replaces any scaleType from XML and the image fills the view
        // before clipping.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        circle.reset();
        circle.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
