/*
 * Builds a PolystarShape from one JSON object by reading keys until the object ends, matching each
 * against NAMES and parsing its value into the matching field. Keys missing from the input leave
 * their fields null, hidden false and the direction flag as derived from d.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PolystarShapeParser {
    /**
     * The order here fixes the selectName indices, so each case number in parse must match its
     * key's position in this list.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of(
            "nm",
            "sy",
            "pt",
            "p",
            "r",
            "or",
            "os",
            "ir",
            "is",
            "hd",
            "d"
    );

    public static PolystarShape parse(
            JsonReader reader, CompositionContext composition, int d)
            throws IOException {
        String name = null;
        PolystarShape.Type type = null;
        AnimatableFloatValue points = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableFloatValue rotation = null;
        AnimatableFloatValue innerRadius = null;
        AnimatableFloatValue outerRadius = null;
        AnimatableFloatValue innerRoundedness = null;
        AnimatableFloatValue outerRoundedness = null;

        boolean hidden = false;
        // The argument d seeds the direction flag; a "d" key, if present, overrides it, and only
        // the value 3 means reversed.
        boolean reversed = d == 3;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    type = PolystarShape.Type.forValue(reader.nextInt());
                    break;
                case 2:
                    // Point count, rotation and both roundedness values use parseScaledFloat with
                    // false, while the two radii use parseFloat.
                    points = AnimatableValueParsers.parseScaledFloat(reader, composition, false);
                    break;
                case 3:
                    // Position goes through parseSplitPosition, which gives an AnimatableValue of
                    // PointF.
                    position = AnimatablePathValueParser.parseSplitPosition(reader, composition);
                    break;
                case 4:
                    rotation = AnimatableValueParsers.parseScaledFloat(reader, composition, false);
                    break;
                case 5:
                    outerRadius = AnimatableValueParsers.parseFloat(reader, composition);
                    break;
                case 6:
                    outerRoundedness =
                            AnimatableValueParsers.parseScaledFloat(reader, composition, false);
                    break;
                case 7:
                    innerRadius = AnimatableValueParsers.parseFloat(reader, composition);
                    break;
                case 8:
                    innerRoundedness =
                            AnimatableValueParsers.parseScaledFloat(reader, composition, false);
                    break;
                case 9:
                    hidden = reader.nextBoolean();
                    break;
                case 10:
                    reversed = reader.nextInt() == 3;
                    break;
                // Unknown keys are skipped together with their values, so the reader stays aligned
                // on the next name.
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }

        // Arguments follow the PolystarShape constructor order, with inner radius before outer
        // radius, not the key order.
        return new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius,
                innerRoundedness, outerRoundedness, hidden, reversed);
    }
}
