package unnamed;

/**
 * Ignores every result it is given.
 */
public class NoOpIntListener implements ShareCallback {
    @Override
    public void onResult(int result) {}
}
