package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces each sharp corner with two vertices joined by a cubic arc of the animated radius.
 * Curved vertices and the end points of open shapes are copied unchanged.
 */
public class RoundedCornersContent implements ShapeModifierContent, BaseKeyframeAnimation.AnimationListener {
  public final com.airbnb.lottie.LottieDrawable drawable;

  public final BaseKeyframeAnimation<Float, Float> radiusAnimation;

  public final String name;

  /**
   * Reused across calls. The shape returned by roundCorners is overwritten by the next call, so
   * callers must not keep it.
   */
  @Nullable public ShapeData cachedShape;

  public RoundedCornersContent( LottieDrawable drawable, BaseLayer layer,
      RoundedCorners roundedCorners) {
    this.drawable = drawable;
    name = roundedCorners.getName();

    radiusAnimation = roundedCorners.getCornerRadius().createAnimation();
    // Registering with the layer makes the radius follow the layer's progress. The listener below
    // redraws on every radius change.
    layer.addAnimation(radiusAnimation);
    radiusAnimation.addUpdateListener(this);
  }

  @Override
  public void onValueChanged() {
    drawable.invalidateSelf();
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    // Do nothing.
  }

  public BaseKeyframeAnimation<Float, Float> getRadiusAnimation() {
    return radiusAnimation;
  }

  @Override
  public ShapeData roundCorners(ShapeData shapeData) {
    List<CubicCurveData> vertices = shapeData.getCurves();
    if (vertices.size() <= 2) {
      // Nothing to round off with 2 or fewer vertices.
      return shapeData;
    }
    float r = radiusAnimation.getValue();
    if (r == 0) {
      // No rounding corners.
      return shapeData;
    }
    // Must run before filling, because it sizes the output: two slots for each rounded corner and
    // one for every other vertex.
    ShapeData newShapeData = obtainCachedShape(shapeData);
    newShapeData.setInitialPoint(
        shapeData.getInitialPoint().x, shapeData.getInitialPoint().y);

    List<CubicCurveData> newVertices = newShapeData.getCurves();
    boolean closed = shapeData.isClosed();
    int outPathIndex = 0;
    for (int i = 0; i < vertices.size(); i++) {
      CubicCurveData currentV = vertices.get(i);
      // Indices wrap around. With 4 vertices and i = 0, prevV is index 3 and prevPrevV is index 2.
      CubicCurveData prevV = vertices.get(floorMod(i - 1, vertices.size()));
      CubicCurveData prevPrevV = vertices.get(floorMod(i - 2, vertices.size()));
      PointF prevVPoint;
      if (i == 0 && !closed) {
        prevVPoint = shapeData.getInitialPoint();
      } else {
        prevVPoint = prevV.getVertex();
      }

      // Treat the previous control point the same as the previous point
      // when there is no curve before the initial non-curved point.
      PointF previousPtForPreviousCubicData;
      if (i == 0 && !closed) {
        previousPtForPreviousCubicData = prevVPoint;
      } else {
        previousPtForPreviousCubicData = prevV.getControlPoint2();
      }
      PointF currentPointForCurrentCubicData = currentV.getControlPoint1();
      PointF previousPointForCurrentCubicData = prevPrevV.getVertex();
      PointF currentPoint = currentV.getVertex();

      // The start and end point of an open shape are never rounded.
      boolean shapeSpecialCase = !shapeData.isClosed() && (i == 0 || i == vertices.size() - 1);
      // A corner counts as sharp when both control points beside the vertex coincide with it.
      if (previousPtForPreviousCubicData.equals(prevVPoint)
          && currentPointForCurrentCubicData.equals(prevVPoint)
          && !shapeSpecialCase) {
        // Vertex with sharp corner.
        float dXPrev = prevVPoint.x - previousPointForCurrentCubicData.x;
        float dYPrev = prevVPoint.y - previousPointForCurrentCubicData.y;
        float dXCurrent = currentPoint.x - prevVPoint.x;
        float dYCurrent = currentPoint.y - prevVPoint.y;
        float prevVDist = (float) Math.hypot(dXPrev, dYPrev);
        float currentVDist = (float) Math.hypot(dXCurrent, dYCurrent);
        // Control points sit 0.5519 of the way back toward the corner, the usual factor for
        // approximating a quarter circle with a cubic.
        float roundedCornerMagicNumber = 0.5519f;
        // Capped at 0.5 so two roundings sharing an edge never overlap. For a 100-unit edge with r
        // = 10 the ratio is 0.1, so the rounded point sits 10 units along the edge. A zero-length
        // edge yields Infinity, which is capped to 0.5.
        float prevVRatio = Math.min(r / prevVDist, 0.5f);
        float currentVRatio = Math.min(r / currentVDist, 0.5f);

        float prevRoundedPointX = prevVPoint.x + (previousPointForCurrentCubicData.x - prevVPoint.x)
            * prevVRatio;
        float prevRoundedPointY = prevVPoint.y + (previousPointForCurrentCubicData.y - prevVPoint.y)
            * prevVRatio;
        float currentRoundedPointX = prevVPoint.x + (currentPoint.x - prevVPoint.x) * currentVRatio;
        float currentRoundedPointY = prevVPoint.y + (currentPoint.y - prevVPoint.y) * currentVRatio;
        float prevRoundedPointControlX =
            prevRoundedPointX - ((prevRoundedPointX - prevVPoint.x)
                * roundedCornerMagicNumber);
        float prevRoundedPointControlY =
            prevRoundedPointY - ((prevRoundedPointY - prevVPoint.y)
                * roundedCornerMagicNumber);
        float currentRoundedPointControlX =
            currentRoundedPointX
                - ((currentRoundedPointX - prevVPoint.x) * roundedCornerMagicNumber);
        float currentRoundedPointControlY =
            currentRoundedPointY
                - ((currentRoundedPointY - prevVPoint.y) * roundedCornerMagicNumber);

        // At outPathIndex 0 this wraps to the last slot, which joins the end of a closed shape to
        // its start.
        CubicCurveData prevRounded = newVertices.get(floorMod(outPathIndex - 1, newVertices.size()));
        CubicCurveData currentRounded = newVertices.get(outPathIndex);

        prevRounded.setControlPoint2(prevRoundedPointX, prevRoundedPointY);
        prevRounded.setVertex(prevRoundedPointX, prevRoundedPointY);

        // When the first vertex is rounded, the path must start at its first rounded point.
        if (i == 0) {
          newShapeData.setInitialPoint(
              prevRoundedPointX, prevRoundedPointY);
        }

        currentRounded.setControlPoint1(prevRoundedPointControlX,
            prevRoundedPointControlY);

        outPathIndex++;
        CubicCurveData nextRounded = newVertices.get(outPathIndex);
        currentRounded.setControlPoint2(currentRoundedPointControlX,
            currentRoundedPointControlY);
        currentRounded.setVertex(currentRoundedPointX, currentRoundedPointY);
        nextRounded.setControlPoint1(currentRoundedPointX, currentRoundedPointY);
        outPathIndex++;
      } else {
        CubicCurveData oldRounded = newVertices.get(floorMod(outPathIndex - 1, newVertices.size()));
        CubicCurveData currentRounded = newVertices.get(outPathIndex);

        oldRounded.setControlPoint2(prevV.getControlPoint2().x, prevV.getControlPoint2().y);
        oldRounded.setVertex(prevV.getVertex().x, prevV.getVertex().y);

        currentRounded.setControlPoint1(currentV.getControlPoint1().x, currentV.getControlPoint1().y);
        outPathIndex++;
      }
    }

    return newShapeData;
  }

