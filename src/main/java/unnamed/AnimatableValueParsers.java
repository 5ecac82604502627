/*
 * Builds animatable values from JSON by parsing a keyframe list and wrapping it in the matching
 * value type. Every public method ends in KeyframesParser.parse. They differ only in the scale
 * applied to parsed values, the ValueParser that decodes each value, and the final boolean flag,
 * which only parseMultiDimensional sets to true. Wrapped keyframes, vectors, sizes and dp floats
 * use DpUtils.dpScale(), while colors, gradients, shapes and constant ints use a scale of 1.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.List;

public class AnimatableValueParsers {

    public static WrappedKeyframesValue parseWrappedKeyframes(
            JsonReader reader, LottieComposition composition) throws IOException {
        return new WrappedKeyframesValue(parseKeyframes(
                reader, DpUtils.dpScale(), composition, WrappedValueParser.INSTANCE));
    }

    public static AnimatableIntValue parseConstantInt(
            JsonReader reader, LottieComposition composition, int val) throws IOException {
        // The val argument goes to ConstantIntParser rather than to the keyframe parser, and the
        // keyframes are read with a scale of 1.
        return new AnimatableIntValue(parseUnscaledKeyframes(reader, composition, new ConstantIntParser(val)));
    }

    public static AnimatableFloatValue parseScaledFloat(
            JsonReader reader, LottieComposition composition, boolean isDp) throws IOException {
        // When isDp is false the scale is 1, so values keep their raw JSON magnitude; otherwise
        // each value is multiplied by the dp factor.
        return new AnimatableFloatValue(parseKeyframes(
                reader, isDp ? DpUtils.dpScale() : 1, composition, FloatParser.INSTANCE));
    }

    public static ConfigSource parseColor(
            JsonReader reader, LottieComposition composition) throws IOException {
        return new ConfigSource(parseUnscaledKeyframes(reader, composition, ColorParser.INSTANCE));
    }

    public static <T> List<Keyframe<T>> parseKeyframes(
            JsonReader reader, float scale, LottieComposition composition, ValueParser<T> valueParser)
            throws IOException {
        // Every caller of this helper gets false as the last argument; code that needs true calls
        // KeyframesParser.parse directly, as parseMultiDimensional does.
        return KeyframesParser.parse(reader, composition, scale, valueParser, false);
    }

    public static <T> List<Keyframe<T>> parseUnscaledKeyframes(
            JsonReader reader, LottieComposition composition, ValueParser<T> valueParser) throws IOException {
        return KeyframesParser.parse(reader, composition, 1, valueParser, false);
    }

    public static AnimatableFloatValue parseFloat(
            JsonReader reader, LottieComposition composition) throws IOException {
        // Floats parsed here are always dp-scaled; call parseScaledFloat with false for values
        // that must keep their raw magnitude.
        return parseScaledFloat(reader, composition, /* isDp= */ true);
    }

    public static AnimatableVectorValue parseVector(
            JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableVectorValue(parseKeyframes(
                reader, DpUtils.dpScale(), composition, VectorParser.INSTANCE));
    }

    public static ShapeData3 parseGradient(
            JsonReader reader, LottieComposition composition)
            throws IOException {
        return new ShapeData3(parseUnscaledKeyframes(reader, composition, GradientParser.INSTANCE));
    }

    public static AnimatableSizeValue parseMultiDimensional(
            JsonReader reader, LottieComposition composition) throws IOException {
        // This is the only caller that passes true as the last KeyframesParser.parse argument,
        // together with the dp scale and the multi-dimensional value parser.
        return new AnimatableSizeValue(KeyframesParser.parse(reader, composition, DpUtils.dpScale(),
                MultiDimensionalParser.INSTANCE, true));
    }


    public static AnimatableShapeValue parseShapeData(
            JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableShapeValue(parseUnscaledKeyframes(reader, composition, ShapeDataParser.INSTANCE));
    }
}
