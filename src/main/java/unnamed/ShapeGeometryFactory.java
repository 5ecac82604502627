/*
 * Creates shape paths from a stored geometry. The constructors pick or build that geometry, and
 * each create method hands it to ShapeProps together with a target rectangle. createShape and
 * createBoundsShape read the geometry field, while createArrowPaths uses getGeometryData()
 * instead.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import app.core.graphics.shape.geom.path.ShapePath;

import com.office.viewer.java.awt.Rectangle;

public final class ShapeGeometryFactory extends ShapeGeometryBase {
    // Path segment codes as little-endian byte pairs; each name gives the 16-bit value.
    public static final byte[] SEGMENT_4000 = {0, 64};
    public static final byte[] SEGMENT_AC00 = {0, -84};
    public static final byte[] SEGMENT_B000 = {0, -80};
    public static final byte[] SEGMENT_0001 = {1, 0};
    public static final byte[] SEGMENT_0003 = {3, 0};
    public static final byte[] SEGMENT_2001 = {1, 32};
    public static final byte[] SEGMENT_AD00 = {0, -83};
    public static final byte[] SEGMENT_AF00 = {0, -81};
    public static final byte[] SEGMENT_B300 = {0, -77};
    public static final byte[] SEGMENT_6001 = {1, 96};
    public static final byte[] SEGMENT_8000 = {0, -128};

    public ShapeGeometryFactory()
    {
        this(null);
    }

    public ShapeGeometryFactory(ShapeSource source)
    {
        super(null, source);
        // With no source, or with one that isn't an ExtendedShapeSource, the geometry is built
        // with false; this constructor never takes a container.
        this.geometry = createGeometry(0, (source instanceof ExtendedShapeSource));
    }

    public ShapeGeometryFactory(BoxContainer container, ShapeSource source)
    {
        // This constructor doesn't call createGeometry, so geometry holds whatever the base
        // constructor assigned.
        super(container, source);
    }

    public ShapePath createShape(Rectangle rectangle)
    {
        return ShapeProps.buildShape(geometry, rectangle);
    }

    @Override
    public void reset()
    {
        super.reset();
    }

    public Path[] createArrowPaths(Rectangle rectangle, PointF pointF, byte b, PointF pointF2, byte b2)
    {
        // Passes both point/byte pairs through unchanged.
        return ShapeProps.buildArrowPaths(getGeometryData(), rectangle, pointF, b, pointF2, b2);
    }

    public ShapePath createBoundsShape(Rectangle rectangle)
    {
        return ShapeProps.buildBoundsShape(geometry, rectangle);
    }
}
