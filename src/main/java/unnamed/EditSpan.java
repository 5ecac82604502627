/*
 * Both getSize and draw call width(), so the underline spans exactly the room the span reserves.
 * All measuring and drawing use the TextPaint given to the constructor, not the Paint the layout
 * passes in.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A fill-in blank drawn in a TextView: its text over an underline at least four characters wide.
 * EditSpanManager sets text, index and clickListener; a released touch calls the listener.
 */
public class EditSpan extends ReplacementSpan {

    public interface OnSpanClickListener {
        void onSpanClick(TextView textView, int clickIndex, EditSpan span);
    }

    /**
     * Starts empty, so a new span draws only the line; a null value is treated the same as empty.
     */
    public String text = "";
    public int index;
    public OnSpanClickListener clickListener;
    private final TextPaint textPaint;

    public EditSpan(Context context, TextPaint textPaint) {
        this.textPaint = textPaint;
    }

    private float width() {
        // The blank is the wider of the text and four ideographic spaces (U+3000). A one-character
        // answer still gets the four-space width; a longer answer widens the blank.
        return Math.max(textPaint.measureText(text == null ? "" : text), textPaint.measureText("\u3000\u3000\u3000\u3000"));
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence chars, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left unchanged, so the line height comes from the surrounding text.
        return (int) width();
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence chars, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        float w = width();
        if (text != null && !text.isEmpty()) {
            // The text is centered with offset (w - text width) / 2; when the text sets the width,
            // the offset is 0.
            canvas.drawText(text, x + (w - textPaint.measureText(text)) / 2, y, textPaint);
        }
        // The underline sits half the descent below the baseline.
        canvas.drawLine(x, y + textPaint.descent() / 2, x + w, y + textPaint.descent() / 2, textPaint);
    }

    public void handleTouch(TextView widget, Spannable buffer, boolean down, int x, int y, int line, int off) {
        // Only the release (down false) calls the listener, and it passes the span's own index.
        if (!down && clickListener != null) {
            clickListener.onSpanClick(widget, index, this);
        }
    }
}
