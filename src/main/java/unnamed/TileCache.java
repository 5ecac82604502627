/*
 * Keeps Drawables keyed by long in a map and trims it toward capacity. trim works out how many
 * tiles to drop, rebuilds the secondary chunks by merging primary through each provider, and may
 * raise capacity under low memory. It then evicts unprotected keys from a key snapshot. Keys in
 * primary, secondary or any filter are protected. Evicted drawables go to DrawableRecycler.
 * maintain runs trim and then refreshes the Evictor.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TileCache {

    /**
     * getTile, putTile, evict and collectKeys lock on this map. putTile skips null drawables.
     */
    public final HashMap<Long, Drawable> tiles = new HashMap<>();

    public final Format primary = new Format();
    public final LongRangeSet secondary = new LongRangeSet();
    public final KeyCollector keys = new KeyCollector();
    public final List<FormatMerger> providers = new ArrayList<>();
    public final List<TileFilter> filters = new ArrayList<>();

    public final Evictor evictor;

    public int capacity;

    public boolean lowMemory;

    public boolean paused;

    public TileCache() {
        this(InstanceProvider.getInstance().getCapacity());
    }

    /**
     * capacity starts at 0, so ensureCapacity sets it only for a positive argument; TileCache(50)
     * gives 50. The Evictor is built last, once capacity is set.
     */
    public TileCache(final int capacity) {
        ensureCapacity(capacity);
        this.evictor = new Evictor(this);
    }

    public Listener getListener() {
        return null;
    }

    public LongRangeSet getSecondary() {
        return secondary;
    }

    public List<FormatMerger> getProviders() {
        return providers;
    }

    public void setLowMemory(final boolean lowMemory) {
        this.lowMemory = lowMemory;
    }

    public List<TileFilter> getFilters() {
        return filters;
    }

    public Evictor getEvictor() {
        return evictor;
    }

    public void setPaused(final boolean paused) {
        this.paused = paused;
    }

    public void trim() {
        final int size = tiles.size();
        // n counts the tiles to evict. With 120 tiles and capacity 100, n is 20. When paused, n is
        // Integer.MAX_VALUE, so every unprotected tile is evicted.
        int n = paused ? Integer.MAX_VALUE : size - capacity;

        if (n <= 0) {
            return;
        }

        // Secondary is rebuilt before any isProtected check, so the checks see the current chunks.
        syncSecondary();

        // Under low memory, capacity is raised to cover the protected ranges. If it grows and the
        // cache is not paused, n is recomputed: raising 100 to 130 with 120 tiles gives -10, so
        // trim returns.
        if (lowMemory && ensureCapacity(primary.size() + secondary.size()) && !paused) {
            n = size - capacity;
            if (n <= 0) {
                return;
            }
        }

        // Evicting from a snapshot lets the loop remove entries from the map while iterating.
        collectKeys(keys);
        for (int i = 0; i != keys.size(); ++i) {
            final long key = keys.get(i);
            if (!isProtected(key)) {
                evict(key);
                // Only evicted keys count toward n; protected keys are skipped without
                // decrementing it.
                if (--n == 0) {
                    break;
                }
            }
        }
    }

    /**
     * Uses a local collector so the shared keys field is left untouched. Every tile is recycled
     * regardless of protection.
     */
    public void evictAll() {
        final KeyCollector keys = new KeyCollector();
        collectKeys(keys);
        for (int i = 0; i != keys.size(); ++i) {
            evict(keys.get(i));
        }
        tiles.clear();
    }

    public void maintain() {
        trim();
        evictor.refresh();
    }

    /**
     * Only ever raises capacity, and returns true exactly when it did.
     */
    public boolean ensureCapacity(final int n) {
        if (capacity < n) {
            new StringBuilder().append("Tile cache increased from ").append(capacity).append(" to ").append(n);
            capacity = n;
            return true;
        } else {
            return false;
        }
    }

    public Format getPrimary() {
        return primary;
    }

    /**
     * Keeps secondary's chunk list one-to-one with providers: chunk i is reused or appended, then
     * filled by provider i. Extra trailing chunks are removed, so 2 providers and 3 chunks leave
     * 2.
     */
    public final void syncSecondary() {
        int i = 0;

        for (final FormatMerger provider : providers) {
            final Format chunk;

            if (i < secondary.getChunks().size()) {
                chunk = secondary.getChunks().get(i);
            } else {
                chunk = new Format();
                secondary.getChunks().add(chunk);
            }

            provider.merge(primary, chunk);
            i++;
        }

        while (i < secondary.getChunks().size()) {
            secondary.getChunks().remove(secondary.getChunks().size() - 1);
        }
    }

    /** Get the tile from the cache. */
    public Drawable getTile(final long key) {
        synchronized (tiles) {
            return tiles.get(key);
        }
    }

    /**
     * Removes the tile under the lock but recycles it outside the lock. The tile is null when the
     * key was absent.
     */
    public void evict(final long key) {
        final Drawable tile;

        synchronized (tiles) {
            tile = tiles.remove(key);
        }

        getListener();

        DrawableRecycler.getInstance().recycle(tile);
    }

    public final void collectKeys(final KeyCollector collector) {
        synchronized (tiles) {
            // Sizes, clears and fills the collector inside one lock, so the snapshot matches a
            // single state of the map.
            collector.ensureCapacity(tiles.size());
            collector.clear();
            for (final long key : tiles.keySet()) {
                collector.put(key);
            }
        }
    }

    public void putTile(final long key, final Drawable tile) {
        if (tile != null) {
            synchronized (tiles) {
                tiles.put(key, tile);
            }
        }
    }

    /**
     * Checks primary, then secondary, then each filter in list order, and returns at the first
     * match.
     */
    public final boolean isProtected(final long key) {
        if (primary.contains(key)) {
            return true;
        }

        if (secondary.contains(key)) {
            return true;
        }

        for (final TileFilter filter : filters) {
            if (filter.contains(key)) {
                return true;
            }
        }

        return false;
    }

    public interface Listener {
    }
}
