/*
 * Splits each band of pixels into tiles of at most 8192 bytes and returns parallel per-tile arrays
 * of offsets, byte counts, timestamps and flags. A first pass counts the tiles so the arrays are
 * sized exactly. A second pass fills them band by band while tracking a running pixel position.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

public final class TileSplitter {

    public static TileLayout buildTileLayout(int bytesPerPixel, long[] bandOffsets, int[] bandLineSize, long containerStartPos) {
        // 8k, divided by the pixel size
        int tileMaxWidth = 8192 / bytesPerPixel;
        // Determine the tile layout
        int tileCount = 0;
        // A bytesPerPixel of 0 throws on the division above. Each band contributes ceil(width /
        // tileMaxWidth) tiles.
        for (int aBand : bandLineSize) {
            tileCount += Util.ceilDivide(aBand, tileMaxWidth);
        }
        long[] tileOffsets = new long[tileCount];
        int[] tileByteCounts = new int[tileCount];
        long[] tileTimestamps = new long[tileCount];
        int[] tileFlags = new int[tileCount];
        int bandIdx = 0;
        int xpos = 0;
        int tile = 0;
        int largestTile = 0;
        for (int band : bandLineSize) {
            int x = band;
            // bandOffsets needs an entry for every band, and tiles within a band sit back to back
            // from that offset. Example: 3 bytes per pixel gives 2730-pixel tiles, so a 6000-pixel
            // band yields tiles of 8190, 8190 and 1620 bytes.
            long offset = bandOffsets[bandIdx];
            while (x > 0) {
                int w = Math.min(tileMaxWidth, x);

                tileOffsets[tile] = offset;
                tileByteCounts[tile] = bytesPerPixel * w;
                largestTile = Math.max(largestTile, tileByteCounts[tile]);
                // xpos is summed across all bands and is not reset per band. The int-by-long
                // product is computed in long.
                tileTimestamps[tile] = xpos * containerStartPos;
                tileFlags[tile] = 1;

                offset += tileByteCounts[tile];
                xpos += w;

                x -= w;
                tile++;
            }
            bandIdx++;
        }

        return new TileLayout(tileOffsets, tileByteCounts, largestTile, tileTimestamps, tileFlags, xpos * containerStartPos);
    }

    public static final class TileLayout {
        public final long[] offsets;
        public final int[] byteCounts;
        public final int largestTile;
        public final long[] tileTimestamps;
        public final int[] tileFlags;
        public final long minTileOffset;

        public TileLayout(long[] offsets, int[] byteCounts, int largestTile, long[] tileTimestamps, int[] tileFlags, long minTileOffset) {
            this.offsets = offsets;
            this.byteCounts = byteCounts;
            this.largestTile = largestTile;
            this.tileTimestamps = tileTimestamps;
            this.tileFlags = tileFlags;
            this.minTileOffset = minTileOffset;
        }
    }
}
