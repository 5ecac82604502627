/*
 * Narrows the return type of every overridden chained call to TypedRequestBuilder, so a chain
 * started on this builder keeps its type. Each override passes its arguments unchanged to
 * BaseRequestBuilder and casts what comes back. The cast holds only while the superclass returns
 * an instance of this class; otherwise a ClassCastException surfaces at that call.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;

public class TypedRequestBuilder<TranscodeType> extends BaseRequestBuilder<TranscodeType> {
  /**
   * Arguments go straight to the superclass; transcodeClass is the Class object matching
   * TranscodeType.
   */
  public TypedRequestBuilder(@NonNull Glide glide, @NonNull ImageRequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> load(@Nullable String string) {
    return (TypedRequestBuilder<TranscodeType>) super.load(string);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> apply(@NonNull ResourceSource requestOptions) {
    return (TypedRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
    return (TypedRequestBuilder<TranscodeType>) super.priority(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
    return (TypedRequestBuilder<TranscodeType>) super.load(uri);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> load(@Nullable File file) {
    return (TypedRequestBuilder<TranscodeType>) super.load(file);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> load(@DrawableRes int i) {
    return (TypedRequestBuilder<TranscodeType>) super.load(i);
  }

  /**
   * listener takes a RequestCallback, a different type from the ImageRequestListener that
   * addListener takes.
   */
  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> listener(@NonNull RequestCallback requestListener) {
    return (TypedRequestBuilder<TranscodeType>) super.listener(requestListener);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> transform(@NonNull ResourceTransformer<Bitmap> transformation) {
    return (TypedRequestBuilder<TranscodeType>) super.transform(transformation);
  }

  @Override
  @NonNull
  public TypedRequestBuilder<TranscodeType> dontTransition() {
    return (TypedRequestBuilder<TranscodeType>) super.dontTransition();
  }

  /**
   * resourceId is a boxed Integer that may be null and may name either a drawable or a raw
   * resource.
   */
  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> error(
      @DrawableRes @Nullable @RawRes Integer resourceId) {
    return (TypedRequestBuilder<TranscodeType>) super.error(resourceId);
  }

  /**
   * The copy is cast like every other result, so it too must be a TypedRequestBuilder at runtime.
   */
  @Override
  @CheckResult
  public TypedRequestBuilder<TranscodeType> clone() {
    return (TypedRequestBuilder<TranscodeType>) super.clone();
  }

  /**
   * Y ties the value type to the OptionKey, so a key for one type cannot be given a value of
   * another type at compile time.
   */
  @Override
  @CheckResult
  @NonNull
  public <Y> TypedRequestBuilder<TranscodeType> set(@NonNull OptionKey<Y> option, @NonNull Y y) {
    return (TypedRequestBuilder<TranscodeType>) super.set(option, y);
  }

  /**
   * The wildcard ? super TranscodeType lets a transition written for a supertype of the result be
   * used here.
   */
  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> transition(
      @NonNull TransitionSpec<?, ? super TranscodeType> options) {
    return (TypedRequestBuilder<TranscodeType>) super.transition(options);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> placeholder(@DrawableRes int drawableId) {
    return (TypedRequestBuilder<TranscodeType>) super.placeholder(drawableId);
  }

  /**
   * thumbnail accepts a request of any result type, as BaseRequest<?> shows.
   */
  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> thumbnail(@NonNull BaseRequest<?> baseRequest) {
    return (TypedRequestBuilder<TranscodeType>) super.thumbnail(baseRequest);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> centerCrop() {
    return (TypedRequestBuilder<TranscodeType>) super.centerCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> decodeAs(@NonNull Class<?> cls) {
    return (TypedRequestBuilder<TranscodeType>) super.decodeAs(cls);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> override(int width, int height) {
    return (TypedRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> fitCenter() {
    return (TypedRequestBuilder<TranscodeType>) super.fitCenter();
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> sizeMultiplier(
      @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (TypedRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  /**
   * Takes an ImageRequestListener for the same TranscodeType, and the argument may be null.
   */
  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> addListener(
      @Nullable ImageRequestListener<TranscodeType> requestListener) {
    return (TypedRequestBuilder<TranscodeType>) super.addListener(requestListener);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> centerInside() {
    return (TypedRequestBuilder<TranscodeType>) super.centerInside();
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
    return (TypedRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
  }

  /**
   * Varargs form of transform; the single-argument overload above takes one
   * ResourceTransformer<Bitmap>.
   */
  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> transform(
      @NonNull ResourceTransformer<Bitmap>... transformationArr) {
    return (TypedRequestBuilder<TranscodeType>) super.transform(transformationArr);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> downsample(
      @NonNull DownsampleStrategy downsampleStrategy) {
    return (TypedRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> onlyRetrieveFromCache(
      boolean value) {
    return (TypedRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(
        value);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> dontAnimate() {
    return (TypedRequestBuilder<TranscodeType>) super.dontAnimate();
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> dontTransform() {
    return (TypedRequestBuilder<TranscodeType>) super.dontTransform();
  }

  /**
   * load(Object) is the catch-all source. Java picks a more specific overload when the static type
   * matches, so a String held in an Object variable lands here. An Integer argument also lands
   * here, because overload resolution prefers load(Object) to unboxing into load(int).
   */
  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> load(@Nullable Object obj) {
    return (TypedRequestBuilder<TranscodeType>) super.load(obj);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
    return (TypedRequestBuilder<TranscodeType>) super.theme(theme);
  }
}
