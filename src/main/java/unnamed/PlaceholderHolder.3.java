package unnamed;

/**
 * A final class with no members, so instances carry no state or behaviour.
 */
public final class PlaceholderHolder {
}
