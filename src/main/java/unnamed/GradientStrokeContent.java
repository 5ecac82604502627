/*
 * Paints a stroke with a linear or radial gradient shader built from three keyframe animations:
 * colors, start point and end point. The constructor registers this object as update listener on
 * each animation and adds them to the layer. draw picks the shader type, attaches the parent
 * matrix and lets BaseStrokeContent stroke the path. Shaders are cached per type under a key built
 * from each animation's progress quantized to cacheSteps, so frames at the same quantized progress
 * reuse one shader. A GRADIENT_COLOR value callback overrides the animated colors through
 * resolveColors.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.GradientStroke;

public class GradientStrokeContent extends BaseStrokeContent {
    public final String name;
    public final boolean hidden;
    /**
     * These caches are keyed by computeCacheKey; this class only adds entries and never evicts
     * them.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    public final RectF bounds = new RectF();
    public final GradientType gradientType;
    public final int cacheSteps;
    public final BaseKeyframeAnimation<GradientColor, GradientColor> colorAnimation;
    public final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
    public final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;
    @Nullable
    public ValueCallbackKeyframeAnimation<Integer[], Integer[]> valueCallbackAnimation;

    public GradientStrokeContent(LottieDrawable lottieDrawable, BaseLayer layer,
                                 GradientStroke stroke) {
        super(lottieDrawable, layer, stroke.getCapType().toPaintCap(),
                stroke.getJoinType().toPaintJoin(), stroke.getMiterLimit(),
                stroke.getOpacity(), stroke.getWidth(), stroke.getLineDashPattern(),
                stroke.getDashOffset());
        name = stroke.getName();
        this.gradientType = stroke.getGradientType();
        hidden = stroke.isHidden();
        // The composition duration divided by 32 and truncated, so 1600 gives 50 steps. A duration
        // under 32 gives 0 steps, which makes every key 17 and reuses one shader.
        cacheSteps = (int) (lottieDrawable.getComposition().getDuration() / 32f);
        this.colorAnimation = stroke.getGradientColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
        startPointAnimation = stroke.getStartPoint().createAnimation();
        startPointAnimation.addUpdateListener(this);
        layer.addAnimation(startPointAnimation);
        endPointAnimation = stroke.getEndPoint().createAnimation();
        endPointAnimation.addUpdateListener(this);
        layer.addAnimation(endPointAnimation);
    }

    public final int computeCacheKey() {
        // Progress is rounded to whole steps, so 0.5 with 50 steps becomes 25.
        int startPointProgress = Math.round(startPointAnimation.getProgress() * cacheSteps);
        int endPointProgress = Math.round(endPointAnimation.getProgress() * cacheSteps);
        int colorProgress = Math.round(colorAnimation.getProgress() * cacheSteps);
        int hash = 17;
        // Zero factors are skipped so that a zero progress does not zero the product; steps 25, 0
        // and 50 give 17 * 31 * 25 * 31 * 50 = 20421250.
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        // Refreshes the shared bounds rectangle before the shader is chosen.
        getBounds(bounds, parentMatrix, false);
        Shader shader;
        if (gradientType == GradientType.LINEAR) {
            shader = getLinearGradient();
        } else {
            shader = getRadialGradient();
        }
        // The shader is built in local coordinates, so the parent matrix maps it into canvas space
        // along with the path.
        shader.setLocalMatrix(parentMatrix);
        // The superclass draw strokes with this paint, so the shader must be set first.
        paint.setShader(shader);
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    public final LinearGradient getLinearGradient() {
        int gradientHash = computeCacheKey();
        LinearGradient gradient = linearGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }
        // On a cache miss the gradient is rebuilt from the animations' current values.
        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();

        GradientColor gradientColor = colorAnimation.getValue();

        // resolveColors may overwrite these colors with the value callback's colors.
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();

        // CLAMP repeats the end colors beyond the start and end points.
        gradient =
                new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors,
                        positions, Shader.TileMode.CLAMP);
        linearGradientCache.put(gradientHash, gradient);
        return gradient;
    }

    public final RadialGradient getRadialGradient() {
        int gradientHash = computeCacheKey();
        RadialGradient gradient = radialGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();

        GradientColor gradientColor = colorAnimation.getValue();

        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();
        float x0 = startPoint.x;
        float y0 = startPoint.y;
        float x1 = endPoint.x;
        float y1 = endPoint.y;
        // The radius is the distance from start to end, so (0,0) to (3,4) gives 5.
        float radius = (float) Math.hypot(x1 - x0, y1 - y0);
        gradient = new RadialGradient(x0, y0, radius, colors, positions, Shader.TileMode.CLAMP);
        radialGradientCache.put(gradientHash, gradient);
        return gradient;
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);

        if (property == LottieProperty.GRADIENT_COLOR) {
            // The previous callback animation is removed from the layer before it is replaced, so
            // only one stays registered.
            if (valueCallbackAnimation != null) {
                layer.removeAnimation(valueCallbackAnimation);
            }

            // A null callback clears the override and leaves the animated colors in effect.
            if (callback == null) {
                valueCallbackAnimation = null;
            } else {
                valueCallbackAnimation =
                        new ValueCallbackKeyframeAnimation<>((LottieValueCallback<Integer[]>) callback);
                valueCallbackAnimation.addUpdateListener(this);
                layer.addAnimation(valueCallbackAnimation);
            }
        }
    }

    public final int[] resolveColors(int[] baseColors) {
        // When the lengths are equal, the callback colors are written into the passed array
        // itself; otherwise a new array of the callback's length is returned.
        if (valueCallbackAnimation != null) {
            Integer[] colorCallbackValue = valueCallbackAnimation.getValue();
            if (baseColors.length == colorCallbackValue.length) {
                for (int i = 0; i < baseColors.length; i++) {
                    baseColors[i] = colorCallbackValue[i];
                }
            } else {
                baseColors = new int[colorCallbackValue.length];
                for (int i = 0; i < colorCallbackValue.length; i++) {
                    baseColors[i] = colorCallbackValue[i];
                }
            }
        }
        return baseColors;
    }

    @Override
    public String getName() {
        return name;
    }
}
