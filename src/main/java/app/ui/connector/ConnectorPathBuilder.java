/*
 * Turns a connector's GroupModel and bounding Rect into a list of PathShape draw items: one line
 * path plus up to two arrow-head shapes. buildConnectorPaths switches on shapeType, delegates
 * types 39 and 40 to buildCornerPaths, and returns null for unhandled types. Every result is
 * collected in the shared static drawItems list, which buildConnectorPaths clears first, so each
 * call replaces the previous result. In the straight and bent cases, arrow types 1 and 2 pull the
 * line's end back by a fraction of ArrowGeometry.arrowSize times scale; the elbow case shortens
 * the line ends with ArrowGeometry.computePoint instead.
 */
package app.ui.connector;

import app.shape.draw.PathShape;
import app.office.doc.core.draw.shape.ArrowGeometry;
import app.office.doc.core.draw.shape.ArrowResult;
import app.office.doc.core.model.GroupModel;
import app.office.doc.core.style.FillStyle;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * 连接线路径构建器
 * 负责构建所有连接线类型（直线、折线、曲线等）的几何路径。
 */
public class ConnectorPathBuilder {
    /**
     * Shared output list for every build; buildConnectorPaths clears it at entry and returns this
     * same instance, so a list a caller keeps is emptied and refilled by the next call.
     */
    public static List<PathShape> drawItems = new ArrayList<>();

    // 三段曲线连接线路径构建
    public static List<PathShape> buildCornerPaths(GroupModel p, Rect r, float scale) {
        // Bend offsets default to half the width and height; ratios[0] and ratios[1] scale them
        // instead when present, and a null entry keeps the default. This method appends to
        // drawItems without clearing it, relying on buildConnectorPaths having cleared it.
        float fd1 = r.width() * 0.5f, fd2 = r.height() * 0.5f;
        Float[] adjv = p.ratios;
        if (adjv != null && adjv.length >= 1) {
            if (adjv[0] != null) fd1 = r.width() * adjv[0];
            if (adjv.length >= 2 && adjv[1] != null) fd2 = r.height() * adjv[1];
        }
        // Example with Rect(0,0,100,80) and no ratios: fd1=50, fd2=40, so sx=50, sy=20, my=75,
        // ey=40, and the three quadratic pieces run through (0,0), (50,20), (75,40) and (100,80)
        // with control points (50,0), (50,40) and (100,40).
        float sx = r.left + fd1, sy = r.top + fd2 / 2, my = (r.right + sx) / 2, ey = r.top + fd2;
        PathShape path = new PathShape();
        Path mp = new Path();
        mp.reset();
        mp.moveTo(r.left, r.top);
        mp.quadTo(sx, r.top, sx, sy);
        // Each piece begins with a moveTo at the previous end point, so the path is three separate
        // contours that meet end to end.
        mp.moveTo(sx, sy);
        mp.quadTo(sx, ey, my, ey);

        mp.moveTo(my, ey);
        mp.quadTo(r.right, ey, r.right, r.bottom);
        // fs goes only to arrow heads whose type is not 5; the curve itself takes its look from
        // applyStyle.
        FillStyle fs = p.fillOverride;
        if (fs == null) fs = p.style.defaultFill;
        path.path = mp;
        path.applyStyle(p.style);
        drawItems.add(path);

        if (p.hasStartArrow()) {
            PathShape pathShape2 = new PathShape();
            pathShape2.arrowHead = true;
            // The start arrow uses the last piece's three points, so it sits at the bottom-right
            // end (r.right, r.bottom).
            ArrowResult ar = ArrowGeometry.computeCurveArrow(my, ey, r.right, ey, r.right, r.bottom, p.startArrow, p.style.strokeWidth, scale);
            pathShape2.path = ar.path;
            // Arrow type 5 is drawn with the line's stroke style; every other type is filled with
            // fs.
            if (p.startArrow.type != 5) pathShape2.fill = fs;
            else pathShape2.applyStyle(p.style);
            drawItems.add(pathShape2);
        }
        if (p.hasEndArrow()) {
            PathShape pathShape2 = new PathShape();
            pathShape2.arrowHead = true;
            // The end arrow uses the first piece's points in reverse, ending at the top-left
            // corner (r.left, r.top).
            ArrowResult ar = ArrowGeometry.computeCurveArrow(sx, sy, sx, r.top, r.left, r.top, p.endArrow, p.style.strokeWidth, scale);
            pathShape2.path = ar.path;
            if (p.endArrow.type != 5) pathShape2.fill = fs;
            else pathShape2.applyStyle(p.style);
            drawItems.add(pathShape2);
        }
        return drawItems;
    }

