/*
 * Strips styling spans from a cue's text. removeUnkeyedSpans removes every span that is not a
 * Keyed instance and then runs removeSizeSpans. removeSizeSpans sets the text size to a float
 * marker and removes absolute and relative size spans. scaleByUnit converts a size value by unit
 * code.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

public final class SpanCleaner {
   public static boolean isNotExcludedSpan(Object obj) {
      return !(obj instanceof Keyed);
   }

   public static void removeUnkeyedSpans(Cue.Content content) {
      content.resolve();
      if (content.getText() instanceof Spanned) {
         // Spans can only be removed from a Spannable, so read-only Spanned text is first replaced
         // with a SpannableString copy.
         if (!(content.getText() instanceof Spannable)) {
            content.setText(SpannableString.valueOf(content.getText()));
         }
         Spannable spannable = (Spannable) Assertions.checkNotNull(content.getText());
         removeMatchingSpans(spannable, (span) -> {
            return isNotExcludedSpan(span);
         });
      }
      removeSizeSpans(content);
   }

   public static void removeMatchingSpans(Spannable spannable, Predicate<Object> predicate) {
      int length = spannable.length();
      // Spans are gathered into an array first, so removing them inside the loop does not disturb
      // iteration.
      Object[] spans = spannable.getSpans(0, length, Object.class);
      for (Object obj : spans) {
         if (predicate.apply(obj)) {
            spannable.removeSpan(obj);
         }
      }
   }

   public static void removeSizeSpans(Cue.Content content) {
      content.setTextSize(-3.4028235E38f, Integer.MIN_VALUE);
      if (content.getText() instanceof Spanned) {
         if (!(content.getText() instanceof Spannable)) {
            content.setText(SpannableString.valueOf(content.getText()));
         }
         Spannable spannable = (Spannable) Assertions.checkNotNull(content.getText());
         removeMatchingSpans(spannable, (span) -> {
            return isSizeSpan(span);
         });
      }
   }

   public static boolean isSizeSpan(Object obj) {
      return (obj instanceof AbsoluteSizeSpan) || (obj instanceof RelativeSizeSpan);
   }

   public static float scaleByUnit(int unit, float value, int unitOneScale, int unitZeroScale) {
      // The marker, the negative of Float.MAX_VALUE, passes through unchanged, and unknown units
      // also map to it. Example: unit 0, value 2 and unitZeroScale 10 give 20.
      if (value == -3.4028235E38f) {
         return -3.4028235E38f;
      }
      switch (unit) {
         case 0:
            return value * unitZeroScale;
         case 1:
            return value * unitOneScale;
         case 2:
            return value;
         default:
            return -3.4028235E38f;
      }
   }
}
