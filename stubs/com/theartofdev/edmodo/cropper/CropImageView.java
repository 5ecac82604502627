// Stands in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper 2.8, not served): the
// image with a crop window that a finger moves (inside it) or resizes (at a corner). Used by
// CropImageActivity and the crop_image_activity bindings.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows one bitmap scaled to fit and centred in the view, dims everything outside a crop rectangle
 * kept in bitmap pixels, and lets a touch move that rectangle or drag one of its corners;
 * getCroppedImage cuts the rectangle out of the bitmap. Setting the bitmap, the fixed-ratio flag
 * or the ratio resets the rectangle to the largest centred window. Unlike the library, whose
 * CropImageView is a FrameLayout, this is a plain View.
 */
public class CropImageView extends View {

    /**
     * Only ON exists here, where the library also offers OFF and ON_TOUCH; passing null hides the
     * guidelines.
     */
    public enum Guidelines {
        ON
    }

    /**
     * Only RECTANGLE exists here, where the library also has OVAL.
     */
    public enum CropShape {
        RECTANGLE
    }

    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    private static final int MOVE = 1;
    private static final int LEFT = 2;
    private static final int TOP = 4;
    private static final int CORNER = 8;
    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private Bitmap bitmap;
    /** In bitmap pixels. */
    private RectF cropRect;
    private boolean fixAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean showGuidelines;
    private int dragMode;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCropRect();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        resetCropRect();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        resetCropRect();
    }

    public void setGuidelines(Guidelines guidelines) {
        showGuidelines = guidelines == Guidelines.ON;
        invalidate();
    }

    /** The part of the image inside the crop window; the whole image when no window is set. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        if (cropRect == null) {
            return bitmap;
        }
        int left = Math.round(cropRect.left);
        int top = Math.round(cropRect.top);
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(cropRect.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(cropRect.height())));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    /** The largest centred window of the fixed ratio, or the whole image. */
    private void resetCropRect() {
        if (bitmap == null) {
            cropRect = null;
        } else {
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            if (fixAspectRatio) {
                height = Math.min(height, width * aspectRatioY / aspectRatioX);
                width = height * aspectRatioX / aspectRatioY;
            }
            float left = (bitmap.getWidth() - width) / 2;
            float top = (bitmap.getHeight() - height) / 2;
            cropRect = new RectF(left, top, left + width, top + height);
        }
        invalidate();
    }

    private float scale() {
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    private float offsetX() {
        return (getWidth() - bitmap.getWidth() * scale()) / 2;
    }

    private float offsetY() {
        return (getHeight() - bitmap.getHeight() * scale()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropRect == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = scale();
        float dx = offsetX();
        float dy = offsetY();
        canvas.save();
        canvas.translate(dx, dy);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
        float left = dx + cropRect.left * scale;
        float top = dy + cropRect.top * scale;
        float right = dx + cropRect.right * scale;
        float bottom = dy + cropRect.bottom * scale;
        canvas.drawRect(0, 0, getWidth(), top, dimPaint);
        canvas.drawRect(0, bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, top, left, bottom, dimPaint);
        canvas.drawRect(right, top, getWidth(), bottom, dimPaint);
        linePaint.setStrokeWidth(2 * density);
        canvas.drawRect(left, top, right, bottom, linePaint);
        if (showGuidelines) {
            linePaint.setStrokeWidth(density);
            for (int i = 1; i < 3; i++) {
                float x = left + (right - left) * i / 3;
                float y = top + (bottom - top) * i / 3;
                canvas.drawLine(x, top, x, bottom, linePaint);
                canvas.drawLine(left, y, right, y, linePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropRect == null) {
            return false;
        }
        float scale = scale();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only corners resize here. The library also resizes by dragging an edge, but in
                // this stub a touch on an edge moves the window if it lands inside and does
                // nothing otherwise.
                dragMode = pickDragMode(event.getX(), event.getY(), scale);
                lastX = event.getX();
                lastY = event.getY();
                return dragMode != 0;
            case MotionEvent.ACTION_MOVE:
                float ddx = (event.getX() - lastX) / scale;
                float ddy = (event.getY() - lastY) / scale;
                lastX = event.getX();
                lastY = event.getY();
                if (dragMode == MOVE) {
                    float moveX = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, ddx));
                    float moveY = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, ddy));
                    cropRect.offset(moveX, moveY);
                } else if ((dragMode & CORNER) != 0) {
                    resize((dragMode & LEFT) != 0, (dragMode & TOP) != 0, ddx, ddy);
                }
                invalidate();
                return true;
            default:
                dragMode = 0;
                return true;
        }
    }

    /** A corner within 24dp is resized, a touch inside the window moves it. */
    private int pickDragMode(float x, float y, float scale) {
        float radius = 24 * density;
        float left = offsetX() + cropRect.left * scale;
        float top = offsetY() + cropRect.top * scale;
        float right = offsetX() + cropRect.right * scale;
        float bottom = offsetY() + cropRect.bottom * scale;
        boolean nearLeft = Math.abs(x - left) < radius;
        boolean nearTop = Math.abs(y - top) < radius;
        if ((nearLeft || Math.abs(x - right) < radius) && (nearTop || Math.abs(y - bottom) < radius)) {
            return CORNER | (nearLeft ? LEFT : 0) | (nearTop ? TOP : 0);
        }
        return x > left && x < right && y > top && y < bottom ? MOVE : 0;
    }

    /** Moves one corner; the opposite one stays, and a fixed ratio is kept. */
    private void resize(boolean left, boolean top, float ddx, float ddy) {
        float minSize = Math.min(40, Math.min(bitmap.getWidth(), bitmap.getHeight()));
        float anchorX = left ? cropRect.right : cropRect.left;
        float anchorY = top ? cropRect.bottom : cropRect.top;
        float maxWidth = left ? anchorX : bitmap.getWidth() - anchorX;
        float maxHeight = top ? anchorY : bitmap.getHeight() - anchorY;
        float width = Math.min(maxWidth, Math.max(minSize, cropRect.width() + (left ? -ddx : ddx)));
        float height;
        if (fixAspectRatio) {
            height = width * aspectRatioY / aspectRatioX;
            if (height > maxHeight) {
                height = maxHeight;
                width = height * aspectRatioX / aspectRatioY;
            }
        } else {
            height = Math.min(maxHeight, Math.max(minSize, cropRect.height() + (top ? -ddy : ddy)));
        }
        cropRect.set(left ? anchorX - width : anchorX, top ? anchorY - height : anchorY,
                left ? anchorX : anchorX + width, top ? anchorY : anchorY + height);
    }
}
