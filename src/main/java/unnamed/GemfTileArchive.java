/*
 * Serves map tiles from a GEMF archive file. setCacheDirectory opens the archive and must run
 * before getTileStream, close or toString, which all use it. getTileStream unpacks the packed tile
 * index into x, y and zoom and asks the archive for that tile's stream.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class GemfTileArchive implements TileSourceCallback {
    public GemfFile gemfFile;

    @Override
    public InputStream getTileStream(org.osmdroid.tileprovider.tilesource.IL1Iii tileSource, long tile) {
        final int x = TileIndex.getX(tile);
        final int y = TileIndex.getY(tile);
        final int z = TileIndex.getZoom(tile);
        return gemfFile.getInputStream(x, y, z);
    }

    @Override
    public void setCacheDirectory(File cacheDir) throws Exception {
        gemfFile = new GemfFile(cacheDir);
    }

    @Override
    public void setUseCache(boolean aUseCache) {
        //no implementation
    }

    @Override
    public void close() {
        try {
            gemfFile.close();
        } catch (IOException e) {
        }
    }

    @Override
    public String toString() {
        return "GEMFFileArchive [mGEMFFile=" + gemfFile.getFileName() + "]";
    }
}
