/*
 * A Builder keeps one growing SpannableStringBuilder and the offset where the latest piece began.
 * Because start begins at 0, a style call made before any append covers the whole first text.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text piece by piece: a colour or click set after append applies to that appended piece.
 */
public class SpanUtils {

    public static Builder from(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int start;

        public Builder(CharSequence first) {
            text.append(first);
        }

        public Builder append(CharSequence piece) {
            // Taken before appending: with "ab" already in the text, append("cd") sets start to 2,
            // so a following color covers "cd" only (2 to 4).
            start = text.length();
            text.append(piece);
            return this;
        }

        public Builder setForegroundColor(int color) {
            // Exclusive at both ends, so text appended later does not take on this color.
            text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setClickSpan(ClickableSpan span) {
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder build() {
            // Returns the builder's own buffer, so later calls on the Builder also change the
            // returned text.
            return text;
        }
    }
}
