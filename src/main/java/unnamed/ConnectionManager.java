/*
 * One shared instance holds a connected flag and a listener list. setConnected notifies listeners
 * only when the flag really flips, setState broadcasts every call, and release empties the list
 * and resets the flag.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * State of the game-service socket, shared by the service and the game screens. setConnected
 * tells listeners when the connection comes or goes; setState passes a request (2: reconnect now)
 * to the service.
 */
public class ConnectionManager {

    /**
     * Both callbacks are empty, so a subclass overrides only the event it needs.
     */
    public static class Listener {
        public void onConnectionChanged(boolean connected) {
        }

        public void onStateChanged(int state) {
        }
    }

    public static class ConnectionListener extends Listener {
    }

    /**
     * volatile makes the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile ConnectionManager instance;
    /**
     * A copy-on-write list lets a listener add or remove itself during a notification, because
     * each loop walks a snapshot.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private boolean connected;

    public static ConnectionManager getInstance() {
        if (instance == null) {
            synchronized (ConnectionManager.class) {
                if (instance == null) instance = new ConnectionManager();
            }
        }
        return instance;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        // Example: setConnected(true) called twice fires onConnectionChanged(true) once; the
        // second call sees no change.
        boolean changed = this.connected != connected;
        this.connected = connected;
        if (changed) {
            for (Listener listener : listeners) listener.onConnectionChanged(connected);
        }
    }

    public void setState(int state) {
        for (Listener listener : listeners) listener.onStateChanged(state);
    }

    public void addListener(Listener listener) {
        // Null and already listed listeners are skipped, so adding the same listener twice does
        // not double its events.
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void release() {
        // release resets connected without notifying anyone; getInstance then still returns this
        // same object.
        listeners.clear();
        connected = false;
    }
}
