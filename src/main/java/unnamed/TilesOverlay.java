/*
 * Draws map tiles onto a canvas by handing the current view and tile set to an inner worker. The
 * worker's callbacks fetch each tile from the provider, cache it, and paint it into a shared
 * bounds rectangle. draw and drawTile both start with setupTile, which records the view as the
 * current tile and gives it this overlay's tile set. From there, draw runs the worker, while
 * drawTile asks the tile source's renderer to draw a computed region directly. Missing or unloaded
 * tiles are painted with a lazily built checkerboard, or with the placeholder when one is set, and
 * colorFilter and clipRect apply to every tile drawn.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.osmdroid.views.MapView;

/**
 * Overlay that draws the tiles of a tile provider, using a checkerboard where a tile is missing.
 */
public class TilesOverlay extends TaskBase {

    public static final int MAX_TILE_CACHE = nextId();

    public static final int TILE_COUNT = nextIds(TileSourceBase.getSources().size());
    public static final int TILE_FLAGS = nextId();
    public static final int TILE_MODE = nextId();
    public static final int TILE_STATE = nextId();

    /**
     * A 4x5 color matrix that maps each of red, green and blue to 255 minus the value and keeps
     * alpha; for example, red 200 becomes -200 + 255 = 55.
     */
    public static final float[] INVERT_MATRIX = new float[]{
            -1.0f, 0, 0, 0, 255, // R
            0, -1.0f, 0, 0, 255, // G
            0, 0, -1.0f, 0, 255, // B
            0, 0, 0, 1.0f, 0};   // A
    /**
     * Built once from INVERT_MATRIX; assigning it to colorFilter makes drawTileDrawable paint
     * every tile with inverted colors.
     */
    public static final ColorFilter INVERT_FILTER = new ColorMatrixColorFilter(INVERT_MATRIX);

    public final TileProvider tileProvider;
    /**
     * When not null, getCheckerDrawable returns this instead of building the checkerboard;
     * onDetach recycles it.
     */
    public Drawable placeholder = null;
    public final Paint debugPaint = new Paint();

    /**
     * One rectangle reused for every tile: the current view fills it through setCoordinates before
     * each draw, so its contents only describe the tile being painted.
     */
    public final Rect tileBounds = new Rect();

    public final TileSet tileSet = new TileSet();

    public boolean visible = true;
    public Context context;

    /**
     * Built lazily by getCheckerDrawable and dropped by recycleCheckerDrawable, so it is rebuilt
     * after setBackgroundColor changes the color.
     */
    public BitmapDrawable checkerDrawable = null;
    /**
     * Fill and grid colors of the checkerboard; a transparent background stops the checkerboard
     * from being built at all.
     */
    public int backgroundColor = Color.rgb(216, 208, 208);
    public int lineColor = Color.rgb(200, 192, 192);
    public boolean cacheEnabled = true;
    public boolean fadeEnabled = true;

    /**
     * Applied to every tile in drawTileDrawable; null draws tiles without a filter.
     */
    public ColorFilter colorFilter = null;

    /**
     * Filled by TileMath.computeTileRect in drawTile and passed to the renderer as the region to
     * draw.
     */
    public final Rect drawRect = new Rect();

    @Override
    public void draw(Canvas canvas, TileView mapView) {
        MapConfig.getInstance().isDebugMode();
        if (!setupTile(canvas, mapView)) {
            return;
        }
        // The worker receives the canvas through prepareDraw and paints tiles from its callbacks
        // rather than here.
        drawTiles(canvas, getCurrentTile(), getCurrentTile().getZoomLevel(), tileSet);
    }

    public void drawTiles(Canvas canvas, TileView currentTile, double zoomLevel, TileSet mTileSet) {
        this.currentTile = currentTile;
        tileDrawTask.prepareDraw(zoomLevel, mTileSet, canvas);
    }

    /**
     * Bypasses the worker and renders the region straight through the tile source's renderer.
     */
    public void drawTile(Canvas canvas, TileView mapView) {
        if (!setupTile(canvas, mapView)) {
            return;
        }

        // Calculate the rect we draw into.
        int size = TileMath.getTileSize(currentTile.getZoomLevel());
        // The tile size for the current zoom level, together with the tile set, determines the
        // pixel rectangle written into drawRect.
        TileMath.computeTileRect(tileSet, size, drawRect);

        int zoom = TileMath.getCacheZoom(currentTile.getZoomLevel());
        // Drawing uses the cache zoom derived from the view's zoom level rather than the level
        // itself, and the source is flushed after each region.
        tileProvider.getTileSource().getRenderer().drawRegion(zoom, drawRect);
        tileProvider.getTileSource().flush();
    }

    public TileView currentTile;

    public TileView getCurrentTile() {
        return currentTile;
    }

    public void setCurrentTile(TileView currentTile) {
        this.currentTile = currentTile;
    }

    /**
     * Must run before drawing: it makes the given view the current tile, which the worker
     * callbacks and drawTile read, and hands it the shared tile set. It returns true in every
     * case.
     */
    public boolean setupTile(Canvas canvas, TileView mapView) {
        setCurrentTile(mapView);
        getCurrentTile().setTileSet(tileSet);
        return true;
    }

