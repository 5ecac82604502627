/*
 * Parses a Lottie position property from a JSON stream into an animatable value. A value may be
 * either a keyframe array or one static point, which parseKeyframes wraps in a single keyframe.
 * parseSplitPosition reads an object with the keys "k", "x" and "y". A "k" result wins over
 * separate x and y values, and string x or y values are skipped with one composition warning.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AnimatablePathValueParser {
    /**
     * The indexes 0, 1 and 2 that selectName returns for these keys are the switch cases in
     * parseSplitPosition.
     */
    public static final JsonReader.Options POSITION_NAMES = JsonReader.Options.of("k", "x", "y");
    
    public static AnimatablePathValue parseKeyframes(JsonReader reader, LottieComposition composition) throws IOException {
        List keyframes = new ArrayList<>();
        // An array holds animated keyframes; any other token is read as a single static point.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                keyframes.add(PathKeyframeParser.parse(reader, composition));
            }
            reader.endArray();
            // Runs only after the whole array has been read, so every parsed keyframe is already
            // in the list.
            KeyframesParser.setEndFrames(keyframes);
        } else {
            // The point is scaled by the device density factor and wrapped in a keyframe with no
            // animation.
            keyframes.add(new Keyframe(JsonUtils.jsonToPoint(reader, Utils.dpScale())));
        }
        return new AnimatablePathValue(keyframes);
    }

    public static AnimatablePointValue<PointF, PointF> parseSplitPosition(JsonReader reader, LottieComposition composition) throws IOException {
        AnimatableFloatValue x = null;
        AnimatableFloatValue y = null;
        AnimatablePathValue keyframeAnimation = null;

        boolean hasExpression = false;

        reader.beginObject();
        // Checking for END_OBJECT here ends the loop at the closing brace.
        while (reader.peek() != JsonReader.Token.END_OBJECT) {
            switch (reader.selectName(POSITION_NAMES)) {
                case 0:
                    keyframeAnimation = parseKeyframes(reader, composition);
                    break;
                case 1:
                    // A string here is an expression, which is skipped rather than parsed, so that
                    // axis stays null.
                    if (reader.peek() == JsonReader.Token.STRING) {
                        hasExpression = true;
                        reader.skipValue();
                    } else {
                        x = AnimatableValueParser.parseFloat(reader, composition);
                    }
                    break;
                case 2:
                    if (reader.peek() == JsonReader.Token.STRING) {
                        hasExpression = true;
                        reader.skipValue();
                    } else {
                        y = AnimatableValueParser.parseFloat(reader, composition);
                    }
                    break;
                // Unknown keys are skipped with their values so the reader stays aligned for the
                // next name.
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        if (hasExpression) {
            composition.addWarning("Lottie doesn't support expressions.");
        }

        // When "k" was present, any x and y values that were parsed are discarded.
        if (keyframeAnimation != null) {
            return keyframeAnimation;
        }

        // Either axis may be null if its key was missing or held an expression.
        return new AnimatableSplitDimensionPathValue(x, y);
    }
}
