/*
 * A Lottie layer that draws one bitmap for an image asset, looked up by the layer's reference id
 * when the layer is constructed. At draw time, loadBitmap chooses the bitmap and drawLayer scales
 * it by the ScreenUtils density factor into a destination rectangle. Value callbacks for colour
 * filter and image replace the two optional animations that drawLayer and loadBitmap read.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;

public class ImageLayer extends BaseLayer {
  public final Paint paint = new CompatPaint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  public final Rect src = new Rect();
  public final Rect dst = new Rect();
  @Nullable public final ImageAsset imageAsset;

  @Nullable public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
  @Nullable public BaseKeyframeAnimation<Bitmap, Bitmap> imageAnimation;

  public ImageLayer(LottieDrawable lottieDrawable, Layer layerModel) {
    super(lottieDrawable, layerModel);
    imageAsset = lottieDrawable.getLottieImageAssetForId(layerModel.getRefId());
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // The base result is overwritten. When the asset is known, the bounds are its size times the
    // density scale, mapped through the inherited boundsMatrix.
    super.getBounds(outBounds, parentMatrix, applyParents);
    if (imageAsset != null) {
      float scale = ScreenUtils.dpScale();
      outBounds.set(0, 0, imageAsset.getWidth() * scale, imageAsset.getHeight() * scale);
      boundsMatrix.mapRect(outBounds);
    }
  }

  @Nullable
  public final Bitmap loadBitmap() {
    // Sources are tried in order: the image callback's value, then the drawable's bitmap for the
    // reference id, then the asset's own bitmap. The result is null when all three are missing.
    if (imageAnimation != null) {
      Bitmap bitmap = imageAnimation.getValue();
      if (bitmap != null) {
        return bitmap;
      }
    }

    String fileName = layerModel.getRefId();
    final Bitmap bitmap = lottieDrawable.getBitmapForId(fileName);
    if (bitmap != null) {
      return bitmap;
    }
    if (imageAsset != null) {
      return imageAsset.getBitmap();
    }
    return null;
  }

  @Override
  public void drawLayer(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    Bitmap bitmap = loadBitmap();
    // Nothing is drawn without a usable bitmap or without an asset, because the destination size
    // below may come from the asset.
    if (bitmap == null || bitmap.isRecycled() || imageAsset == null) {
      return;
    }

    float churn = ScreenUtils.dpScale();
    paint.setAlpha(parentAlpha);
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }

    // save and restore bracket the parentMatrix concat, so that transform does not carry into
    // later drawing on this canvas.
    canvas.save();
    canvas.concat(parentMatrix);
    src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
    // The source is the whole bitmap. The destination is either the asset's declared size or the
    // bitmap's own size, times the density scale; for example, a 100x50 asset at scale 2 gives a
    // 200x100 destination whatever the bitmap's pixel size.
    if(lottieDrawable.getMaintainOriginalImageBounds()){
      dst.set(0, 0, (int) (imageAsset.getWidth() * churn), (int) (imageAsset.getHeight() * churn));
    }else {
      dst.set(0, 0, (int) (bitmap.getWidth() * churn), (int) (bitmap.getHeight() * churn));
    }

    canvas.drawBitmap(bitmap, src, dst, paint);
    canvas.restore();
  }

  @SuppressWarnings("unchecked")
  @Override public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    super.addValueCallback(property, callback);
    // A null callback removes the override, so loadBitmap falls back to the drawable and the
    // asset, and no new colour filter is set.
    if (property == LottieProperty.COLOR_FILTER) {
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
      }
    } else if (property == LottieProperty.IMAGE) {
      if (callback == null) {
        imageAnimation = null;
      } else {
        imageAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<Bitmap>) callback);
      }
    }
  }
}
