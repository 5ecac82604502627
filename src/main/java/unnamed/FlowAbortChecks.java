package unnamed;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public final class FlowAbortChecks {
    /** Rethrows {@code e} when it was not raised for the given owner. */
    public static final void checkOwner(AbortFlowException e, FlowCollector<?> owner) {
        // Identity comparison: only the exact same collector instance counts as the owner.
        if (e.owner != owner) {
            throw e;
        }
    }
}
