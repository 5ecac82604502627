/*
 * A Lottie layer that draws nothing and reports empty bounds, for places where a layer object is
 * needed but no output is wanted.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;

/**
	* 空的Layer，不渲染。
*/
public class EmptyLayer extends BaseLayer {

	public EmptyLayer(LottieDrawable lottieDrawable, Layer layerModel) {
		super(lottieDrawable, layerModel);
	}

	@Override
	public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
		// ignore
	}
	
	@Override
	public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
		super.getBounds(outBounds, parentMatrix, applyParents);
		// The base bounds are computed first, then overwritten with a zero rectangle.
		outBounds.set(0,0,0,0);
	}


}
