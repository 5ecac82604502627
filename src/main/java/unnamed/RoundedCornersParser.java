/*
 * Reads a rounded-corners shape from the animation JSON, field by field, into a RoundedCorners
 * model.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.RoundedCorners;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class RoundedCornersParser {

  public static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "");

  @Nullable
  public static RoundedCorners parse(JsonReader reader, Composition composition) throws IOException {
    boolean hidden = false;
    String name = null;
    AnimatableFloat startpoint = null;
    while (reader.l丨Li1LL()) {
      // The case number is the index in NAMES that the current field matched; an unmatched field
      // goes to the default branch and is passed over.
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.lIi丨I();
          break;
        case 1:
          // The value is read through ValueParser as a scaled float, with the composition passed
          // along.
          startpoint = ValueParser.parseScaledFloat(reader,composition,true);
          break;
        case 2:
          hidden = reader.iI丨LLL1();
          break;
        default:
          reader.iIi1();
      }
    }
    // A shape flagged hidden yields null instead of a model.
    return hidden?null:new RoundedCorners(name,startpoint);
  }


}
