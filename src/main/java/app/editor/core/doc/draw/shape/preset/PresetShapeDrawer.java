/*
 * Turns a model's numeric preset shape type into an Android Path scaled to the given bounds, then
 * hands that path to the shared ShapeDrawer singleton for the actual painting. The draw method
 * picks a branch by shape type and builds the outline from fractions of the rectangle's width and
 * height. Tab-style types are delegated to drawTab, which the three-tab type calls three times
 * with shifted bounds. One static Path and two static scratch rectangles are reused by every call,
 * so each outline is rebuilt from a reset path and one draw must finish before the next begins.
 */
package app.editor.core.doc.draw.shape.preset;

import app.editor.core.data.DataSource2;
import app.editor.core.doc.draw.ShapeDrawer;
import app.editor.core.doc.extra.ShapeExtra;
import app.editor.core.doc.model.ContentModel;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Builds the outline path for a preset shape type and hands it to {@link ShapeDrawer}.
 */
public class PresetShapeDrawer {
    /**
     * Shared instance; the class keeps no per-instance state, so every caller can use this one
     * object.
     */
    public static final PresetShapeDrawer INSTANCE = new PresetShapeDrawer();
    /**
     * Scratch bounds used only by the three-tab branch; drawTab never writes to it, so passing it
     * into drawTab as the bounds is sound.
     */
    public static Rect tmpRect = new Rect();
    /**
     * Scratch oval and arc bounds, overwritten before each addOval, addRoundRect or arcTo that
     * reads it.
     */
    public static RectF tmpRectF = new RectF();
    /**
     * Single reusable outline; every branch and drawTab call reset before adding geometry,
     * otherwise contours from the previous shape would be drawn again.
     */
    public static Path path = new Path();

