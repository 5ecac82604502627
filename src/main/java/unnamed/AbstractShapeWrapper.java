/*
 * Wraps one shape's record container and answers drawing queries about it. Most getters pass the
 * container to a ShapeProps static helper. computeBounds, createLineStyle and getLineIndex combine
 * several lookups themselves. computeBounds reads the container's records to build a pixel
 * rectangle placed relative to a parent origin. createLineStyle joins line width, shape width and
 * stroke colour into a line style, and getLineIndex reads a child value only when the shadow
 * offset is 1 to 3.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import com.office.viewer.java.awt.Color;
import com.office.viewer.java.awt.Rectangle;

import app.office.doc.shape.fill.FillStyle;
import app.office.doc.shape.geom.path.ShapeGeometry;
import app.office.doc.shape.line.ShapeExtra;

public abstract class AbstractShapeWrapper {

    /**
     * Most getters read this through getShape(), so a subclass that overrides getShape() redirects
     * them, but computeBounds, getZOrder and the shadow lookup in getLineIndex read the field
     * directly.
     */
    public BoxContainer shape;
    public AbstractShapeWrapper parent;

    public AbstractShapeWrapper(BoxContainer shape, AbstractShapeWrapper parent) {
        this.shape = shape;
        this.parent = parent;
    }

    public BoxContainer getShape() {
        return shape;
    }

    public int getTop() {
        return ShapeProps.getTop(getShape());
    }

    public int getLeft() {
        return ShapeProps.getLeft(getShape());
    }

    public int getBottom() {
        return ShapeProps.getBottom(getShape());
    }

    public int getRight() {
        return ShapeProps.getRight(getShape());
    }

    public int getTopMargin() {
        return ShapeProps.getTopMargin(getShape());
    }

    public int getLeftMargin() {
        return ShapeProps.getLeftMargin(getShape());
    }

    public int getBottomMargin() {
        return ShapeProps.getBottomMargin(getShape());
    }

    public int getRightMargin() {
        return ShapeProps.getRightMargin(getShape());
    }

    public int getFlipMode() {
        return ShapeProps.getFlipMode(getShape());
    }

    public int getWidth() {
        return ShapeProps.getWidth(getShape());
    }

    public int getHeight() {
        return ShapeProps.getHeight(getShape());
    }

    public int getDashStyle() {
        return ShapeProps.getDashStyle(getShape());
    }

    // Converts EMU coordinates (914400 per inch) to pixels at 96 dpi
    public Rectangle computeBounds(Rectangle parentBounds, float scaleX, float scaleY) {
        // b stays null, and null is returned, when record -4086 is missing or when neither bounds
        // property is present.
        Rectangle b = null;
        FormatRecord ft = (FormatRecord) shape.getRecord((short) -4086);
        if (ft != null) {
            // When the 2 bit of the record's options is set, property -4081 is tried first and
            // -4080 is the fallback; otherwise only -4080 is consulted.
            if ((ft.getOptions() & 2) != 0) {
                Object object = ShapeProps.getProperty(shape, -4081);
                if (object != null) {
                    RectangleRecord childRec = (RectangleRecord) object;
                    b = new Rectangle();
                    // Each value is scaled in floating point and truncated by the int cast, with a
                    // and b holding the origin and c and d the size: a left of 914400 with scaleX
                    // 2 gives 192, and a right of 2743200 gives a width of (2743200 - 914400) * 2
                    // * 96 / 914400 = 384.
                    b.a = (int) (childRec.getLeft() * scaleX * 96 / 914400);
                    b.b = (int) (childRec.getTop() * scaleY * 96 / 914400);
                    b.c = (int) ((childRec.getRight() - childRec.getLeft()) * scaleX * 96 / 914400);
                    b.d = (int) ((childRec.getBottom() - childRec.getTop()) * scaleY * 96 / 914400);
                } else {
                    object = ShapeProps.getProperty(shape, -4080);
                    if (object != null) {
                        LayerView anchor = (LayerView) object;
                        b = new Rectangle();
                        b.a = (int) (anchor.getLeft() * scaleX * 96 / 914400);
                        b.b = (int) (anchor.getTop() * scaleY * 96 / 914400);
                        b.c = (int) ((anchor.getRight() - anchor.getLeft()) * scaleX * 96 / 914400);
                        b.d = (int) ((anchor.getBottom() - anchor.getTop()) * scaleY * 96 / 914400);
                    }
                }
            } else {
                Object object = ShapeProps.getProperty(shape, -4080);
                if (object != null) {
                    LayerView anchor = (LayerView) object;
                    b = new Rectangle();
                    b.a = (int) (anchor.getLeft() * scaleX * 96 / 914400);
                    b.b = (int) (anchor.getTop() * scaleY * 96 / 914400);
                    b.c = (int) ((anchor.getRight() - anchor.getLeft()) * scaleX * 96 / 914400);
                    b.d = (int) ((anchor.getBottom() - anchor.getTop()) * scaleY * 96 / 914400);
                }
            }
        }
        // Only the origin is shifted. With a parent origin of (50, 20) and b at (192, 40), the
        // result sits at (142, 20), while c and d keep the size.
        if (parentBounds != null && b != null) {
            b.a -= parentBounds.a;
            b.b -= parentBounds.b;
        }
        return b;
    }

    public boolean isVisible() {
        return ShapeProps.isVisible(getShape());
    }

    public int getRotationAngle() {
        return ShapeProps.getRotationAngle(getShape());
    }

    public int getShadowOffset() {
        return ShapeProps.getShadowOffset(getShape());
    }

    public Path[] getPaths(Rectangle rect, PointF pointF1, byte bt1, PointF pointF2, byte bt2) {
        return ShapeProps.getPaths(getShape(), rect, pointF1, bt1, pointF2, bt2);
    }

    public boolean hasLine() {
        return ShapeProps.hasLine(getShape());
    }

    public boolean isFilled() {
        return ShapeProps.isFilled(getShape());
    }

    public int getArrowHead() {
        return ShapeProps.getArrowHead(getShape());

    }

    public int getArrowTail() {
        return ShapeProps.getArrowTail(getShape());
    }

    public double getLineWidth() {
        return ShapeProps.getLineWidth(getShape());
    }

    public boolean hasFill() {
        return ShapeProps.hasFill(getShape());
    }

    public Color getFillColor() {
        return ShapeProps.getFillColor(getShape(), null, 0);
    }

    public Color getBackgroundColor() {
        return ShapeProps.getBackgroundColor(getShape(), null, 0);
    }

    public Color getStrokeColor() {
        return ShapeProps.getStrokeColor(getShape(), null, 0);
    }

    public ShapeExtra createLineStyle(boolean flag) {
        // The result is null unless flag or hasLine() holds and a stroke colour exists.
        ShapeExtra lineStyle = null;
        if (flag || hasLine()) {
            // Scales the line width by about 4/3 and rounds half up, so 3.0 becomes 4 and 0.75
            // becomes 1.
            int lineWidth = (int) Math.round(getLineWidth() * 1.3333333730697632);
            // This flag comes from the shape's width being positive, not from the line width
            // computed above.
            boolean b1 = getWidth() > 0;

            Color color = getStrokeColor();
            if (color != null) {
                FillStyle fillStyle = new FillStyle();
                fillStyle.color = color.s;
                lineStyle = new ShapeExtra();
                lineStyle.fill = fillStyle;
                lineStyle.width = lineWidth;
                lineStyle.lineVisible = b1;
            }
        }
        return lineStyle;
    }

    public float[] getDashPattern() {
        return ShapeProps.getDashPattern(getShape());
    }

    public ShapeGeometry getTextBounds(Rectangle rect) {
        return ShapeProps.getTextBounds(getShape(), rect);
    }

    public ShapeGeometry getGeometry(Rectangle rect) {
        return ShapeProps.getGeometry(getShape(), rect);
    }

    public int[] getPathPoints() {
        return ShapeProps.getPathPoints(getShape());
    }

    public int getZOrder() {
        return ShapeProps.getZOrder(shape);
    }

    public Float[] getValues() {
        return ShapeProps.getValues(getShape());
    }

    public int getLineIndex() {
        int b = -1;
        // optRecord is null when property -4085 is absent, and it is only used when the shadow
        // offset is 1, 2 or 3.
        SizedShortWriter optRecord = (SizedShortWriter) ShapeProps.getProperty(getShape(), -4085);

        int shadow = ShapeProps.getShadowOffset(shape);
        // Any other offset, including 0, leaves the result at -1, and so does a missing child 390.
        switch(shadow){
            case 3:
            case 2:
            case 1:
                ExtendedParameterEntry shadowOptionRecord = (ExtendedParameterEntry) ShapeProps.getChild(optRecord,390);
                if (shadowOptionRecord!=null) {
                    b = shadowOptionRecord.getValue();
                }
                break;
            default:
        }
        return b;
    }

}
