/*
 * A tile source whose three constructors pass their arguments to TileSource, whose formatTime
 * turns a packed tile index into a URL, and whose toString gives the name.
 */
package unnamed;

public class DurationFormat extends TileSource {
    public DurationFormat(String name, int minZoom, int maxZoom, int tileSize, String suffix, String[] baseUrls) {
        super(name, minZoom, maxZoom, tileSize, suffix, baseUrls);
    }

    public DurationFormat(String name, int minZoom, int maxZoom, int tileSize, String suffix, String[] baseUrls, String copyright) {
        super(name, minZoom, maxZoom, tileSize, suffix, baseUrls, copyright);
    }

    public DurationFormat(String name, int minZoom, int maxZoom, int tileSize, String suffix, String[] baseUrls, String copyright, TileSourcePolicy policy) {
        super(name, minZoom, maxZoom, tileSize, suffix, baseUrls, copyright, policy);
    }

    @Override
    public String formatTime(long index) {
        // No slash is inserted after the base URL; e.g. zoom 3, x 4, y 2 and suffix .png append
        // 3/4/2.png directly to it.
        return this.getBaseUrl() + TileIndex.getZoom(index) + "/" + TileIndex.getX(index) + "/" + TileIndex.getY(index) + this.suffix;
    }

    @Override
    public String toString() {
        return this.name();
    }
}