    /**
     * Builds the outline for model.shapeType inside rect and forwards canvas, the data source, id,
     * model, the path, rect, the drawer's resize transform and opacity unchanged to
     * ShapeDrawer.drawPath. A shape type with no matching case draws nothing.
     */
    public void draw(Canvas canvas, DataSource2 _dataSource2, int id, ContentModel model, Rect rect, float opacity) {

        ShapeDrawer drawer = ShapeDrawer.INSTANCE;

        switch (model.shapeType) {
            case 176: { // Rounded rectangle
                // Corner radius is 18% of the shorter side; for a 200x100 rect that is 18, applied
                // as eight equal x/y radii, one pair per corner.
                final float radius = Math.min(rect.width(), rect.height()) * 0.18f;
                path.reset();
                tmpRectF.set(rect.left, rect.top, rect.right, rect.bottom);
                path.addRoundRect(tmpRectF, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 177: { // Bookmark
                // The lower point sits 20% of the height below where the sides end; for height 100
                // the sides stop 20 above the bottom and meet at the bottom center.
                final float depth = rect.height() * 0.2f;
                path.reset();
                path.moveTo(rect.left, rect.top);
                path.lineTo(rect.right, rect.top);
                path.lineTo(rect.right, rect.bottom - depth);
                path.lineTo(rect.exactCenterX(), rect.bottom);
                path.lineTo(rect.left, rect.bottom - depth);
                path.close();

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            // The oval and the tail are sent to drawPath in three separate calls, each after its
            // own path reset, so each part is painted on its own.
            case 131: { // Ellipse with a tail at the bottom right
                final float radius = rect.width() * 0.15f;
                // The tail band is 15% of the height tall; its inner edge begins 15% of the width
                // in from the right.
                final float sz = rect.height() * 0.15f;
                path.reset();
                tmpRectF.set(rect.left, rect.top, rect.right, rect.bottom);
                path.addOval(tmpRectF, Path.Direction.CW);
                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);

                boolean isSkew = model.isSkewed();
                path.reset();
                path.moveTo(rect.exactCenterX(), rect.bottom - sz);
                path.lineTo(rect.right, rect.bottom - sz);
                path.lineTo(rect.right, rect.bottom);
                path.moveTo(rect.exactCenterX(), rect.bottom);
                path.close();
                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                // When the model reports a skew and has no extra data yet, a new ShapeExtra is
                // attached before the last tail segment is drawn.
                if (isSkew && model.extra == null) {
                    model.extra = new ShapeExtra();
                }


                path.reset();
                path.moveTo(rect.right - radius, rect.bottom - sz);
                path.lineTo(rect.right, rect.bottom - sz);
                path.lineTo(rect.right, rect.bottom);
                path.lineTo(rect.exactCenterX(), rect.bottom);
                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 120: { // Ellipse
                path.reset();
                tmpRectF.set(rect.left, rect.top, rect.right, rect.bottom);
                path.addOval(tmpRectF, Path.Direction.CW);

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 132: { // Vertical cylinder
                // The end ellipses are 32% of the height tall; for height 100 the top ellipse
                // spans y 0 to 32 and the bottom one 68 to 100.
                final float sz = rect.height() * 0.32f;
                path.reset();
                tmpRectF.set(rect.left, rect.top, rect.right, rect.top + sz);
                // The full top ellipse is the cylinder's lid. The body contour that follows relies
                // on arcTo adding a straight line from the current point to each arc's start, and
                // those lines form the vertical sides.
                path.addOval(tmpRectF, Path.Direction.CW);

                tmpRectF.set(rect.left, rect.bottom - sz, rect.right, rect.bottom);
                // Sweeping 0 to 180 traces the lower half of the bottom ellipse from right to
                // left.
                path.arcTo(tmpRectF, 0, 180);

                tmpRectF.set(rect.left, rect.top, rect.right, rect.top + sz);
                // A negative sweep from 180 passes through 90 (the bottom, since y grows
                // downward), so this traces the lower half of the lid, closing the body along the
                // lid's front rim.
                path.arcTo(tmpRectF, 180, -180);
                path.close();

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 133: { // Horizontal cylinder
                // The end ellipses are 34% of the width wide; for width 200 each is 68 wide.
                final float sz = rect.width() * 0.34f;
                path.reset();
                tmpRectF.set(rect.right - sz, rect.top, rect.right, rect.bottom);
                path.addOval(tmpRectF, Path.Direction.CW);

                // Starts the body at the bottom of the right-end ellipse so the first arc can
                // begin there without a connecting line.
                path.moveTo(rect.right - sz / 2f, rect.bottom);
                tmpRectF.set(rect.right - sz, rect.top, rect.right, rect.bottom);
                // Sweeping from 90 through 180 to 270 runs up the left half of the right-end
                // ellipse.
                path.arcTo(tmpRectF, 90, 180);

                tmpRectF.set(rect.left, rect.top, rect.left + sz, rect.bottom);
                // A negative sweep from 270 runs down the left half of the left-end ellipse.
                // Closing returns to the starting point along the bottom edge.
                path.arcTo(tmpRectF, 270, -180);
                path.close();

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 134: { // Pointed left side, rounded right side
                // The point is 16% of the width deep, and the right bulge is an arc in a box 2*sz
                // wide; for width 100, sz is 16 and the arc box spans x 68 to 100.
                final float sz = rect.width() * 0.16f;

                path.reset();
                path.moveTo(rect.left, rect.exactCenterY());
                path.lineTo(rect.left + sz, rect.top);

                tmpRectF.set(rect.right - sz * 2f, rect.top, rect.right, rect.bottom);
                // Starting at 270 (the top) and sweeping 180 through 0 traces the right half of
                // that box. arcTo first draws the top edge from left + sz across to the arc's
                // start.
                path.arcTo(tmpRectF, 270f, 180f);

                path.lineTo(rect.left + sz, rect.bottom);
                path.close();

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 135: { // Flat left side, half-ellipse right side
                path.reset();
                path.moveTo(rect.left, rect.top);

                tmpRectF.set(rect.left, rect.top, rect.right, rect.bottom);
                // The arc uses the whole rect, so its start at 270 is the top center. The top edge
                // therefore runs only from the top-left corner to mid-width, and the right half of
                // the shape is a half-ellipse.
                path.arcTo(tmpRectF, 270f, 180f);

                path.lineTo(rect.left, rect.bottom);
                path.close();

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 130: { // Curved left and right sides
                final float sz = rect.width() * 0.16f;

                path.reset();
                // This arc's box is centered on the right edge, so sweeping 90 to 270 through 180
                // puts its left half inside the rect, curving the right side inward. On an empty
                // path the first arcTo starts the contour at the arc's start.
                tmpRectF.set(rect.right - sz, rect.top, rect.right + sz, rect.bottom);
                path.arcTo(tmpRectF, 90, 180);

                tmpRectF.set(rect.left, rect.top, rect.left + sz * 2f, rect.bottom);
                // The second arc sweeps from top through 180 to bottom inside a box 2*sz wide, so
                // the left side bulges outward by sz and both sides bend the same way; for width
                // 100, sz is 16.
                path.arcTo(tmpRectF, 270, -180);
                path.close();

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 109: { // Rect
                path.reset();
                path.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 110: { // Rhombus
                path.reset();
                path.moveTo(rect.exactCenterX(), rect.top);
                path.lineTo(rect.right, rect.exactCenterY());
                path.lineTo(rect.exactCenterX(), rect.bottom);
                path.lineTo(rect.left, rect.exactCenterY());
                path.close();

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 111: { // Parallelogram
                final float depth = rect.width() * 0.2f;
                path.reset();
                path.moveTo(rect.left + depth, rect.top);
                path.lineTo(rect.right, rect.top);
                path.lineTo(rect.right - depth, rect.bottom);
                path.lineTo(rect.left, rect.bottom);
                path.close();

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 112: { // Rect with two vertical inner lines
                // Each inner line sits 12.5% of the width in from its side; for width 80 that is
                // 10.
                final float inset = rect.width() * 0.125f;
                path.reset();
                path.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);

                path.moveTo(rect.left + inset, rect.top);
                // These lines are separate open subpaths added after the closed rect contour, so
                // they are stroked as extra strokes rather than joined to the outline.
                path.lineTo(rect.left + inset, rect.bottom);

                path.moveTo(rect.right - inset, rect.top);
                path.lineTo(rect.right - inset, rect.bottom);

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 113: { // Rect with a vertical and a horizontal inner line
                final float insetX = rect.width() * 0.125f;
                // The horizontal line sits 12.5% of the height below the top, independently of the
                // vertical line's 12.5%-of-width inset.
                final float insetY = rect.height() * 0.125f;
                path.reset();
                path.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);

                path.moveTo(rect.left + insetX, rect.top);
                path.lineTo(rect.left + insetX, rect.bottom);

                path.moveTo(rect.left, rect.top + insetY);
                path.lineTo(rect.right, rect.top + insetY);

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 116: { // Rounded rectangle with half-height corner radius
                final float radiusX = rect.width() * 0.16f;
                // A vertical radius of half the height makes the left and right ends fully rounded
                // from top to bottom, while the horizontal radius stays at 16% of the width.
                final float radiusY = rect.height() * 0.5f;
                path.reset();
                tmpRectF.set(rect.left, rect.top, rect.right, rect.bottom);
                path.addRoundRect(tmpRectF, new float[]{radiusX, radiusY, radiusX, radiusY, radiusX, radiusY, radiusX, radiusY}, Path.Direction.CW);

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 117: { // Hexagon
                // The horizontal points are indented 20% of the width; for width 100, the top and
                // bottom edges run from x 20 to 80.
                final float sz = rect.width() * 0.2f;
                path.reset();
                path.moveTo(rect.left + sz, rect.top);
                path.lineTo(rect.right - sz, rect.top);
                path.lineTo(rect.right, rect.exactCenterY());
                path.lineTo(rect.right - sz, rect.bottom);
                path.lineTo(rect.left + sz, rect.bottom);
                path.lineTo(rect.left, rect.exactCenterY());
                path.close();

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 118: { // Quadrilateral with a slanted top edge
                // The left side starts 20% of the height lower than the right, giving the top edge
                // its slope.
                final float sz = rect.height() * 0.2f;
                path.reset();
                path.moveTo(rect.left, rect.top + sz);
                path.lineTo(rect.right, rect.top);
                path.lineTo(rect.right, rect.bottom);
                path.lineTo(rect.left, rect.bottom);
                path.close();

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 119: { // Trapezoid narrowing downwards
                // Each bottom corner moves 20% of the width inward; for width 100 the bottom edge
                // spans 20 to 80.
                final float sz = rect.width() * 0.2f;
                path.reset();
                path.moveTo(rect.left, rect.top);
                path.lineTo(rect.right, rect.top);
                path.lineTo(rect.right - sz, rect.bottom);
                path.lineTo(rect.left + sz, rect.bottom);
                path.close();

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 121: { // Rect with the top-left corner cut off
                // The cut removes 20% of the width along the top and 20% of the height down the
                // left side.
                final float depthX = rect.width() * 0.2f;
                final float depthY = rect.height() * 0.2f;
                path.reset();
                path.moveTo(rect.left + depthX, rect.top);
                path.lineTo(rect.right, rect.top);
                path.lineTo(rect.right, rect.bottom);
                path.lineTo(rect.left, rect.bottom);
                path.lineTo(rect.left, rect.top + depthY);
                path.close();

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 122: { // Band with wavy top and bottom edges
                // Each wave arc sits in a box as tall as 20% of the height and half the width; for
                // height 100 the boxes are 20 tall.
                final float waveHeight = rect.height() * 0.1f;
                final float waveSize = waveHeight * 2f;
                path.reset();
                tmpRectF.set(rect.left, rect.top, rect.exactCenterX(), rect.top + waveSize);
                // Sweeping from 180 to 0 with a negative sweep passes through 90 (the bottom), so
                // the left half of the top edge dips down.
                path.arcTo(tmpRectF, 180f, -180f);

                tmpRectF.set(rect.exactCenterX(), rect.top, rect.right, rect.top + waveSize);
                // The positive sweep from 180 passes through 270, so the right half of the top
                // edge rises, completing one wave period.
                path.arcTo(tmpRectF, 180f, 180f);

                tmpRectF.set(rect.exactCenterX(), rect.bottom - waveSize, rect.right, rect.bottom);
                // From 0 with a negative sweep the arc passes through 270, so the bottom edge
                // rises under the right half, parallel to the top wave.
                path.arcTo(tmpRectF, 0f, -180f);

                tmpRectF.set(rect.left, rect.bottom - waveSize, rect.exactCenterX(), rect.bottom);
                // The last arc dips under the left half and ends at the bottom-left. Closing draws
                // the left side back up to the top edge's start.
                path.arcTo(tmpRectF, 0f, 180f);
                path.close();

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 123: { // Ellipse with diagonal cross
                // sqrt(2) * width / 4 equals the half-width times cos 45°, so each diagonal ends
                // on the ellipse outline; for width 100 that is about 35.36 from the center.
                final float xRadius = (float) Math.sqrt(2) * rect.width() / 4f;
                final float yRadius = (float) Math.sqrt(2) * rect.height() / 4f;
                final float centerX = rect.exactCenterX();
                final float centerY = rect.exactCenterY();
                path.reset();
                tmpRectF.set(rect.left, rect.top, rect.right, rect.bottom);
                path.addOval(tmpRectF, Path.Direction.CW);

                // The two diagonals are open subpaths of their own, so they do not connect to the
                // oval or to each other.
                path.moveTo(centerX - xRadius, centerY - yRadius);
                path.lineTo(centerX + xRadius, centerY + yRadius);

                path.moveTo(centerX + xRadius, centerY - yRadius);
                path.lineTo(centerX - xRadius, centerY + yRadius);

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 124: { // Ellipse with upright cross
                path.reset();
                tmpRectF.set(rect.left, rect.top, rect.right, rect.bottom);
                path.addOval(tmpRectF, Path.Direction.CW);

                path.moveTo(rect.exactCenterX(), rect.top);
                path.lineTo(rect.exactCenterX(), rect.bottom);

                path.moveTo(rect.left, rect.exactCenterY());
                path.lineTo(rect.right, rect.exactCenterY());

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 125: { // Hourglass
                path.reset();
                path.moveTo(rect.left, rect.top);
                path.lineTo(rect.right, rect.top);
                // The outline passes through the center twice, so the two triangles touch only at
                // the center point.
                path.lineTo(rect.exactCenterX(), rect.exactCenterY());
                path.lineTo(rect.right, rect.bottom);
                path.lineTo(rect.left, rect.bottom);
                path.lineTo(rect.exactCenterX(), rect.exactCenterY());
                path.close();

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 126: { // Rhombus with horizontal line
                path.reset();
                path.moveTo(rect.exactCenterX(), rect.top);
                path.lineTo(rect.right, rect.exactCenterY());
                path.lineTo(rect.exactCenterX(), rect.bottom);
                path.lineTo(rect.left, rect.exactCenterY());
                path.close();

                // The horizontal diagonal is a separate open subpath added after the closed
                // rhombus contour.
                path.moveTo(rect.left, rect.exactCenterY());
                path.lineTo(rect.right, rect.exactCenterY());

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 127: { // Triangle pointing up
                path.reset();
                path.moveTo(rect.exactCenterX(), rect.top);
                path.lineTo(rect.right, rect.bottom);
                path.lineTo(rect.left, rect.bottom);
                path.close();

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 128: { // Triangle pointing down
                path.reset();
                path.moveTo(rect.left, rect.top);
                path.lineTo(rect.right, rect.top);
                path.lineTo(rect.exactCenterX(), rect.bottom);
                path.close();

                drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
                break;
            }
            case 114: { // Tab
                drawTab(canvas, _dataSource2, id, model, rect, opacity);
                break;
            }
            case 115: { // Three stacked tabs
                // The horizontal and vertical offsets are truncated to whole pixels because
                // tmpRect is an integer Rect; for a 200x120 rect, w is 27 and h is 20.
                final int w = (int) (rect.width() * 0.137);
                final int h = (int) (rect.height() * 0.167);

                // The back tab is shifted right and up. It is drawn first, so the later tabs paint
                // over it.
                tmpRect.set(rect.left + w, rect.top, rect.right, rect.bottom - h);
                drawTab(canvas, _dataSource2, id, model, tmpRect, opacity);

                // The middle tab is offset by half of each step using integer halves; for h 20 it
                // starts 10 down.
                tmpRect.set(rect.left + w / 2, rect.top + h / 2, rect.right - w / 2, rect.bottom - h / 2);
                drawTab(canvas, _dataSource2, id, model, tmpRect, opacity);

                // The front tab is shifted left and down and is drawn last, on top of the others.
                tmpRect.set(rect.left, rect.top + h, rect.right - w, rect.bottom);
                drawTab(canvas, _dataSource2, id, model, tmpRect, opacity);
                break;
            }
        }
    }

    /**
     * Draws one tab whose bottom edge is an S-curve built from two arcs that meet at mid-width,
     * then forwards it to ShapeDrawer the same way draw does. It rewrites the shared path and
     * tmpRectF but not tmpRect.
     */
    public final void drawTab(Canvas canvas, DataSource2 _dataSource2, int id, ContentModel model, Rect rect, float opacity) {
        final float curveSize = rect.height() * 0.2f;
        // For height 100, curveSize is 20 and thickness is 7; both curve pieces meet 7 above the
        // bottom at mid-width.
        final float thickness = rect.height() * 0.07f;

        path.reset();
        path.moveTo(rect.left, rect.top);
        path.lineTo(rect.right, rect.top);

        // This oval's horizontal center falls exactly on the right edge, and its vertical center
        // is bottom minus thickness. Its start at 270 is therefore on the right edge, curveSize
        // above the bottom, and arcTo's connecting line becomes the tab's right side.
        tmpRectF.set(rect.exactCenterX(), rect.bottom - curveSize, rect.right + rect.width() / 2f, rect.bottom + curveSize - thickness * 2f);
        // Sweeping -90 from the top to the left point brings the curve to mid-width at bottom
        // minus thickness.
        path.arcTo(tmpRectF, 270, -90);

        tmpRectF.set(rect.left, rect.bottom - thickness * 2f, rect.exactCenterX(), rect.bottom);
        // This box's right point is that same mid-width point, so the arc continues without a gap,
        // dips to the bottom and ends on the left edge. Closing draws the left side back to the
        // top-left corner.
        path.arcTo(tmpRectF, 0, 180);
        path.close();

        ShapeDrawer drawer = ShapeDrawer.INSTANCE;
        drawer.drawPath(canvas, _dataSource2, id, model, path, rect, drawer.getResizeTransform(model), opacity);
    }
}
