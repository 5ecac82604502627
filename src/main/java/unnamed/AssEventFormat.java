/*
 * Turns a "Format:" header line of comma-separated column names into the positions of the start,
 * end, style and text columns plus the total column count, so that later lines can be split and
 * their fields picked by position.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public final class AssEventFormat {
  public final int startIndex;
  public final int endIndex;
  public final int styleIndex;
  public final int textIndex;
  public final int fieldCount;

  public AssEventFormat(
      int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.styleIndex = styleIndex;
    this.textIndex = textIndex;
    this.fieldCount = fieldCount;
  }

  @Nullable
  public static AssEventFormat parse(String formatLine) {
    // Precondition: the line must begin with "Format:", or checkArgument fails; substring(7) then
    // skips exactly those seven characters.
    Assertions.checkArgument(formatLine.startsWith("Format:"));
    String[] keys =
        TextUtils.split(formatLine.substring(7), ",");
    int startTimeIndex = -1;
    int endTimeIndex = -1;
    int styleIndex = -1;
    int textIndex = -1;
    for (int i = 0; i < keys.length; i++) {
      // Keys are trimmed and lower-cased, so " Start" and "START" both match. Unknown keys are
      // ignored, and a repeated key keeps its last position.
      switch (Util.toLowerInvariant(keys[i].trim())) {
        case "start":
          startTimeIndex = i;
          break;
        case "end":
          endTimeIndex = i;
          break;
        case "style":
          styleIndex = i;
          break;
        case "text":
          textIndex = i;
          break;
      }
    }
    // Style is optional and stays -1 when absent, but start, end and text are required, else null.
    // Example: "Format: Layer, Start, End, Style, Text" gives start 1, end 2, style 3, text 4 and
    // fieldCount 5.
    if (startTimeIndex != -1 && endTimeIndex != -1 && textIndex != -1) {
      return new AssEventFormat(startTimeIndex, endTimeIndex, styleIndex, textIndex, keys.length);
    }
    return null;
  }
}
