/*
 * Holds the drawing state of one shape layer, backed by a BoxContainer record and an optional
 * parent layer: colors, line width, rotation, z-order, flags, typed geometry and padding sizes, a
 * payload and a region. loadFill reads a container's fill properties and records them as a type
 * plus either a picture payload or an opaque color, or locks the layer when nothing usable is
 * found. createFill turns the stored type and the container's fill properties into a FillStyle
 * with a linear or radial gradient or a tiled picture. createLine wraps fillColor, lineWidth and
 * glowRadius into a LineStyle.
 */
package unnamed;

import com.office.viewer.java.awt.Color;

import office.reader.engine.common.fill.FillStyle;
import office.reader.engine.common.fill.Gradient;
import office.reader.engine.common.fill.LinearGradient;
import office.reader.engine.common.fill.RadialGradient;
import office.reader.engine.common.fill.TileShader;
import office.reader.engine.common.line.LineStyle;
import office.reader.engine.common.picture.Picture;
import office.reader.engine.common.shape.TypedSize;
import office.reader.engine.format.drawing.model.DrawingDocument;
import office.reader.engine.system.ViewControl;

public abstract class ShapeLayer {

    public int type;

    public int zOrder;

    public boolean dirty;

    public BoxContainer container;

    public TypedSize geometry;

    public TypedSize padding;

    public ItemRegion region;

    public boolean selected = false;

    public int fillColor = 134217792;

    public int rotation = 0;

    public boolean visible;

    public byte[] payload;

    public int lineWidth = 9525;

    public boolean locked = false;

    /**
     * A null parent marks the top of the chain and ends the ancestor walk in resolveRegion.
     */
    public final ShapeLayer parent;

    public int lineColor = 134217737;

    public int glowRadius = 0;

    public LayerContext context;

    public void setLocked(boolean z) {
        this.locked = z;
    }

    public void setFillColor(int i) {
        // Keeps the low 24 bits and sets the top byte to 0xFF (-16777216), so any stored fill
        // color is fully opaque; for example, 0x00123456 becomes 0xFF123456.
        this.fillColor = -16777216 | (i & 16777215);
    }

    public void setRotation(int i) {
        this.rotation = i;
    }

    public byte[] getPayload() {
        return this.payload;
    }

    public int getInsetC() {
        // The padding getters read from padding, so setPadding must run first or they throw
        // NullPointerException.
        return this.padding.height;
    }

    public int getRotationValue() {
        return this.rotation;
    }

    public int getInsetB() {
        return this.padding.width;
    }

