/*
 * An EntryFinder whose lookups, by name or by name and int, always return null, whatever the
 * arguments.
 */
package unnamed;

import javax.annotation.Nullable;

public final class NullLookup implements EntryFinder {

    @Override
    @Nullable
    public final CloseableResource findEntry(String str) {
        return null;
    }

    @Override
    @Nullable
    public final CloseableResource findEntryAt(String str, int i) {
        return null;
    }
}
