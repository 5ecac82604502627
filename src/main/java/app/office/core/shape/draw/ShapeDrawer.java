/*
 * Draws one shape model onto an Android canvas, choosing how to build its geometry from the
 * model's numeric shape type. The draw method may first shrink the target rect around its centre,
 * then hands the geometry either to drawPath, which paints it with the model's own fill and
 * stroke, or to drawSubPath or inline loops that paint each sub-shape with its own fill and
 * stroke. Every paint step saves the canvas, flips and rotates it about the rect through
 * applyTransform, fills, then strokes through PatternDrawer.drawFill, and restores the canvas. The
 * Paint from PaintFactory.getPaint and the static scratch objects (tempMatrix and the PathTools
 * temp path and rect) are shared across calls, so alpha and path effect are put back after each
 * use and scratch objects are reset before reuse.
 */
package app.office.core.shape.draw;

import app.office.core.data.DataSource2;
import app.office.core.layout.frame.Dimensions;
import app.office.core.layout.frame.LayerTransform;
import app.office.core.shape.PatternDrawer;
import app.office.core.shape.draw.geometry.arrow.ArrowShapes;
import app.office.core.shape.draw.geometry.basic.ButtonShapes;
import app.ui.shape.ShapePaths;
import app.ui.connector.ConnectorPathBuilder;
import app.office.core.shape.draw.geometry.custom.ShapeDrawer2;
import app.office.core.shape.draw.geometry.generic.GenericShapeFactory;
import app.icon.shape.IconShapeBuilder;
import app.office.core.shape.draw.geometry.path.PathShapeFactory;
import app.office.core.shape.draw.geometry.round.RoundShapeFactory;
import app.office.core.shape.draw.geometry.tools.PathTools;
import app.office.core.shape.fill.FillStyle;
import app.office.core.shape.model.ContentModel;
import app.office.core.shape.model.GroupModel;
import app.office.core.shape.model.MergedShapeModel;
import app.office.core.shape.model.PathGroupModel;
import app.office.core.shape.paint.PaintFactory;
import app.office.core.shape.stroke.ShapeExtra;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;

/**
 * Holds no per-instance state; because the scratch matrix here and the PathTools scratch objects
 * are static, two draws running at the same time would write into the same objects.
 */
public class ShapeDrawer {
    public static Rect tempRect = new Rect();
    /**
     * Scratch matrix for the path-group and merged-shape cases; it is reset and set to a uniform
     * baseDiag scale each time before use.
     */
    public static Matrix tempMatrix = new Matrix();
    public static final ShapeDrawer INSTANCE = new ShapeDrawer();

