/*
 * Reads the fields of one shape's JSON object into a ShapeData2, matching each key against a fixed
 * name table.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class RectangleShapeParser2 {

    /**
     * The order of the keys fixes the switch cases: 0 name, 1 position, 2 size, 3 hidden, 4
     * direction.
     */
    public static final JsonReader.IL1Iii NAMES = JsonReader.IL1Iii.IL1Iii("nm", "p", "s", "hd", "d");

    public static ShapeData2 parse(JsonReader reader, CompositionContext composition, int d) throws IOException {
        // A d argument of 3 makes the shape start reversed. A "d" key in the JSON replaces that
        // default.
        boolean reversed = d == 3;
        boolean hidden = false;
        String name = null;
        AnimatableValue<PointF, PointF> position = null;
        ShapeFill size = null;
        while (reader.l丨Li1LL()) {
            switch (reader.ll丨L1ii(NAMES)) {
                case 0:
                    name = reader.lIi丨I();
                    break;
                case 1:
                    position = AnimatablePathValueParser.parseSplitPosition(reader, composition);
                    break;
                case 2:
                    size = AnimatableValueParsers.parseMultiDimensional(reader, composition);
                    break;
                case 3:
                    hidden = reader.iI丨LLL1();
                    break;
                case 4:
                    reversed = reader.ILL() == 3;
                    break;
                // Keys outside the table land here, and the reader is advanced past them so the
                // loop can continue.
                default:
                    reader.lI丨lii();
                    reader.iIi1();
                    break;
            }
        }

        // Fields missing from the JSON stay null or false, except reversed, which keeps the value
        // taken from the d argument.
        return new ShapeData2(name, position, size, reversed, hidden);
    }
}
