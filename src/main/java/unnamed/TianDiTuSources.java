/*
 * Defines four osmdroid tile sources for the Tian Di Tu map service, each an XYTileSource covering
 * zoom levels 0 to 20 with 256-pixel tiles. Each source gets eight base URLs that differ only in
 * the t0 to t7 host, and each base URL already ends with the layer parameter followed by
 * tileKeySuffix. An anonymous subclass overrides getTileURLString so that tile coordinates are
 * added as query parameters rather than as path segments. The sources are built once during class
 * initialization, so they depend on tileKeySuffix being set before them.
 */
package unnamed;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.MapTileIndex;

public class TianDiTuSources
    extends TileSourceFactory
{

    /**
     * Read only while the static source fields below are initialized; the URL strings are
     * concatenated at that point, so changing this field afterwards leaves the existing sources'
     * URLs unchanged. It must stay declared above them, or static initialization order would
     * append its default null and put the text null into every URL.
     */
    public static String tileKeySuffix = "&tk=YOUR_TIANDITU_KEY";
    /**
     * The empty string is the filename extension argument; it has no effect on the URL here,
     * because the overridden getTileURLString never appends an extension.
     */
    public static OnlineTileSourceBase ciaSource = new XYTileSource("Tian Di Tu CIA", 0, 20, 256, "", new String[] {
        (new StringBuilder("https://t0.tianditu.gov.cn/DataServer?T=cia_w")).append(tileKeySuffix).toString(), (new StringBuilder("https://t1.tianditu.gov.cn/DataServer?T=cia_w")).append(tileKeySuffix).toString(), (new StringBuilder("https://t2.tianditu.gov.cn/DataServer?T=cia_w")).append(tileKeySuffix).toString(), (new StringBuilder("https://t3.tianditu.gov.cn/DataServer?T=cia_w")).append(tileKeySuffix).toString(), (new StringBuilder("https://t4.tianditu.gov.cn/DataServer?T=cia_w")).append(tileKeySuffix).toString(), (new StringBuilder("https://t5.tianditu.gov.cn/DataServer?T=cia_w")).append(tileKeySuffix).toString(), (new StringBuilder("https://t6.tianditu.gov.cn/DataServer?T=cia_w")).append(tileKeySuffix).toString(), (new StringBuilder("https://t7.tianditu.gov.cn/DataServer?T=cia_w")).append(tileKeySuffix).toString()
    }) {

        // Parameters are appended with "&" because every base URL already starts a query with
        // "?T=". X, Y and zoom are unpacked from mapTileIndex through MapTileIndex.
        @Override
        public String getTileURLString(long mapTileIndex)
        {
            StringBuilder stringbuilder = new StringBuilder(String.valueOf(getBaseUrl()));
            stringbuilder.append("&X=").append(MapTileIndex.getX(mapTileIndex)).append("&Y=").append(MapTileIndex.getY(mapTileIndex)).append("&L=").append(MapTileIndex.getZoom(mapTileIndex));
            return stringbuilder.toString();
        }

    }
;
    public static final OnlineTileSourceBase imgSource = new XYTileSource("Tian Di Tu IMG", 0, 20, 256, "", new String[] {
        (new StringBuilder("https://t0.tianditu.gov.cn/DataServer?T=img_w")).append(tileKeySuffix).toString(), (new StringBuilder("https://t1.tianditu.gov.cn/DataServer?T=img_w")).append(tileKeySuffix).toString(), (new StringBuilder("https://t2.tianditu.gov.cn/DataServer?T=img_w")).append(tileKeySuffix).toString(), (new StringBuilder("https://t3.tianditu.gov.cn/DataServer?T=img_w")).append(tileKeySuffix).toString(), (new StringBuilder("https://t4.tianditu.gov.cn/DataServer?T=img_w")).append(tileKeySuffix).toString(), (new StringBuilder("https://t5.tianditu.gov.cn/DataServer?T=img_w")).append(tileKeySuffix).toString(), (new StringBuilder("https://t6.tianditu.gov.cn/DataServer?T=img_w")).append(tileKeySuffix).toString(), (new StringBuilder("https://t7.tianditu.gov.cn/DataServer?T=img_w")).append(tileKeySuffix).toString()
    }) {

        // Same URL scheme as the CIA source, only with the img_w layer base URLs supplied above.
        @Override
        public String getTileURLString(long mapTileIndex)
        {
            // Example: a tile index for zoom 3, x 5, y 2 yields the chosen base URL followed by
            // &X=5&Y=2&L=3. String.valueOf turns a null base URL into the text null rather than
            // throwing.
            StringBuilder stringbuilder = new StringBuilder(String.valueOf(getBaseUrl()));
            stringbuilder.append("&X=").append(MapTileIndex.getX(mapTileIndex)).append("&Y=").append(MapTileIndex.getY(mapTileIndex)).append("&L=").append(MapTileIndex.getZoom(mapTileIndex));
            return stringbuilder.toString();
        }

    }
;
    public static final OnlineTileSourceBase vecSource = new XYTileSource("Tian Di Tu VEC", 0, 20, 256, "", new String[] {
        (new StringBuilder("https://t0.tianditu.gov.cn/DataServer?T=vec_c")).append(tileKeySuffix).toString(), (new StringBuilder("https://t1.tianditu.gov.cn/DataServer?T=vec_c")).append(tileKeySuffix).toString(), (new StringBuilder("https://t2.tianditu.gov.cn/DataServer?T=vec_c")).append(tileKeySuffix).toString(), (new StringBuilder("https://t3.tianditu.gov.cn/DataServer?T=vec_c")).append(tileKeySuffix).toString(), (new StringBuilder("https://t4.tianditu.gov.cn/DataServer?T=vec_c")).append(tileKeySuffix).toString(), (new StringBuilder("https://t5.tianditu.gov.cn/DataServer?T=vec_c")).append(tileKeySuffix).toString(), (new StringBuilder("https://t6.tianditu.gov.cn/DataServer?T=vec_c")).append(tileKeySuffix).toString(), (new StringBuilder("https://t7.tianditu.gov.cn/DataServer?T=vec_c")).append(tileKeySuffix).toString()
    }) {

        // This source and the CVA one below use the vec_c and cva_c layer names, while the first
        // two use names ending in _w; the override itself is identical.
        @Override
        public String getTileURLString(long mapTileIndex)
        {
            StringBuilder stringbuilder = new StringBuilder(String.valueOf(getBaseUrl()));
            stringbuilder.append("&X=").append(MapTileIndex.getX(mapTileIndex)).append("&Y=").append(MapTileIndex.getY(mapTileIndex)).append("&L=").append(MapTileIndex.getZoom(mapTileIndex));
            return stringbuilder.toString();
        }

    }
;
    public static final OnlineTileSourceBase cvaSource = new XYTileSource("Tian Di Tu CVA", 0, 20, 256, "", new String[] {
        (new StringBuilder("https://t0.tianditu.gov.cn/DataServer?T=cva_c")).append(tileKeySuffix).toString(), (new StringBuilder("https://t1.tianditu.gov.cn/DataServer?T=cva_c")).append(tileKeySuffix).toString(), (new StringBuilder("https://t2.tianditu.gov.cn/DataServer?T=cva_c")).append(tileKeySuffix).toString(), (new StringBuilder("https://t3.tianditu.gov.cn/DataServer?T=cva_c")).append(tileKeySuffix).toString(), (new StringBuilder("https://t4.tianditu.gov.cn/DataServer?T=cva_c")).append(tileKeySuffix).toString(), (new StringBuilder("https://t5.tianditu.gov.cn/DataServer?T=cva_c")).append(tileKeySuffix).toString(), (new StringBuilder("https://t6.tianditu.gov.cn/DataServer?T=cva_c")).append(tileKeySuffix).toString(), (new StringBuilder("https://t7.tianditu.gov.cn/DataServer?T=cva_c")).append(tileKeySuffix).toString()
    }) {

        // Identical override again; the four sources differ only in their display name and the
        // layer parameter in their base URLs.
        @Override
        public String getTileURLString(long mapTileIndex)
        {
            // The osmdroid getBaseUrl may return a different one of the eight base URLs on each
            // call, so successive tiles can be requested from different hosts.
            StringBuilder stringbuilder = new StringBuilder(String.valueOf(getBaseUrl()));
            stringbuilder.append("&X=").append(MapTileIndex.getX(mapTileIndex)).append("&Y=").append(MapTileIndex.getY(mapTileIndex)).append("&L=").append(MapTileIndex.getZoom(mapTileIndex));
            return stringbuilder.toString();
        }

    }
;

}
