/*
 * Builds the list of filled paths that make up a small icon for a content model inside a given
 * rectangle, choosing the drawing from model.kind, which covers each value from 189 to 200. Each
 * non-null result starts with a rectangle covering the whole area, filled with the model's own
 * fill, followed by up to two foreground shapes placed around the rectangle's center and scaled by
 * its shorter side. Foreground colors come from ColorMath.adjustChannel applied to the model's
 * fill when that fill exists and has mode 0; otherwise a fixed fallback constant is used. All
 * three methods write into one static list and one static scratch RectF, so a result is only valid
 * until the next call.
 */
package app.icon.shape;

import app.color.ColorMath;
import app.model.ContentModel;
import app.shape.draw.PathShape;
import app.style.FillStyle;

import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class IconShapeBuilder {
    /**
     * Scratch float rectangle reused by every builder to convert the int Rect and to hold arc
     * ovals; Path copies coordinates when addRect or arcTo is called, so it can be overwritten
     * right after each use.
     */
    public static RectF tmpRect = new RectF();

    /**
     * The one list every builder fills and returns; callers get this same instance each time, so
     * its contents are replaced by the next call.
     */
    public static List<PathShape> shapes = new ArrayList<>(2);

    /**
     * Clears the shared list, then builds the shapes for model.kind in list order: background
     * rectangle first, then foreground paths. Returns null for any kind outside 189 to 200.
     * Geometry uses visibleRect's integer center, which Rect.centerX and centerY round down, so a
     * rect from 0 to 101 has center x 50.
     */
    public static List<PathShape> buildIconShapes(ContentModel model, Rect visibleRect) {
        // Must run before any case adds shapes, including the two delegated kinds, because
        // buildStarShapes and buildSpeakerShapes only append and never clear.
        shapes.clear();
        switch (model.kind) {
            case 199:
                // Delegation works only because the list was just cleared above; calling
                // buildSpeakerShapes directly would append to whatever the list already holds.
                return buildSpeakerShapes(model, visibleRect);
            case 200:
                return buildStarShapes(model, visibleRect);
            // Three shapes: background, a centered disc, and a glyph made of a dot over a stepped
            // outline.
            case 192: {
                {
                    // Background: the rect is copied into tmpRect as floats and added whole. The
                    // shape points at the model's own FillStyle object rather than a new one, so
                    // changing this fill changes the model's fill too.
                    PathShape shape = new PathShape();
                    Path path = new Path();
                    tmpRect.set(visibleRect);
                    path.addRect(tmpRect, Path.Direction.CW);
                    shape.path = path;
                    shape.fill = model.fill;
                    shapes.add(shape);
                }
                // Despite its name this is the shorter side, so the icon fits a non-square area;
                // for a 100 by 60 rect it is 60. A zero-sized rect gives 0 and every foreground
                // point collapses onto the center.
                int maxBound = Math.min(visibleRect.width(),
                        visibleRect.height());
                {
                    PathShape shape = new PathShape();
                    Path path = new Path();
                    // Radius 0.375 of the shorter side leaves a margin inside it; with a 100 by
                    // 100 rect the disc spans 12.5 to 87.5 on both axes.
                    path.addCircle(visibleRect.centerX(), visibleRect.centerY(),
                            0.375f * maxBound, Path.Direction.CW);
                    shape.path = path;
                    FillStyle fill = new FillStyle();
                    fill.mode = 0;
                    FillStyle bkFill = model.fill;
                    // Only a mode-0 background fill is adapted: each channel of its color is
                    // passed through adjustChannel with factor -0.5 and reassembled with
                    // Color.rgb, which sets full alpha. A null fill or any other mode falls back
                    // to the fixed constant.
                    fill.color = bkFill != null && bkFill.mode == 0 ?
                            Color.rgb(ColorMath.adjustChannel(Color.red(bkFill.color) & 0xff, -0.5f),
                                    ColorMath.adjustChannel(Color.green(bkFill.color) & 0xff, -0.5f),
                                    ColorMath.adjustChannel(Color.blue(bkFill.color) & 0xff, -0.5f))
                            : 0x8F444444;
                    shape.fill = fill;
                    shapes.add(shape);
                }
                {
                    PathShape shape = new PathShape();
                    Path path = new Path();
                    // Dot plus outline in one path, so both take one fill. For a 100 by 100 rect
                    // centered at (50,50): dot at (50,28) radius 6; outline through (38,39),
                    // (56,39), (56,66), (62,66), (62,70), (38,70), (38,66), (44,66), (44,42),
                    // (38,42), then closed.
                    path.addCircle(visibleRect.centerX(),
                            visibleRect.centerY() - 0.22f * maxBound,
                            0.06f * maxBound, Path.Direction.CW);
                    path.moveTo(visibleRect.centerX() - 0.12f * maxBound,
                            visibleRect.centerY() - 0.11f * maxBound);
                    path.lineTo(visibleRect.centerX() + 0.06f * maxBound,
                            visibleRect.centerY() - 0.11f * maxBound);
                    path.lineTo(visibleRect.centerX() + 0.06f * maxBound,
                            visibleRect.centerY() + 0.16f * maxBound);
                    path.lineTo(visibleRect.centerX() + 0.12f * maxBound,
                            visibleRect.centerY() + 0.16f * maxBound);
                    path.lineTo(visibleRect.centerX() + 0.12f * maxBound,
                            visibleRect.centerY() + 0.2f * maxBound);
                    path.lineTo(visibleRect.centerX() - 0.12f * maxBound,
                            visibleRect.centerY() + 0.2f * maxBound);
                    path.lineTo(visibleRect.centerX() - 0.12f * maxBound,
                            visibleRect.centerY() + 0.16f * maxBound);
                    path.lineTo(visibleRect.centerX() - 0.06f * maxBound,
                            visibleRect.centerY() + 0.16f * maxBound);
                    path.lineTo(visibleRect.centerX() - 0.06f * maxBound,
                            visibleRect.centerY() - 0.08f * maxBound);
                    path.lineTo(visibleRect.centerX() - 0.12f * maxBound,
                            visibleRect.centerY() - 0.08f * maxBound);
                    path.close();
                    shape.path = path;
                    FillStyle fill = new FillStyle();
                    fill.mode = 0;
                    FillStyle bkFill = model.fill;
                    // Same derivation as the disc but with factor 0.6 instead of -0.5 and its own
                    // fallback constant, so glyph and disc get different colors.
                    fill.color = bkFill != null && bkFill.mode == 0 ?
                            Color.rgb(ColorMath.adjustChannel(Color.red(bkFill.color) & 0xff, 0.6f),
                                    ColorMath.adjustChannel(Color.green(bkFill.color) & 0xff, 0.6f),
                                    ColorMath.adjustChannel(Color.blue(bkFill.color) & 0xff, 0.6f))
                            : 0x8FCDCDCD;
                    shape.fill = fill;
                    shapes.add(shape);
                }
            }
            // The list now holds three shapes: background, disc, glyph.
            return shapes;
            // Three shapes: background, then a rectangle-plus-quad path, then a triangle-plus-stem
            // path added after it in the list.
            case 190: {
                {
                    PathShape shape = new PathShape();
                    Path path = new Path();
                    tmpRect.set(visibleRect);
                    path.addRect(tmpRect, Path.Direction.CW);
                    shape.path = path;
                    shape.fill = model.fill;
                    shapes.add(shape);
                }
                int maxBound = Math.min(visibleRect.width(),
                        visibleRect.height());
                {
                    PathShape shape = new PathShape();
                    Path path = new Path();

                    // Lower body from the center down by 0.375 of the shorter side; for 100 by 100
                    // centered at (50,50) it spans (22,50) to (78,87.5).
                    path.addRect(
                            visibleRect.centerX() - 0.28f * maxBound,
                            visibleRect.centerY(),
                            visibleRect.centerX() + 0.28f * maxBound,
                            visibleRect.centerY() + 0.375f * maxBound,
                            Path.Direction.CW);
                    // Separate closed quad above the right half of the body; same example:
                    // (64,17), (74,17), (74,36.5), (64,26.5).
                    path.moveTo(visibleRect.centerX() + 0.14f * maxBound,
                            visibleRect.centerY() - 0.33f * maxBound);
                    path.lineTo(visibleRect.centerX() + 0.24f * maxBound,
                            visibleRect.centerY() - 0.33f * maxBound);
                    path.lineTo(visibleRect.centerX() + 0.24f * maxBound,
                            visibleRect.centerY() - 0.135f * maxBound);
                    path.lineTo(visibleRect.centerX() + 0.14f * maxBound,
                            visibleRect.centerY() - 0.235f * maxBound);
                    path.close();
                    shape.path = path;
                    FillStyle fill = new FillStyle();
                    fill.mode = 0;
                    FillStyle bkFill = model.fill;
                    // Factor -0.3 here, against -0.5 for the next shape, so the two foreground
                    // paths get different derived colors.
                    fill.color = bkFill != null && bkFill.mode == 0 ?
                            Color.rgb(ColorMath.adjustChannel(Color.red(bkFill.color) & 0xff, -0.3f),
                                    ColorMath.adjustChannel(Color.green(bkFill.color) & 0xff, -0.3f),
                                    ColorMath.adjustChannel(Color.blue(bkFill.color) & 0xff, -0.3f))
                            : 0x8F555555;
                    shape.fill = fill;
                    shapes.add(shape);
                }
                {
                    PathShape shape = new PathShape();
                    Path path = new Path();
                    // Triangle whose base lies on the body's top edge; same example: (12.5,50),
                    // (50,12.5), (87.5,50). The narrow rectangle added next, (45,68) to (55,87.5),
                    // overlaps the lower body and, coming later in the list, carries this path's
                    // color.
                    path.moveTo(visibleRect.centerX() - 0.375f * maxBound,
                            visibleRect.centerY());
                    path.lineTo(visibleRect.centerX(),
                            visibleRect.centerY() - 0.375f * maxBound);
                    path.lineTo(visibleRect.centerX() + 0.375f * maxBound,
                            visibleRect.centerY());
                    path.close();
                    path.addRect(
                            visibleRect.centerX() - 0.05f * maxBound,
                            visibleRect.centerY() + 0.18f * maxBound,
                            visibleRect.centerX() + 0.05f * maxBound,
                            visibleRect.centerY() + 0.375f * maxBound,
                            Path.Direction.CW);
                    shape.path = path;
                    FillStyle fill = new FillStyle();
                    fill.mode = 0;
                    FillStyle bkFill = model.fill;
                    fill.color = bkFill != null && bkFill.mode == 0 ?
                            Color.rgb(ColorMath.adjustChannel(Color.red(bkFill.color) & 0xff, -0.5f),
                                    ColorMath.adjustChannel(Color.green(bkFill.color) & 0xff, -0.5f),
                                    ColorMath.adjustChannel(Color.blue(bkFill.color) & 0xff, -0.5f))
                            : 0x8F444444;
                    shape.fill = fill;
                    shapes.add(shape);
                }
            }
            return shapes;
            // Two shapes: background, then one triangle pointing right.
            case 193: {
                PathShape shape = new PathShape();
                Path path = new Path();
                tmpRect.set(visibleRect);
                path.addRect(tmpRect, Path.Direction.CW);
                shape.path = path;
                shape.fill = model.fill;
                shapes.add(shape);
            }
            {
                PathShape shape = new PathShape();
                Path path = new Path();
                // Here the size is 0.75 of the shorter side, rounded to an int; 100 gives 75.
                int maxBound = Math.round(Math.min(visibleRect.width(),
                        visibleRect.height()) * 0.75f);
                // Half the width of a triangle whose height is maxBound: sqrt(3)/4 times 75 is
                // about 32.48, rounded to 32 (Math.round on a double gives a long, widened to
                // float).
                float length = Math.round(Math.sqrt(3) / 4 * maxBound);
                path.moveTo(visibleRect.centerX() + length,
                        visibleRect.centerY());
                // maxBound / 2 is integer division, so 75 gives 37. With center (50,50) the
                // vertices are (82,50), (18,87) and (18,13).
                path.lineTo(visibleRect.centerX() - length,
                        visibleRect.centerY() + maxBound / 2);
                path.lineTo(visibleRect.centerX() - length,
                        visibleRect.centerY() - maxBound / 2);
                path.close();
                shape.path = path;
                FillStyle fill = new FillStyle();
                fill.mode = 0;
                FillStyle bkFill = model.fill;
                fill.color = bkFill != null && bkFill.mode == 0 ?
                        Color.rgb(ColorMath.adjustChannel(Color.red(bkFill.color) & 0xff, -0.5f),
                                ColorMath.adjustChannel(Color.green(bkFill.color) & 0xff, -0.5f),
                                ColorMath.adjustChannel(Color.blue(bkFill.color) & 0xff, -0.5f))
                        : 0x8F444444;
                shape.fill = fill;
                shapes.add(shape);
            }
            return shapes;
            // Mirror of kind 193: two shapes, with the triangle pointing left.
            case 194: {
                PathShape shape = new PathShape();
                Path path = new Path();
                tmpRect.set(visibleRect);
                path.addRect(tmpRect, Path.Direction.CW);
                shape.path = path;
                shape.fill = model.fill;
                shapes.add(shape);
            }
            {
                PathShape shape = new PathShape();
                Path path = new Path();
                int maxBound = Math.round(Math.min(visibleRect.width(),
                        visibleRect.height()) * 0.75f);
                float length = Math.round(Math.sqrt(3) / 4 * maxBound);
                // Apex at the left, base at the right; for 100 by 100 centered at (50,50):
                // (18,50), (82,13), (82,87).
                path.moveTo(visibleRect.centerX() - length,
                        visibleRect.centerY());
                path.lineTo(visibleRect.centerX() + length,
                        visibleRect.centerY() - maxBound / 2);
                path.lineTo(visibleRect.centerX() + length,
                        visibleRect.centerY() + maxBound / 2);
                path.close();
                FillStyle fill = new FillStyle();
                fill.mode = 0;
                FillStyle bkFill = model.fill;
                fill.color = bkFill != null && bkFill.mode == 0 ?
                        Color.rgb(ColorMath.adjustChannel(Color.red(bkFill.color) & 0xff, -0.5f),
                                ColorMath.adjustChannel(Color.green(bkFill.color) & 0xff, -0.5f),
                                ColorMath.adjustChannel(Color.blue(bkFill.color) & 0xff, -0.5f))
                        : 0x8F444444;
                shape.fill = fill;
                // The path is attached after the fill here, the reverse of the other cases; both
                // are plain field writes, so the order has no effect.
                shape.path = path;
                shapes.add(shape);
            }
            return shapes;
            // Two shapes: background, then one path holding a right-hand bar and a triangle
            // pointing toward it.
            case 195: {
                {
                    PathShape shape = new PathShape();
                    Path path = new Path();
                    tmpRect.set(visibleRect);
                    path.addRect(tmpRect, Path.Direction.CW);
                    shape.path = path;
                    shape.fill = model.fill;
                    shapes.add(shape);
                }
                {
                    PathShape shape = new PathShape();
                    Path path = new Path();
                    int maxBound = Math.min(visibleRect.width(),
                            visibleRect.height());
                    // Bar on the right edge of the 0.75 square; for 100 by 100 centered at (50,50)
                    // it spans (77.5,12.5) to (87.5,87.5).
                    path.addRect(
                            visibleRect.centerX() + 0.275f * maxBound,
                            visibleRect.centerY() - 0.375f * maxBound,
                            visibleRect.centerX() + 0.375f * maxBound,
                            visibleRect.centerY() + 0.375f * maxBound,
                            Path.Direction.CW);
                    // maxBound * 3 is computed in int before dividing by 16.0f, giving 3/16 of the
                    // side: 18.75 for 100, so the apex sits at (68.75,50), leaving an 8.75 gap
                    // before the bar. The base runs along x 12.5 from y 12.5 to 87.5.
                    path.moveTo(visibleRect.centerX() + maxBound * 3 / 16.0f,
                            visibleRect.centerY());
                    path.lineTo(visibleRect.centerX() - 0.375f * maxBound,
                            visibleRect.centerY() + 0.375f * maxBound);
                    path.lineTo(visibleRect.centerX() - 0.375f * maxBound,
                            visibleRect.centerY() - 0.375f * maxBound);
                    path.close();
                    shape.path = path;
                    FillStyle fill = new FillStyle();
                    fill.mode = 0;
                    FillStyle bkFill = model.fill;
                    fill.color = bkFill != null && bkFill.mode == 0 ?
                            Color.rgb(ColorMath.adjustChannel(Color.red(bkFill.color) & 0xff, -0.5f),
                                    ColorMath.adjustChannel(Color.green(bkFill.color) & 0xff, -0.5f),
                                    ColorMath.adjustChannel(Color.blue(bkFill.color) & 0xff, -0.5f))
                            : 0x8F444444;
                    shape.fill = fill;
                    shapes.add(shape);
                }
            }
            return shapes;
            // Mirror of kind 195: bar on the left edge, triangle pointing left toward it.
            case 196: {
                {
                    PathShape shape = new PathShape();
                    Path path = new Path();
                    tmpRect.set(visibleRect);
                    path.addRect(tmpRect, Path.Direction.CW);
                    shape.path = path;
                    shape.fill = model.fill;
                    shapes.add(shape);
                }
                {
                    PathShape shape = new PathShape();
                    Path path = new Path();
                    int maxBound = Math.min(visibleRect.width(),
                            visibleRect.height());
                    path.addRect(
                            visibleRect.centerX() - 0.375f * maxBound,
                            visibleRect.centerY() - 0.375f * maxBound,
                            visibleRect.centerX() - 0.275f * maxBound,
                            visibleRect.centerY() + 0.375f * maxBound,
                            Path.Direction.CW);
                    // Apex at center x minus 3/16 of the side, base on the right; for 100 by 100:
                    // apex (31.25,50), base from (87.5,12.5) to (87.5,87.5), bar (12.5,12.5) to
                    // (22.5,87.5).
                    path.moveTo(visibleRect.centerX() - maxBound * 3 / 16.0f,
                            visibleRect.centerY());
                    path.lineTo(visibleRect.centerX() + 0.375f * maxBound,
                            visibleRect.centerY() - 0.375f * maxBound);
                    path.lineTo(visibleRect.centerX() + 0.375f * maxBound,
                            visibleRect.centerY() + 0.375f * maxBound);
                    path.close();
                    shape.path = path;
                    FillStyle fill = new FillStyle();
                    fill.mode = 0;
                    FillStyle bkFill = model.fill;
                    fill.color = bkFill != null && bkFill.mode == 0 ?
                            Color.rgb(ColorMath.adjustChannel(Color.red(bkFill.color) & 0xff, -0.5f),
                                    ColorMath.adjustChannel(Color.green(bkFill.color) & 0xff, -0.5f),
                                    ColorMath.adjustChannel(Color.blue(bkFill.color) & 0xff, -0.5f))
                            : 0x8F444444;
                    shape.fill = fill;
                    shapes.add(shape);

                }
            }
            return shapes;
            // Two shapes: background, then one outline built from lines and four elliptical arcs.
            case 197: {
                {
                    PathShape shape = new PathShape();
                    Path path = new Path();
                    tmpRect.set(visibleRect);
                    path.addRect(tmpRect, Path.Direction.CW);
                    shape.path = path;
                    shape.fill = model.fill;
                    shapes.add(shape);
                }
                {
                    PathShape shape = new PathShape();
                    Path path = new Path();
                    int maxBound = Math.min(visibleRect.width(), visibleRect.height());
                    // All outline points are multiples of the shorter side: 0.4, 0.2 and 0.1 of
                    // it; for 100 these are 40, 20 and 10.
                    float flagWidth = maxBound * 0.4f;
                    float flagHeight = maxBound * 0.2f;
                    float flagLabloose = maxBound * 0.1f;
                    // Trace for 100 by 100 centered at (50,50): start (10,30), then (30,30), then
                    // down to (30,60).
                    path.moveTo(visibleRect.centerX() - flagWidth, visibleRect.centerY() - flagHeight);
                    path.lineTo(visibleRect.centerX() - flagHeight, visibleRect.centerY() - flagHeight);
                    path.lineTo(visibleRect.centerX() - flagHeight, visibleRect.centerY()
                            + flagLabloose);
                    tmpRect.set(visibleRect.centerX() - flagHeight, visibleRect.centerY(),
                            visibleRect.centerX(), visibleRect.centerY() + flagHeight);
                    // arcTo draws a line from the current point to the arc start when they differ.
                    // Angles start at the positive x axis and, with y pointing down, a negative
                    // sweep turns counterclockwise on screen. This oval is centered (40,60) radius
                    // 10; 180 is (30,60), the current point, so no extra line, ending at (40,70).
                    path.arcTo(tmpRect, 180, -90);
                    path.lineTo(visibleRect.centerX(), visibleRect.centerY() + flagHeight);
                    tmpRect.set(visibleRect.centerX() - flagLabloose, visibleRect.centerY(),
                            visibleRect.centerX() + flagLabloose, visibleRect.centerY() + flagHeight);
                    // Oval centered (50,60) radius 10; the arc starts at (50,70), where the
                    // previous line ended, and sweeps to (60,60).
                    path.arcTo(tmpRect, 90, -90);
                    // Straight run (60,30), (50,30), up to the peak (70,10), down to (90,30), back
                    // to (80,30).
                    path.lineTo(visibleRect.centerX() + flagLabloose, visibleRect.centerY() - flagHeight);
                    path.lineTo(visibleRect.centerX(), visibleRect.centerY() - flagHeight);
                    path.lineTo(visibleRect.centerX() + flagHeight, visibleRect.centerY() - flagWidth);
                    path.lineTo(visibleRect.centerX() + flagWidth, visibleRect.centerY() - flagHeight);
                    path.lineTo(visibleRect.centerX() + maxBound * 0.3f, visibleRect.centerY() - flagHeight);
                    tmpRect.set(visibleRect.centerX() - maxBound * 0.3f, visibleRect.centerY() - flagHeight,
                            visibleRect.centerX() + maxBound * 0.3f, visibleRect.centerY() + flagWidth);
                    // Oval centered (50,60) radius 30; its start (80,60) differs from the current
                    // point (80,30), so arcTo adds a vertical line first, then sweeps clockwise to
                    // (50,90).
                    path.arcTo(tmpRect, 0, 90);
                    tmpRect.set(visibleRect.centerX() - flagWidth, visibleRect.centerY() - flagHeight,
                            visibleRect.centerX() + flagHeight, visibleRect.centerY() + flagWidth);
                    // Oval centered (40,60) radius 30; a short line joins (50,90) to its start
                    // (40,90), then the arc sweeps to (10,60) and close returns to (10,30).
                    path.arcTo(tmpRect, 90, 90);
                    path.close();
                    shape.path = path;
                    FillStyle fill = new FillStyle();
                    fill.mode = 0;
                    FillStyle bkFill = model.fill;
                    fill.color = bkFill != null && bkFill.mode == 0 ?
                            Color.rgb(ColorMath.adjustChannel(Color.red(bkFill.color) & 0xff, -0.5f),
                                    ColorMath.adjustChannel(Color.green(bkFill.color) & 0xff, -0.5f),
                                    ColorMath.adjustChannel(Color.blue(bkFill.color) & 0xff, -0.5f))
                            : 0x8F444444;
                    shape.fill = fill;
                    shapes.add(shape);
                }
            }
            return shapes;
            // Two shapes: background, then a ring-shaped outline with a stem, plus a separate dot
            // below it in the same path.
            case 191: {
                {
                    PathShape shape = new PathShape();
                    Path path = new Path();
                    tmpRect.set(visibleRect);
                    path.addRect(tmpRect, Path.Direction.CW);
                    shape.path = path;
                    shape.fill = model.fill;
                    shapes.add(shape);
                }
                {
                    PathShape shape = new PathShape();
                    Path path = new Path();
                    int maxBound = Math.min(visibleRect.width(), visibleRect.height());
                    float bellHalfWidth = maxBound * 0.2f;

                    // Starts at the left end of the outer arc: for 100 by 100 centered at (50,50),
                    // (30,34).
                    path.moveTo(visibleRect.centerX() - bellHalfWidth, visibleRect.centerY() - maxBound * 0.16f);
                    // Top
                    tmpRect.set(visibleRect.centerX() - bellHalfWidth, visibleRect.centerY() - maxBound * 0.36f,
                            visibleRect.centerX() + bellHalfWidth, visibleRect.centerY() + maxBound * 0.04f);
                    // Outer arc, centered (cx, cy - 0.16m) radius 0.2m; from 180 a clockwise sweep
                    // of 240 passes the top and ends at 60 degrees, (60,51.32) in the example.
                    path.arcTo(tmpRect, 180, 240);
                    // Small oval centered (60,56.2) radius 5; its 270 start (60,51.2) is within
                    // 0.12 of the outer arc's end, since 0.16m - 0.2m times sin 60 is about
                    // -0.0132m, close to 0.012m.
                    tmpRect.set(visibleRect.centerX() + maxBound * 0.05f, visibleRect.centerY() + maxBound * 0.012f,
                            visibleRect.centerX() + maxBound * 0.15f, visibleRect.centerY() + maxBound * 0.112f);
                    path.arcTo(tmpRect, 270, -90);
                    // Stem: down to (55,68), across to (45,68), up to (45,60).
                    path.lineTo(visibleRect.centerX() + maxBound * 0.05f, visibleRect.centerY() + maxBound * 0.18f);
                    path.lineTo(visibleRect.centerX() - maxBound * 0.05f, visibleRect.centerY() + maxBound * 0.18f);
                    path.lineTo(visibleRect.centerX() - maxBound * 0.05f, visibleRect.centerY() + maxBound * 0.1f);
                    // Oval centered (55,60) with radii 10 and 17.3; 180 is (45,60), the current
                    // point, and the sweep ends at the top (55,42.7).
                    tmpRect.set(visibleRect.centerX() - maxBound * 0.05f, visibleRect.centerY() - maxBound * 0.073f,
                            visibleRect.centerX() + maxBound * 0.15f, visibleRect.centerY() + maxBound * 0.273f);
                    path.arcTo(tmpRect, 180, 90);
                    // Inner arc shares the outer arc's center with radius 0.1m; its 60 degree
                    // point is at y cy - 0.16m + 0.0866m, about cy - 0.073m, which is where the
                    // previous oval's top was placed so the two meet.
                    tmpRect.set(visibleRect.centerX() - maxBound * 0.1f, visibleRect.centerY() - maxBound * 0.26f,
                            visibleRect.centerX() + maxBound * 0.1f, visibleRect.centerY() - maxBound * 0.06f);
                    // Sweeps 240 counterclockwise back over the top to (40,34); close then joins
                    // it to the start (30,34), closing the ring.
                    path.arcTo(tmpRect, 60, -240);

                    path.close();

                    // Separate closed circle below the stem, (50,78) radius 8 in the example; as
                    // part of the same path it shares the fill.
                    path.addCircle(visibleRect.centerX(), visibleRect.centerY() + maxBound * 0.28f,
                            maxBound * 0.08f, Path.Direction.CW);

                    shape.path = path;
                    FillStyle fill = new FillStyle();
                    fill.mode = 0;
                    FillStyle bkFill = model.fill;
                    fill.color = bkFill != null && bkFill.mode == 0 ?
                            Color.rgb(ColorMath.adjustChannel(Color.red(bkFill.color) & 0xff, -0.5f),
                                    ColorMath.adjustChannel(Color.green(bkFill.color) & 0xff, -0.5f),
                                    ColorMath.adjustChannel(Color.blue(bkFill.color) & 0xff, -0.5f))
                            : 0x8F555555;
                    shape.fill = fill;
                    shapes.add(shape);
                }
            }
            return shapes;
            // Only the background rectangle; the returned list has a single shape.
            case 189: {
                PathShape shape = new PathShape();
                Path path = new Path();
                tmpRect.set(visibleRect);
                path.addRect(tmpRect, Path.Direction.CW);
                shape.path = path;
                shape.fill = model.fill;
                shapes.add(shape);
            }
            return shapes;
            // Three shapes: background, a sheet outline with its top-right corner cut, and a
            // triangle in that corner.
            case 198: {
                {
                    PathShape shape = new PathShape();
                    Path path = new Path();
                    tmpRect.set(visibleRect);
                    path.addRect(tmpRect, Path.Direction.CW);
                    shape.path = path;
                    shape.fill = model.fill;
                    shapes.add(shape);
                }
                int maxBound = Math.min(visibleRect.width(), visibleRect.height());
                {
                    PathShape shape = new PathShape();
                    Path path = new Path();
                    // For 100 by 100 centered at (50,50): (22,12), (60,12), (60,32), (78,32),
                    // (78,88), (22,88); the notch is the rectangle from (60,12) to (78,32).
                    path.moveTo(visibleRect.centerX() - 0.28f * maxBound, visibleRect.centerY() - 0.38f * maxBound);
                    path.lineTo(visibleRect.centerX() + 0.1f * maxBound, visibleRect.centerY() - 0.38f * maxBound);
                    path.lineTo(visibleRect.centerX() + 0.1f * maxBound, visibleRect.centerY() - 0.18f * maxBound);
                    path.lineTo(visibleRect.centerX() + 0.28f * maxBound, visibleRect.centerY() - 0.18f * maxBound);
                    path.lineTo(visibleRect.centerX() + 0.28f * maxBound, visibleRect.centerY() + 0.38f * maxBound);
                    path.lineTo(visibleRect.centerX() - 0.28f * maxBound, visibleRect.centerY() + 0.38f * maxBound);
                    path.close();
                    shape.path = path;
                    FillStyle fill = new FillStyle();
                    fill.mode = 0;
                    FillStyle bkFill = model.fill;
                    // Factor -0.3 for the sheet versus -0.5 for the corner triangle, so the two
                    // get different derived colors.
                    fill.color = bkFill != null && bkFill.mode == 0 ?
                            Color.rgb(ColorMath.adjustChannel(Color.red(bkFill.color) & 0xff, -0.3f),
                                    ColorMath.adjustChannel(Color.green(bkFill.color) & 0xff, -0.3f),
                                    ColorMath.adjustChannel(Color.blue(bkFill.color) & 0xff, -0.3f))
                            : 0x8F555555;
                    shape.fill = fill;
                    shapes.add(shape);
                }
                {
                    // Folded corner
                    PathShape shape = new PathShape();
                    Path path = new Path();
                    // Triangle (60,12), (60,32), (78,32) in the example: it fills the lower-left
                    // half of the notch left by the sheet outline.
                    path.moveTo(visibleRect.centerX() + 0.1f * maxBound, visibleRect.centerY() - 0.38f * maxBound);
                    path.lineTo(visibleRect.centerX() + 0.1f * maxBound, visibleRect.centerY() - 0.18f * maxBound);
                    path.lineTo(visibleRect.centerX() + 0.28f * maxBound, visibleRect.centerY() - 0.18f * maxBound);
                    path.close();
                    shape.path = path;
                    FillStyle fill = new FillStyle();
                    fill.mode = 0;
                    FillStyle bkFill = model.fill;
                    fill.color = bkFill != null && bkFill.mode == 0 ?
                            Color.rgb(ColorMath.adjustChannel(Color.red(bkFill.color) & 0xff, -0.5f),
                                    ColorMath.adjustChannel(Color.green(bkFill.color) & 0xff, -0.5f),
                                    ColorMath.adjustChannel(Color.blue(bkFill.color) & 0xff, -0.5f))
                            : 0x8F444444;
                    shape.fill = fill;
                    shapes.add(shape);
                }
            }
            return shapes;
            // The shared list has already been cleared, so a null return also leaves it empty.
            default:
                return null;
        }
    }

    /**
     * Appends a background rectangle and one foreground polygon to the shared list without
     * clearing it first; callers other than buildIconShapes must clear the list themselves or
     * earlier entries stay in front.
     */
    public static List<PathShape> buildStarShapes(ContentModel model, Rect visibleRect) {
        PathShape shape = new PathShape();
        Path path = new Path();
        tmpRect.set(visibleRect);
        path.addRect(tmpRect, Path.Direction.CW);
        shape.path = path;
        shape.fill = model.fill;
        shapes.add(shape);

        shape = new PathShape();
        path = new Path();
        // Shorter side of the rectangle; all polygon points below scale with it.
        int maxBound = Math.min(visibleRect.width(), visibleRect.height());

        // A single closed polygon of 19 points, moveTo plus 18 lineTo; it spans x from cx - 0.38m
        // to cx + 0.37m and y from cy - 0.2m to cy + 0.16m, so for 100 by 100 centered at (50,50)
        // it fits in (12,30) to (87,66).
        path.moveTo(visibleRect.centerX() - 0.38f * maxBound, visibleRect.centerY() - 0.2f * maxBound);
        path.lineTo(visibleRect.centerX() - 0.31f * maxBound, visibleRect.centerY() - 0.2f * maxBound);
        path.lineTo(visibleRect.centerX() - 0.3f * maxBound, visibleRect.centerY() - 0.18f * maxBound);
        path.lineTo(visibleRect.centerX() + 0.18f * maxBound, visibleRect.centerY() - 0.18f * maxBound);
        path.lineTo(visibleRect.centerX() + 0.22f * maxBound, visibleRect.centerY() - 0.15f * maxBound);
        path.lineTo(visibleRect.centerX() + 0.22f * maxBound, visibleRect.centerY() - 0.12f * maxBound);
        path.lineTo(visibleRect.centerX() + 0.31f * maxBound, visibleRect.centerY() - 0.12f * maxBound);
        path.lineTo(visibleRect.centerX() + 0.34f * maxBound, visibleRect.centerY() - 0.15f * maxBound);
        path.lineTo(visibleRect.centerX() + 0.37f * maxBound, visibleRect.centerY() - 0.15f * maxBound);
        path.lineTo(visibleRect.centerX() + 0.37f * maxBound, visibleRect.centerY() + 0.15f * maxBound);
        path.lineTo(visibleRect.centerX() + 0.34f * maxBound, visibleRect.centerY() + 0.15f * maxBound);
        path.lineTo(visibleRect.centerX() + 0.29f * maxBound, visibleRect.centerY() + 0.12f * maxBound);
        path.lineTo(visibleRect.centerX() + 0.22f * maxBound, visibleRect.centerY() + 0.12f * maxBound);
        path.lineTo(visibleRect.centerX() + 0.22f * maxBound, visibleRect.centerY() + 0.16f * maxBound);
        path.lineTo(visibleRect.centerX() - 0.29f * maxBound, visibleRect.centerY() + 0.16f * maxBound);
        path.lineTo(visibleRect.centerX() - 0.29f * maxBound, visibleRect.centerY() - 0.06f * maxBound);
        path.lineTo(visibleRect.centerX() - 0.31f * maxBound, visibleRect.centerY() - 0.06f * maxBound);
        path.lineTo(visibleRect.centerX() - 0.32f * maxBound, visibleRect.centerY() - 0.04f * maxBound);
        path.lineTo(visibleRect.centerX() - 0.38f * maxBound, visibleRect.centerY() - 0.04f * maxBound);
        path.close();

        shape.path = path;

        FillStyle fill = new FillStyle();
        fill.mode = 0;
        FillStyle bkFill = model.fill;
        // Same derivation rule as the other foreground shapes: factor -0.5 on a mode-0 background
        // color, otherwise the fallback constant.
        fill.color = bkFill != null && bkFill.mode == 0 ?
                Color.rgb(ColorMath.adjustChannel(Color.red(bkFill.color) & 0xff, -0.5f),
                        ColorMath.adjustChannel(Color.green(bkFill.color) & 0xff, -0.5f),
                        ColorMath.adjustChannel(Color.blue(bkFill.color) & 0xff, -0.5f))
                : 0x8F444444;
        shape.fill = fill;
        shapes.add(shape);

        // Two shapes are appended here, so after buildIconShapes the list holds exactly these two.
        return shapes;
    }

    /**
     * Appends a background rectangle and one foreground path to the shared list without clearing
     * it, like buildStarShapes; the foreground path combines a six-point polygon with three thin
     * bars.
     */
    public static List<PathShape> buildSpeakerShapes(ContentModel model, Rect visibleRect) {
        PathShape shape = new PathShape();
        Path path = new Path();
        tmpRect.set(visibleRect);
        path.addRect(tmpRect, Path.Direction.CW);
        shape.path = path;
        shape.fill = model.fill;
        shapes.add(shape);

        shape = new PathShape();
        path = new Path();

        int maxBound = Math.min(visibleRect.width(), visibleRect.height());
        // For 100 by 100 centered at (50,50): (12,36), (36,36), (60,12), (60,88), (36,64),
        // (12,64).
        path.moveTo(visibleRect.centerX() - 0.38f * maxBound, visibleRect.centerY() - 0.14f * maxBound);
        path.lineTo(visibleRect.centerX() - 0.14f * maxBound, visibleRect.centerY() - 0.14f * maxBound);
        path.lineTo(visibleRect.centerX() + 0.1f * maxBound, visibleRect.centerY() - 0.38f * maxBound);
        path.lineTo(visibleRect.centerX() + 0.1f * maxBound, visibleRect.centerY() + 0.38f * maxBound);
        path.lineTo(visibleRect.centerX() - 0.14f * maxBound, visibleRect.centerY() + 0.14f * maxBound);
        path.lineTo(visibleRect.centerX() - 0.38f * maxBound, visibleRect.centerY() + 0.14f * maxBound);
        path.close();

        // Bar thickness is 1 percent of the shorter side, capped at 5: 100 gives 1, 800 would give
        // 8 and is cut to 5. Each bar is a closed quad whose lower edge is its upper edge shifted
        // down by this amount.
        float moveDelta = Math.min(5, 0.01f * maxBound);
        // Sound 1
        path.moveTo(visibleRect.centerX() + 0.18f * maxBound,
                visibleRect.centerY() - 0.14f * maxBound);
        // Rising bar in the example: (68,36) to (88,22), thickness 1.
        path.lineTo(visibleRect.centerX() + 0.38f * maxBound,
                visibleRect.centerY() - 0.28f * maxBound);
        path.lineTo(visibleRect.centerX() + 0.38f * maxBound,
                visibleRect.centerY() - 0.28f * maxBound + moveDelta);
        path.lineTo(visibleRect.centerX() + 0.18f * maxBound,
                visibleRect.centerY() - 0.14f * maxBound + moveDelta);
        path.close();
        // Sound 2
        path.moveTo(visibleRect.centerX() + 0.18f * maxBound,
                visibleRect.centerY());
        // Level bar on the center line, from x 68 to 88 in the example.
        path.lineTo(visibleRect.centerX() + 0.38f * maxBound,
                visibleRect.centerY());
        path.lineTo(visibleRect.centerX() + 0.38f * maxBound,
                visibleRect.centerY() + moveDelta);
        path.lineTo(visibleRect.centerX() + 0.18f * maxBound,
                visibleRect.centerY() + moveDelta);
        path.close();
        // Sound 3
        path.moveTo(visibleRect.centerX() + 0.18f * maxBound,
                visibleRect.centerY() + 0.14f * maxBound);
        // Falling bar, mirror of the first across the center line: (68,64) to (88,78).
        path.lineTo(visibleRect.centerX() + 0.38f * maxBound,
                visibleRect.centerY() + 0.28f * maxBound);
        path.lineTo(visibleRect.centerX() + 0.38f * maxBound,
                visibleRect.centerY() + 0.28f * maxBound + moveDelta);
        path.lineTo(visibleRect.centerX() + 0.18f * maxBound,
                visibleRect.centerY() + 0.14f * maxBound + moveDelta);
        path.close();

        // Polygon and all three bars sit in one path, so they share a single fill.
        shape.path = path;

        FillStyle fill = new FillStyle();
        fill.mode = 0;
        FillStyle bkFill = model.fill;
        // Factor -0.5 as usual, but with a different fallback constant than buildStarShapes uses.
        fill.color = bkFill != null && bkFill.mode == 0 ?
                Color.rgb(ColorMath.adjustChannel(Color.red(bkFill.color) & 0xff, -0.5f),
                        ColorMath.adjustChannel(Color.green(bkFill.color) & 0xff, -0.5f),
                        ColorMath.adjustChannel(Color.blue(bkFill.color) & 0xff, -0.5f))
                : 0x8F555555;
        shape.fill = fill;
        shapes.add(shape);

        // Returns the shared list, not a copy.
        return shapes;
    }
}