    public int getGeometryC() {
        // The geometry getters likewise need setGeometry to have run first.
        return this.geometry.height;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public int getGeometryA() {
        return this.geometry.type;
    }

    public int getLineColor() {
        return this.lineColor;
    }

    public int getInsetA() {
        return this.padding.type;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean z) {
        this.visible = z;
    }

    public void setPayload(byte[] bArr) {
        this.payload = bArr;
    }

    public ShapeLayer getParent() {
        return this.parent;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public LayerContext getContext() {
        return this.context;
    }

    public ShapeLayer(BoxContainer container, ShapeLayer parent, LayerContext context) {
        this.container = container;
        this.parent = parent;
        this.context = context;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPadding(byte type, int a, int b) {
        // Each call replaces padding with a new TypedSize instead of changing the old one.
        this.padding = new TypedSize(type, a, b);
    }

    // The low 24 bits of the color are kept, the alpha goes into the top byte.
    public void setLineColor(int i, int alpha) {
        // Alpha is shifted without masking, so only its low 8 bits survive: 255 fills the top
        // byte, while 256 shifts out to 0.
        this.lineColor = (i & 16777215) | (alpha << 24);
    }

    /**
     * Static: copies nine settings from the view into a new LayerInfo, without touching any layer.
     */
    public static LayerInfo fromView(LayerView view) {
        LayerInfo info = new LayerInfo();
        info.setMode(view.getMode());
        info.setLevel(view.getLevel());
        info.setScale(view.getScale());
        info.setOffset(view.getOffset());
        info.setColor(view.getColor());
        info.setAmount(view.getAmount());
        info.setStrength(view.getStrength());
        info.setRange(view.getRange());
        info.setBias(view.getBias());
        return info;
    }

    public int getLineWidth() {
        return this.lineWidth;
    }

    public void setGlowRadius(int i) {
        this.glowRadius = i;
    }

    public void setZOrder(int i) {
        this.zOrder = i;
    }

    public int getZOrder() {
        return this.zOrder;
    }

    public int getGlowRadius() {
        return this.glowRadius;
    }

    public void setType(int i) {
        this.type = i;
    }

    public void refreshLineWidth() {
        // Replaces the default width with the value ShapeProps derives from this layer's
        // container.
        this.lineWidth = ShapeProps.getLineWidth(this.container);
    }

    public int getFillColor() {
        return this.fillColor;
    }

    public void setDirty(boolean z) {
        this.dirty = z;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public void setGeometry(byte b, int a, int b2) {
        this.geometry = new TypedSize(b, a, b2);
    }

    public int getType() {
        return this.type;
    }

    public boolean hasGradientOrPictureFill() {
        // Reads the fill type from this layer's own container on every call, rather than from the
        // type field.
        int fillType = ShapeProps.getFillType(this.container);
        return fillType == 7 || fillType == 4 || fillType == 5 || fillType == 6 || fillType == 2;
    }

    public int getGeometryB() {
        return this.geometry.width;
    }

    /**
     * Builds an EmptyRect from the record's left, top, right and bottom edges.
     */
    public static EmptyRect copyState(RectangleRecord record) {
        return new EmptyRect(record.getLeft(), record.getTop(), record.getRight(), record.getBottom());
    }

    // Takes the region from the nearest ancestor that has one, if this layer has none.
    public boolean resolveRegion() {
        ShapeLayer layer = this.parent;
        while (true) {
            // The walk stops as soon as a region is found or the chain runs out. If this layer and
            // its parent have none but the grandparent has R, the loop copies null, then R, and
            // returns true. The ancestor's region object is shared, not copied.
            if (this.region != null || layer == null) {
                return this.region != null;
            }
            this.region = layer.region;
            layer = layer.getParent();
        }
    }

    public FillStyle createFill(DrawingDocument document, ViewControl control) {
        // Uses the type field set by loadFill: types 4 to 7 build a gradient, type 2 a tiled
        // picture, and any other type returns null.
        int fillType = getType();
        FillStyle fill;
        if (fillType != 7 && fillType != 4 && fillType != 5 && fillType != 6) {
            if (fillType == 2) {
                fill = new FillStyle();
                // The FillStyle is created before the lookups, so a missing property, store entry
                // or blip still returns a FillStyle, with no shader set, rather than null.
                BlipProperty blipProperty = (BlipProperty) ShapeProps.getProperty(
                        (PropertyRecord) ShapeProps.findChildRecord(this.container, -4085), 390);
                if (blipProperty != null) {
                    BlipEntry entry = document.blipStore.getBlip(blipProperty.getBlipIndex());
                    if (entry != null) {
                        BlipRecord blip = entry.getBlip();
                        if (blip != null) {
                            fill.type = 2;
                            Picture picture = new Picture();
                            picture.data = blip.getData();
                            // The picture is registered with the system picture manager before it
                            // is wrapped in a TileShader at scale 1.
                            control.getSystem().getPictureManager().addPicture(picture);
                            fill.shader = new TileShader(picture, 0, 1.0F, 1.0F);
                        }
                    }
                }
            } else {
                fill = null;
            }
        } else {
            fill = new FillStyle();
            // Maps the stored gradient angle to the angle used for drawing
            int angle = ShapeProps.getFillAngle(this.container);
            // Traced: -135 becomes 45, -90 becomes 0, -45 becomes 135 and 0 becomes 90; any other
            // angle is used unchanged.
            if (angle != -135) {
                if (angle != -90) {
                    if (angle == -45) {
                        angle = 135;
                    } else if (angle == 0) {
                        angle += 90;
                    }
                } else {
                    angle += 90;
                }
            } else {
                angle = 45;
            }
            int alpha = ShapeProps.getFillAlpha(this.container);
            Color color = ShapeProps.getFillColor(this.container, document, 1);
            Color backColor = ShapeProps.getFillBackColor(this.container, document, 1);
            int[] colors;
            float[] positions;
            // Even when shade colors exist, either array may come back null, and the checks below
            // fill it in.
            if (ShapeProps.hasShadeColors(this.container)) {
                colors = ShapeProps.getShadeColors(this.container);
                positions = ShapeProps.getShadePositions(this.container);
            } else {
                positions = null;
                colors = null;
            }
            // The fallback is a two-stop gradient from the fill color to the back color, using -1
            // for a missing color, at positions 0 and 1.
            if (colors == null) {
                colors = new int[2];
                colors[0] = color == null ? -1 : color.s;
                colors[1] = backColor != null ? backColor.s : -1;
            }
            if (positions == null) {
                positions = new float[]{0.0F, 1.0F};
            }
            Gradient gradient;
            // Only type 7 uses the angle; types 4, 5 and 6 build a radial gradient centred on the
            // container's fill focus.
            if (fillType == 7) {
                gradient = new LinearGradient(angle, colors, positions);
            } else if (fillType != 4 && fillType != 5 && fillType != 6) {
                gradient = null;
            } else {
                gradient = new RadialGradient(ShapeProps.getFillFocus(this.container), colors, positions);
            }
            if (gradient != null) {
                gradient.alpha = alpha;
            }
            // The gradient stores its alpha, and the fill type is narrowed to a byte.
            fill.type = (byte) fillType;
            fill.shader = gradient;
        }
        return fill;
    }

    public void loadFill(BoxContainer source, DrawingDocument document) {
        // Type 3 stores the picture bytes as the payload. Type 1 takes the back color and other
        // types take the fill color, both stored as type 0 with an opaque line color. Gradient or
        // picture fills, checked on this layer's container, keep their fill type. A lookup that
        // fails in any branch ends in setLocked(true).
        PropertyRecord propertyRecord = (PropertyRecord) ShapeProps.findChildRecord(source, -4085);
        int fillType = ShapeProps.getFillType(source);
        if (fillType == 3) {
            BlipProperty blipProperty = (BlipProperty) ShapeProps.getProperty(propertyRecord, 390);
            if (blipProperty != null) {
                BlipEntry entry = document.blipStore.getBlip(blipProperty.getBlipIndex());
                if (entry != null) {
                    BlipRecord blip = entry.getBlip();
                    if (blip != null) {
                        setType(3);
                        setPayload(blip.getData());
                        return;
                    }
                }
            }
        } else if (fillType == 1) {
            Color color = ShapeProps.getFillBackColor(source, document, 1);
            if (color != null) {
                setType(0);
                setLineColor(color.s, 255);
                return;
            }
        } else {
            if (hasGradientOrPictureFill()) {
                setType(fillType);
                return;
            }
            Color color = ShapeProps.getFillColor(source, document, 1);
            if (color != null) {
                setType(0);
                setLineColor(color.s, 255);
                return;
            }
        }
        // No usable fill was found
        setLocked(true);
    }

    public LineStyle createLine() {
        // The line's fill uses fillColor, not lineColor, and glow is enabled only when glowRadius
        // is positive.
        FillStyle fill = new FillStyle();
        fill.color = this.fillColor;
        LineStyle line = new LineStyle();
        line.fill = fill;
        line.width = this.lineWidth;
        line.glow = this.glowRadius > 0;
        return line;
    }
}
