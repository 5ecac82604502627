/*
 * Reads one rectangle shape object from a Lottie JSON reader, stores each recognised key in a
 * local variable, skips the other keys, and builds a RectangleShape from the results.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class RectangleShapeParser {
  /**
   * selectName returns a key's index in this list, so the order here must match the case numbers
   * below.
   */
  public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "r", "hd");

  public static RectangleShape parse(
          JsonReader reader, CompositionContext composition) throws IOException {
    String name = null;
    AnimatableValue<PointF, PointF> position = null;
    ShapeFill size = null;
    AnimatableFloatValue cornerRadius = null;

    boolean hidden = false;
    while (reader.hasNext()) {
      // An unrecognised key skips its value to keep the reader in step. Absent keys leave their
      // values null, and hidden defaults to false.
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = AnimatablePathValueParser.parseSplitPosition(reader, composition);
          break;
        case 2:
          size = AnimatableValueParsers.parseMultiDimensional(reader, composition);
          break;
        case 3:
          cornerRadius = AnimatableValueParsers.parseFloat(reader, composition);
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }

    return new RectangleShape(name, position, size, cornerRadius, hidden);
  }
}