    /**
     * The rect passed in is modified in place when a resize transform applies, so the caller's
     * Rect ends up shrunk. baseDiag multiplies stroke widths and dash lengths, and in the
     * path-group and merged cases also the stored path coordinates.
     */
    public void draw(Canvas canvas, DataSource2 datasource, int colorMode, ContentModel cnt, Rect rect, float baseDiag) {
        LayerTransform scale = getResizeTransform(cnt);
        if (scale != null) {
            int width = rect.width();
            int height = rect.height();
            // The scale attribute is read as a fraction of 255 and halved because ww and hh are
            // half-extents measured from the centre. Example: width 200, scale 128 gives
            // 128/255*0.5 ≈ 0.251, so ww ≈ 50.2 and a rect 0..200 becomes 49..150 after
            // truncation; scale 255 leaves the size unchanged.
            float scaleX = (((float) scale.getAttributes().scale) / 255.0f) * 0.5f;
            int ccx = rect.centerX();
            int ccy = rect.centerY();
            float ww = ((float) width) * scaleX;
            float hh = ((float) height) * scaleX;
            // The int casts truncate, so the shrunk rect can lose up to one pixel on each side;
            // the same shrunk rect is then used by every branch below.
            rect.set((int) (((float) ccx) - ww), (int) (((float) ccy) - hh), (int) (((float) ccx) + ww), (int) (((float) ccy) + hh));
        }
        // Each shape type is built by the factory responsible for its geometry.
        switch (cnt.shapeType) {
            // These types yield plain Path objects with no styling of their own, so each one is
            // painted with the model's fill and stroke through drawPath.
            case 13:
            case 15:
            case 55:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 89:
            case 90:
            case 91:
            case 93:
            case 94:
            case 99:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 182: {
                Object paths = PatternDrawer.buildPaths(cnt, rect);
                // Any result that is not a single Path is treated as a list whose elements are all
                // Path objects.
                if (!(paths instanceof Path)) {
                    List<?> pathList = (List<?>) paths;
                    int size = pathList.size();
                    for (int i = 0; i < size; i++) {
                        drawPath(canvas, datasource, colorMode, cnt, (Path) pathList.get(i), rect, scale, baseDiag);
                    }
                    return;
                }
                drawPath(canvas, datasource, colorMode, cnt, (Path) paths, rect, scale, baseDiag);
                return;
            }
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 16:
            case 19:
            case 21:
            case 22:
            case 23:
            case 56:
            case 57:
            case 65:
            case 73:
            case 74:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 95:
            case 96:
            case 183:
            case 184:
            case 185:
            case 186:
            case 217:
            case 218:
            case 219:
            case 220:
            case 221:
            case 222:
            case 223:
            case 224:
            case 225:
            case 226:
            case 234: {
                // The generic factory returns either one Path, painted with the model's style, or
                // a list of PathShape objects that each carry their own fill, stroke and dash
                // flag.
                Object paths = GenericShapeFactory.buildPaths(cnt, rect);
                if (paths instanceof Path) {
                    drawPath(canvas, datasource, colorMode, cnt, (Path) paths, rect, scale, baseDiag);
                    return;
                }
                List<?> paths3 = (List<?>) paths;
                for (int i = 0; i < paths3.size(); i++) {
                    PathShape shape3 = (PathShape) paths3.get(i);
                    // The sub-shape's path is copied, and the copy is what gets filled and
                    // stroked.
                    Path p3 = new Path(shape3.getPath());
                    FillStyle fillMode3 = shape3.getFill();
                    boolean hasStroke3 = shape3.isStroked();
                    ShapeExtra stroke = shape3.getStroke();
                    // This variable holds isSolid(); the dash effect below is added only when the
                    // stroke is dashed and this value is false.
                    boolean hasDash3 = shape3.isSolid();
                    canvas.save();
                    Paint p4 = PaintFactory.getPaint();
                    // The transform is applied after save, so the restore at the end of each
                    // iteration undoes the flips and rotation and every sub-shape is transformed
                    // once, about the same rect.
                    applyTransform(canvas, rect, cnt.rotation, cnt.flipHorizontal, cnt.flipVertical, scale);
                    // Alpha is captured before any drawFill call and written back after each one,
                    // so a fill's alpha does not carry into the stroke or into the next sub-shape
                    // on the shared paint.
                    int oldAlpha3 = p4.getAlpha();
                    if (fillMode3 != null) {
                        p4.setStyle(Style.FILL);
                        PatternDrawer.drawFill(canvas, datasource, colorMode, fillMode3, rect, scale, baseDiag, p3, p4);
                        p4.setAlpha(oldAlpha3);
                    }
                    if (hasStroke3) {
                        p4.setStyle(Style.STROKE);
                        // Stroke width is relative to baseDiag; for example a width of 0.5 with
                        // baseDiag 4 gives a 2-pixel line.
                        p4.setStrokeWidth(stroke.width * baseDiag);
                        if (stroke.dashed && !hasDash3) {
                            // Dashes and gaps are each 5 × baseDiag long with a phase of 10; with
                            // baseDiag 2 both are 10 pixels and the phase starts the pattern at
                            // the beginning of a gap.
                            float dash = baseDiag * 5.0f;
                            p4.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 10.0f));
                        }
                        PatternDrawer.drawFill(canvas, datasource, colorMode, stroke.fill, rect, scale, baseDiag, p3, p4);
                        // The path effect is cleared so the shared paint does not dash the next
                        // fill or shape.
                        p4.setPathEffect(null);
                        p4.setAlpha(oldAlpha3);
                    }
                    canvas.restore();
                }
                return;
            }
            case 1:
            case 2:
            case 136:
            case 202:
            case 210:
            case 211:
            case 212:
            case 213:
            case 214:
            case 215:
            case 216: {
                // Simple rectangles, rounded and snipped rectangles built on the shared temp path
                Path path;
                // The shared temp path is cleared before any branch adds to it; the chosen branch
                // then passes that same object, not a copy, to drawPath, which finishes with it
                // before any later build reuses it.
                PathTools.tempPath.reset();
                int type = cnt.shapeType;
                // Types 1, 136 and 202 are drawn as the plain rectangle with no corner treatment.
                if (type == 1 || type == 136 || type == 202) {
                    PathTools.tempPath.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);
                    path = PathTools.tempPath;
                } else if (type == 2) {
                    // The default corner radius is 18% of the shorter side, and adjust[0] replaces
                    // that fraction. Example: a 200×100 rect gives radius 18, while adjust[0] =
                    // 0.5 gives radius 50, turning the short ends into half circles.
                    float radius = Math.min(rect.width(), rect.height()) * 0.18f;
                    Float[] adjust = cnt.adjustValues;
                    if (adjust != null && adjust.length >= 1 && adjust[0] != null) {
                        radius = Math.min(rect.width(), rect.height()) * adjust[0];
                    }
                    PathTools.tempRect.set(rect.left, rect.top, rect.right, rect.bottom);
                    // The eight values are x/y radius pairs in the order top-left, top-right,
                    // bottom-right, bottom-left, so all four corners get the same radius here.
                    PathTools.tempPath.addRoundRect(PathTools.tempRect,
                            new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);
                    path = PathTools.tempPath;
                } else {
                    switch (type) {
                        case 210: {
                            float radius = Math.min(rect.width(), rect.height()) * 0.18f;
                            Float[] adjust = cnt.adjustValues;
                            if (adjust != null && adjust.length >= 1 && adjust[0] != null) {
                                radius = Math.min(rect.width(), rect.height()) * adjust[0];
                            }
                            PathTools.tempRect.set(rect.left, rect.top, rect.right, rect.bottom);
                            // Only the second pair is non-zero, so only the top-right corner is
                            // rounded.
                            PathTools.tempPath.addRoundRect(PathTools.tempRect,
                                    new float[]{0.0f, 0.0f, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f}, Path.Direction.CW);
                            path = PathTools.tempPath;
                            break;
                        }
                        case 211: {
                            float topRadius = Math.min(rect.width(), rect.height()) * 0.18f;
                            float bottomRadius = 0.0f;
                            Float[] adjust = cnt.adjustValues;
                            // Both adjust values are read only when the array holds at least two
                            // entries; with a single entry the 18% top radius and zero bottom
                            // radius are kept.
                            if (adjust != null && adjust.length >= 2) {
                                if (adjust[0] != null) {
                                    topRadius = Math.min(rect.width(), rect.height()) * adjust[0];
                                }
                                if (adjust[1] != null) {
                                    bottomRadius = Math.min(rect.width(), rect.height()) * adjust[1];
                                }
                            }
                            PathTools.tempRect.set(rect.left, rect.top, rect.right, rect.bottom);
                            // The top-left and top-right pairs take topRadius and the bottom-right
                            // and bottom-left pairs take bottomRadius, so by default only the top
                            // two corners are round.
                            PathTools.tempPath.addRoundRect(PathTools.tempRect,
                                    new float[]{topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius},
                                    Path.Direction.CW);
                            path = PathTools.tempPath;
                            break;
                        }
                        case 212: {
                            float firstRadius = Math.min(rect.width(), rect.height()) * 0.18f;
                            float secondRadius = 0.0f;
                            Float[] adjust = cnt.adjustValues;
                            if (adjust != null && adjust.length >= 2) {
                                if (adjust[0] != null) {
                                    firstRadius = Math.min(rect.width(), rect.height()) * adjust[0];
                                }
                                if (adjust[1] != null) {
                                    secondRadius = Math.min(rect.width(), rect.height()) * adjust[1];
                                }
                            }
                            PathTools.tempRect.set(rect.left, rect.top, rect.right, rect.bottom);
                            // firstRadius goes to top-left and bottom-right, secondRadius to
                            // top-right and bottom-left, so opposite corners match; by default
                            // only the first diagonal is rounded.
                            PathTools.tempPath.addRoundRect(PathTools.tempRect,
                                    new float[]{firstRadius, firstRadius, secondRadius, secondRadius, firstRadius, firstRadius, secondRadius, secondRadius},
                                    Path.Direction.CW);
                            path = PathTools.tempPath;
                            break;
                        }
                        case 213: {
                            // Cuts the top-right corner with a diagonal that is corner long along
                            // each edge. Example: rect 0,0,200,100 with the default 18 traces
                            // (0,0), (182,0), (200,18), (200,100), (0,100).
                            float corner = Math.min(rect.width(), rect.height()) * 0.18f;
                            Float[] adjust = cnt.adjustValues;
                            if (adjust != null && adjust.length >= 1 && adjust[0] != null) {
                                corner = Math.min(rect.width(), rect.height()) * adjust[0];
                            }
                            PathTools.tempPath.moveTo(rect.left, rect.top);
                            PathTools.tempPath.lineTo(rect.right - corner, rect.top);
                            PathTools.tempPath.lineTo(rect.right, rect.top + corner);
                            PathTools.tempPath.lineTo(rect.right, rect.bottom);
                            PathTools.tempPath.lineTo(rect.left, rect.bottom);
                            PathTools.tempPath.close();
                            path = PathTools.tempPath;
                            break;
                        }
                        case 214: {
                            // The top two corners are cut by topCorner and the bottom two by
                            // bottomCorner; with the default bottomCorner of 0 the bottom points
                            // coincide with the rect's corners and those cut segments have zero
                            // length.
                            float topCorner = Math.min(rect.width(), rect.height()) * 0.18f;
                            float bottomCorner = 0.0f;
                            Float[] adjust = cnt.adjustValues;
                            if (adjust != null && adjust.length >= 2) {
                                if (adjust[0] != null) {
                                    topCorner = Math.min(rect.width(), rect.height()) * adjust[0];
                                }
                                if (adjust[1] != null) {
                                    bottomCorner = Math.min(rect.width(), rect.height()) * adjust[1];
                                }
                            }
                            PathTools.tempPath.moveTo(rect.left + topCorner, rect.top);
                            PathTools.tempPath.lineTo(rect.right - topCorner, rect.top);
                            PathTools.tempPath.lineTo(rect.right, rect.top + topCorner);
                            PathTools.tempPath.lineTo(rect.right, rect.bottom - bottomCorner);
                            PathTools.tempPath.lineTo(rect.right - bottomCorner, rect.bottom);
                            PathTools.tempPath.lineTo(rect.left + bottomCorner, rect.bottom);
                            PathTools.tempPath.lineTo(rect.left, rect.bottom - bottomCorner);
                            PathTools.tempPath.lineTo(rect.left, rect.top + topCorner);
                            PathTools.tempPath.close();
                            path = PathTools.tempPath;
                            break;
                        }
                        case 215: {
                            // firstCorner cuts top-left and bottom-right and secondCorner cuts
                            // top-right and bottom-left; by default only the top-right and
                            // bottom-left corners are cut, by 18% of the shorter side.
                            float secondCorner = Math.min(rect.width(), rect.height()) * 0.18f;
                            float firstCorner = 0.0f;
                            Float[] adjust = cnt.adjustValues;
                            if (adjust != null && adjust.length >= 2) {
                                if (adjust[0] != null) {
                                    firstCorner = Math.min(rect.width(), rect.height()) * adjust[0];
                                }
                                if (adjust[1] != null) {
                                    secondCorner = Math.min(rect.width(), rect.height()) * adjust[1];
                                }
                            }
                            PathTools.tempPath.reset();
                            PathTools.tempPath.moveTo(rect.left + firstCorner, rect.top);
                            PathTools.tempPath.lineTo(rect.right - secondCorner, rect.top);
                            PathTools.tempPath.lineTo(rect.right, rect.top + secondCorner);
                            PathTools.tempPath.lineTo(rect.right, rect.bottom - firstCorner);
                            PathTools.tempPath.lineTo(rect.right - firstCorner, rect.bottom);
                            PathTools.tempPath.lineTo(rect.left + secondCorner, rect.bottom);
                            PathTools.tempPath.lineTo(rect.left, rect.bottom - secondCorner);
                            PathTools.tempPath.lineTo(rect.left, rect.top + firstCorner);
                            PathTools.tempPath.close();
                            path = PathTools.tempPath;
                            break;
                        }
                        case 216: {
                            // Both values default to 18% of the shorter side; roundCorner rounds
                            // the top-left corner and snipCorner cuts the top-right one.
                            float roundCorner = Math.min(rect.width(), rect.height()) * 0.18f;
                            float snipCorner = Math.min(rect.width(), rect.height()) * 0.18f;
                            Float[] adjust = cnt.adjustValues;
                            if (adjust != null && adjust.length >= 2) {
                                if (adjust[0] != null) {
                                    roundCorner = Math.min(rect.width(), rect.height()) * adjust[0];
                                }
                                if (adjust[1] != null) {
                                    snipCorner = Math.min(rect.width(), rect.height()) * adjust[1];
                                }
                            }
                            PathTools.tempPath.reset();
                            PathTools.tempPath.moveTo(rect.left + roundCorner, rect.top);
                            PathTools.tempPath.lineTo(rect.right - snipCorner, rect.top);
                            PathTools.tempPath.lineTo(rect.right, rect.top + snipCorner);
                            PathTools.tempPath.lineTo(rect.right, rect.bottom);
                            PathTools.tempPath.lineTo(rect.left, rect.bottom);
                            // The outline stops on the left edge at top + roundCorner, which is
                            // exactly where the arc below begins, so arcTo adds no extra
                            // connecting line.
                            PathTools.tempPath.lineTo(rect.left, rect.top + roundCorner);
                            RectF arcBounds = PathTools.tempRect;
                            float left = rect.left;
                            float top = rect.top;
                            float diameter = roundCorner * 2.0f;
                            // The arc's oval is a square of side 2 × roundCorner in the top-left
                            // corner. Example: rect at 0,0 with roundCorner 18 gives oval
                            // 0,0,36,36, and the sweep from 180° through 90° runs from (0,18) to
                            // (18,0); close then joins that point to the start.
                            arcBounds.set(left, top, left + diameter, diameter + top);
                            PathTools.tempPath.arcTo(PathTools.tempRect, 180.0f, 90.0f);
                            PathTools.tempPath.close();
                            path = PathTools.tempPath;
                            break;
                        }
                        default:
                            // With the case labels above, this branch is not reached; if it were,
                            // drawPath returns without drawing because the path is null.
                            path = null;
                            break;
                    }
                }
                drawPath(canvas, datasource, colorMode, cnt, path, rect, scale, baseDiag);
                return;
            }
            case 12:
            case 58:
            case 59:
            case 60:
            case 71:
            case 72:
            case 92:
            case 187:
            case 235:
            case 236:
            case 237:
            case 238:
            case 239: {
                // A null result from the button builder means nothing is drawn for the shape.
                Path path = ButtonShapes.INSTANCE.buildShape(cnt, rect);
                if (path != null) {
                    drawPath(canvas, datasource, colorMode, cnt, path, rect, scale, baseDiag);
                    return;
                }
                return;
            }
            case 20:
            case 32:
            case 33:
            case 34:
            case 37:
            case 38:
            case 39:
            case 40: {
                // Connector types are drawn only for GroupModel content; any other model of these
                // types draws nothing. The builder receives baseDiag and returns sub-shapes that
                // each carry their own fill and stroke.
                if (cnt instanceof GroupModel) {
                    List<PathShape> drawInfo = ConnectorPathBuilder.buildConnectorPaths((GroupModel) cnt, rect, baseDiag);
                    for (int i = 0; i < drawInfo.size(); i++) {
                        PathShape pathShape = drawInfo.get(i);
                        Path p = new Path(pathShape.getPath());
                        FillStyle fillStyle = pathShape.getFill();
                        boolean hasStroke = pathShape.isStroked();
                        ShapeExtra shapeStroke = pathShape.getStroke();
                        boolean hasDash = pathShape.isSolid();
                        canvas.save();
                        Paint paint = PaintFactory.getPaint();
                        applyTransform(canvas, rect, cnt.rotation, cnt.flipHorizontal, cnt.flipVertical, scale);
                        int oldAlpha = paint.getAlpha();
                        if (fillStyle != null) {
                            paint.setStyle(Style.FILL);
                            PatternDrawer.drawFill(canvas, datasource, colorMode, fillStyle, rect, scale, baseDiag, p, paint);
                            paint.setAlpha(oldAlpha);
                        }
                        if (hasStroke) {
                            paint.setStyle(Style.STROKE);
                            paint.setStrokeWidth(shapeStroke.width * baseDiag);
                            if (shapeStroke.dashed && !hasDash) {
                                float dash = baseDiag * 5.0f;
                                paint.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 10.0f));
                            }
                            PatternDrawer.drawFill(canvas, datasource, colorMode, shapeStroke.fill, rect, scale, baseDiag, p, paint);
                            paint.setPathEffect(null);
                            paint.setAlpha(oldAlpha);
                        }
                        canvas.restore();
                    }
                }
                return;
            }
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 61:
            case 62:
            case 63:
            case 106:
            case 178:
            case 179:
            case 180:
            case 181: {
                // The arrow builder returns either one Path, painted with the model's style, or a
                // list of PathShape objects painted one by one with their own styles.
                Object paths = ArrowShapes.INSTANCE.buildArrow(cnt, rect);
                if (paths instanceof Path) {
                    drawPath(canvas, datasource, colorMode, cnt, (Path) paths, rect, scale, baseDiag);
                    return;
                }
                List<?> arrows = (List<?>) paths;
                int size = arrows.size();
                for (int i = 0; i < size; i++) {
                    drawSubPath(canvas, datasource, colorMode, cnt, (PathShape) arrows.get(i), rect, scale, baseDiag);
                }
                return;
            }
            case 53:
            case 54:
            case 64:
            case 97:
            case 98:
            case 107:
            case 108:
            case 188:
            case 244: {
                // A null list means nothing is drawn; otherwise each entry is painted with its own
                // fill and stroke.
                List<PathShape> paths = ShapePaths.buildForType(cnt, rect);
                if (paths == null) {
                    return;
                }
                int size = paths.size();
                for (int i = 0; i < size; i++) {
                    drawSubPath(canvas, datasource, colorMode, cnt, paths.get(i), rect, scale, baseDiag);
                }
                return;
            }
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
            case 121:
            case 122:
            case 123:
            case 124:
            case 125:
            case 126:
            case 127:
            case 128:
            case 130:
            case 131:
            case 132:
            case 133:
            case 134:
            case 135:
            case 176:
            case 177:
                // This group is delegated whole; the delegate gets the rect after any resize above
                // but not the scale transform itself.
                ShapeDrawer2.INSTANCE.draw(canvas, datasource, colorMode, cnt, rect, baseDiag);
                return;
            case 189:
            case 190:
            case 191:
            case 192:
            case 193:
            case 194:
            case 195:
            case 196:
            case 197:
            case 198:
            case 199:
            case 200: {
                // Icon sub-shapes are painted one by one with their own styles; a null list draws
                // nothing.
                List<PathShape> paths = IconShapeBuilder.buildIconShapes(cnt, rect);
                if (paths == null) {
                    return;
                }
                int size = paths.size();
                for (int i = 0; i < size; i++) {
                    drawSubPath(canvas, datasource, colorMode, cnt, paths.get(i), rect, scale, baseDiag);
                }
                return;
            }
            case 227:
            case 228:
            case 229:
            case 230:
            case 231:
            case 232:
                // The builder's result goes straight to drawPath, which skips a null path.
                drawPath(canvas, datasource, colorMode, cnt, RoundShapeFactory.buildPath(cnt, rect), rect, scale, baseDiag);
                return;
            case 233: {
                // For this type the model must be a PathGroupModel, or the cast throws. Its stored
                // paths are scaled by baseDiag and then moved to the rect's top-left: a point
                // (10,20) with baseDiag 2 and rect.left 100, top 50 ends at (120,90).
                tempMatrix.reset();
                tempMatrix.postScale(baseDiag, baseDiag);
                List<PathShape> pshapes3 = ((PathGroupModel) cnt).shapes;
                for (int i = 0; i < pshapes3.size(); i++) {
                    PathShape pshape3 = pshapes3.get(i);
                    Path path3 = new Path(pshape3.getPath());
                    FillStyle fillStyle3 = pshape3.getFill();
                    boolean hasStroke3 = pshape3.isStroked();
                    ShapeExtra stroke3 = pshape3.getStroke();
                    boolean hasDash3 = pshape3.isSolid();
                    // Scaling comes before the offset; in the other order the offset would be
                    // multiplied by baseDiag as well.
                    path3.transform(tempMatrix);
                    path3.offset((float) rect.left, (float) rect.top);
                    canvas.save();
                    Paint paint3 = PaintFactory.getPaint();
                    // Flips and rotation pivot on the rect, not on the bounds of the individual
                    // path.
                    applyTransform(canvas, rect, cnt.rotation, cnt.flipHorizontal, cnt.flipVertical, scale);
                    int baseAlpha3 = paint3.getAlpha();
                    if (fillStyle3 != null) {
                        paint3.setStyle(Style.FILL);
                        PatternDrawer.drawFill(canvas, datasource, colorMode, fillStyle3, rect, scale, baseDiag, path3, paint3);
                        paint3.setAlpha(baseAlpha3);
                    }
                    if (hasStroke3) {
                        paint3.setStyle(Style.STROKE);
                        paint3.setStrokeWidth(stroke3.width * baseDiag);
                        if (stroke3.dashed && !hasDash3) {
                            float dash = baseDiag * 5.0f;
                            paint3.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 10.0f));
                        }
                        PatternDrawer.drawFill(canvas, datasource, colorMode, stroke3.fill, rect, scale, baseDiag, path3, paint3);
                        paint3.setPathEffect(null);
                        paint3.setAlpha(baseAlpha3);
                    }
                    canvas.restore();
                }
                return;
            }
            case 240:
            case 241:
            case 242:
            case 243:
            case 245:
            case 246: {
                Path path = PathShapeFactory.buildPath(cnt, rect);
                if (path != null) {
                    drawPath(canvas, datasource, colorMode, cnt, path, rect, scale, baseDiag);
                    return;
                }
                return;
            }
            case 247:
            case 248:
            case 249: {
                // For these types the model must be a MergedShapeModel; its paths use the same
                // baseDiag scaling and rect offset as the path-group case.
                tempMatrix.reset();
                tempMatrix.postScale(baseDiag, baseDiag);
                List<PathShape> pshapes2 = ((MergedShapeModel) cnt).shapes;
                // A copy is taken so that replacing the bounds below leaves the caller's rect
                // untouched.
                Rect mergedBounds = new Rect(rect);
                // With a zero-width or zero-height rect, the bounds come from the first shape's
                // path after the same scaling and offset as the drawn paths. That path requires
                // the list to hold at least one shape, or get(0) throws. The paths themselves are
                // offset by rect.left and rect.top.
                if (rect.width() == 0 || rect.height() == 0) {
                    RectF bounds = new RectF();
                    // computeBounds with true measures the exact extent of the curves rather than
                    // just their control points.
                    pshapes2.get(0).path.computeBounds(bounds, true);
                    tempMatrix.mapRect(bounds);
                    bounds.offset((float) rect.left, (float) rect.top);
                    // The int casts truncate the fractional bounds toward zero.
                    mergedBounds.set((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
                }
                for (int i = 0; i < pshapes2.size(); i++) {
                    PathShape pshape2 = pshapes2.get(i);
                    Path path2 = new Path(pshape2.getPath());
                    FillStyle fillStyle2 = pshape2.getFill();
                    boolean hasStroke2 = pshape2.isStroked();
                    ShapeExtra stroke2 = pshape2.getStroke();
                    boolean hasDash2 = pshape2.isSolid();
                    path2.transform(tempMatrix);
                    path2.offset((float) rect.left, (float) rect.top);
                    canvas.save();
                    Paint paint2 = PaintFactory.getPaint();
                    // Flips, rotation and the fill area all use mergedBounds, while the path
                    // itself is still placed by rect.left and rect.top.
                    applyTransform(canvas, mergedBounds, cnt.rotation, cnt.flipHorizontal, cnt.flipVertical, scale);
                    int baseAlpha2 = paint2.getAlpha();
                    if (fillStyle2 != null) {
                        paint2.setStyle(Style.FILL);
                        PatternDrawer.drawFill(canvas, datasource, colorMode, fillStyle2, mergedBounds, scale, baseDiag, path2, paint2);
                        paint2.setAlpha(baseAlpha2);
                    }
                    if (hasStroke2) {
                        paint2.setStyle(Style.STROKE);
                        paint2.setStrokeWidth(stroke2.width * baseDiag);
                        if (stroke2.dashed && !hasDash2) {
                            float dash = baseDiag * 5.0f;
                            paint2.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 10.0f));
                        }
                        PatternDrawer.drawFill(canvas, datasource, colorMode, stroke2.fill, mergedBounds, scale, baseDiag, path2, paint2);
                        paint2.setPathEffect(null);
                        paint2.setAlpha(baseAlpha2);
                    }
                    canvas.restore();
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Paints one path with the model's own fill and stroke; a null path draws nothing. Unlike the
     * sub-shape painters, the dash here depends only on the stroke's dashed flag, and colour,
     * style and alpha of the shared paint are captured up front so they can be put back at the
     * end.
     */
    public void drawPath(Canvas canvas, DataSource2 datasource, int colorMode, ContentModel cnt, Path pathData, Rect rect, LayerTransform scale, float baseDiag) {
        if (pathData == null) {
            return;
        }
        canvas.save();
        Paint p = PaintFactory.getPaint();
        int oldColor = p.getColor();
        Style oldStyle = p.getStyle();
        int oldAlpha = p.getAlpha();
        // The transform is applied inside the save, so the restore below undoes it and the next
        // shape starts from the caller's canvas state.
        applyTransform(canvas, rect, cnt.rotation, cnt.flipHorizontal, cnt.flipVertical, scale);
        FillStyle fill = cnt.fill;
        if (fill != null) {
            p.setStyle(Style.FILL);
            PatternDrawer.drawFill(canvas, datasource, colorMode, fill, rect, scale, baseDiag, pathData, p);
            p.setAlpha(oldAlpha);
        }
        ShapeExtra stroke;
        // Fill is drawn before stroke, so the outline paints over the fill's edge.
        if (cnt.hasStroke()) {
            p.setStyle(Style.STROKE);
            p.setStrokeWidth(cnt.stroke.width * baseDiag);
            if (cnt.stroke.dashed) {
                float dash = 5.0f * baseDiag;
                p.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 10.0f));
            }
            stroke = cnt.stroke;
            PatternDrawer.drawFill(canvas, datasource, colorMode, stroke.fill, rect, scale, baseDiag, pathData, p);
            p.setPathEffect(null);
            p.setAlpha(oldAlpha);
        }
        // The stroke width is left as it was set; every stroke in this class sets the width itself
        // before drawing.
        p.setAlpha(oldAlpha);
        p.setColor(oldColor);
        p.setStyle(oldStyle);
        canvas.restore();
    }

    /**
     * Paints one sub-shape with its own fill, stroke and solid flag, using the model only for
     * rotation and flips. The sub-shape's path is used directly, not copied as in the inline loops
     * of draw.
     */
    public void drawSubPath(Canvas canvas, DataSource2 datasource, int colorMode, ContentModel cnt, PathShape pathShape, Rect rect, LayerTransform scale, float baseDiag) {
        canvas.save();
        Paint p = PaintFactory.getPaint();
        applyTransform(canvas, rect, cnt.rotation, cnt.flipHorizontal, cnt.flipVertical, scale);
        int oldAlpha = p.getAlpha();
        FillStyle fillStyle = pathShape.fill;
        if (fillStyle != null) {
            p.setStyle(Style.FILL);
            PatternDrawer.drawFill(canvas, datasource, colorMode, fillStyle, rect, scale, baseDiag, pathShape.path, p);
            p.setAlpha(oldAlpha);
        }
        if (pathShape.stroked) {
            p.setStyle(Style.STROKE);
            p.setStrokeWidth(pathShape.stroke.width * baseDiag);
            if (pathShape.stroke.dashed && !pathShape.solid) {
                float dash = 5.0f * baseDiag;
                p.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 10.0f));
            }
            ShapeExtra stroke = pathShape.stroke;
            PatternDrawer.drawFill(canvas, datasource, colorMode, stroke.fill, rect, scale, baseDiag, pathShape.path, p);
            p.setPathEffect(null);
            p.setAlpha(oldAlpha);
        }
        canvas.restore();
    }

    /**
     * Returns the model's layer transform only when its dimensions are both -2 or both -1; mixed
     * values such as (-1, -2), or any other size, give null. With null, draw keeps the rect's size
     * and applyTransform adds no extra rotation.
     */
    public final LayerTransform getResizeTransform(ContentModel cnt) {
        LayerTransform scale = cnt.layerTransform;
        if (scale != null) {
            Dimensions d3 = scale.getDimensions();
            int w5 = d3.width;
            int h3 = d3.height;
            if ((w5 == -2 && h3 == -2) || (w5 == -1 && h3 == -1)) {
                return scale;
            }
        }
        return null;
    }

    /**
     * The canvas calls made here act on drawing in reverse order, so the rotation is applied to
     * the shape before the flips. Flipping reverses the sense of a rotation, which is why each
     * flip negates it: two flips leave the sign unchanged, one flip negates it.
     */
    public final void applyTransform(Canvas canvas, Rect rf, float rotation, boolean isHorizontal, boolean isVertical, LayerTransform scale) {
        if (scale != null) {
            // The layer transform's rotation is added to the shape's own, both in degrees.
            rotation += (float) scale.getAttributes().rotation;
        }
        if (isVertical) {
            // These three steps mirror about the rect's horizontal centre line, since y becomes
            // top + bottom - y; with top 0 and bottom 100, y = 10 maps to 90.
            canvas.translate((float) rf.left, (float) rf.bottom);
            canvas.scale(1.0f, -1.0f);
            canvas.translate((float) (-rf.left), (float) (-rf.top));
            rotation *= -1.0f;
        }
        if (isHorizontal) {
            // These three steps mirror about the rect's vertical centre line, since x becomes left
            // + right - x while y is left unchanged.
            canvas.translate((float) rf.right, (float) rf.top);
            canvas.scale(-1.0f, 1.0f);
            canvas.translate((float) (-rf.left), (float) (-rf.top));
            rotation *= -1.0f;
        }
        // A zero rotation is skipped; otherwise the canvas rotates about the rect's centre, which
        // flipping leaves in place.
        if (rotation != 0.0f) {
            canvas.rotate(rotation, (float) rf.centerX(), (float) rf.centerY());
        }
    }
}
