/*
 * Reads one stroke object from a Lottie JsonReader and builds a ShapeStroke. parse loops over the
 * object, filling locals for the name, color, width, opacity, cap, join, miter limit, hidden flag
 * and dash data, and any case outside 0 to 8 calls reader.iIi1(). Dash entries are split into a
 * single offset and a list of dash values. Missing opacity, cap and join get defaults before the
 * constructor call. Every other value keeps its starting null, 0 or false.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeStrokeParser {

    /**
     * The nine names are listed in the same order as cases 0 to 8 in parse, so adding or
     * reordering a name means renumbering the switch.
     */
    public static final JsonReader.IL1Iii PROPERTY_NAMES = JsonReader.IL1Iii.IL1Iii(
            "nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");
    public static final JsonReader.IL1Iii DASH_PATTERN_NAMES = JsonReader.IL1Iii.IL1Iii("n", "v");

    public static ShapeStroke parse(JsonReader reader, LottieComposition composition) throws IOException {
        AnimatableFloatValue width = null;
        ConfigSource color = null;
        String name = null;
        ShapeData3 opacity = null;
        ShapeStroke.LineCapType capType = null;
        ShapeStroke.LineJoinType joinType = null;
        boolean hidden = false;
        float miterLimit = 0f;
        AnimatableFloatValue offset = null;
        List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();

        while (reader.l丨Li1LL()) {
            switch (reader.ll丨L1ii(PROPERTY_NAMES)) {
                case 0:
                    name = reader.lIi丨I();
                    break;
                case 1:
                    color = AnimatableValueParsers.I1I(reader, composition);
                    break;
                case 2:
                    width = AnimatableValueParsers.Ilil(reader, composition);
                    break;
                case 3:
                    opacity = AnimatableValueParsers.I丨iL(reader, composition);
                    break;
                case 4:
                    // The int read is used as one-based: 1 picks values()[0], while 0 or a number
                    // past the last constant throws ArrayIndexOutOfBoundsException.
                    capType = ShapeStroke.LineCapType.values()[reader.ILL() - 1];
                    break;
                case 5:
                    // Uses the same one-based lookup as the cap type, here on LineJoinType.
                    joinType = ShapeStroke.LineJoinType.values()[reader.ILL() - 1];
                    break;
                case 6:
                    miterLimit = (float) reader.I丨iL();
                    break;
                case 7:
                    hidden = reader.iI丨LLL1();
                    break;
                case 8:
                    reader.ILil();
                    while (reader.l丨Li1LL()) {
                        reader.I1I();
                        // n and val are reset for each dash entry, so values from one entry never
                        // carry into the next.
                        String n = null;
                        AnimatableFloatValue val = null;
                        while (reader.l丨Li1LL()) {
                            switch (reader.ll丨L1ii(DASH_PATTERN_NAMES)) {
                                case 0:
                                    n = reader.lIi丨I();
                                    break;
                                case 1:
                                    val = AnimatableValueParsers.Ilil(reader, composition);
                                    break;
                                default:
                                    reader.lI丨lii();
                                    reader.iIi1();
                            }
                        }
                        reader.Ilil();
                        // An o entry sets the offset, and a later o overwrites an earlier one. d
                        // and g entries call composition.I11li1(true) and append to the dash list
                        // in the order read. Any other n is dropped together with its value. Each
                        // entry needs an n, because switching on a null String throws
                        // NullPointerException.
                        switch (n) {
                            case "o":
                                offset = val;
                                break;
                            case "d":
                            case "g":
                                composition.I11li1(true);
                                lineDashPattern.add(val);
                                break;
                        }
                    }
                    reader.I丨L();
                    // For example, a lone d of 4 becomes [4, 4], while an empty list stays empty
                    // and three values stay three.
                    if (lineDashPattern.size() == 1) {
                        // A single dash value is repeated to form a pair.
                        lineDashPattern.add(lineDashPattern.get(0));
                    }
                    break;
                default:
                    reader.iIi1();
            }
        }

        if (opacity == null) {
            // Opacity defaults to 100 when it is not given.
            opacity = new ShapeData3(Collections.<ValueKeyframe<Integer>>singletonList(
                    new ValueKeyframe<>(100)));
        }

        // Cap type falls back to BUTT when no lc key was read.
        if (capType == null) {
            capType = ShapeStroke.LineCapType.BUTT;
        }

        // Join type falls back to MITER when no lj key was read.
        if (joinType == null) {
            joinType = ShapeStroke.LineJoinType.MITER;
        }

        // offset, color and width can still be null here, and the dash list can be empty; they are
        // passed on as they are.
        return new ShapeStroke(name, offset, lineDashPattern, color, opacity, width, capType, joinType, miterLimit, hidden);
    }
}