    // 构建所有连接线路径
    public static List<PathShape> buildConnectorPaths(GroupModel p, Rect r, float scale) {
        // Clearing first means the returned list holds only this connector's items: the line, then
        // the start arrow, then the end arrow, except case 38, which adds its arrows before the
        // line.
        drawItems.clear();
        List<PathShape> buildItems = null;
        float fd1;
        // Types 20 and 32 draw a straight line, 33 and 34 bent lines, 37 a single curve, 38 an
        // elbow curve, 39 and 40 a three-piece curve.
        switch (p.shapeType) {
            case 20: //直线
            case 32: {
                PathShape path = new PathShape();
                Path mp = new Path();
                int l = r.left, t = r.top, rg = r.right, b = r.bottom;
                // len is the diagonal length, used to split the inset into x and y parts along the
                // line's direction.
                double len = Math.sqrt(r.width() * r.width() + r.height() * r.height());
                int adjLen;
                // For arrow types 1 and 2, the top-left end moves toward the other end. Example:
                // Rect(0,0,30,40) gives len 50; with arrowSize 10 and scale 1, l += 10/50*30*0.75
                // = 4.5, stored as 4 because the int compound assignment truncates, and t += 6. An
                // axis with less than one pixel of extent is skipped, which also keeps a zero len
                // out of the division.
                if (p.hasEndArrow() && (p.endArrow.type == 1 || p.endArrow.type == 2)) {
                    adjLen = ArrowGeometry.arrowSize(p.style.strokeWidth);
                    if (Math.abs(rg - l) >= 1) l += (adjLen * scale / len * (rg - l) * 0.75);
                    if (Math.abs(b - t) >= 1) t += (adjLen * scale / len * (b - t) * 0.75);
                }
                // The start-arrow inset pulls the bottom-right end back toward l and t, reading l
                // and t after any end-arrow inset above.
                if (p.hasStartArrow() && (p.startArrow.type == 1 || p.startArrow.type == 2)) {
                    adjLen = ArrowGeometry.arrowSize(p.style.strokeWidth);
                    if (Math.abs(rg - l) >= 1) rg += (adjLen * scale / len * (l - rg) * 0.75);
                    if (Math.abs(b - t) >= 1) b += (adjLen * scale / len * (t - b) * 0.75);
                }
                mp.moveTo(l, t);
                mp.lineTo(rg, b);

                FillStyle fs = p.fillOverride;
                if (fs == null) fs = p.style.defaultFill;

                // Only this straight case assigns fs to the line path itself before applyStyle.
                path.fill = fs;
                path.applyStyle(p.style);
                path.path = mp;
                drawItems.add(path);

                if (p.hasStartArrow()) {
                    PathShape pathShape = new PathShape();
                    pathShape.arrowHead = true;
                    // Arrows are computed from the full rectangle corners, not the inset ends: the
                    // start arrow gets (r.left, r.top) first, and the end arrow gets the corners
                    // swapped.
                    ArrowResult ar = ArrowGeometry.computeArrow(r.left, r.top, r.right, r.bottom, p.startArrow, p.style.strokeWidth, scale);
                    pathShape.path = ar.path;
                    if (p.startArrow.type != 5) pathShape.fill = fs;
                    else pathShape.applyStyle(p.style);
                    drawItems.add(pathShape);
                }
                if (p.hasEndArrow()) {
                    PathShape pathShape = new PathShape();
                    pathShape.arrowHead = true;
                    ArrowResult ar = ArrowGeometry.computeArrow(r.right, r.bottom, r.left, r.top, p.endArrow, p.style.strokeWidth, scale);
                    pathShape.path = ar.path;
                    if (p.endArrow.type != 5) pathShape.fill = fs;
                    else pathShape.applyStyle(p.style);
                    drawItems.add(pathShape);
                }
                buildItems = drawItems;
            }
            break;
            case 33: {//折线
                float offset = r.width() * 0.5f;
                Float[] adjv = p.ratios;
                if (adjv != null && adjv.length >= 1 && adjv[0] != null) {
                    offset = r.width() * adjv[0];
                }

                PathShape path = new PathShape();
                Path mp = new Path();
                int l = r.left, t = r.top, rg = r.right, b = r.bottom;
                int adjLen;
                // 终止箭头缩进线条起点
                if (p.hasEndArrow() && (p.endArrow.type == 1 || p.endArrow.type == 2)) {
                    adjLen = ArrowGeometry.arrowSize(p.style.strokeWidth);
                    // Dividing by abs(rg - l) and multiplying by (rg - l) leaves only the sign, so
                    // l moves 0.75 of the arrow size, rounded up, toward rg. For example,
                    // arrowSize 10 at scale 1.5 with rg < l gives ceil(-11.25) = -11. If rg == l,
                    // the inset is skipped, so l stays put.
                    if (rg != l) l += Math.ceil((float) adjLen * scale / Math.abs(rg - l) * (rg - l) * 0.75f);
                }
                // 起始箭头缩进线条终点
                if (p.hasStartArrow() && (p.startArrow.type == 1 || p.startArrow.type == 2)) {
                    adjLen = ArrowGeometry.arrowSize(p.style.strokeWidth);
                    // The start arrow insets the vertical leg's bottom end toward t by the same
                    // sign-only rule: arrowSize 10 at scale 1 with b > t gives ceil(-7.5) = -7, so
                    // b moves up 7.
                    if (b != t) b += Math.ceil((float) adjLen * scale / Math.abs(b - t) * (t - b) * 0.75f);
                }
                // The path runs from the inset start along the top edge to the top-right corner,
                // then down the right edge to (rg, b).
                mp.moveTo(l, t);
                mp.lineTo(r.right, r.top);
                mp.lineTo(rg, b);

                FillStyle fs = p.fillOverride;
                if (fs == null) fs = p.style.defaultFill;

                path.path = mp;
                path.applyStyle(p.style);
                drawItems.add(path);

                if (p.hasStartArrow()) {
                    PathShape pathShape2 = new PathShape();
                    pathShape2.arrowHead = true;
                    // Each arrow is computed from the corners of the leg it ends: the start arrow
                    // along the right edge toward (r.right, r.bottom), the end arrow along the top
                    // edge toward (r.left, r.top).
                    ArrowResult ar = ArrowGeometry.computeArrow(r.right, r.top, r.right, r.bottom, p.startArrow, p.style.strokeWidth, scale);
                    pathShape2.path = ar.path;
                    if (p.startArrow.type != 5) pathShape2.fill = fs;
                    else pathShape2.applyStyle(p.style);
                    drawItems.add(pathShape2);
                }
                if (p.hasEndArrow()) {
                    PathShape pathShape2 = new PathShape();
                    pathShape2.arrowHead = true;
                    ArrowResult ar = ArrowGeometry.computeArrow(r.right, r.top, r.left, r.top, p.endArrow, p.style.strokeWidth, scale);
                    pathShape2.path = ar.path;
                    if (p.endArrow.type != 5) pathShape2.fill = fs;
                    else pathShape2.applyStyle(p.style);
                    drawItems.add(pathShape2);
                }
                buildItems = drawItems;
            }
            break;
            case 34: {//多折线2
                // offset sets the x of the vertical middle leg: half the width by default, or
                // width times ratios[0]. Example: width 200 with ratios[0]=0.25 puts the leg at
                // r.left+50.
                float offset = r.width() * 0.5f;
                Float[] adjv = p.ratios;
                if (adjv != null && adjv.length >= 1 && adjv[0] != null) {
                    offset = r.width() * adjv[0];
                }

                PathShape path = new PathShape();
                Path mp = new Path();
                int l = r.left, t = r.top, rg = r.right, b = r.bottom;
                int adjLen;
                if (p.hasEndArrow() && (p.endArrow.type == 1 || p.endArrow.type == 2)) {
                    adjLen = ArrowGeometry.arrowSize(p.style.strokeWidth);
                    if (rg != l) l += Math.ceil((float) adjLen * scale / Math.abs(rg - l) * (rg - l) * 0.75f);
                }
                if (p.hasStartArrow() && (p.startArrow.type == 1 || p.startArrow.type == 2)) {
                    adjLen = ArrowGeometry.arrowSize(p.style.strokeWidth);
                    // The start-arrow inset moves rg toward l, measured against l after any
                    // end-arrow inset; only x changes because both end legs are horizontal.
                    if (rg != l) rg += Math.ceil((float) adjLen * scale / Math.abs(rg - l) * (l - rg) * 0.75f);
                }
                // Four points: the inset start on the top edge, across to the middle leg, down it,
                // then along the bottom edge to (rg, b).
                mp.moveTo(l, t);
                mp.lineTo(r.left + offset, r.top);
                mp.lineTo(r.left + offset, r.bottom);
                mp.lineTo(rg, b);

                FillStyle fs = p.fillOverride;
                if (fs == null) fs = p.style.defaultFill;

                path.path = mp;
                path.applyStyle(p.style);
                drawItems.add(path);

                if (p.hasStartArrow()) {
                    PathShape pathShape2 = new PathShape();
                    pathShape2.arrowHead = true;
                    // Each arrow is computed from the horizontal leg it ends, pairing the
                    // middle-leg point with the rectangle corner.
                    ArrowResult ar = ArrowGeometry.computeArrow(r.left + offset, r.bottom, r.right, r.bottom, p.startArrow, p.style.strokeWidth, scale);
                    pathShape2.path = ar.path;
                    if (p.startArrow.type != 5) pathShape2.fill = fs;
                    else pathShape2.applyStyle(p.style);
                    drawItems.add(pathShape2);
                }
                if (p.hasEndArrow()) {
                    PathShape pathShape2 = new PathShape();
                    pathShape2.arrowHead = true;
                    ArrowResult ar = ArrowGeometry.computeArrow(r.left + offset, r.top, r.left, r.top, p.endArrow, p.style.strokeWidth, scale);
                    pathShape2.path = ar.path;
                    if (p.endArrow.type != 5) pathShape2.fill = fs;
                    else pathShape2.applyStyle(p.style);
                    drawItems.add(pathShape2);
                }
                buildItems = drawItems;
            }
            break;
            case 37: {//曲线
                PathShape path = new PathShape();
                Path mp = new Path();
                mp.reset();
                // One quadratic curve from top-left to bottom-right, with its control point at the
                // top-right corner; no inset is applied for any arrow type.
                mp.moveTo(r.left, r.top);
                mp.quadTo(r.right, r.top, r.right, r.bottom);

                FillStyle fs = p.fillOverride;
                if (fs == null) fs = p.style.defaultFill;

                path.path = mp;
                path.applyStyle(p.style);
                drawItems.add(path);

                if (p.hasStartArrow()) {
                    PathShape pathShape2 = new PathShape();
                    pathShape2.arrowHead = true;
                    ArrowResult ar = ArrowGeometry.computeCurveArrow(r.left, r.top, r.right, r.top, r.right, r.bottom, p.startArrow, p.style.strokeWidth, scale);
                    pathShape2.path = ar.path;
                    if (p.startArrow.type != 5) pathShape2.fill = fs;
                    else pathShape2.applyStyle(p.style);
                    drawItems.add(pathShape2);
                }
                if (p.hasEndArrow()) {
                    PathShape pathShape2 = new PathShape();
                    pathShape2.arrowHead = true;
                    // The end arrow passes the same three points in reverse, so it points into the
                    // top-left corner.
                    ArrowResult ar = ArrowGeometry.computeCurveArrow(r.right, r.bottom, r.right, r.top, r.left, r.top, p.endArrow, p.style.strokeWidth, scale);
                    pathShape2.path = ar.path;
                    if (p.endArrow.type != 5) pathShape2.fill = fs;
                    else pathShape2.applyStyle(p.style);
                    drawItems.add(pathShape2);
                }
                buildItems = drawItems;
            }
            break;
            case 38: {//肘形折线
                // fd1 sets the x of the elbow's middle, half the width unless ratios[0] is set.
                fd1 = r.width() * 0.5f;
                Float[] ratio = p.ratios;
                if (ratio != null && ratio.length >= 1 && ratio[0] != null) fd1 = r.width() * ratio[0];
                FillStyle fs = p.fillOverride;
                if (fs == null) fs = p.style.defaultFill;
                // Arrows are computed before the line so that, for types 1 and 2, their
                // ArrowResult points can shorten the line ends; for other types these stay null
                // and the line runs to the corners.
                ArrowResult ar1star = null, ar1end = null;
                //画箭头线
                if (p.hasStartArrow()) {
                    PathShape pathShape = new PathShape();
                    pathShape.arrowHead = true;
                    // The start arrow follows the lower half of the elbow, from (r.left+fd1,
                    // centerY) through (r.left+fd1, r.bottom) to (r.right, r.bottom).
                    ArrowResult ar = ArrowGeometry.computeCurveArrow(r.left + fd1, r.exactCenterY(), r.left + fd1, r.bottom, r.right, r.bottom, p.startArrow, p.style.strokeWidth, scale);
                    if (p.startArrow.type == 1 || p.startArrow.type == 2) ar1star = ar;
                    pathShape.path = ar.path;

                    if (p.startArrow.type != 5) pathShape.fill = fs;
                    else pathShape.applyStyle(p.style);

                    drawItems.add(pathShape);
                }
                if (p.hasEndArrow()) {
                    PathShape pathShape = new PathShape();
                    pathShape.arrowHead = true;
                    ArrowResult ar = ArrowGeometry.computeCurveArrow(r.left + fd1, r.exactCenterY(), r.left + fd1, r.top, r.left, r.top, p.endArrow, p.style.strokeWidth, scale);
                    if (p.endArrow.type == 1 || p.endArrow.type == 2) ar1end = ar;
                    pathShape.path = ar.path;

                    if (p.endArrow.type != 5) pathShape.fill = fs;
                    else pathShape.applyStyle(p.style);

                    drawItems.add(pathShape);
                }
                //画肘形线
                PathShape path = new PathShape();
                Path mp = new Path();
                mp.reset();
                if (ar1end != null) {
                    // computePoint takes the top-left corner, the end arrow's point and its type,
                    // and its result replaces the corner as the line's start.
                    PointF point = ArrowGeometry.computePoint(r.left, r.top, ar1end.point.x, ar1end.point.y, p.endArrow.type);
                    mp.moveTo(point.x, point.y);
                } else mp.moveTo(r.left, r.top);
                // The first quad bends from the start to the elbow's middle at centerY, and a
                // moveTo then starts the second quad there, heading for the bottom-right end.
                mp.quadTo(r.left + fd1, r.top, r.left + fd1, r.exactCenterY());
                mp.moveTo(r.left + fd1, r.exactCenterY());
                if (ar1star != null) {
                    // In the same way, a point computed from the start arrow's result replaces the
                    // bottom-right end.
                    PointF point1 = ArrowGeometry.computePoint(r.right, r.bottom, ar1star.point.x, ar1star.point.y, p.startArrow.type);
                    mp.quadTo(r.left + fd1, r.bottom, point1.x, point1.y);
                } else mp.quadTo(r.left + fd1, r.bottom, r.right, r.bottom);

                path.path = mp;
                path.applyStyle(p.style);
                drawItems.add(path);

                buildItems = drawItems;
            }
            break;
            // Cases 39 and 40 produce the same result; buildCornerPaths appends to the list
            // cleared above.
            case 39:
                buildItems = buildCornerPaths(p, r, scale);
                break;
            case 40:
                buildItems = buildCornerPaths(p, r, scale);
                break;
            // buildItems stays null here, so the caller gets null for an unhandled type rather
            // than an empty list.
            default:
                // 未支持的类型返回 null
                break;
        }
        return buildItems;
    }

}
