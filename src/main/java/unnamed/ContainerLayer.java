/*
 * A Lottie layer that draws and resolves key paths through an internal content group built from
 * the layer model under the name "__container". When its own blur or drop-shadow effect from the
 * superclass is null, it returns the one from the stored composition layer instead.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

import java.util.Collections;
import java.util.List;

public class ContainerLayer extends com.airbnb.lottie.model.layer.IL1Iii {

    public final com.airbnb.lottie.model.layer.ILil compositionLayer;
    public final ContentGroup contentGroup;

    public ContainerLayer(LottieDrawable lottieDrawable, Layer layerModel, com.airbnb.lottie.model.layer.ILil compositionLayer, CompositionContext composition) {
        super(lottieDrawable, layerModel);
        this.compositionLayer = compositionLayer;
        contentGroup = new ContentGroup(lottieDrawable, this, new ShapeGroup("__container", layerModel.Lil(), false), composition);
        // Both lists are empty, so this call leaves the group with no child contents.
        contentGroup.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Nullable
    @Override
    public BlurEffect I11L() {
        BlurEffect blurEffect = super.I11L();
        if (blurEffect != null) {
            return blurEffect;
        }
        return compositionLayer.I11L();
    }

    @Override
    public void I丨L(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.I丨L(outBounds, parentMatrix, applyParents);
        // The superclass computes bounds first, then the content group adds its own using the
        // inherited Lil field rather than parentMatrix.
        contentGroup.getBounds(outBounds, Lil, applyParents);
    }

    @Nullable
    @Override
    public DropShadowEffect 丨l丨() {
        DropShadowEffect dropShadow = super.丨l丨();
        if (dropShadow != null) {
            return dropShadow;
        }
        return compositionLayer.丨l丨();
    }

    @Override
    public void L丨1l(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // Key-path resolution is handed wholly to the content group, so any matches come from its
        // contents.
        contentGroup.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }

    @Override
    public void iIlLiL(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        contentGroup.draw(canvas, parentMatrix, parentAlpha);
    }
}
