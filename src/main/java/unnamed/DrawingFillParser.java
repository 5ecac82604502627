/*
 * Turns DrawingML fill elements into shader objects: a tile element becomes a TileShader, and a
 * gradFill becomes a linear or radial gradient shader. Both gradient methods read the gsLst stops
 * into parallel colour and position arrays. They then pick the shader from a lin child or a path
 * child, using parsePathType for the path kind and parseFillRect for the centre position. They
 * differ only in how a stop's colour is resolved (a ColorContext through ColorReader, or a colour
 * map through ColorParser) and in what happens when neither lin nor path is present. All methods
 * are static and keep no state.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import office.sdk.core.document.style.ColorContext;
import office.sdk.core.drawing.color.ColorParser;
import office.sdk.core.drawing.format.CellFormat;
import office.sdk.core.drawing.shader.GradientShader;
import office.sdk.core.drawing.shader.LinearGradientShader;
import office.sdk.core.drawing.shader.RadialGradientShader;
import office.sdk.core.drawing.shader.TileShader;

/**
 * 填充解析器
 * <a:gradFill>
 * <a:gsLst>
 * <a:gs pos="40000">
 * <a:schemeClr val="bg1"/>
 * </a:gs>
 * <a:gs pos="100000">
 * <a:schemeClr val="accent3"/>
 * </a:gs>
 * <a:gs pos="77000">
 * <a:schemeClr val="accent3"/>
 * </a:gs>
 * </a:gsLst>
 * <a:lin ang="5400000" scaled="0"/>
 * </a:gradFill>
 * --------------------------平铺------<a:tile tx="0" ty="-76000" sx="65000" sy="65000" flip="xy" algn="ctr"/>
 */
public class DrawingFillParser {

    /**
     * 获取tile填充参数
     */
    public static TileShader parseTileFill(CellFormat alingn, XmlElement tileEl) {
        int flip, sx, sy, tx, ty;
        String f, _sx, _sy, _tx, _ty;

        f = tileEl.attributeValue("flip");
        // Flip codes: x is 1, y is 2 and xy is 3, matched ignoring case. Anything else, including
        // an absent attribute, gives 0.
        flip = "x".equalsIgnoreCase(f) ? 1 : ("y".equalsIgnoreCase(f) ? 2 : ("xy".equalsIgnoreCase(f) ? 3 : 0));

        // The sx, sy, tx and ty attributes are all required: a missing or non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        _sx = tileEl.attributeValue("sx");
        sx = Integer.parseInt(_sx);

        _sy = tileEl.attributeValue("sy");
        sy = Integer.parseInt(_sy);

        _tx = tileEl.attributeValue("tx");
        // Offsets go from EMU to pixels at 914400 EMU per inch and 96 pixels per inch, then are
        // rounded. For example, ty="-76000" gives round(-7.98) = -8.
        tx = Math.round((float) Integer.parseInt(_tx) * (float) 96 / (float) 914400);

        _ty = tileEl.attributeValue("ty");
        ty = Math.round((float) Integer.parseInt(_ty) * (float) 96 / (float) 914400);

        // Scales are given in thousandths of a percent, so sx="65000" becomes 0.65.
        TileShader fill = new TileShader(alingn, flip,
                sx / 100000f, sy / 100000f);

        //位移(tx,ty)单位为EMU
        fill.offsetX = tx;
        fill.offsetY = ty;
        return fill;
    }

    /**
     * 获取渐变方式
     */
    public static GradientShader parseGradient(ColorContext ctx, XmlElement elGradFill) {
        XmlElement temp;
        String attVal;
        //渐变色
        XmlElement elGsLst = elGradFill.element("gsLst");
        // gsLst must exist, because elements is called on it without a null check. A gradFill with
        // no gs stops returns null.
        List<XmlElement> elGss = elGsLst.elements("gs");
        if (elGss != null && elGss.size() != 0) {
            int gs_len = elGss.size();
            int[] colors = new int[gs_len];
            float[] positions = new float[gs_len];
            XmlElement elGs;
            for (int i = 0; i < gs_len; i++) {
                elGs = elGss.get(i);

                //位置
                attVal = elGs.attributeValue("pos");
                // Positions become fractions, so pos="77000" gives 0.77. Stops keep their document
                // order and are not sorted: the stops 40000, 100000, 77000 reach the shader in
                // that order.
                positions[i] = Integer.parseInt(attVal) / 100000f;

                //颜色set
                colors[i] = ColorReader.getInstance().readColor(ctx, elGs);
            }
            //判断是线性渐变还是径向填充
            temp = elGradFill.element("lin");
            // A lin child wins over a path child. The ang attribute is in 60000ths of a degree, so
            // ang="5400000" gives 90.
            if (temp != null) {
                float ang = Integer.parseInt(temp.attributeValue("ang")) / 60000;
                //角度参数ang,用于线性渐变,决定是哪种线性渐变
                return new LinearGradientShader(ang, colors, positions);
            }
            temp = elGradFill.element("path");
            if (temp != null) {
                //填充类型
                byte path = parsePathType(elGradFill);
                //保存fillToRect选项,只在径向填充使用
                int fillToRect = parseFillRect(temp.element("fillToRect"));

                // Only circle, rect or shape paths produce a radial shader. An absent or unknown
                // path attribute makes parsePathType return 7, and the method then returns null.
                if (path == 4 || path == 5 || path == 6) {
                    //放射状渐变
                    return new RadialGradientShader(fillToRect, colors, positions);
                }
            }
        }

        return null;
    }

