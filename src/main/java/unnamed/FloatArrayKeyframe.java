/*
 * EscherContainer subtype whose constructor runs a fixed sequence of setup calls on the
 * BoxContainer. It then stores the Float array that ShapeProps.parseFloats reads from that
 * container and exposes it through getValues.
 */
package unnamed;

public class FloatArrayKeyframe extends EscherContainer {

    public Float[] values;

    public FloatArrayKeyframe(app.engine.core.ui.layout.window.WindowConfig window, BoxContainer boxContainer, ShapeLayer layer, LayerContext context, int childId) {
        super(boxContainer, layer, context);
        setRotation(childId);
        refreshLineWidth();
        bindWindow(boxContainer, window);
        applyContainer(boxContainer);
        setValues(boxContainer);
        completeContainer(boxContainer);
    }

    public void setValues(BoxContainer container) {
        values = ShapeProps.parseFloats(container);
    }

    public Float[] getValues() {
        return values;
    }
}
