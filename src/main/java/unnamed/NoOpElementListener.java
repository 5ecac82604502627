/*
 * Listener whose update does nothing, so notifications to it have no effect.
 */
package unnamed;

public class NoOpElementListener extends ElementListener {

    @Override
    public void update() {
    }
}
