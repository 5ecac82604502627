/*
 * Holds one cubic Bézier segment as three mutable points: two control points and the end vertex.
 * The no-argument constructor allocates fresh points at the origin, while the other constructor
 * keeps the references it is given. Getters return those same objects, and setters change them in
 * place, so every holder of a returned point sees later updates.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CubicPathSegment {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    @SuppressLint("DefaultLocale")
    @NonNull
    @Override
    public String toString() {
        // Prints the vertex first, then both control points, each coordinate rounded to two
        // decimals, e.g. "v=1.00,2.50 cp1=...".
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",
                vertex.x, vertex.y,
                controlPoint1.x, controlPoint1.y,
                controlPoint2.x, controlPoint2.y);
    }

    public CubicPathSegment() {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.vertex = new PointF();
    }

    /**
     * The given points are stored, not copied, so the caller and this segment share them.
     */
    public CubicPathSegment(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }

    public PointF getVertex() {
        return vertex;
    }

    public PointF getControlPoint1() {
        return controlPoint1;
    }

    public PointF getControlPoint2() {
        return controlPoint2;
    }

    /**
     * Mutates the existing PointF through set instead of replacing it, which the final fields
     * require.
     */
    public void setControlPoint2(float x, float y) {
        this.controlPoint2.set(x, y);
    }

    public void setControlPoint1(float x, float y) {
        this.controlPoint1.set(x, y);
    }

    public void setVertex(float x, float y) {
        this.vertex.set(x, y);
    }
}
