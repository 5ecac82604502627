/*
 * Asks each delegate in turn and returns the first non-null Resolution; it returns null if none
 * answers or the list is empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class CompositeResolver implements Resolver {
    public final Collection<Resolver> delegates;

    public CompositeResolver(Resolver... delegates) {
        this.delegates = new ArrayList<>(delegates.length);
        this.delegates.addAll(Arrays.asList(delegates));
    }

    @Override
    public Resolution resolve(String name) {
        for (Resolver delegate : delegates) {
            Resolution resolution = delegate.resolve(name);
            if (resolution != null) {
                return resolution;
            }
        }
        return null;
    }

    /**
     * Appended delegates are asked after all earlier ones.
     */
    public void addDelegate(Resolver resolver) {
        delegates.add(resolver);
    }
}
