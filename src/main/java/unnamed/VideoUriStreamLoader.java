/*
 * Glide model loader that supplies InputStreams for video Uris. handles accepts Uris that
 * MediaUriUtil classifies as video; buildLoadData returns load data only when the requested size
 * is valid and the TARGET_FRAME option is -1, and otherwise null so other loaders can serve the
 * request. The nested factory creates a new loader on each build call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.InputStream;

/**
 * Loads {@link InputStream InputStreams} for video Uris.
 */
public class VideoUriStreamLoader implements ModelLoader<Uri, InputStream> {
    public final Context appContext;

    public static class VideoUriStreamLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context appContext;

        public VideoUriStreamLoaderFactory(Context context) {
            this.appContext = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry multiFactory) {
            return new VideoUriStreamLoader(appContext);
        }
    }

    public VideoUriStreamLoader(Context context) {
        // Keeps the application context so the loader does not hold on to an Activity.
        appContext = context.getApplicationContext();
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options) {
        if (MediaUriUtil.isSizeValid(width, height) && isUnknownDuration(options)) {
            return new LoadData<>(new UriDataFetcher(model), MediaStoreUtil.openInputStream(appContext, model));
        } else {
            return null;
        }
    }

    public final boolean isUnknownDuration(Options options) {
        Long duration = options.get(VideoDecoder.TARGET_FRAME);
        // Unboxes only after the null check; a missing option counts as not -1.
        return duration != null && duration == -1;
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        return MediaUriUtil.isVideoUri(model);
    }
}
