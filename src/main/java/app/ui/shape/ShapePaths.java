/*
 * Builds outline paths for a set of preset shapes and returns them as lists of filled PathShape
 * pieces sized to a target Rect. The shapes are wavy bands, doubled and mirrored wave bands,
 * notched bands with small arc curls, rectangles with arc curls and a tab. buildShapes is the
 * entry point: it clears the shared static shapes list, then builds types 53 and 54 inline or
 * passes the call to one of the build methods, each of which appends its pieces to that same list
 * and returns it. The double-wave builders lay out their geometry in a min-by-min square using
 * cubicPoint and controlPoints, then stretch it into the rect through the shared transform matrix.
 * The other builders draw straight in rect coordinates and reuse the shared bounds rect for their
 * arcs. Because the list, matrix and rect are static, a returned list is the same object that the
 * next buildShapes call clears and refills.
 */
package app.ui.shape;

import app.office.core.draw.fill.FillStyle;
import app.office.core.draw.model.ContentModel;
import app.shape.draw.PathShape;
import app.office.core.util.color.ColorMath;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ShapePaths
{
    /**
     * Scale shared by buildDoubleWave and buildMirroredWave; each of them resets it before use, so
     * a scale left by an earlier call does not carry over.
     */
    public static Matrix transform = new Matrix();
    /**
     * Scratch oval that the band, rounded-rect and rounded-corner builders overwrite with new
     * bounds before each arcTo call, instead of allocating a RectF per arc; buildTabShape
     * allocates its own RectF objects.
     */
    public static RectF bounds = new RectF();
    /**
     * Result list returned by every builder. Only buildShapes clears it, so calling a build method
     * directly adds its pieces after whatever the previous call left in the list.
     */
    public static List<PathShape> shapes = new ArrayList<PathShape>(2);


    /**
     * Point of the cubic Bezier curve (x0, y0) .. (x3, y3) at parameter t.
     */
    public static PointF cubicPoint(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float t) {
        // A new PointF is allocated on each call, so callers may keep the returned point.
        PointF x = new PointF();
        // Bernstein form: the weights (1-t)^3, 3t(1-t)^2, 3t^2(1-t) and t^3 sum to 1, so t = 0
        // gives (x0, y0) and t = 1 gives (x3, y3). At t = 0.5 the weights are 0.125, 0.375, 0.375
        // and 0.125, so x0 = 0, x1 = 0, x2 = 100 and x3 = 100 give x = 50.
        x.x = (1-t)*(1-t)*(1-t)*x0 + 3*t*(1-t)*(1-t)*x1 + 3*t*t*(1-t)*x2 + t*t*t*x3;
        x.y = (1-t)*(1-t)*(1-t)*y0 + 3*t*(1-t)*(1-t)*y1 + 3*t*t*(1-t)*y2 + t*t*t*y3;
        return x;
    }

    /**
     * Two control points for a cubic from (x0, y0) to (x3, y3) that is bent towards (px, py) at parameter t.
     */
    public static List<PointF> controlPoints(float x0, float y0, float x3, float y3, float px, float py, float t) {
        if ((t < 0.00001f) && (t - 1.0 > 0.00001f)) {
            return null;
        }
        // The two control points are tied as cp1 = start + d and cp2 = end + k*d, with k =
        // t/(1-t). This leaves a single unknown d per axis, chosen so that the cubic passes
        // through (px, py) at parameter t.
        List<PointF> points = new ArrayList<PointF>(2);
        PointF cp1 = new PointF();
        PointF cp2 = new PointF();
        points.add(0, cp1);
        points.add(1, cp2);

        // Substituting x1 = x0 + d and x2 = x3 + k*d into the Bezier formula turns n*k into 3t^3 =
        // 3q, so px = o*x0 + m*x0 + n*x3 + q*x3 + (m + 3q)*d. The lines below solve this for d.
        float k = t / (1 - t);
        float m = 3 * t * (1 - t) * (1 - t);
        float n = 3 * t * t * (1 - t);
        float o = (1 - t) * (1 - t) * (1 - t);
        float q = t * t * t;

        float factor = px - o * x0 - m * x0 - n * x3 - q * x3;
        float divisor = m + 3 * q;

        // m + 3q is zero at t = 0, where no choice of d can move the curve; null is then returned
        // and no point is filled in. At t = 0.5 the values are o = q = 0.125, m = n = 0.375, k = 1
        // and the divisor is 0.75.
        if (divisor < 0.00001f) return null;
        // Example: x0 = 0, x3 = 100 and px = 50 give factor 50 - 50 = 0, so cp1.x = 0 and cp2.x =
        // 100. With y0 = y3 = 20 and py = 0, factor is -20, d is -26.67 and both control y values
        // become -6.67, which puts the curve's midpoint exactly at y = 0.
        cp1.x = factor / divisor + x0;
        cp2.x = factor * k / divisor + x3;

        // The same solve on the y axis; the divisor depends only on t, so it equals the x-axis
        // divisor.
        factor = py - o * y0 - m * y0 - n * y3 - q * y3;
        divisor = m + 3 * q;

        if (divisor < 0.00001f) return null;
        cp1.y = factor / divisor + y0;
        cp2.y = factor * k / divisor + y3;

        return points;
    }

    /**
     * Builds one closed wave band: a top edge of two wave periods, a straight side, and a bottom
     * edge of two periods running back the other way, all in rect coordinates.
     */
    public static List<PathShape> buildWave(ContentModel model, Rect rect) {
        Float[] params = model.params;

        // curveWidth is the baseline inset from the top and bottom and sets the size of the wave
        // swing. mult is a signed horizontal shift that decides which edge moves left.
        int curveWidth;
        int mult = 0;

        int w = rect.width();
        int h = rect.height();

        // Percent mode needs exactly two parameters and uses params[1] directly as the shift
        // fraction; without them it uses 0.125 of the height and no shift. In the other mode each
        // missing value falls back the same way, and params[1] is centred on 0.5, so 0.5 means no
        // shift.
        if (model.percent) {
            if (params == null || params.length != 2) {
                curveWidth = Math.round(h * 0.125f);
            } else {
                curveWidth = Math.round(h * params[0]);
                mult = Math.round(w * params[1]);
            }
        } else if (params == null || params.length < 1) {
            curveWidth = Math.round(h * 0.125f);
        } else {
            curveWidth = (params[0] != null ? Math.round(h * params[0]) : Math.round(h * 0.125f));
            if (params.length >= 2 && params[1] != null) {
                mult = Math.round(w * (params[1] - 0.5f));
            }
        }

        // Width of one wave period: the shift is taken off both ends and the rest is split into
        // two periods by integer division. Example w = 200, h = 100, non-percent params {0.1,
        // 0.6}: curveWidth is 10, mult is round(200*0.1) = 20 and hTrap is (200-40)/2 = 80, so the
        // two top periods cover 160 px.
        int hTrap = (w - Math.abs(mult * 2)) / 2;

        PathShape s;

        // When the model has a shadow, the piece copies it through setShadow; every piece in every
        // builder repeats this check.
        s = new PathShape();
        if (model.hasShadow()) {
            s.setShadow(model.shadow);
            s.fill = model.shadow.fill;
        }

        Path path = new Path();

        // A positive shift starts the top wave at the left edge and ends the bottom wave at the
        // right edge. Zero or a negative shift mirrors this. With mult = 0 and an even width the
        // two periods span the full width, since right - 2*hTrap equals left.
        if (mult > 0) {
            path.moveTo(rect.left, rect.top + curveWidth);
            // Control points at the baseline minus and plus 3.333*curveWidth give an S-shaped
            // period. 3t(1-t)(1-2t) peaks at about 0.2887, so the edge swings roughly
            // 0.96*curveWidth above and below the baseline and stays inside the rect.
            path.cubicTo(rect.left + 0.3333f * hTrap, rect.top + curveWidth - 3.333f * curveWidth,
                    rect.left + 0.6667f * hTrap, rect.top + curveWidth + 3.333f * curveWidth,
                    rect.left + hTrap, rect.top + curveWidth);
            path.cubicTo(rect.left + 1.3333f * hTrap, rect.top + curveWidth - 3.333f * curveWidth,
                    rect.left + 1.6667f * hTrap, rect.top + curveWidth + 3.333f * curveWidth,
                    rect.left + 2 * hTrap, rect.top + curveWidth);
            // Straight side from the end of the top wave down to the bottom baseline. The bottom
            // waves then run right to left with the signs of the control offsets flipped.
            path.lineTo(rect.right, rect.bottom - curveWidth);
            path.cubicTo(rect.right - 0.3333f * hTrap, rect.bottom - curveWidth + 3.333f * curveWidth,
                    rect.right - 0.6667f * hTrap, rect.bottom - curveWidth - 3.333f * curveWidth,
                    rect.right - hTrap, rect.bottom - curveWidth);
            path.cubicTo(rect.right - 1.3333f * hTrap, rect.bottom - curveWidth + 3.333f * curveWidth,
                    rect.right - 1.6667f * hTrap, rect.bottom - curveWidth - 3.333f * curveWidth,
                    rect.right - 2 * hTrap, rect.bottom - curveWidth);
        } else {
            path.moveTo(rect.right - 2 * hTrap, rect.top + curveWidth);
            path.cubicTo(rect.right - 1.6667f * hTrap, rect.top + curveWidth - 3.333f * curveWidth,
                    rect.right - 1.3333f * hTrap, rect.top + curveWidth + 3.333f * curveWidth,
                    rect.right - hTrap, rect.top + curveWidth);
            path.cubicTo(rect.right - 0.6667f * hTrap, rect.top + curveWidth - 3.333f * curveWidth,
                    rect.right - 0.3333f * hTrap, rect.top + curveWidth + 3.333f * curveWidth,
                    rect.right, rect.top + curveWidth);
            path.lineTo(rect.left + 2 * hTrap, rect.bottom - curveWidth);
            path.cubicTo(rect.left + 1.6667f * hTrap, rect.bottom - curveWidth + 3.333f * curveWidth,
                    rect.left + 1.3333f * hTrap, rect.bottom - curveWidth - 3.333f * curveWidth,
                    rect.left + hTrap, rect.bottom - curveWidth);
            path.cubicTo(rect.left + 0.6667f * hTrap, rect.bottom - curveWidth + 3.333f * curveWidth,
                    rect.left + 0.3333f * hTrap, rect.bottom - curveWidth - 3.333f * curveWidth,
                    rect.left, rect.bottom - curveWidth);
        }
        // close() joins the end of the bottom wave back to the start point, which gives the fourth
        // side; that side slants whenever there is a shift.
        path.close();

        s.path = path;
        s.fill = model.fill;
        // buildShapes clears the shared list before calling here, so this single piece is the
        // whole result in that case.
        shapes.add(s);

        return shapes;
    }

    /**
     * Same parameters and layout as buildWave, but each edge carries one wave period instead of
     * two.
     */
    public static List<PathShape> buildWaveAlt(ContentModel model, Rect rect) {
        Float[] params = model.params;

        int curveWidth;
        int mult = 0;

        int w = rect.width();
        int h = rect.height();

        if (model.percent) {
            if (params == null || params.length != 2) {
                curveWidth = Math.round(h * 0.125f);
            } else {
                curveWidth = Math.round(h * params[0]);
                mult = Math.round(w * params[1]);
            }
        } else if (params == null || params.length < 1) {
            curveWidth = Math.round(h * 0.125f);
        } else {
            curveWidth = (params[0] != null ? Math.round(h * params[0]) : Math.round(h * 0.125f));
            if (params.length >= 2 && params[1] != null) {
                mult = Math.round(w * (params[1] - 0.5f));
            }
        }

        // One period spans the whole width left after the shift: with w = 200 and mult = 20, hTrap
        // is 160, twice the period buildWave uses for the same input.
        int hTrap = (w - Math.abs(mult * 2));

        PathShape s;

        s = new PathShape();
        if (model.hasShadow()) {
            s.setShadow(model.shadow);
            s.fill = model.shadow.fill;
        }

        Path path = new Path();

        // Edge order matches buildWave: a positive shift anchors the top wave at the left edge and
        // the bottom wave at the right edge.
        if (mult > 0) {
            path.moveTo(rect.left, rect.top + curveWidth);
            path.cubicTo(rect.left + 0.3333f * hTrap, rect.top + curveWidth - 3.3333f * curveWidth,
                    rect.left + 0.6667f * hTrap, rect.top + curveWidth + 3.3333f * curveWidth,
                    rect.left + hTrap, rect.top + curveWidth);
            path.lineTo(rect.right, rect.bottom - curveWidth);
            path.cubicTo(rect.right - 0.333f * hTrap, rect.bottom - curveWidth + 3.3333f * curveWidth,
                    rect.right - 0.6667f * hTrap, rect.bottom - curveWidth - 3.333f * curveWidth,
                    rect.right - hTrap, rect.bottom - curveWidth);
        } else {
            path.moveTo(rect.right - hTrap, rect.top + curveWidth);
            path.cubicTo(rect.right - 0.6667f * hTrap, rect.top + curveWidth - 3.333f * curveWidth,
                    rect.right - 0.3333f * hTrap, rect.top + curveWidth + 3.333f * curveWidth,
                    rect.right, rect.top + curveWidth);
            path.lineTo(rect.left + hTrap, rect.bottom - curveWidth);
            path.cubicTo(rect.left + 0.6667f * hTrap, rect.bottom - curveWidth + 3.333f * curveWidth,
                    rect.left + 0.333f * hTrap, rect.bottom - curveWidth - 3.333f * curveWidth,
                    rect.left, rect.bottom - curveWidth);
        }
        path.close();

        s.path = path;
        s.fill = model.fill;
        shapes.add(s);

        return shapes;
    }

    /**
     * Builds a band whose top and bottom edges each carry a wave. It is one piece when the wave
     * height aH is at least the band offset bW; otherwise it is two end pieces plus a raised
     * middle piece. All coordinates are computed in a min-by-min square and then stretched to the
     * rect.
     */
    public static List<PathShape> buildDoubleWave(ContentModel model, Rect rect) {
        float cap;
        int bW;
        int aH;

        Float[] params = model.params;

        // Side of the working square. Both axes are later scaled from it, so the smaller side of
        // the rect keeps a scale of 1.
        float min = Math.min(rect.width(), rect.height());

        // Percent mode with three parameters rewrites model.params in place: params[2] is raised
        // so it is never more than 0.2 below params[0], and params[1] is capped at 0.75. A later
        // call with the same model sees the adjusted values.
        if (model.percent && params != null && params.length == 3) {
            if (params[0] - params[2] > 0.2f) {
                params[2] = params[0] - 0.2f;
            }
            if (params[1] > 0.75f) {
                params[1] = 0.75f;
            }
            // cap is the curve parameter where the middle piece starts. params[1] = 0.5 gives cap
            // 0.25, and the 0.75 cap on params[1] keeps cap at 0.125 or more, the same parameter
            // used for p1 below.
            cap = 0.5f - params[1] / 2f;
            bW = Math.round(params[0] * min);
            // result not used
            Math.round(min / 2f * params[1]);
            aH = Math.round(params[2] * min);
        } else if (!model.percent && params != null && params.length >= 1) {
            if (params[0] != null) {
                cap = params[0];
                // result not used
                Math.round((0.5f - params[0]) * min);
            } else {
                // result not used
                Math.round(min * 0.25f);
                cap = 0.25f;
            }
            bW = params.length >= 2 && params[1] != null ? Math.round((1 - params[1]) * min) : Math.round(0.25f * min);
            aH = Math.round(params.length >= 3 && params[2] != null ? params[2] * min : min * 0.125f);
        } else {
            bW = Math.round(min * 0.25f);
            // result not used
            Math.round(min / 2f * 0.5f);
            aH = Math.round(min * 0.125f);
            cap = 0.25f;
        }

        PathShape s;

        // The matrix is shared, so it is reset first. For a 300 by 100 rect, min is 100 and the
        // scale is (3, 1), so the square is stretched only horizontally.
        transform.reset();
        transform.postScale(rect.width() / min, rect.height() / min);

        // When the wave height reaches the band offset, the band is drawn as one piece with
        // notched ends; otherwise the middle is split off as a separate raised piece.
        if (aH >= bW) {

            // Top edge: a curve from (0, bW) to (min, bW) that passes through (min/2, 0) at t =
            // 0.5. As in the worked case in controlPoints, the control x values come out as 0 and
            // min.
            List<PointF> c1p1 = controlPoints(0, bW, min, bW,
                    min / 2f, 0, 0.5f);

            s = new PathShape();
            if (model.hasShadow()) {
                s.setShadow(model.shadow);
                s.fill = model.shadow.fill;
            }
            Path path = new Path();
            path.moveTo(0, bW);
            // Averaging each control x with min/2 pulls it halfway toward the centre, here to
            // min/4 and 3*min/4. The y values are unchanged, so the crest still reaches y = 0 at x
            // = min/2 and only the flanks change shape.
            path.cubicTo((c1p1.get(0).x + min / 2f) / 2f, c1p1.get(0).y,
                    (c1p1.get(1).x + min / 2f) / 2f, c1p1.get(1).y,
                    min, bW);
            // Right end notch: a point pushed in by min/8 at half height, placed before the bottom
            // edge starts.
            path.lineTo(min - min * 0.125f, min / 2f);
            path.lineTo(min, min);
            // The bottom edge reuses the top control points in reverse order, shifted down by min
            // - bW, so it runs right to left and ends at (0, min).
            path.cubicTo((c1p1.get(1).x + min / 2f) / 2f, c1p1.get(1).y + min - bW,
                    (c1p1.get(0).x + min / 2f) / 2f, c1p1.get(0).y + min - bW,
                    0, min);
            path.lineTo(min * 0.125f, min / 2f);
            path.close();

            // Scale first, then offset; offsetting before scaling would also scale the rect's left
            // and top.
            path.transform(transform);
            path.offset(rect.left, rect.top);

            s.path = path;
            s.fill = model.fill;
            shapes.add(s);

        } else {

            // Top edge for the split layout, bent toward bW - aH, so its crest sits aH above its
            // ends.
            List<PointF> c1p1 = controlPoints(0, bW, min, bW,
                    min / 2f, bW - aH, 0.5f);

            // p1 is the point at t = 0.125 on the adjusted top curve. p2, at t = cap + 0.125, is
            // where the top edge of the left end piece stops.
            PointF p1 = cubicPoint(0, bW, (c1p1.get(0).x + min / 2f) / 2f, c1p1.get(0).y,
                    (c1p1.get(1).x + min / 2f) / 2f, c1p1.get(1).y,
                    min, bW, 0.125f);
            // result not used
            cubicPoint(0, bW, (c1p1.get(0).x + min / 2f) / 2f, c1p1.get(0).y,
                    (c1p1.get(1).x + min / 2f) / 2f, c1p1.get(1).y,
                    min, bW, cap);

            float capEnd = cap + 0.125f;
            PointF p2 = cubicPoint(0, bW, (c1p1.get(0).x + min / 2f) / 2f, c1p1.get(0).y,
                    (c1p1.get(1).x + min / 2f) / 2f, c1p1.get(1).y,
                    min, bW, capEnd);

            // The end piece's top edge is refitted as a new cubic from (0, bW) to p2 that passes
            // through p1. ratio takes p1 to lie at the same fraction of this shorter run as its
            // parameter does: with cap 0.25, capEnd is 0.375 and ratio is 1/3.
            float ratio = 0.125f / capEnd;
            List<PointF> c1p2 = controlPoints(0, bW, p2.x, p2.y,
                    p1.x, p1.y, ratio);

            s = new PathShape();
            if (model.hasShadow()) {
                s.setShadow(model.shadow);
                s.fill = model.shadow.fill;
            }
            Path path = new Path();
            path.moveTo(0, bW);
            path.cubicTo(c1p2.get(0).x, c1p2.get(0).y, c1p2.get(1).x, c1p2.get(1).y,
                    p2.x, p2.y);
            // The end piece drops straight to the matching point on the bottom edge, which is the
            // top edge moved down by min - bW, and traces the refitted curve back to (0, min).
            path.lineTo(p2.x, p2.y + min - bW);
            path.cubicTo(c1p2.get(1).x, c1p2.get(1).y + min - bW, c1p2.get(0).x, c1p2.get(0).y + min - bW,
                    0, min);

            // mid lies halfway between the band's top ends and the bottom of the square. p5, taken
            // at t = 0.125 on a curve bent by aH at that height, is the inner notch point of the
            // left end piece.
            float mid = (min + bW) / 2f;
            List<PointF> c3p1 = controlPoints(0, mid, min, mid,
                    min / 2f, mid - aH, 0.5f);
            PointF p5 = cubicPoint(0, mid, (c3p1.get(0).x + min / 2f) / 2f, c3p1.get(0).y,
                    (c3p1.get(1).x + min / 2f) / 2f, c3p1.get(1).y,
                    min, mid, 0.125f);
            path.lineTo(p5.x, p5.y);
            path.close();

            // Right end piece: the mirror image, refitted from min - p2.x to the right end so that
            // it passes through the mirrored p1 at parameter 1 - ratio, because the run is
            // reversed. Both end pieces are subpaths of one Path, so they share one PathShape and
            // fill.
            List<PointF> c2p2 = controlPoints(min - p2.x, p2.y, min, bW,
                    min - p1.x, p1.y, 1f - ratio);
            path.moveTo(min - p2.x, p2.y);
            path.cubicTo(c2p2.get(0).x, c2p2.get(0).y, c2p2.get(1).x, c2p2.get(1).y,
                    min, bW);
            path.lineTo(min - p5.x, p5.y);
            path.lineTo(min, min);
            path.cubicTo(c2p2.get(1).x, c2p2.get(1).y + min - bW, c2p2.get(0).x, c2p2.get(0).y + min - bW,
                    min - p2.x, p2.y + min - bW);
            path.close();

            path.transform(transform);
            path.offset(rect.left, rect.top);

            s.path = path;
            s.fill = model.fill;
            shapes.add(s);

            // Middle piece: a curve at height aH bent up to y = 0. p3, its point at t = cap, is
            // where the middle piece starts.
            List<PointF> c2p1 = controlPoints(0, aH, min, aH,
                    min / 2f, 0, 0.5f);

            PointF p3 = cubicPoint(0, aH, (c2p1.get(0).x + min / 2f) / 2f, c2p1.get(0).y,
                    (c2p1.get(1).x + min / 2f) / 2f, c2p1.get(1).y,
                    min, aH, cap);

            // The middle piece's top edge runs from p3 to its mirror at min - p3.x and is bent to
            // the top of the square. Its bottom edge is the same curve shifted down by min - bW.
            List<PointF> c3p2 = controlPoints(p3.x, p3.y, min - p3.x, p3.y,
                    min / 2f, 0, 0.5f);

            s = new PathShape();
            if (model.hasShadow()) {
                s.setShadow(model.shadow);
                s.fill = model.shadow.fill;
            }
            path = new Path();
            path.moveTo(p3.x, p3.y);
            path.cubicTo((c3p2.get(0).x + min / 2f) / 2f, c3p2.get(0).y,
                    (c3p2.get(1).x + min / 2f) / 2f, c3p2.get(1).y,
                    min - p3.x, p3.y);
            path.lineTo(min - p3.x, p3.y + min - bW);
            path.cubicTo((c3p2.get(1).x + min / 2f) / 2f, c3p2.get(1).y + min - bW,
                    (c3p2.get(0).x + min / 2f) / 2f, c3p2.get(0).y + min - bW,
                    p3.x, p3.y + min - bW);
            path.close();

            // These two moveTo/lineTo pairs are open segments joining the middle piece's bottom
            // corners to the end pieces. They enclose no area, so they add nothing to a fill.
            path.moveTo(p3.x, p3.y + min - bW);
            path.lineTo(p2.x, p2.y + min - bW);
            path.moveTo(min - p3.x, p3.y + min - bW);
            path.lineTo(min - p2.x, p2.y + min - bW);

            s.path = path;

            path.transform(transform);
            path.offset(rect.left, rect.top);

            s.path = path;
            s.fill = model.fill;
            shapes.add(s);

        }

        return shapes;
    }

    /**
     * Vertical mirror of buildDoubleWave: the edges start at the top of the square and bend down,
     * and the middle piece hangs below the end pieces. Parameters are handled the same way, except
     * that in non-percent mode bW comes from params[1] directly and aH from 1 - params[2].
     */
    public static List<PathShape> buildMirroredWave(ContentModel model, Rect rect) {
        float cap;
        int bW;
        int aH;

        Float[] params = model.params;

        float min = Math.min(rect.width(), rect.height());

        // Same in-place clamping of model.params as in buildDoubleWave.
        if (model.percent && params != null && params.length == 3) {
            if (params[0] - params[2] > 0.2f) {
                params[2] = params[0] - 0.2f;
            }
            if (params[1] > 0.75f) {
                params[1] = 0.75f;
            }
            cap = 0.5f - params[1] / 2f;
            bW = Math.round(params[0] * min);
            // result not used
            Math.round(min / 2f * params[1]);
            aH = Math.round(params[2] * min);
        } else if (!model.percent && params != null && params.length >= 1) {
            if (params[0] != null) {
                cap = params[0];
                // result not used
                Math.round((0.5f - params[0]) * min);
            } else {
                // result not used
                Math.round(min * 0.25f);
                cap = 0.25f;
            }
            bW = params.length >= 2 && params[1] != null ? Math.round(params[1] * min) : Math.round(0.25f * min);
            aH = Math.round(params.length >= 3 && params[2] != null ? (1 - params[2]) * min : min * 0.125f);
        } else {
            bW = Math.round(min * 0.25f);
            // result not used
            Math.round(min / 2f * 0.5f);
            aH = Math.round(min * 0.125f);
            cap = 0.25f;
        }

        PathShape s;

        transform.reset();
        transform.postScale(rect.width() / min, rect.height() / min);

        // Single-piece layout: the top edge runs along y = 0 and sags toward bW at the middle. The
        // bottom edge is the same curve moved down by min - bW and ends at (0, min - bW), with
        // notches of min/8 at half height.
        if (aH >= bW) {

            List<PointF> c1p1 = controlPoints(0, 0, min, 0,
                    min / 2f, bW, 0.5f);

            s = new PathShape();
            if (model.hasShadow()) {
                s.setShadow(model.shadow);
                s.fill = model.shadow.fill;
            }
            Path path = new Path();
            path.moveTo(0, 0);
            path.cubicTo((c1p1.get(0).x + min / 2f) / 2f, c1p1.get(0).y,
                    (c1p1.get(1).x + min / 2f) / 2f, c1p1.get(1).y,
                    min, 0);
            path.lineTo(min - (0.125f * min), min / 2f);
            path.lineTo(min, min - bW);
            path.cubicTo((c1p1.get(1).x + min / 2f) / 2f, c1p1.get(1).y + min - bW,
                    (c1p1.get(0).x + min / 2f) / 2f, c1p1.get(0).y + min - bW,
                    0, min - bW);
            path.lineTo(0.125f * min, min / 2f);
            path.close();

            path.transform(transform);
            path.offset(rect.left, rect.top);

            s.path = path;
            s.fill = model.fill;
            shapes.add(s);

        } else {

            // Split layout: the top edge sags by aH, and p1 and p2 are taken at t = 0.125 and at
            // cap + 0.125, as in buildDoubleWave.
            List<PointF> c1p1 = controlPoints(0, 0, min, 0,
                    min / 2f, aH, 0.5f);

            PointF p1 = cubicPoint(0, 0, (c1p1.get(0).x + min / 2f) / 2f, c1p1.get(0).y,
                    (c1p1.get(1).x + min / 2f) / 2f, c1p1.get(1).y,
                    min, 0, 0.125f);
            // result not used
            cubicPoint(0, 0, (c1p1.get(0).x + min / 2f) / 2f, c1p1.get(0).y,
                    (c1p1.get(1).x + min / 2f) / 2f, c1p1.get(1).y,
                    min, 0, cap);

            float capEnd = cap + 0.125f;
            PointF p2 = cubicPoint(0, 0, (c1p1.get(0).x + min / 2f) / 2f, c1p1.get(0).y,
                    (c1p1.get(1).x + min / 2f) / 2f, c1p1.get(1).y,
                    min, 0, capEnd);

            float ratio = 0.125f / capEnd;
            List<PointF> c1p2 = controlPoints(0, 0, p2.x, p2.y,
                    p1.x, p1.y, ratio);

            s = new PathShape();
            if (model.hasShadow()) {
                s.setShadow(model.shadow);
                s.fill = model.shadow.fill;
            }
            Path path = new Path();
            path.moveTo(0, 0);
            path.cubicTo(c1p2.get(0).x, c1p2.get(0).y, c1p2.get(1).x, c1p2.get(1).y,
                    p2.x, p2.y);
            path.lineTo(p2.x, p2.y + min - bW);
            // bottom is the lower baseline of the end pieces. mid = bottom/2 sets the height of
            // the notch point p5, whose curve bends downward by aH.
            float bottom = min - bW;
            path.cubicTo(c1p2.get(1).x, c1p2.get(1).y + min - bW, c1p2.get(0).x, c1p2.get(0).y + min - bW,
                    0, bottom);

            float mid = bottom / 2f;
            List<PointF> c3p1 = controlPoints(0, mid, min, mid,
                    min / 2f, mid + aH, 0.5f);
            PointF p5 = cubicPoint(0, mid, (c3p1.get(0).x + min / 2f) / 2f, c3p1.get(0).y,
                    (c3p1.get(1).x + min / 2f) / 2f, c3p1.get(1).y,
                    min, mid, 0.125f);
            path.lineTo(p5.x, p5.y);
            path.close();

            List<PointF> c2p2 = controlPoints(min - p2.x, p2.y, min, 0,
                    min - p1.x, p1.y, 1f - ratio);
            path.moveTo(min - p2.x, p2.y);
            path.cubicTo(c2p2.get(0).x, c2p2.get(0).y, c2p2.get(1).x, c2p2.get(1).y,
                    min, 0);
            path.lineTo(min - p5.x, p5.y);
            path.lineTo(min, bottom);
            path.cubicTo(c2p2.get(1).x, c2p2.get(1).y + min - bW, c2p2.get(0).x, c2p2.get(0).y + min - bW,
                    min - p2.x, p2.y + min - bW);
            path.close();

            path.transform(transform);
            path.offset(rect.left, rect.top);

            s.path = path;
            s.fill = model.fill;
            shapes.add(s);

            // Middle piece: its lower edge is a curve at min - aH bent down to y = min. Its upper
            // edge is that curve moved up by bottom, so its height matches the end pieces.
            float top = min - aH;
            List<PointF> c2p1 = controlPoints(0, top, min, top,
                    min / 2f, min, 0.5f);
            PointF p3 = cubicPoint(0, top, (c2p1.get(0).x + min / 2f) / 2f, c2p1.get(0).y,
                    (c2p1.get(1).x + min / 2f) / 2f, c2p1.get(1).y,
                    min, top, cap);

            List<PointF> c3p2 = controlPoints(p3.x, p3.y, min - p3.x, p3.y,
                    min / 2f, min, 0.5f);

            s = new PathShape();
            if (model.hasShadow()) {
                s.setShadow(model.shadow);
                s.fill = model.shadow.fill;
            }

            path = new Path();
            path.moveTo(p3.x, p3.y);
            path.cubicTo((c3p2.get(0).x + min / 2f) / 2f, c3p2.get(0).y,
                    (c3p2.get(1).x + min / 2f) / 2f, c3p2.get(1).y,
                    min - p3.x, p3.y);
            path.lineTo(min - p3.x, p3.y - bottom);
            path.cubicTo((c3p2.get(1).x + min / 2f) / 2f, c3p2.get(1).y - bottom,
                    (c3p2.get(0).x + min / 2f) / 2f, c3p2.get(0).y - bottom,
                    p3.x, p3.y - bottom);
            path.close();

            // Open segments from the middle piece's upper corners to p2 and its mirror; they
            // enclose no area.
            path.moveTo(p3.x, p3.y - bottom);
            path.lineTo(p2.x, p2.y);

            path.moveTo(min - p3.x, p3.y - bottom);
            path.lineTo(min - p2.x, p2.y);

            s.path = path;

            path.transform(transform);
            path.offset(rect.left, rect.top);

            s.path = path;
            s.fill = model.fill;
            shapes.add(s);
        }

        return shapes;
    }

    /**
     * Entry point: clears the shared list, then passes each known shape type to its builder. Types
     * 53 and 54 leave the switch and are built below; any other type returns null.
     */
    public static List<PathShape> buildShapes(ContentModel model, Rect rect) {
        // Every builder only appends, so this clear is what limits each result to the pieces of
        // one shape.
        shapes.clear();
        int type = model.shapeType;
        switch (type) {
            case 53:
            case 54:
                break;
            case 64:
                return buildWaveAlt(model, rect);
            case 97:
                return buildRoundedCorners(model, rect);
            case 98:
                return buildRoundedRect(model, rect);
            case 107:
                return buildMirroredWave(model, rect);
            case 108:
                return buildDoubleWave(model, rect);
            case 188:
                return buildWave(model, rect);
            case 244:
                return buildTabShape(model, rect);
            default:
                return null;
        }

        // notch is shared by both inline types and is an eighth of the width by integer division;
        // for example, w = 203 gives 25.
        Float[] params = model.params;
        int w = rect.width();
        int h = rect.height();
        int notch = w / 8;

        PathShape s;
        Path path;

        // Type 54 builds five pieces: two notched tail pieces at the sides, a middle band that
        // reaches the top edge, and two darkFill pieces between them. The tails start tailOffset
        // below the top. Type 53 below flips this vertically.
        if (type == 54) {
            int tailOffset;
            int halfBand;
            // In percent mode tailOffset comes from params[0] as a fraction of the height, and
            // halfBand is params[1] of half the width, where w / 2 is integer division. Otherwise
            // halfBand is w*(0.5 - params[0]) and tailOffset is h*(1 - params[1]). Defaults are
            // h/6 and w/4 in percent mode, h/8 and w/4 otherwise.
            if (model.percent) {
                if (params != null && params.length == 2) {
                    tailOffset = Math.round(h * params[0]);
                    halfBand = Math.round(w / 2 * params[1]);
                } else {
                    tailOffset = Math.round(h * 0.16667f);
                    halfBand = Math.round(w / 2 * 0.5f);
                }
            } else if (params != null && params.length >= 1) {
                halfBand = Math.round(params[0] != null ? w * (0.5f - params[0]) : w * 0.25f);
                if (params.length >= 2 && params[1] != null) {
                    tailOffset = Math.round(h * (1 - params[1]));
                } else {
                    tailOffset = Math.round(h * 0.125f);
                }
            } else {
                tailOffset = Math.round(h * 0.125f);
                halfBand = Math.round(w * 0.25f);
            }
            // integer divisions
            float curlW = notch / 4;
            // Example w = 200, h = 120, no parameters: notch is 25, tailOffset 15, curlW 6 and
            // curlH 3 after truncation, and tailMid is 52, so the tail's inner point sits 52 px
            // above the bottom.
            float curlH = tailOffset / 4;
            int tailMid = (h - tailOffset) / 2;

            s = new PathShape();
            if (model.hasShadow()) {
                s.setShadow(model.shadow);
                s.fill = model.shadow.fill;
            }
            // Left tail: the outer edge runs from top + tailOffset to the bottom, indented by
            // notch at tailMid. It then runs along the bottom to the band and turns round a curl
            // made of two arcs.
            path = new Path();
            path.moveTo(rect.left, rect.top + tailOffset);
            path.lineTo(rect.left + notch, rect.bottom - tailMid);
            path.lineTo(rect.left, rect.bottom);
            path.lineTo(rect.centerX() - halfBand + 3 * curlW, rect.bottom);
            bounds.set(rect.centerX() - halfBand + 2 * curlW, rect.bottom - 2 * curlH,
                    rect.centerX() - halfBand + 4 * curlW, rect.bottom);
            // arcTo angles are in degrees from the positive x axis, with positive sweeps clockwise
            // on screen, and a line is added from the current point to the arc's start. From 90, a
            // sweep of -180 runs from the oval's bottom point up its right side to its top, so the
            // curl ends at rect.bottom - 2*curlH.
            path.arcTo(bounds, 90, -180);
            path.lineTo(rect.centerX() - halfBand + curlW, rect.bottom - 2 * curlH);
            bounds.set(rect.centerX() - halfBand, rect.bottom - 4 * curlH,
                    rect.centerX() - halfBand + 2 * curlW, rect.bottom - 2 * curlH);
            path.arcTo(bounds, 90, 90);
            path.lineTo(rect.centerX() - halfBand, rect.top + tailOffset);
            path.close();
            s.path = path;
            s.fill = model.fill;
            shapes.add(s);

            s = new PathShape();
            if (model.hasShadow()) {
                s.setShadow(model.shadow);
                s.fill = model.shadow.fill;
            }
            // Right tail: the left tail mirrored about centerX, with the arc sweeps reversed to
            // match.
            path = new Path();
            path.moveTo(rect.right, rect.top + tailOffset);
            path.lineTo(rect.right - notch, rect.bottom - tailMid);
            path.lineTo(rect.right, rect.bottom);
            path.lineTo(rect.centerX() + halfBand - 3 * curlW, rect.bottom);
            bounds.set(rect.centerX() + halfBand - 4 * curlW, rect.bottom - 2 * curlH,
                    rect.centerX() + halfBand - 2 * curlW, rect.bottom);
            path.arcTo(bounds, 90, 180);
            path.lineTo(rect.centerX() + halfBand - curlW, rect.bottom - 2 * curlH);
            bounds.set(rect.centerX() + halfBand - 2 * curlW, rect.bottom - 4 * curlH,
                    rect.centerX() + halfBand, rect.bottom - 2 * curlH);
            path.arcTo(bounds, 90, -90);
            path.lineTo(rect.centerX() + halfBand, rect.top + tailOffset);
            path.close();
            s.path = path;
            s.fill = model.fill;
            shapes.add(s);

            s = new PathShape();
            if (model.hasShadow()) {
                s.setShadow(model.shadow);
                s.fill = model.shadow.fill;
            }
            // Middle band: runs from the top edge down to rect.bottom - 4*curlH with rounded top
            // corners. Arcs at its lower corners turn inward to meet the curls.
            path = new Path();
            path.moveTo(rect.centerX() - halfBand, rect.top + curlH);
            bounds.set(rect.centerX() - halfBand, rect.top, rect.centerX() - halfBand + 2 * curlW, rect.top + 2 * curlH);
            path.arcTo(bounds, 180, 90);
            path.lineTo(rect.centerX() + halfBand - curlW, rect.top);
            bounds.set(rect.centerX() + halfBand - 2 * curlW, rect.top, rect.centerX() + halfBand, rect.top + 2 * curlH);
            path.arcTo(bounds, 270, 90);
            path.lineTo(rect.centerX() + halfBand, rect.bottom - 3 * curlH);
            bounds.set(rect.centerX() + halfBand - 2 * curlW, rect.bottom - 4 * curlH,
                    rect.centerX() + halfBand, rect.bottom - 2 * curlH);
            path.arcTo(bounds, 0, -90);
            path.lineTo(rect.centerX() - halfBand + curlW, rect.bottom - 4 * curlH);
            bounds.set(rect.centerX() - halfBand, rect.bottom - 4 * curlH,
                    rect.centerX() - halfBand + 2 * curlW, rect.bottom - 2 * curlH);
            path.arcTo(bounds, 270, -90);
            path.close();
            s.path = path;
            s.fill = model.fill;
            shapes.add(s);

            s = new PathShape();
            if (model.hasShadow()) {
                s.setShadow(model.shadow);
                s.fill = model.shadow.fill;
            }
            path = new Path();
            path.moveTo(rect.centerX() - halfBand + notch, rect.bottom - 4 * curlH);
            path.lineTo(rect.centerX() - halfBand + curlW, rect.bottom - 4 * curlH);
            bounds.set(rect.centerX() - halfBand, rect.bottom - 4 * curlH,
                    rect.centerX() - halfBand + 2 * curlW, rect.bottom - 2 * curlH);
            path.arcTo(bounds, 270, -180);
            path.lineTo(rect.centerX() - halfBand + 3 * curlW, rect.bottom - 2 * curlH);
            bounds.set(rect.centerX() - halfBand + 2 * curlW, rect.bottom - 2 * curlH,
                    rect.centerX() - halfBand + 4 * curlW, rect.bottom);
            path.arcTo(bounds, 270, 90);
            path.close();

            // darkFill: for a solid model fill (type 0), each RGB channel is passed through
            // ColorMath.adjustChannel with -0.3 and recombined with Color.rgb, which makes the
            // color opaque. For any other or missing fill, a fixed color constant is used.
            FillStyle darkFill = new FillStyle();
            darkFill.type = 0;
            darkFill.color = model.fill != null && model.fill.type == 0
                    ? Color.rgb(ColorMath.adjustChannel(Color.red(model.fill.color) & 0xff, -0.3f),
                            ColorMath.adjustChannel(Color.green(model.fill.color) & 0xff, -0.3f),
                            ColorMath.adjustChannel(Color.blue(model.fill.color) & 0xff, -0.3f))
                    : 0x8F555555;
            // The same FillStyle object is given to both fold pieces, so any later change to its
            // color shows on both.
            s.fill = darkFill;
            s.path = path;
            shapes.add(s);

            s = new PathShape();
            if (model.hasShadow()) {
                s.setShadow(model.shadow);
                s.fill = model.shadow.fill;
            }
            path = new Path();
            path.moveTo(rect.centerX() + halfBand - notch, rect.bottom - 4 * curlH);
            path.lineTo(rect.centerX() + halfBand - curlW, rect.bottom - 4 * curlH);
            bounds.set(rect.centerX() + halfBand - 2 * curlW, rect.bottom - 4 * curlH,
                    rect.centerX() + halfBand, rect.bottom - 2 * curlH);
            path.arcTo(bounds, 270, 180);
            path.lineTo(rect.centerX() + halfBand - 3 * curlW, rect.bottom - 2 * curlH);
            bounds.set(rect.centerX() + halfBand - 4 * curlW, rect.bottom - 2 * curlH,
                    rect.centerX() + halfBand - 2 * curlW, rect.bottom);
            path.arcTo(bounds, 270, -90);
            path.close();

            darkFill.color = model.fill != null && model.fill.type == 0
                    ? Color.rgb(ColorMath.adjustChannel(Color.red(model.fill.color) & 0xff, -0.3f),
                            ColorMath.adjustChannel(Color.green(model.fill.color) & 0xff, -0.3f),
                            ColorMath.adjustChannel(Color.blue(model.fill.color) & 0xff, -0.3f))
                    : 0x8F555555;
            s.fill = darkFill;
            s.path = path;
            shapes.add(s);

            return shapes;
        }

        // Type 53: tailOffset here is measured from the top in both modes (h*params[1] in
        // non-percent mode). The values are floats, so curlH = tailOffset/4f keeps its fraction
        // while curlW is still truncated.
        float tailOffset;
        float halfBand;
        if (model.percent) {
            if (params != null && params.length == 2) {
                tailOffset = Math.round(h * params[0]);
                halfBand = Math.round(w / 2 * params[1]);
            } else {
                tailOffset = Math.round(h * 0.16667f);
                halfBand = Math.round(w / 2 * 0.5f);
            }
        } else if (params != null && params.length >= 1) {
            halfBand = Math.round(params[0] != null ? w * (0.5f - params[0]) : w * 0.25f);
            if (params.length >= 2 && params[1] != null) {
                tailOffset = Math.round(h * params[1]);
            } else {
                tailOffset = Math.round(h * 0.125f);
            }
        } else {
            tailOffset = Math.round(h * 0.125f);
            halfBand = Math.round(w * 0.25f);
        }
        // integer division
        float curlW = notch / 4;
        float curlH = tailOffset / 4f;
        // The tails run from the top edge down to tailHeight, and the band lies lower, from about
        // 2*curlH below the top down to the bottom edge. Example: h = 120 and tailOffset 15 end
        // the tails at 105 px, with their notch point at 52.5.
        float tailHeight = h - tailOffset;

        s = new PathShape();
        if (model.hasShadow()) {
            s.setShadow(model.shadow);
            s.fill = model.shadow.fill;
        }
        // Left tail: the outer edge is indented by notch at half of tailHeight, then the outline
        // runs across to the band and up round a curl to the top.
        path = new Path();
        path.moveTo(rect.left, rect.top);
        path.lineTo(rect.left + notch, rect.top + tailHeight / 2f);
        path.lineTo(rect.left, rect.top + tailHeight);
        path.lineTo(rect.centerX() - halfBand, rect.top + tailHeight);
        bounds.set(rect.centerX() - halfBand, rect.top + 2 * curlH,
                rect.centerX() - halfBand + 2 * curlW, rect.top + 4 * curlH);
        path.arcTo(bounds, 180, 90);
        path.lineTo(rect.centerX() - halfBand + 3 * curlW, rect.top + 2 * curlH);
        bounds.set(rect.centerX() - halfBand + 2 * curlW, rect.top,
                rect.centerX() - halfBand + 4 * curlW, rect.top + 2 * curlH);
        path.arcTo(bounds, 90, -180);
        path.close();
        s.path = path;
        s.fill = model.fill;
        shapes.add(s);

        s = new PathShape();
        if (model.hasShadow()) {
            s.setShadow(model.shadow);
            s.fill = model.shadow.fill;
        }
        // Middle band: rounded bottom corners, with the upper corners turned inward to meet the
        // curls at top + 4*curlH.
        path = new Path();
        path.moveTo(rect.centerX() - halfBand + curlW, rect.bottom);
        bounds.set(rect.centerX() - halfBand, rect.bottom - 2 * curlH, rect.centerX() - halfBand + 2 * curlW, rect.bottom);
        path.arcTo(bounds, 90, 90);
        path.lineTo(rect.centerX() - halfBand, rect.top + 3 * curlH);
        bounds.set(rect.centerX() - halfBand, rect.top + 2 * curlH,
                rect.centerX() - halfBand + 2 * curlW, rect.top + 4 * curlH);
        path.arcTo(bounds, 180, -90);
        path.lineTo(rect.centerX() + halfBand - curlW, rect.top + 4 * curlH);
        bounds.set(rect.centerX() + halfBand - 2 * curlW, rect.top + 2 * curlH,
                rect.centerX() + halfBand, rect.top + 4 * curlH);
        path.arcTo(bounds, 90, -90);
        path.lineTo(rect.centerX() + halfBand, rect.bottom - curlH);
        bounds.set(rect.centerX() + halfBand - 2 * curlW, rect.bottom - 2 * curlH, rect.centerX() + halfBand, rect.bottom);
        path.arcTo(bounds, 0, 90);
        path.close();
        s.path = path;
        s.fill = model.fill;
        shapes.add(s);

        s = new PathShape();
        if (model.hasShadow()) {
            s.setShadow(model.shadow);
            s.fill = model.shadow.fill;
        }
        // Right tail: the left tail mirrored about centerX.
        path = new Path();
        path.moveTo(rect.right, rect.top);
        path.lineTo(rect.right - notch, rect.top + tailHeight / 2f);
        path.lineTo(rect.right, rect.top + tailHeight);
        path.lineTo(rect.centerX() + halfBand, rect.top + tailHeight);
        bounds.set(rect.centerX() + halfBand - 2 * curlW, rect.top + 2 * curlH,
                rect.centerX() + halfBand, rect.top + 4 * curlH);
        path.arcTo(bounds, 0, -90);
        path.lineTo(rect.centerX() + halfBand - 3 * curlW, rect.top + 2 * curlH);
        bounds.set(rect.centerX() + halfBand - 4 * curlW, rect.top,
                rect.centerX() + halfBand - 2 * curlW, rect.top + 2 * curlH);
        path.arcTo(bounds, 90, 180);
        path.close();
        s.path = path;
        s.fill = model.fill;
        shapes.add(s);

        s = new PathShape();
        if (model.hasShadow()) {
            s.setShadow(model.shadow);
            s.fill = model.shadow.fill;
        }
        // Left fold piece between the curl and the band, filled with darkFill.
        path = new Path();
        path.moveTo(rect.centerX() - halfBand + curlW, rect.top + 4 * curlH);
        bounds.set(rect.centerX() - halfBand, rect.top + 2 * curlH,
                rect.centerX() - halfBand + 2 * curlW, rect.top + 4 * curlH);
        path.arcTo(bounds, 90, 180);
        path.lineTo(rect.centerX() - halfBand + 3 * curlW, rect.top + 2 * curlH);
        bounds.set(rect.centerX() - halfBand + 2 * curlW, rect.top,
                rect.centerX() - halfBand + 4 * curlW, rect.top + 2 * curlH);
        path.arcTo(bounds, 90, -90);
        path.lineTo(rect.centerX() - halfBand + notch, rect.top + 4 * curlH);
        path.close();

        // Built the same way as in type 54; one FillStyle object again serves both fold pieces.
        FillStyle darkFill = new FillStyle();
        darkFill.type = 0;
        darkFill.color = model.fill != null && model.fill.type == 0
                ? Color.rgb(ColorMath.adjustChannel(Color.red(model.fill.color) & 0xff, -0.3f),
                        ColorMath.adjustChannel(Color.green(model.fill.color) & 0xff, -0.3f),
                        ColorMath.adjustChannel(Color.blue(model.fill.color) & 0xff, -0.3f))
                : 0x8F555555;
        s.fill = darkFill;
        s.path = path;
        shapes.add(s);

        s = new PathShape();
        if (model.hasShadow()) {
            s.setShadow(model.shadow);
            s.fill = model.shadow.fill;
        }
        path = new Path();
        path.moveTo(rect.centerX() + halfBand - curlW, rect.top + 4 * curlH);
        bounds.set(rect.centerX() + halfBand - 2 * curlW, rect.top + 2 * curlH,
                rect.centerX() + halfBand, rect.top + 4 * curlH);
        path.arcTo(bounds, 90, -180);
        path.lineTo(rect.centerX() + halfBand - 3 * curlW, rect.top + 2 * curlH);
        bounds.set(rect.centerX() + halfBand - 4 * curlW, rect.top,
                rect.centerX() + halfBand - 2 * curlW, rect.top + 2 * curlH);
        path.arcTo(bounds, 90, 90);
        path.lineTo(rect.centerX() + halfBand - notch, rect.top + 4 * curlH);
        path.close();

        darkFill.color = model.fill != null && model.fill.type == 0
                ? Color.rgb(ColorMath.adjustChannel(Color.red(model.fill.color) & 0xff, -0.3f),
                        ColorMath.adjustChannel(Color.green(model.fill.color) & 0xff, -0.3f),
                        ColorMath.adjustChannel(Color.blue(model.fill.color) & 0xff, -0.3f))
                : 0x8F555555;
        s.fill = darkFill;
        s.path = path;
        shapes.add(s);

        return shapes;
    }

    /**
     * Builds five pieces. A strip one radius wide runs down the left side, and the main body spans
     * from top + radius to bottom - radius. A small piece sits at the top-right corner, and two
     * darkFill pieces sit in the top-left and top-right curls. The radius is min*params[0] when
     * exactly one parameter is given, otherwise min/8.
     */
    public static List<PathShape> buildRoundedRect(ContentModel model, Rect rect) {
        Float[] params = model.params;

        int radius;

        int min = Math.min(rect.width(), rect.height());

        if (params == null || params.length != 1) {
            radius = Math.round(min * 0.125f);
        } else {
            radius = Math.round(min * params[0]);
        }
        // sq is half the radius, and the small inner ovals below are sq wide and sq tall; for
        // example, min = 80 gives radius 10, sq 5 and inner ovals of 5 by 5.
        float sq = radius / 2f;

        PathShape s = new PathShape();
        if (model.hasShadow()) {
            s.setShadow(model.shadow);
            s.fill = model.shadow.fill;
        }

        Path path = new Path();
        // Left strip: starts at the left point of the upper oval, at top + 1.5*radius, and sweeps
        // -180 round its lower half. It then runs down and round the lower oval back to the left
        // edge.
        path.moveTo(rect.left, rect.top + 3 * sq);
        bounds.set(rect.left, rect.top + radius, rect.left + radius, rect.top + 2 * radius);
        path.arcTo(bounds, 180, -180);

        path.lineTo(rect.left + radius, rect.bottom - sq);
        bounds.set(rect.left, rect.bottom - radius, rect.left + radius, rect.bottom);
        path.arcTo(bounds, 0, 180);
        path.close();

        s.path = path;
        s.fill = model.fill;
        shapes.add(s);

        s = new PathShape();
        if (model.hasShadow()) {
            s.setShadow(model.shadow);
            s.fill = model.shadow.fill;
        }

        // Main body: starts on the same upper oval and sweeps 270 round it before heading right
        // along top + radius, so the top-left curl is part of this outline.
        path = new Path();
        path.moveTo(rect.left + radius, rect.top + 3 * sq);
        bounds.set(rect.left, rect.top + radius, rect.left + radius, rect.top + 2 * radius);
        path.arcTo(bounds, 0, 270);

        path.lineTo(rect.right - sq, rect.top + radius);
        bounds.set(rect.right - radius, rect.top, rect.right, rect.top + radius);
        path.arcTo(bounds, 90, -90);
        path.lineTo(rect.right, rect.bottom - radius - sq);
        bounds.set(rect.right - radius, rect.bottom - 2 * radius, rect.right, rect.bottom - radius);
        path.arcTo(bounds, 0, 90);
        path.lineTo(rect.left + radius, rect.bottom - radius);
        path.close();

        s.path = path;
        s.fill = model.fill;
        shapes.add(s);

        s = new PathShape();
        if (model.hasShadow()) {
            s.setShadow(model.shadow);
            s.fill = model.shadow.fill;
        }

        // Top-right piece: half of the small inner oval, closed against the body's top corner.
        path = new Path();
        path.moveTo(rect.right - radius, rect.top + sq);
        bounds.set(rect.right - radius, rect.top + 0.5f *sq, rect.right - sq, rect.top + 1.5f *sq);
        path.arcTo(bounds, 180, -180);
        path.lineTo(rect.right - sq, rect.top + radius);
        path.lineTo(rect.right - radius, rect.top + radius);
        path.close();
        s.path = path;
        s.fill = model.fill;
        shapes.add(s);

        s = new PathShape();
        if (model.hasShadow()) {
            s.setShadow(model.shadow);
            s.fill = model.shadow.fill;
        }

        // Top-left darkFill piece: a quarter of the upper oval joined to half of the small inner
        // oval.
        path = new Path();
        path.moveTo(rect.left + sq, rect.top + 2* radius);
        bounds.set(rect.left, rect.top + radius, rect.left + radius, rect.top + 2 * radius);
        path.arcTo(bounds, 90, -90);
        bounds.set(rect.left + sq, rect.top + radius + 0.5f *sq, rect.left + radius, rect.top + radius + 1.5f *sq);
        path.arcTo(bounds, 0, -180);
        path.close();
        s.path = path;

        FillStyle darkFill = new FillStyle();
        darkFill.type = 0;
        darkFill.color = model.fill != null && model.fill.type == 0
                ? Color.rgb(ColorMath.adjustChannel(Color.red(model.fill.color) & 0xff, -0.3f),
                        ColorMath.adjustChannel(Color.green(model.fill.color) & 0xff, -0.3f),
                        ColorMath.adjustChannel(Color.blue(model.fill.color) & 0xff, -0.3f))
                : 0x8F555555;
        s.fill = darkFill;
        shapes.add(s);

        s = new PathShape();
        if (model.hasShadow()) {
            s.setShadow(model.shadow);
            s.fill = model.shadow.fill;
        }
        // Top-right darkFill piece: the lower half of the inner oval followed by 270 degrees of
        // the corner oval.
        path = new Path();
        path.moveTo(rect.right - sq, rect.top + sq);
        bounds.set(rect.right - radius, rect.top + 0.5f *sq, rect.right - sq, rect.top + 1.5f *sq);
        path.arcTo(bounds, 0, 180);
        bounds.set(rect.right - radius, rect.top, rect.right, rect.top + radius);
        path.arcTo(bounds, 180, 270);
        path.close();
        s.path = path;

        darkFill.color = model.fill != null && model.fill.type == 0
                ? Color.rgb(ColorMath.adjustChannel(Color.red(model.fill.color) & 0xff, -0.3f),
                        ColorMath.adjustChannel(Color.green(model.fill.color) & 0xff, -0.3f),
                        ColorMath.adjustChannel(Color.blue(model.fill.color) & 0xff, -0.3f))
                : 0x8F555555;
        // The same FillStyle object is assigned again, so both darkFill pieces share one fill
        // instance.
        s.fill = darkFill;

        shapes.add(s);

        return shapes;
    }

    /**
     * Same radius rule and piece pattern as buildRoundedRect, but the curls sit at the bottom-left
     * corner and on the top edge one radius in from the left. The five pieces are a main body, a
     * top strip, a bottom-left piece and two darkFill pieces.
     */
    public static List<PathShape> buildRoundedCorners(ContentModel model, Rect rect) {
        Float[] params = model.params;

        int radius;

        int min = Math.min(rect.width(), rect.height());

        if (params == null || params.length != 1) {
            radius = Math.round(min * 0.125f);
        } else {
            radius = Math.round(min * params[0]);
        }
        float sq = radius / 2f;

        PathShape s = new PathShape();
        if (model.hasShadow()) {
            s.setShadow(model.shadow);
            s.fill = model.shadow.fill;
        }

        Path path = new Path();
        path.moveTo(rect.left + sq, rect.bottom);
        bounds.set(rect.left, rect.bottom - radius, rect.left + radius, rect.bottom);
        path.arcTo(bounds, 90, -90);

        path.lineTo(rect.left + radius, rect.top + sq);
        bounds.set(rect.left + radius, rect.top, rect.left + 2 * radius, rect.top + radius);
        path.arcTo(bounds, 180, 270);
        path.lineTo(rect.right - radius, rect.top + radius);
        path.lineTo(rect.right - radius, rect.bottom - sq);
        bounds.set(rect.right - 2 * radius, rect.bottom - radius, rect.right - radius, rect.bottom);
        path.arcTo(bounds, 0, 90);

        path.close();

        s.path = path;
        s.fill = model.fill;
        shapes.add(s);

        s = new PathShape();
        if (model.hasShadow()) {
            s.setShadow(model.shadow);
            s.fill = model.shadow.fill;
        }

        path = new Path();
        // Top strip: starts from the top of the left curl oval, runs along top + radius to the
        // right edge and ends round the right-hand oval.
        path.moveTo(rect.left + 3 * sq, rect.top);
        bounds.set(rect.left + radius, rect.top, rect.left + 2 * radius, rect.top + radius);
        path.arcTo(bounds, 270, 180);

        path.lineTo(rect.right - sq, rect.top + radius);
        bounds.set(rect.right - radius, rect.top, rect.right, rect.top + radius);
        path.arcTo(bounds, 90, -180);

        path.close();

        s.path = path;
        s.fill = model.fill;
        shapes.add(s);

        s = new PathShape();
        if (model.hasShadow()) {
            s.setShadow(model.shadow);
            s.fill = model.shadow.fill;
        }

        // Small piece inside the bottom-left curl, bounded by half of the inner oval.
        path = new Path();
        path.moveTo(rect.left + radius, rect.bottom - radius);
        path.lineTo(rect.left + radius, rect.bottom - sq);
        path.lineTo(rect.left + sq, rect.bottom - sq);
        bounds.set(rect.left + 0.5f *sq, rect.bottom - radius, rect.left + 1.5f *sq, rect.bottom - sq);
        path.arcTo(bounds, 90, -180);
        path.close();
        s.path = path;
        s.fill = model.fill;
        shapes.add(s);

        s = new PathShape();
        if (model.hasShadow()) {
            s.setShadow(model.shadow);
            s.fill = model.shadow.fill;
        }

        // darkFill piece that wraps 270 degrees of the bottom-left oval and half of its inner
        // oval.
        path = new Path();
        path.moveTo(rect.left + radius, rect.bottom - sq);
        bounds.set(rect.left, rect.bottom - radius, rect.left + radius, rect.bottom);
        path.arcTo(bounds, 0, 270);
        bounds.set(rect.left + 0.5f *sq, rect.bottom - radius, rect.left + 1.5f *sq, rect.bottom - sq);
        path.arcTo(bounds, 270, 180);
        path.close();
        s.path = path;

        FillStyle darkFill = new FillStyle();
        darkFill.type = 0;
        darkFill.color = model.fill != null && model.fill.type == 0
                ? Color.rgb(ColorMath.adjustChannel(Color.red(model.fill.color) & 0xff, -0.3f),
                        ColorMath.adjustChannel(Color.green(model.fill.color) & 0xff, -0.3f),
                        ColorMath.adjustChannel(Color.blue(model.fill.color) & 0xff, -0.3f))
                : 0x8F555555;
        s.fill = darkFill;
        shapes.add(s);

        s = new PathShape();
        if (model.hasShadow()) {
            s.setShadow(model.shadow);
            s.fill = model.shadow.fill;
        }
        path = new Path();
        // Second darkFill piece, at the curl on the top edge; it shares the FillStyle object
        // created above.
        path.moveTo(rect.left + 2 * radius, rect.top + sq);
        bounds.set(rect.left + radius, rect.top, rect.left + 2 * radius, rect.top + radius);
        path.arcTo(bounds, 0, 90);
        bounds.set(rect.left + radius + 0.5f *sq, rect.top + sq, rect.left + radius + 1.5f *sq, rect.top + radius);
        path.arcTo(bounds, 90, 180);
        path.close();
        s.path = path;

        darkFill.color = model.fill != null && model.fill.type == 0
                ? Color.rgb(ColorMath.adjustChannel(Color.red(model.fill.color) & 0xff, -0.3f),
                        ColorMath.adjustChannel(Color.green(model.fill.color) & 0xff, -0.3f),
                        ColorMath.adjustChannel(Color.blue(model.fill.color) & 0xff, -0.3f))
                : 0x8F555555;
        s.fill = darkFill;

        shapes.add(s);

        return shapes;
    }

    /**
     * Builds the tab in percent mode only; any other mode returns null without adding to the
     * shared list. The outline is one piece, and a darkFill half-oval is the second.
     */
    public static List<PathShape> buildTabShape(ContentModel model, Rect rect) {
        Float[] params = model.params;

        int bW;
        int in;
        int bH;
        int inW;

        int h = rect.height();

        int min = Math.min(rect.width(), rect.height());

        // Exactly three parameters are needed: bH is params[0] of the height, bW is params[1] of
        // the smaller side, and params[2] gives both in (of the height) and inW (of the width).
        // Otherwise bW is half the smaller side, bH half the height, and in and inW a sixth.
        if (model.percent) {
            if (params == null || params.length != 3) {
                bW = Math.round(min * 0.5f);
                bH = Math.round(h * 0.5f);
                inW = Math.round(rect.width() * 0.16667f);
                in = Math.round(h * 0.16667f);
            } else {
                bW = Math.round(min * params[1]);
                bH = Math.round(h * params[0]);
                inW = Math.round(rect.width() * params[2]);
                in = Math.round(h * params[2]);
            }
        } else {
            return null;
        }

        // middle is the height left after the depth in. Example h = 120 with defaults: in is 20,
        // middle 100 and bH 60, so the band starts (100-60)/2 = 20 below the top. These halves,
        // inW/4 and in/2 are all integer divisions.
        int middle = h - in ;

        PathShape s;

        s = new PathShape();
        if (model.hasShadow()) {
            s.setShadow(model.shadow);
            s.fill = model.shadow.fill;
        }

        Path path = new Path();
        // Left end: a point at half of middle, then up to the top at bW and back down to the
        // band's top edge.
        path.moveTo(rect.left, rect.top + middle / 2);
        path.lineTo(rect.left + bW, rect.top);
        path.lineTo(rect.left + bW, rect.top + (middle - bH) / 2);

        path.lineTo(rect.centerX(), rect.top + (middle - bH) / 2);
        // Two stacked half-ovals, each in/2 tall and inW/2 wide and centred on centerX. The first
        // sweeps 180 down its right side and the second -180 down its left, forming an S at the
        // band's top edge.
        path.arcTo(new RectF(rect.centerX() - inW / 4, rect.top + (middle - bH) / 2,
                        rect.centerX() + inW / 4, rect.top + (middle - bH) / 2 + (in / 2)),
                270, 180);
        path.arcTo(new RectF(rect.centerX() - inW / 4, rect.top + (middle - bH) / 2 + (in / 2),
                        rect.centerX() + inW / 4, rect.top + (middle - bH) / 2 + in),
                270, -180);

        // Right end: down to the band's lower edge, out to the point at rect.right and back,
        // mirroring the left end from the bottom.
        path.lineTo(rect.right - bW, rect.bottom - (middle - bH) / 2 - bH);
        path.lineTo(rect.right - bW, rect.bottom - middle);
        path.lineTo(rect.right, rect.bottom - middle / 2);
        path.lineTo(rect.right - bW, rect.bottom);
        path.lineTo(rect.right - bW, rect.bottom - (middle - bH) / 2);
        // Quarter arc at the lower fold, from its bottom point 90 degrees round to its left point.
        // After it, the band's lower edge runs back to the left end.
        path.arcTo(new RectF(rect.centerX() - inW / 4, rect.bottom - ((middle - bH) / 2) - in / 2,
                        rect.centerX() + inW / 4, rect.bottom - ((middle - bH) / 2)),
                90, 90);

        path.lineTo(rect.centerX() - inW / 4, rect.top + (middle - bH) / 2 + bH);
        path.lineTo(rect.left + bW, rect.top + (middle - bH) / 2 + bH);
        path.lineTo(rect.left + bW, rect.top + middle);
        path.close();



        s.path = path;
        s.fill = model.fill;
        shapes.add(s);

        s = new PathShape();
        if (model.hasShadow()) {
            s.setShadow(model.shadow);
            s.fill = model.shadow.fill;
        }
        // Second piece: the lower half-oval of the fold on its own, closed into a half-disc and
        // filled with darkFill.
        path = new Path();
        path.arcTo(new RectF(rect.centerX() - inW / 4, rect.top + (middle - bH) / 2 + in / 2,
                        rect.centerX() + inW / 4, rect.top + (middle - bH) / 2 + in),
                270, -180);

        path.close();


        FillStyle darkFill = new FillStyle();
        darkFill.type = 0;
        darkFill.color = model.fill != null && model.fill.type == 0
                ? Color.rgb(ColorMath.adjustChannel(Color.red(model.fill.color) & 0xff, -0.3f),
                        ColorMath.adjustChannel(Color.green(model.fill.color) & 0xff, -0.3f),
                        ColorMath.adjustChannel(Color.blue(model.fill.color) & 0xff, -0.3f))
                : 0x8F555555;
        s.fill = darkFill;
        s.path = path;
        shapes.add(s);


        return shapes;
    }
}
