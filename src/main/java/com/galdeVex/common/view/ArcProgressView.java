/*
 * Draws a gauge-style arc: a translucent grey track of 270° starting at 135°, measured clockwise
 * from three o'clock, so it opens at the bottom. A red arc over the track shows progress.
 * setProgress turns a value into a sweep and starts an animator that writes currentSweep and
 * requests a redraw on every frame. initPaint runs on every draw, restoring the grey that drawArcs
 * replaced with red.
 */
package com.galdevex.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ArcProgressView extends View {

    public float startAngle = 135f; // 起始角度
    public float maxSweep = 270f; // 最大角度
    public float currentSweep = 0f; // 当前角度
    public Paint paint;
    public float strokeWidth = 10f;
    private ValueAnimator sweepAnimator;

    public ArcProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private void onSweepUpdate(ValueAnimator valueAnimator) {
        currentSweep = (Float) valueAnimator.getAnimatedValue();
        postInvalidate();
    }

    public final void drawArcs(Canvas canvas) {
        // Bounds are inset by strokeWidth plus 5 dp on the left, top and right, but by strokeWidth
        // alone at the bottom. Both arcs share these bounds and the start angle, so the red one
        // lies exactly over the track.
        RectF rectF = new RectF(
                strokeWidth + dpToPx(5),
                strokeWidth + dpToPx(5),
                getWidth() - strokeWidth - dpToPx(5),
                getHeight() - strokeWidth
        );

        // 绘制浅灰色圆弧
        canvas.drawArc(rectF, startAngle, maxSweep, false, paint);

        // 绘制红色圆弧
        paint.setColor(Color.parseColor("#FF4A40"));
        canvas.drawArc(rectF, startAngle, currentSweep, false, paint);

    }
    public float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#666666"));
        paint.setAlpha(100);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        // strokeWidth is treated as dp here, while drawArcs insets by it in raw pixels.
        paint.setStrokeWidth(dpToPx(strokeWidth));
    }

    public void setProgress(int max, int progress) {
        if (progress > max) {
            progress = max;
        }

        // Sweep is a share of 270°, so 50 of 100 gives 135°; max must not be zero.
        float newSweep = (progress / (float)max) * maxSweep;
        // Duration scales up to 1200 ms for a full arc with a floor of 500 ms: 20 of 100 gives
        // 240, raised to 500, while 80 of 100 gives 960. The sweep always restarts from 0.
        int duration = Math.max((int) (progress / (float) max * 1200), 500);
        animateSweep(0, newSweep, duration);
    }

    /**
     * Each call starts a new animator from lastSweep and cancels one still running from an earlier
     * call.
     */
    public final void animateSweep(float lastSweep, float newSweep, int duration) {
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(lastSweep, newSweep);
        sweepAnimator = valueAnimator;
        valueAnimator.setDuration(duration);
        valueAnimator.setTarget(currentSweep);
        valueAnimator.addUpdateListener(this::onSweepUpdate);
        valueAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initPaint();
        drawArcs(canvas);
    }
}
