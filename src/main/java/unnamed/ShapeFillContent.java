/*
 * Immutable description of a shape fill: its name, whether filling is enabled, the path fill type,
 * an optional color source, optional shape data and a hidden flag. toContent turns it into a
 * FillContent bound to the given drawable and layer and passes itself along, so the fill can read
 * these settings; the composition argument is not used.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class ShapeFillContent implements ContentModel {

    public final String name;
    @Nullable
    public final ConfigSource color;
    @Nullable
    public final ShapeData3 shapeData;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final boolean hidden;

    public ShapeFillContent(String name, boolean fillEnabled, Path.FillType fillType,
                            @Nullable ConfigSource color, @Nullable ShapeData3 shapeData, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.shapeData = shapeData;
        this.hidden = hidden;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    @Override
    public Content toContent(LottieDrawable drawable, LottieComposition composition,
                             com.airbnb.lottie.model.layer.IL1Iii layer) {
        return new FillContent(drawable, layer, this);
    }

    @Nullable
    public ConfigSource getColor() {
        return color;
    }

    @Nullable
    public ShapeData3 getShapeData() {
        return shapeData;
    }

    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String toString() {
        // The output carries only fillEnabled, e.g. ShapeFill{color=, fillEnabled=true}.
        return "ShapeFill{" + "color=" +
                ", fillEnabled=" + fillEnabled +
                '}';
    }
}
