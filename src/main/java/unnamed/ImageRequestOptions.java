/*
 * Typed subclass of ImageRequestBuilder that overrides the fluent option methods so each returns
 * ImageRequestOptions instead of the base type. This lets a call chain keep the subclass type.
 * Every override delegates to the same base method and casts the result. Each cast relies on the
 * base method returning an object whose runtime class is ImageRequestOptions. @CheckResult marks
 * the methods whose returned object must be used. lock and autoClone lack it, so their result may
 * be dropped.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class ImageRequestOptions extends ImageRequestBuilder {
    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions centerCrop() {
        // Same delegate-and-cast pattern as every other override here; only the base method's
        // behavior differs.
        return (ImageRequestOptions) super.centerCrop();
    }

    @NonNull
    @Override
    public ImageRequestOptions lock() {
        // Not marked @CheckResult, so callers may ignore the returned object.
        return (ImageRequestOptions) super.lock();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions placeholder(@DrawableRes int drawableRes) {
        return (ImageRequestOptions) super.placeholder(drawableRes);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions priority(@NonNull Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions diskCacheStrategy(@NonNull ResourceSource resourceSource) {
        // The cache setting is given as a ResourceSource value and passed through unchanged.
        return (ImageRequestOptions) super.diskCacheStrategy(resourceSource);
    }

    @CheckResult
    @Override
    public ImageRequestOptions clone() {
        // Cast to this class, so a clone of an ImageRequestOptions stays usable in the typed
        // chain; not annotated @NonNull, unlike most overrides.
        return (ImageRequestOptions) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions apply(@NonNull BaseRequest<?> other) {
        // Accepts any BaseRequest, but the value returned is still cast to ImageRequestOptions.
        return (ImageRequestOptions) super.apply(other);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions theme(@Nullable Resources.Theme theme) {
        return (ImageRequestOptions) super.theme(theme);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions error(@DrawableRes int drawableRes) {
        return (ImageRequestOptions) super.error(drawableRes);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions skipMemoryCache(boolean flag) {
        return (ImageRequestOptions) super.skipMemoryCache(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (ImageRequestOptions) super.downsample(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> ImageRequestOptions set(@NonNull RequestOption<Y> option, @NonNull Y value) {
        // Generic over the option's value type Y, so the value must match the RequestOption it is
        // stored under.
        return (ImageRequestOptions) super.set(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (ImageRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions signature(@NonNull CacheKey signature) {
        return (ImageRequestOptions) super.signature(signature);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions dontAnimate() {
        return (ImageRequestOptions) super.dontAnimate();
    }

    @NonNull
    @Override
    public ImageRequestOptions autoClone() {
        // Like lock, carries no @CheckResult.
        return (ImageRequestOptions) super.autoClone();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions override(int width, int height) {
        // Width and height are forwarded as given, with no range check at this level.
        return (ImageRequestOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions transform(@NonNull ResourceTransformer<Bitmap> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The annotation limits sizeMultiplier to 0.0 through 1.0 inclusive; this override adds no
        // runtime check.
        return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }
}
