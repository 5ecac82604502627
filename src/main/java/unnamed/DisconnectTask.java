package unnamed;

/**
 * Wraps the disconnect in a Runnable so callers can post or queue it.
 */
public final class DisconnectTask implements Runnable {
    public final SignOutRunnable clientHolder;

    public DisconnectTask(SignOutRunnable signOutRunnable) {
        this.clientHolder = signOutRunnable;
    }

    // Disconnects the client of the host API instance.
    public final void run() {
        GoogleApiManager.ApiInstance.getClient(this.clientHolder.host).disconnect();
    }
}
