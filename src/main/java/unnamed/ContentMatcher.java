/*
 * Single-method predicate deciding whether a given StreamCallbacksBase is accepted.
 */
package unnamed;

public interface ContentMatcher {
    boolean matches(StreamCallbacksBase contentName);
}