  /**
   * Gets a cached shape data object with vertices that can be modified and returned. The shape data
   * is cached and only rebuilt when the number of vertices needed changes.
   */
  @NonNull
  public final ShapeData obtainCachedShape(ShapeData shapeData) {
    List<CubicCurveData> vertices = shapeData.getCurves();
    boolean closed = shapeData.isClosed();

    // First run through each vertex to calculate the number of vertices needed.
    int rounded = 0;
    // Must use the same sharp-corner test as roundCorners. Otherwise outPathIndex runs past the
    // allocated slots.
    for (int i = vertices.size() - 1; i >= 0; i--) {
      CubicCurveData currentV = vertices.get(i);
      CubicCurveData prevV = vertices.get(floorMod(i - 1, vertices.size()));
      PointF prevVPoint;
      if (i == 0 && !closed) {
        prevVPoint = shapeData.getInitialPoint();
      } else {
        prevVPoint = prevV.getVertex();
      }

      // Treat the previous control point the same as the previous point
      // when there is no curve before the initial non-curved point.
      PointF previousPtForPreviousCubicData;
      if (i == 0 && !closed) {
        previousPtForPreviousCubicData = prevVPoint;
      } else {
        previousPtForPreviousCubicData = prevV.getControlPoint2();
      }
      PointF currentPointForCurrentCubicData = currentV.getControlPoint1();

      // The start and end point of an open shape are never rounded.
      boolean shapeSpecialCase = !shapeData.isClosed() && (i == 0 || i == vertices.size() - 1);
      if (previousPtForPreviousCubicData.equals(prevVPoint)
          && currentPointForCurrentCubicData.equals(prevVPoint)
          && !shapeSpecialCase) {
        rounded += 2;
      } else {
        rounded += 1;
      }
    }

    // Initialize cachedShape and vertices.
    if (cachedShape == null || cachedShape.getCurves().size() != rounded) {
      List<CubicCurveData> mutableVertices = new ArrayList<>(rounded);
      for (int i = 0; i < rounded; i++) {
        mutableVertices.add(new CubicCurveData());
      }
      cachedShape = new ShapeData(new PointF(0, 0), false, mutableVertices);
    }
    cachedShape.setClosed(closed);
    return cachedShape;
  }

  /**
   * Returns the same result as {@code a % n} for non-negative values of {@code a} and {@code n} for
   * positive values. It handles negative values of {@code a} in a way that can loop around
   * to positive values.
   */
  public static int floorMod(int a, int n) {
    // Example: floorMod(-1, 4) = -1 - (-1 * 4) = 3.
    return a - floorDiv(a, n) * n;
  }

  public static int floorDiv(int a, int b) {
    int i = a / b;
    // The signs differ and Java division truncated toward zero, so step down one. Example: -1/4 is
    // 0, so the result becomes -1.
    if ((a ^ b) < 0 && i * b != a) {
      i--;
    }
    return i;
  }
}
