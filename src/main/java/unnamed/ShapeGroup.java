/*
 * Named group of child shape models that can be hidden; its rendering content is a ContentGroup
 * built from the drawable, the layer, this group and the composition context.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements ShapeModel {
    public final String name;
    public final List<ShapeModel> shapes;
    public final boolean hidden;

    public ShapeGroup(String name, List<ShapeModel> shapes, boolean hidden) {
        this.name = name;
        // The list is stored as passed, not copied, so later changes to it are visible through
        // this group.
        this.shapes = shapes;
        this.hidden = hidden;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public ShapeContent createContent(LottieDrawable lottieDrawable, CompositionContext compositionContext, com.airbnb.lottie.model.layer.IL1Iii layer) {
        return new ContentGroup(lottieDrawable, layer, this, compositionContext);
    }

    public List<ShapeModel> getShapes() {
        return this.shapes;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    @Override
    public String toString() {
        // Each child appears through its own toString output.
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + "}";
    }
}
