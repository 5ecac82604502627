/*
 * Parses a gradient from a flat list of numbers in which each color stop is four values (position,
 * red, green, blue, each from 0 to 1), optionally followed by position and opacity pairs. parse
 * reads the numbers and builds positions and opaque colors for stopCount stops. addStops then
 * merges the opacity positions into the color positions and computes a color for every merged
 * position by interpolating either opacity or color. stopCount is shared state: -1 means infer it
 * from the list length, and parse may overwrite it.
 */
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GradientColorParser implements ValueParser<GradientColor> {
    /**
     * Merges two sorted arrays into one sorted array, keeping values present in both only once.
     */
    public
    static float[] mergeSorted(float[] arr1, float[] arr2) {
        if (arr1.length == 0) {
            return arr2;
        }
        if (arr2.length == 0) {
            return arr1;
        }
        float[] mergedArray = new float[arr1.length + arr2.length];
        int i = 0, j = 0, d = 0, duplicates = 0;
        // An exhausted array yields NaN, and comparisons with NaN are false, so the NaN checks
        // send each step to the other array; once both are used up, the remaining slots are filled
        // with NaN, one per duplicate, and the final copyOf trims them. Example: [0, 0.5] and
        // [0.5, 1] fill 0, 0.5, 1, NaN, which is trimmed to [0, 0.5, 1].
        while (d < mergedArray.length) {
            float m = i < arr1.length ? arr1[i] : Float.NaN;
            float n = j < arr2.length ? arr2[j] : Float.NaN;
            if (Float.isNaN(n) || m < n) {
                mergedArray[d] = m;
                i++;
            } else if (Float.isNaN(m) || n < m) {
                mergedArray[d] = n;
                j++;
            } else {
                mergedArray[d] = m;
                i++;
                j++;
                duplicates++;
            }
            d++;
        }

        if (duplicates == 0) {
            return mergedArray;
        }
        return Arrays.copyOf(mergedArray, mergedArray.length - duplicates);
    }

    public int stopCount;

    public GradientColorParser(int stopCount) {
        this.stopCount = stopCount;
    }

    /**
     * Finds the first stop whose position is at or past progress, or the last stop, and blends the
     * colors of that stop and the one before it; the given alpha replaces the blended alpha.
     * Example: positions [0, 1] with progress 0.25 blends a quarter of the way from colors[0] to
     * colors[1].
     */
    public int interpolateColor(float progress, float alpha, float[] positions, int[] colors) {
        if (colors.length < 2 || progress == positions[0]) {
            return colors[0];
        }
        for (int i = 1; i < positions.length; i++) {
            float nextPosition = positions[i];

            if (nextPosition < progress && i != positions.length - 1) {
                continue;
            }
            // Progress at or beyond the last position takes the last color unblended.
            if (i == positions.length - 1 && progress >= nextPosition) {
                return Color.argb(
                        (int) (alpha * 255),
                        Color.red(colors[i]),
                        Color.green(colors[i]),
                        Color.blue(colors[i])
                );
            }

            float previousPosition = positions[i - 1];
            int blendedColor = ColorUtils.blendColor(
                    (progress - previousPosition) / (nextPosition - previousPosition),
                    colors[i - 1],
                    colors[i]
            );
            return Color.argb(
                    (int) (alpha * 255),
                    Color.red(blendedColor),
                    Color.green(blendedColor),
                    Color.blue(blendedColor)
            );
        }
        throw new IllegalArgumentException("Unreachable code.");
    }

    /**
     * Keeps the color's red, green and blue and derives only its opacity from the alpha stops;
     * progress at or before the first position takes alphas[0].
     */
    public final int interpolateAlpha(float progress, int color, float[] positions, float[] alphas) {
        if (alphas.length < 2 || progress <= positions[0]) {
            return Color.argb(
                    (int) (alphas[0] * 255),
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
            );
        }

        for (int i = 1; i < positions.length; i++) {
            float nextPosition = positions[i];

            if (nextPosition < progress && i != positions.length - 1) {
                continue;
            }
            float resultAlpha;
            // Past the last alpha position this is the last alpha; otherwise it is a linear mix.
            // Example: positions [0, 1], alphas [1, 0], progress 0.5 gives 0.5, so the alpha byte
            // is 127.
            if (nextPosition <= progress) {
                resultAlpha = alphas[i];
            } else {
                float previousPosition = positions[i - 1];
                float intermediateProgress = (progress - previousPosition) / (nextPosition - previousPosition);
                resultAlpha = MathUtils.lerp(alphas[i - 1], alphas[i], intermediateProgress);
            }

            return Color.argb(
                    (int) (resultAlpha * 255),
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
            );
        }
        throw new IllegalArgumentException("Unreachable code.");
    }

    /**
     * Values beyond the first stopCount * 4 are position and opacity pairs; with none, the
     * gradient is returned unchanged. Example: stopCount 2 with 12 values leaves 4 extra values,
     * which are 2 pairs.
     */
    public final GradientColor addStops(GradientColor gradientColor, List<Float> array) {
        if (array.size() <= stopCount * 4) {
            return gradientColor;
        }
        float[] orignalPositions = gradientColor.getPositions();
        int[] originalColors = gradientColor.getColors();
        float[] alphaPositions = new float[(array.size() - stopCount * 4) / 2];
        float[] alphas = new float[(array.size() - stopCount * 4) / 2];
        int a = 0;
        for (int i = stopCount * 4; i < array.size(); i++) {
            // stopCount * 4 is even, so even absolute indexes are positions and odd ones are
            // opacities, and a advances after each complete pair.
            if (i % 2 == 0) {
                alphaPositions[a] = array.get(i);
            } else {
                alphas[a] = array.get(i);
                a++;
            }

        }
        float[] colorPositions = mergeSorted(gradientColor.getPositions(), alphaPositions);
        int[] colors = new int[colorPositions.length];
        for (int i = 0; i < colors.length; i++) {
            float position = colorPositions[i];
            int orignalPositionIndex = Arrays.binarySearch(orignalPositions, position);
            int alphaPositionIndex = Arrays.binarySearch(alphaPositions, position);
            // When the position is a color stop and the search in the alpha positions returns zero
            // or a negative value, the stop keeps its color and takes interpolated opacity;
            // otherwise the color is interpolated at that position and the opacity is read at the
            // found or insertion index.
            if (orignalPositionIndex >= 0 && alphaPositionIndex <= 0) {
                colors[i] = interpolateAlpha(position, originalColors[orignalPositionIndex], alphaPositions, alphas);
            } else {
                if (alphaPositionIndex < 0) {
                    // binarySearch returns -(insertion point) - 1; turn it back into the insertion point
                    alphaPositionIndex = -(alphaPositionIndex + 1);
                }
                colors[i] = interpolateColor(position, alphas[alphaPositionIndex], orignalPositions, originalColors);
            }
        }
        return new GradientColor(colorPositions, colors);
    }

    @Override
    public GradientColor parse(JsonReader reader, float scale) throws IOException {
        List<Float> array = new ArrayList<>();
        // The numbers may come wrapped in a JSON array or as bare values read until the reader
        // runs out.
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            array.add((float) reader.nextDouble());
        }

        // A lone stop whose first value is 1 becomes two stops of the same color: [1, r, g, b]
        // turns into [0, r, g, b, 1, r, g, b] with stopCount 2.
        if (array.size() == 4 && array.get(0) == 1f) {
            array.set(0, 0f);
            array.add(1f);
            array.add(array.get(1));
            array.add(array.get(2));
            array.add(array.get(3));
            stopCount = 2;
        }
        if (isArray) {
            reader.endArray();
        }
        if (stopCount == -1) {
            // Integer division drops a partial group, so 10 values give 2 stops.
            stopCount = array.size() / 4;
        }

        float[] positions = new float[stopCount];
        int[] colors = new int[stopCount];
        int r = 0, g = 0, b = 0;
        for (int i = 0; i < stopCount * 4; i++) {
            int colorIndex = i / 4;
            double value = array.get(i);
            switch (i % 4) {
                case 0:
                    if (colorIndex > 0) {
                        float lastPosition = positions[colorIndex - 1];
                        // A position not above the previous one is replaced by its own value plus
                        // 0.01. Example: 0.5 after 0.5 becomes 0.51.
                        if (lastPosition >= (float) value) {
                            positions[colorIndex] = (float) value + 0.01f;
                        } else {
                            positions[colorIndex] = (float) value;
                        }
                    } else {
                        positions[colorIndex] = (float) value;
                    }
                    break;
                case 1:
                    // r and g are held across iterations until the blue value completes the color,
                    // which relies on the position, red, green, blue order; 1.0 maps to 255 and
                    // 0.5 to 127.
                    r = (int) (value * 255);
                    break;
                case 2:
                    g = (int) (value * 255);
                    break;
                case 3:
                    colors[colorIndex] = Color.argb(255, r, g, (int) (value * 255));
                    break;
            }
        }
        return addStops(new GradientColor(positions, colors), array);
    }
}
