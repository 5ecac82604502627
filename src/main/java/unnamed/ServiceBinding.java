/*
 * Shares one bound-service connection among many listeners for a single bind request. bind asks
 * the owner's connector to bind and arms a delayed timeout message, while the connect and
 * disconnect callbacks cancel that message under the owner's lock and pass the event to every
 * registered listener. State is 2 at creation, 3 while binding, 1 once connected, and 2 again
 * after a failed bind, unbind or disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ServiceBinding implements ServiceConnection {

    /**
     * A HashSet, so registering the same listener twice keeps one entry, and that listener gets
     * each callback once.
     */
    public final Set<ServiceConnection> connections;

    public int state;

    public IBinder binder;

    public ComponentName componentName;

    /**
     * Set by bind from the bindService result and cleared only by unbind; a disconnect leaves it
     * unchanged.
     */
    public boolean bound;

    public final ConnectionManager.BindRequest request;

    public final ConnectionManager2 owner;

    public ServiceBinding(ConnectionManager2 owner, ConnectionManager.BindRequest request) {
        this.owner = owner;
        this.request = request;
        this.connections = new HashSet<ServiceConnection>();
        state = 2;
    }

    public final void addConnection(ServiceConnection connection, String callerPkg) {
        ConnectionManager2.getConnector(owner);
        ConnectionManager2.getContext(owner);
        request.buildIntent(ConnectionManager2.getContext(owner));
        connections.add(connection);
    }

    public final void bind(String callerPkg) {
        state = 3;
        bound = ConnectionManager2.getConnector(owner).bindService(
                ConnectionManager2.getContext(owner),
                callerPkg,
                request.buildIntent(ConnectionManager2.getContext(owner)),
                this,
                request.getFlags()
        );

        if (bound) {
            // Message 1 fires when the binding does not connect in time
            Message message = ConnectionManager2.getHandler(owner).obtainMessage(1, request);
            // The message carries the request as its object, so removeMessages(1, request) cancels
            // only this binding's timeout.
            ConnectionManager2.getHandler(owner).sendMessageDelayed(message, ConnectionManager2.getTimeoutMs(owner));
        } else {
            // A failed bind returns to state 2, and unbindService is still called; an
            // IllegalArgumentException for an unregistered connection is swallowed.
            state = 2;
            try {
                ConnectionManager2.getConnector(owner).unbindService(ConnectionManager2.getContext(owner), this);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    public final void unbind(String callerPkg) {
        // Cancelling the timeout first stops it from firing for a binding already released.
        ConnectionManager2.getHandler(owner).removeMessages(1, request);
        ConnectionManager2.getConnector(owner).unbindService(ConnectionManager2.getContext(owner), this);
        bound = false;
        state = 2;
    }

    public final void removeConnection(ServiceConnection connection, String callerPkg) {
        ConnectionManager2.getConnector(owner);
        ConnectionManager2.getContext(owner);
        connections.remove(connection);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        synchronized (ConnectionManager2.getLock(owner)) {
            ConnectionManager2.getHandler(owner).removeMessages(1, request);
            // Binder and component are stored before listeners run, so getBinder inside a callback
            // already sees the new connection.
            this.binder = binder;
            this.componentName = componentName;
            Iterator<ServiceConnection> i = connections.iterator();
            while (i.hasNext()) {
                i.next().onServiceConnected(componentName, binder);
            }
            state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (ConnectionManager2.getLock(owner)) {
            ConnectionManager2.getHandler(owner).removeMessages(1, request);
            binder = null;
            // The binder is cleared but the component name kept, so getComponentName still reports
            // the last service.
            this.componentName = componentName;
            Iterator<ServiceConnection> i = connections.iterator();
            while (i.hasNext()) {
                i.next().onServiceDisconnected(componentName);
            }
            state = 2;
        }
    }

    public final int getState() {
        return state;
    }

    public final IBinder getBinder() {
        return binder;
    }

    public final ComponentName getComponentName() {
        return componentName;
    }

    public final boolean isBound() {
        return bound;
    }

    public final boolean hasConnection(ServiceConnection connection) {
        return connections.contains(connection);
    }

    public final boolean hasNoConnections() {
        return connections.isEmpty();
    }
}
