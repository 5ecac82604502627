/*
 * Fills the combined outline of sibling path shapes on a canvas with an animated color and
 * opacity, optionally blurred, drop-shadowed or color-filtered. The constructor builds keyframe
 * animations from the shape fill and the layer's effects, registers each with the layer and
 * listens to them. Any change invalidates the drawable so that draw runs again. setContents
 * collects the paths to fill, and getBounds and draw both rebuild one shared Path from them under
 * the parent matrix. addValueCallback lets callers override color, opacity, color filter, blur and
 * drop-shadow values at runtime.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;
import androidx.core.graphics.PaintCompat;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class FillContent implements DrawingContent, BaseKeyframeAnimation.AnimationListener,
    KeyPathElement {
  public final BaseLayer layer;

  /**
   * Reused by both getBounds and draw; each resets it and re-adds every collected path, so it only
   * reflects the most recent of those calls.
   */
  public final Path path = new Path();
  public final Paint paint = new CompatPaint(Paint.ANTI_ALIAS_FLAG);
  public final String name;
  public final boolean hidden;
  /**
   * Filled by setContents and read in order by getBounds and draw.
   */
  public final List<PathContent> contents = new ArrayList<>();
  public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
  public final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;

  @Nullable
  public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
  public final LottieDrawable lottieDrawable;
  @Nullable
  public BaseKeyframeAnimation<Float, Float> blurAnimation;

  /**
   * Radius applied by the last draw, compared with the next value so the blur mask filter is only
   * rebuilt when the radius actually changes.
   */
  public float blurRadius;

  @Nullable
  public DropShadowAnimation dropShadowAnimation;

  public FillContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeFillContent fillContent) {
    this.layer = layer;
    this.name = fillContent.getName();
    this.hidden = fillContent.isHidden();
    this.lottieDrawable = lottieDrawable;

    if (layer.getBlurEffect() != null) {
      blurAnimation = layer.getBlurEffect().getBlurriness().createAnimation();
      blurAnimation.addUpdateListener(this);
      layer.addAnimation(blurAnimation);
    }

    if (layer.getDropShadowEffect() != null) {
      dropShadowAnimation = new DropShadowAnimation(this, layer, layer.getDropShadowEffect());
    }

    // Without both color and opacity, both animations stay null and the constructor returns before
    // the blend mode and fill type are applied to the paint and path.
    if (fillContent.getColor() == null || fillContent.getOpacity() == null) {
      colorAnimation = null;
      opacityAnimation = null;
      return;
    }

    PaintCompat.setBlendMode(paint, layer.getBlendMode().toNativeBlendMode());

    path.setFillType(fillContent.getFillType());

    colorAnimation = fillContent.getColor().createAnimation();
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(colorAnimation);

    opacityAnimation = fillContent.getOpacity().createAnimation();
    opacityAnimation.addUpdateListener(this);
    layer.addAnimation(opacityAnimation);
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    for (int i = 0; i < contentsAfter.size(); i++) {
      Content content = contentsAfter.get(i);
      if (content instanceof PathContent) {
        contents.add((PathContent) content);
      }
    }
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // Paths are transformed by parentMatrix; applyParents is not read.
    path.reset();
    for (int i = 0; i < contents.size(); i++) {
      path.addPath(contents.get(i).getPath(), parentMatrix);
    }
    path.computeBounds(outBounds, false);

    // Pad the bounds by 1 on each side.
    outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
  }



  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }
    if (TraceLogger.isTraceEnabled()) {
      TraceLogger.beginSection("FillContent#draw");
    }

    int color =
        ((IntegerKeyframeAnimation) colorAnimation).getIntValue();
    // Scales the opacity, treated as a percent, by parentAlpha (0–255) into a 0–255 alpha:
    // parentAlpha 255 and opacity 50 give 255/255*50/100*255 = 127.5, truncated to 127.
    int alpha = (int) (parentAlpha / 255f
        * opacityAnimation.getValue() / 100f * 255f);
    // The clamped alpha replaces the top byte and the color's own alpha is dropped, so alpha 127
    // with color 0xFF336699 gives 0x7F336699.
    paint.setColor((MathUtils.clamp(alpha, 0, 255) << 24) | (color & 0xFFFFFF));

    // Re-applied on every draw from the callback-driven animation while one is registered.
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }

    if (blurAnimation != null) {
      float blurRadius = blurAnimation.getValue();
      // Radius 0 removes the mask filter, while a nonzero radius equal to the cached one keeps the
      // filter already on the paint.
      if (blurRadius == 0f) {
        paint.setMaskFilter(null);
      } else if (blurRadius != this.blurRadius){
        BlurMaskFilter blur = layer.getBlurMaskFilter(blurRadius);
        paint.setMaskFilter(blur);
      }
      this.blurRadius = blurRadius;
    }

    if (dropShadowAnimation != null) {
      dropShadowAnimation.applyTo(paint);
    }

    // Rebuilt at draw time so that the current sibling paths and the current parent matrix are
    // used.
    path.reset();
    for (int i = 0; i < contents.size(); i++) {
      path.addPath(contents.get(i).getPath(), parentMatrix);
    }

    canvas.drawPath(path, paint);

    if (TraceLogger.isTraceEnabled()) {
      TraceLogger.endSection("FillContent#draw");
    }
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    if (property == LottieProperty.COLOR) {
      colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
    } else if (property == LottieProperty.OPACITY) {
      opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
    } else if (property == LottieProperty.COLOR_FILTER) {
      // The previous filter animation is detached from the layer first, so at most one stays
      // registered; a null callback leaves none.
      if (colorFilterAnimation != null) {
        layer.removeAnimation(colorFilterAnimation);
      }

      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation =
            new ValueCallbackKeyframeAnimation<>(
                (LottieValueCallback<ColorFilter>) callback);
        colorFilterAnimation.addUpdateListener(this);
        layer.addAnimation(colorFilterAnimation);
      }
    } else if (property == LottieProperty.BLUR_RADIUS) {
      // Reuses the effect-driven blur animation when there is one; otherwise it creates and
      // registers a callback-only animation, which also makes draw start applying blur.
      if (blurAnimation != null) {
        blurAnimation.setValueCallback((LottieValueCallback<Float>) callback);
      } else {
        blurAnimation =
            new ValueCallbackKeyframeAnimation<>(
                (LottieValueCallback<Float>) callback);
        blurAnimation.addUpdateListener(this);
        layer.addAnimation(blurAnimation);
      }
    } else if (property == LottieProperty.DROP_SHADOW_COLOR && dropShadowAnimation != null) {
      dropShadowAnimation.setColorCallback((LottieValueCallback<Integer>) callback);
    } else if (property == LottieProperty.DROP_SHADOW_OPACITY && dropShadowAnimation != null) {
      dropShadowAnimation.setOpacityCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.DROP_SHADOW_DIRECTION && dropShadowAnimation != null) {
      dropShadowAnimation.setDirectionCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.DROP_SHADOW_DISTANCE && dropShadowAnimation != null) {
      dropShadowAnimation.setDistanceCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.DROP_SHADOW_RADIUS && dropShadowAnimation != null) {
      dropShadowAnimation.setRadiusCallback((LottieValueCallback<Float>) callback);
    }
  }

  @Override
  public void onValueChanged() {
    // Called by every animation this fill listens to; invalidating the drawable schedules a redraw
    // that uses the new values.
    lottieDrawable.invalidateSelf();
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath) {
    // Delegates key-path matching to the shared helper, passing this fill as the element being
    // matched.
    MathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }
}