    //渐变中心位置: 0左上,1右上,2左下,3右下,4居中
    public static int parseFillRect(XmlElement fillToRect) {

        // Cases are tried in order and compared as exact text, so the first match wins. For
        // example, r="100000" with b="100000" gives 0 whatever l and t are. A null element or any
        // other combination also gives 0, the same as top-left.
        if (fillToRect != null) {
            String l, t, r, b;
            l = fillToRect.attributeValue("l");
            t = fillToRect.attributeValue("t");
            r = fillToRect.attributeValue("r");
            b = fillToRect.attributeValue("b");
            if ("100000".equalsIgnoreCase(r) && "100000".equalsIgnoreCase(b)) {
                return 0;
            } else if ("100000".equalsIgnoreCase(l) && "100000".equalsIgnoreCase(b)) {
                return 1;
            } else if ("100000".equalsIgnoreCase(r) && "100000".equalsIgnoreCase(t)) {
                return 2;
            } else if ("100000".equalsIgnoreCase(l) && "100000".equalsIgnoreCase(t)) {
                return 3;
            }
            else if ("50000".equalsIgnoreCase(l) && "50000".equalsIgnoreCase(t) && "50000".equalsIgnoreCase(r) && "50000".equalsIgnoreCase(b)) {
                return 4;
            }
        }
        return 0;
    }

    /**
     * 获取填充类型: 4圆形,5矩形,6形状,7线性
     */
    public static byte parsePathType(XmlElement gradFillEl) {
        XmlElement lineEl = gradFillEl.element("lin");
        // The lin child is checked first, so it gives 7 even when a path child is also present.
        if (lineEl != null) {
            return 7;
        }
        XmlElement pathEl = gradFillEl.element("path");
        if (pathEl != null) {
            String pathAtt = pathEl.attributeValue("path");
            if ("circle".equalsIgnoreCase(pathAtt)) {
                return 4;
            } else if ("rect".equalsIgnoreCase(pathAtt)) {
                return 5;
            } else if ("shape".equalsIgnoreCase(pathAtt)) {
                return 6;
            }
        }
        return 7;
    }

    /**
     * Parses stops exactly as parseGradient does, but each stop's colour is looked up through
     * ColorParser in the given colour map instead of through a ColorContext.
     */
    public static GradientShader parseGradientWithColors(Map<String, Integer> colors, XmlElement elGradFill) {
        String attVal;
        //渐变色
        XmlElement elGsLst = elGradFill.element("gsLst");
        List<XmlElement> elGss = elGsLst.elements("gs");
        if (elGss != null && elGss.size() != 0) {
            int gs_len = elGss.size();
            int[] circleColors = new int[gs_len];
            float[] positions = new float[gs_len];
            XmlElement elGs;
            for (int i = 0; i < gs_len; i++) {
                elGs = elGss.get(i);

                //位置
                attVal = elGs.attributeValue("pos");
                positions[i] = Integer.parseInt(attVal) / 100000f;

                //颜色set
                circleColors[i] = ColorParser.parseColor(colors, elGs);
            }
            //判断是线性渐变还是径向填充
            XmlElement linEl = elGradFill.element("lin");
            if (linEl != null) {
                float ang = Integer.parseInt(linEl.attributeValue("ang")) / 60000;
                //角度参数ang,用于线性渐变,决定是哪种线性渐变
                return new LinearGradientShader(ang, circleColors, positions);
            }
            XmlElement pathEl = elGradFill.element("path");
            if (pathEl != null) {
                //填充类型
                byte path = parsePathType(elGradFill);
                //保存fillToRect选项,只在径向填充使用
                int fillToRect = parseFillRect(pathEl.element("fillToRect"));

                if (path == 4 || path == 5 || path == 6) {
                    //放射状渐变
                    return new RadialGradientShader(fillToRect, circleColors, positions);
                }
            } else {
                // Unlike parseGradient, stops with neither a lin nor a path child become a linear
                // gradient at angle 270 instead of null. A path child of a non-radial kind still
                // returns null.
                return new LinearGradientShader(270, circleColors, positions);
            }
        }
        return null;
    }
}
