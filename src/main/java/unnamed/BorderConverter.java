/*
 * Converts a shape's bounds into one of two record types. A BorderedRect becomes a LayerView that
 * carries its shape id, flags, type, options value and width. Any other shape is read as an
 * EmptyRect and becomes a RectangleRecord. Both branches put each coordinate pair in order with
 * min and max and narrow every value to short.
 */
package unnamed;

public class BorderConverter {
    public static ShapeRecord convert(ShapeBounds shape) {
        if (shape instanceof BorderedRect) {
            BorderedRect r = (BorderedRect) shape;
            LayerView lc = new LayerView();
            // record type id of the bordered record
            lc.setRecordId((short) -4080);
            lc.setOptions((short) 0);

            lc.setShapeId((short) r.getShapeId());
            // Swapped corners are put in order: x1 = 30 and x2 = 10 give X1 = 10 and X2 = 30, and
            // the Y pair is handled the same way.
            lc.setX1((short) Math.min(r.getX1(), r.getX2()));
            lc.setFlags((short) r.getFlags());

            lc.setY1((short) Math.min(r.getY1(), r.getY2()));
            lc.setType((short) r.getType());
            lc.setX2((short) Math.max(r.getX1(), r.getX2()));
            lc.setOptionsValue((short) r.getOptionsValue());
            lc.setY2((short) Math.max(r.getY1(), r.getY2()));
            lc.setWidth((short) r.getWidth());

            return lc;
        } else {
            // Only BorderedRect gets the first branch, so a shape of any other type that is not an
            // EmptyRect fails this cast with ClassCastException.
            ShapeBounds r = (EmptyRect) shape;
            RectangleRecord rect = new RectangleRecord();
            // record type id of the rectangle record
            rect.setRecordId((short) -4081);
            rect.setOptions((short) 0);

            rect.setLeft((short) Math.min(r.getLeft(), r.getRight()));
            rect.setTop((short) Math.min(r.getTop(), r.getBottom()));
            rect.setRight((short) Math.max(r.getRight(), r.getLeft()));
            rect.setBottom((short) Math.max(r.getBottom(), r.getTop()));

            return rect;
        }
    }
}
