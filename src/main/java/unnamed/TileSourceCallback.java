/*
 * Supplies tile input streams and manages a cache through a directory, an on/off flag and close.
 */
package unnamed;

import java.io.File;
import java.io.InputStream;

public interface TileSourceCallback {

    InputStream getTileStream(org.osmdroid.tileprovider.tilesource.IL1Iii tile, long l2);
    void setCacheDirectory(File cacheDirectory) throws Exception;

    void close();

    void setUseCache(boolean useCache);
}
