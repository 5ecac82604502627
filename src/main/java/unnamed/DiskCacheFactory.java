/*
 * Resolves a directory from the DirectoryProvider each time build is called, makes sure it exists,
 * and passes it with maxSize to u4e281IIlLu4e28.I1I; build returns null instead when the provider
 * gives no directory.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.File;

public class DiskCacheFactory implements ii1I11l.IL1Iii
{
    public final long maxSize;
    public final DirectoryProvider directoryProvider;

    public interface DirectoryProvider {
        @Nullable
        File getCacheDirectory();
    }

    public DiskCacheFactory( DirectoryProvider directoryProvider, long diskCacheSize) {
        this.maxSize = diskCacheSize;
        this.directoryProvider = directoryProvider;
    }


    @Override
    public ii1I11l build() {
        File cacheDir = directoryProvider.getCacheDirectory();

        if (cacheDir == null) {
            return null;
        }

        // An existing directory skips mkdirs; a missing one that mkdirs cannot create makes build
        // return null.
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            return null;
        }

        return u4e281IIlLu4e28.I1I(cacheDir, maxSize);
    }
}
