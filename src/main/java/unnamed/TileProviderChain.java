/*
 * Hands out an ordered list of tile module providers one at a time, alongside a generation number
 * and callback fixed at construction.
 */
package unnamed;

import java.util.List;

import org.osmdroid.tileprovider.modules.MapTileModuleProviderBase;

public class TileProviderChain {
    public final List<MapTileModuleProviderBase> providers;
    public final TileRequestCallback callback;
    public final long generation;
    public int nextIndex;
    public MapTileModuleProviderBase currentProvider;

    public TileProviderChain(long generation, List<MapTileModuleProviderBase> providers, TileRequestCallback callback) {
        this.providers = providers;
        this.generation = generation;
        this.callback = callback;
    }

    /**
     * Each call consumes one provider and records it as current: with p0 and p1, calls return p0,
     * p1, then null every time after.
     */
    public MapTileModuleProviderBase nextProvider() {
        if (isExhausted()) {
            currentProvider = null;
        } else {
            currentProvider = providers.get(nextIndex++);
        }
        return currentProvider;
    }

    public TileRequestCallback getCallback() {
        return callback;
    }

    public long getGeneration() {
        return generation;
    }

    public boolean isExhausted() {
        // A null provider list counts as exhausted from the start.
        return providers == null || nextIndex >= providers.size();
    }
}
