package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import com.galdevex.common.R;

/**
 * Builds styled text piece by piece: of(text) (from, create, builder, getBuilder and append
 * start it alike) gives a Builder; each style call styles the piece appended last; the reset
 * calls end the piece, so style calls after them style nothing until the next append; build()
 * (or create()) gives the text.
 */
public class SpannableBuilder {

    public static Builder of(CharSequence text) {
        return new Builder().append(text);
    }

    public static Builder from(CharSequence text) {
        return of(text);
    }

    public static Builder create(CharSequence text) {
        return of(text);
    }

    public static Builder builder(CharSequence text) {
        return of(text);
    }

    public static Builder getBuilder(CharSequence text) {
        return of(text);
    }

    public static Builder append(CharSequence text) {
        return of(text);
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        /** Start of the piece the style calls apply to; it ends at the end of the text. */
        private int start;

        public Builder append(CharSequence piece) {
            start = text.length();
            if (piece != null) {
                text.append(piece);
            }
            return this;
        }

        private Builder span(Object span) {
            if (start < text.length()) {
                text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        public Builder color(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public Builder setForegroundColor(int color) {
            return color(color);
        }

        public Builder bold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        public Builder setBold() {
            return bold();
        }

        /** The piece in the theme color. */
        public Builder highlight() {
            return color(ResourceHelper.getInstance().getColor(R.color.theme_color));
        }

        public Builder startHighlight() {
            return highlight();
        }

        public Builder strikethrough() {
            return span(new StrikethroughSpan());
        }

        public Builder clickable(ClickableSpan span) {
            return span(span);
        }

        public Builder endHighlight() {
            return resetStyle();
        }

        public Builder resetColor() {
            return resetStyle();
        }

        public Builder resetStyle() {
            start = text.length();
            return this;
        }

        public SpannableStringBuilder build() {
            return text;
        }

        public SpannableStringBuilder create() {
            return text;
        }
    }
}
