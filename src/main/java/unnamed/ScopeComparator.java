/*
 * Orders Scope objects lexicographically by their scope URI strings, using String.compareTo.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator<Scope> {
    @Override
    public final int compare(Scope scope2, Scope scope3) {
        return scope2.getScopeUri().compareTo(scope3.getScopeUri());
    }
}
