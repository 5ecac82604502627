/*
 * Parses a whitespace-separated emphasis value into integer codes for mark, fill and position.
 * parse trims, normalizes and splits the text into a set of distinct tokens, and fromValues maps
 * those tokens to the codes. A style token takes precedence over fill and shape tokens.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.Set;
import java.util.regex.Pattern;

/** Text emphasis styling parsed from a whitespace separated style value. */
public final class TextEmphasis {

  public static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s+");

  /** Mark values that carry no shape. */
  public static final ImmutableSet<String> STYLE_VALUES = ImmutableSet.of("auto", "none");

  /** Mark shapes. */
  public static final ImmutableSet<String> SHAPE_VALUES = ImmutableSet.of("dot", "sesame", "circle");

  /** Mark fills. */
  public static final ImmutableSet<String> FILL_VALUES = ImmutableSet.of("filled", "open");

  /** Mark positions. */
  public static final ImmutableSet<String> POSITION_VALUES =
      ImmutableSet.of("after", "before", "outside");

  @Nullable
  public static TextEmphasis parse(@Nullable String text) {
    if (text == null) {
      return null;
    }
    // Null text, or text that is empty after trimming and normalizing, yields null instead of an
    // instance.
    text = TextNormalizer.normalize(text.trim());

    if (text.isEmpty()) {
      return null;
    }

    String[] allSplitTokens =
        TextUtils.split(text, WHITESPACE_PATTERN);
    // Copying into a set drops repeated tokens.
    ImmutableSet<String> values = ImmutableSet.copyOf(allSplitTokens);

    return fromValues(values);
  }

  public static TextEmphasis fromValues(ImmutableSet<String> values) {
    int position;
    // After the lookup, "after" maps to 2, "outside" to -2, and "before" or any other string to 1.
    switch (CollectionUtils.firstOrDefault(Sets.Ilil(POSITION_VALUES, values), "outside")) {
      case "after":
        position = 2;
        break;
      case "outside":
        position = -2;
        break;
      case "before":
      default:
        position = 1;
        break;
    }

    Set<String> styles = Sets.Ilil(STYLE_VALUES, values);
    // A style token returns at once with fill 0: "none" gives mark 0 and "auto" gives -1.
    if (!styles.isEmpty()) {
      int mark;
      switch (styles.iterator().next()) {
        case "none":
          mark = 0;
          break;
        case "auto":
        default:
          mark = -1;
          break;
      }

      return new TextEmphasis(mark, 0, position);
    }

    Set<String> fills = Sets.Ilil(FILL_VALUES, values);
    Set<String> marks = Sets.Ilil(SHAPE_VALUES, values);

    // This case keeps mark -1 and fill 0, the same codes the "auto" style produces.
    if (fills.isEmpty() && marks.isEmpty()) {
      // Early return if no fill or shapes.
      return new TextEmphasis(-1, 0, position);
    }

    int fill;
    switch (CollectionUtils.firstOrDefault(fills, "filled")) {
      case "open":
        fill = 2;
        break;
      case "filled":
      default:
        fill = 1;
        break;
    }

    int mark;
    // "sesame" maps to 3, "dot" to 2, and "circle" or any other string to 1; the fill switch above
    // gives 2 for "open" and 1 otherwise.
    switch (CollectionUtils.firstOrDefault(marks, "circle")) {
      case "sesame":
        mark = 3;
        break;
      case "circle":
      default:
        mark = 1;
        break;
      case "dot":
        mark = 2;
        break;
    }

    return new TextEmphasis(mark, fill, position);
  }

  public final int mark;
  public final int position;
  public final int fill;

  /**
   * Arguments run mark, fill, position, which differs from the field declaration order.
   */
  public TextEmphasis(int mark, int fill, int position) {
    this.mark = mark;
    this.fill = fill;
    this.position = position;
  }
}
