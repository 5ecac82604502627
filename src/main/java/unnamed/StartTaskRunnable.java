/*
 * Each run creates a fresh RequestTask inner to the owner, built and executed with the owner's
 * configured context and listener.
 */
package unnamed;

public class StartTaskRunnable implements Runnable {
    public final ConnectionClient owner;

    public StartTaskRunnable(ConnectionClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.new RequestTask(
                0,
                owner.settings.config.getContext(),
                owner.settings.listener
        ).execute(
                owner.settings.config.getContext(),
                owner.settings.listener
        );
    }
}
