/*
 * Lazily builds one process-wide ExoPlayer SimpleCache for audio in the app cache directory under
 * "exoAudio", with LRU eviction capped at 838,860,800 bytes.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;

import java.io.File;

public class AudioCacheHolder {

    public static com.google.android.exoplayer2.upstream.cache.SimpleCache cacheInstance;

    public static com.google.android.exoplayer2.upstream.cache.SimpleCache getAudioCache(Context context) {
        if (cacheInstance == null) {
            synchronized (ARouter.class) {
                // The second check inside the lock stops two racing threads from each building a
                // cache on the same folder.
                if (cacheInstance == null) {
                    cacheInstance = new com.google.android.exoplayer2.upstream.cache.SimpleCache(new File(context.getCacheDir(),"exoAudio"),
                            new LruCacheEvictor(800L * 1024 * 1024), new com.google.android.exoplayer2.database.StandaloneDatabaseProvider(context));
                }
            }
        }

        return cacheInstance;
    }
}