    public Rect getClipRect() {
        return clipRect;
    }

    /**
     * Worker callbacks that paint tiles; canvas stays null until prepareDraw sets it, and while it
     * is null, loaded tiles are only cached.
     */
    public class TileDrawTask extends TileWorker {
        public Canvas canvas;

        @Override
        public void onStart() {
            // Make sure we have enough for this run right from the start.
            final Rect bounds = this.bounds;
            // Bounds are treated as inclusive tile indices, hence the + 1. For example, left 2 to
            // right 5 with top 1 to bottom 3 gives 4 x 3 = 12 tiles, and the provider reserves 12
            // plus the configured overshoot.
            int width = bounds.right - bounds.left + 1;
            int height = bounds.bottom - bounds.top + 1;
            int size = width * height;
            tileProvider.reserve(size + MapConfig.getInstance().getTileOvershoot());

            // Clearing the cache before super.onStart gives each run an empty cache, which
            // onTileLoaded fills and onFinish trims.
            getTileCache(TilesOverlay.this).clear();
            super.onStart();
        }

        @Override
        public void onTileLoaded(long tileIndex, int tileX, int tileY) {
            Drawable tile = tileProvider.getTile(tileIndex);
            // The tile is cached even when no canvas is set, so a run without a canvas still fills
            // the cache.
            getTileCache(TilesOverlay.this).put(tile);
            // Render
            if (canvas == null) {
                return;
            }
            // Only releasable tiles are acquired; the flag is decided before the null check, so a
            // null tile is never acquired.
            boolean acquired = (tile instanceof ReleasableDrawable);
            ReleasableDrawable releasable = acquired ? (ReleasableDrawable) tile : null;
            // If it's not there, fall back to the checkerboard
            if (tile == null) {
                // The checkerboard may itself be null (transparent background or failed build), in
                // which case nothing is painted for this tile.
                tile = getCheckerDrawableOf(TilesOverlay.this);
            }
            if (tile != null) {
                currentTile.setCoordinates(tileX, tileY, getTileBounds(TilesOverlay.this));
                if (acquired) {
                    releasable.acquire();
                }
                // The release sits in finally so that an exception while drawing still drops the
                // reference taken above.
                try {
                    if (acquired) { // A tile that is no longer loaded is replaced by the checkerboard
                        if (!releasable.isLoaded()) {
                            tile = getCheckerDrawableOf(TilesOverlay.this);
                            acquired = false;
                        }
                    }
                    drawTileDrawable(canvas, tile, getTileBounds(TilesOverlay.this));
                } finally { // Release our ref to the tile
                    if (acquired) {
                        releasable.release();
                    }
                }
            }

            // Draws the tile index near the top-left corner, one text height down, plus lines
            // along the top and left edges; the edges of adjacent tiles together form a grid.
            if (MapConfig.getInstance().isDebugMode()) { // Debugging - show tile index and bounds
                currentTile.setCoordinates(tileX, tileY, getTileBounds(TilesOverlay.this));
                canvas.drawText(TileIndex.format(tileIndex), getTileBounds(TilesOverlay.this).left + 1, getTileBounds(TilesOverlay.this).top + debugPaint.getTextSize(), debugPaint);
                canvas.drawLine(getTileBounds(TilesOverlay.this).left, getTileBounds(TilesOverlay.this).top, getTileBounds(TilesOverlay.this).right, getTileBounds(TilesOverlay.this).top, debugPaint);
                canvas.drawLine(getTileBounds(TilesOverlay.this).left, getTileBounds(TilesOverlay.this).top, getTileBounds(TilesOverlay.this).left, getTileBounds(TilesOverlay.this).bottom, debugPaint);
            }
        }

        /**
         * Stores the canvas before execute so that the callbacks triggered by the run paint onto
         * it.
         */
        public void prepareDraw(final double pZoomLevel, final TileSet pTiles, final Canvas pCanvas) {
            this.canvas = pCanvas;
            execute(pZoomLevel, pTiles);
        }

        @Override
        public void onFinish() {
            getTileCache(TilesOverlay.this).trim();
        }
    }

    /**
     * Sets colorFilter and the given bounds on the drawable itself, then draws it either directly
     * or inside clipRect.
     */
    public void drawTileDrawable(Canvas canvas, Drawable tile, Rect bounds) {
        tile.setColorFilter(colorFilter);
        tile.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);

