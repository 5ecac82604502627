/*
 * Blends two packed ARGB colors, interpolating red, green and blue in linear light and alpha
 * directly, using the standard sRGB transfer functions to convert both ways.
 */
package unnamed;

import androidx.annotation.ColorInt;

public class ColorUtils {
   
    /**
     * A ratio at or below 0 yields the start color and at or above 1 the end color; e.g. ratio 0.5
     * between opaque black and white gives linear 0.5, which converts back to about 188 per
     * channel, not 128.
     */
    public static int blendColor(float ratio, @ColorInt int startColor, @ColorInt int endColor) {
        if (startColor == endColor) {
            return startColor;
        }
        if (ratio <= 0) {
            return startColor;
        }
        if (ratio >= 1) {
            return endColor;
        }

        // Alpha skips the sRGB conversion and is only scaled to the range 0..1.
        float sa = ((startColor >> 24) & 0xFF) / 255f;
        float sr = srgbToLinear(((startColor >> 16) & 0xFF) / 255f);
        float sg = srgbToLinear(((startColor >> 8) & 0xFF) / 255f);
        float sb = srgbToLinear(((startColor) & 0xFF) / 255f);

        float ea = ((endColor >> 24) & 0xFF) / 255f;
        float er = srgbToLinear(((endColor >> 16) & 0xFF) / 255f);
        float eg = srgbToLinear(((endColor >> 8) & 0xFF) / 255f);
        float eb = srgbToLinear(((endColor) & 0xFF) / 255f);

        float a = sa + (ratio * (ea - sa));
        float r = linearToSrgb(sr + (ratio * (er - sr))) * 255f;
        float g = linearToSrgb(sg + (ratio * (eg - sg))) * 255f;
        float b = linearToSrgb(sb + (ratio * (eb - sb))) * 255f;
        // Each channel is rounded back to 0..255 and shifted into its byte; alpha 255 lands in the
        // sign bit, so opaque results are negative ints.
        return ((Math.round(a * 255f)) << 24)
                | (Math.round(r) << 16)
                | (Math.round(g) << 8)
                | (Math.round(b));
    }

    public static float srgbToLinear(float srgbColor) {
        if (srgbColor <= 0.04045f) {
            return (srgbColor / 12.92f);
        } else {
            return (float) Math.pow((srgbColor + 0.055f) / 1.055f, 2.4f);
        }
    }

    public static float linearToSrgb(float linearColor) {
        if (linearColor <= 0.0031308f) {
            return (linearColor * 12.92f);
        } else {
            return (float) (1.055f * Math.pow(linearColor, 1.f / 2.4f) - 0.055f);
        }
    }
}