        Rect clipRect = getClipRect();
        if (clipRect == null) {
            tile.draw(canvas);
        } else {
            // clipBounds receives the intersection of the canvas clip and clipRect; with no
            // overlap the tile would be invisible, so drawing is skipped.
            if (!clipBounds.setIntersect(canvas.getClipBounds(), clipRect)) {
                // Intersection is null, don't bother trying to draw
                return;
            }
            // save and restore keep this extra clip from affecting later tiles drawn on the same
            // canvas.
            canvas.save();
            canvas.clipRect(clipBounds);
            tile.draw(canvas);
            canvas.restore();
        }
    }

    public void setPreloadEnabled(boolean aEnable) {
        tileProvider.setPreload(aEnable);
    }

    public void setFadeEnabled(boolean enable) {
        fadeEnabled = enable;
        // The worker keeps its own copy, so the field and the worker are updated together here.
        tileDrawTask.setFadeEnabled(enable);
    }

    @Override
    public void onDetach(final MapView pMapView) {
        // Detaches the provider and releases the context and both drawables. The checkerboard is
        // rebuilt if getCheckerDrawable runs again, while placeholder stays null.
        this.tileProvider.detach();
        this.context = null;
        DrawablePool.getInstance().recycle(this.checkerDrawable);
        this.checkerDrawable = null;
        DrawablePool.getInstance().recycle(this.placeholder);
        this.placeholder = null;
    }

    /**
     * The provider is required; the first flag becomes cacheEnabled and the second fadeEnabled,
     * both forwarded to the worker. The worker already exists here because field initializers,
     * including tileDrawTask's declared further down, run before the constructor body.
     */
    public TilesOverlay(TileProvider aTileProvider, Context aContext, boolean aDoLoadingBackgroundTask, boolean aUseDataConnection) {
        super();
        this.context = aContext;
        if (aTileProvider == null) {
            throw new IllegalArgumentException("You must pass a valid tile provider to the tiles overlay.");
        }
        this.tileProvider = aTileProvider;
        setCacheEnabled(aDoLoadingBackgroundTask);
        setFadeEnabled(aUseDataConnection);
    }

    public int getMinimumZoomLevel() {
        return this.tileProvider.getMinimumZoom();
    }

    public int getMaximumZoomLevel() {
        return this.tileProvider.getMaximumZoom();
    }

    /**
     * Enables both caching and fading.
     */
    public TilesOverlay(final TileProvider aTileProvider, final Context aContext) {
        this(aTileProvider, aContext, true, true);
    }

    public void setCacheEnabled(boolean enable) {
        this.cacheEnabled = enable;

        tileDrawTask.setCacheEnabled(enable);
    }

    /**
     * Declared after the constructors but initialized before their bodies run, which
     * setCacheEnabled and setFadeEnabled depend on.
     */
    public final TileDrawTask tileDrawTask = new TileDrawTask();
    /**
     * Null means tiles draw without an extra clip; when set, each tile is limited to its
     * intersection with the canvas clip.
     */
    public Rect clipRect;
    /**
     * Scratch rectangle reused to hold that intersection for each tile.
     */
    public final Rect clipBounds = new Rect();

    /**
     * Returns placeholder if set, otherwise the cached checkerboard, building it on first use. It
     * returns null when the background is transparent or the build fails.
     */
    public final Drawable getCheckerDrawable() {
        if (placeholder != null) {
            return placeholder;
        }

        if (checkerDrawable == null && backgroundColor != Color.TRANSPARENT) {
            // If backgroundColor has been set to transparent we don't create the drawable as it's not visible anyway.
            try {
                // Defaults to 256 px while the provider has no tile source; otherwise it matches
                // the source's tile size.
                int tileSize = 256;
                if (tileProvider.peekTileSource() != null) {
                    tileSize = tileProvider.peekTileSource().getTileSizePx();
                }
                Bitmap square = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888);
                Canvas can = new Canvas(square);
                Paint paint = new Paint();
                can.drawColor(backgroundColor);
                paint.setColor(lineColor);
                paint.setStrokeWidth(0);
                // Grid spacing is a sixteenth of the tile: a 256 px tile gets a line every 16 px,
                // which gives 16 horizontal and 16 vertical lines from 0 to 240.
                int halfTile = tileSize / 16;
                for (int i = 0; i < tileSize; i += halfTile) {
                    can.drawLine(0, i, tileSize, i, paint);
                    can.drawLine(i, 0, i, tileSize, paint);
                }
                checkerDrawable = new BitmapDrawable(square);
            } catch (OutOfMemoryError e) {
                // On failure checkerDrawable stays null, so this call returns null and the next
                // call tries the build again.
                System.gc();
            } catch (NullPointerException e) {
                System.gc();
            }
        }

        return checkerDrawable;
    }

    public void setBackgroundColor(int color) {
        // Only a real change discards the checkerboard, so the next getCheckerDrawable rebuilds it
        // with the new color.
        if (backgroundColor != color) {
            backgroundColor = color;
            recycleCheckerDrawable();
        }
    }

    /**
     * Static accessors that TileDrawTask uses to reach the outer overlay's checkerboard, shared
     * bounds and cache.
     */
    public static Drawable getCheckerDrawableOf(TilesOverlay from) {
        return from.getCheckerDrawable();
    }

    public static Rect getTileBounds(TilesOverlay from) {
        return from.tileBounds;
    }
    public static TileCache getTileCache(TilesOverlay from) {
        return from.tileCache;
    }

    public final TileCache tileCache = new TileCache();

    /**
     * The field is cleared before recycling so that it never refers to a drawable already handed
     * to the pool.
     */
    public final void recycleCheckerDrawable() {
        BitmapDrawable tmp = checkerDrawable;
        checkerDrawable = null;
        DrawablePool.getInstance().recycle(tmp);
    }
}
