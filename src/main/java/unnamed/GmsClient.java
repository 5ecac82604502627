/*
 * Manages the binding of a client to a remote service and drives it through a small connection
 * state machine (unconnected, connecting, reconnecting, connected, service-disconnected) held
 * under stateLock. connect() moves to connecting, and setState binds through ServiceSupervisor
 * with a BrokerServiceConnection. When the broker binder arrives, an ErrorTask reports success to
 * the progress callbacks, which call getRemoteService. The broker answers through
 * ServiceCallbacks, and a ServiceConnectTask then checks the returned binder and moves the state
 * to connected. Every step after binding posts a Message to ClientHandler tagged with
 * connectionGeneration. disconnect() or a rebind raises that number, so messages from an older
 * attempt are dropped.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.BinderThread;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.zzb;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

/**
 * Subclasses supply the service action, interface descriptor, binder conversion, scopes and
 * account. This class owns the binding, the broker handle and the callback dispatch on the
 * handler's looper thread.
 */
public abstract class GmsClient<T extends IInterface> {
    public final Context context;
    public final ServiceSupervisor serviceSupervisor;
    public final Handler handler;
    public final int clientVersion;
    public final Looper looper;

    /**
     * These failure, suspension and connection timestamps come from System.currentTimeMillis().
     * They are written by recordConnectionFailure, recordSuspension and onConnectedService and are
     * not read elsewhere in this class.
     */
    public int lastErrorCode;
    public long lastFailedTime;
    public int lastSuspendCause;
    public long lastSuspendedTime;
    public long lastConnectedTime;

    /**
     * Holds one of the CONNECTION_STATE_* values. It is read and written under stateLock, and only
     * setState assigns it.
     */
    @GuardedBy("mLock")
    public int connectionState = CONNECTION_STATE_UNCONNECTED;
    /**
     * Set by scheduleRetry while reconnecting. Once true, isServiceAvailable returns false, so a
     * failing reconnect reports its error instead of reconnecting again; nothing here resets it.
     */
    public boolean pendingRetry = false;

    /**
     * Holds the service interface, which is non-null exactly while connectionState is CONNECTED;
     * setState enforces this.
     */
    @GuardedBy("mLock")
    public T service;
    /**
     * Guards connectionState and service. setState takes it again while already inside
     * compareAndSetState; Java monitors are reentrant, so this does not deadlock.
     */
    public final Object stateLock = new Object();

    /**
     * Holds the package, action and flags last used to bind, so that unbind can pass the same
     * values as the matching bind.
     */
    public AppKeyPair currentEndpoint;
    /**
     * Holds the ServiceConnection of the current bind. It is null when unbound, and its generation
     * field tags the messages it posts.
     */
    @GuardedBy("mLock")
    public BrokerServiceConnection serviceConnection;
    /**
     * Keeps the error from the most recent retry message (what 4). It is cleared once the service
     * connects, and what 4 and 5 fall back to error 8 when it is null.
     */
    public ConnectionResult connectionResult = null;
    /**
     * Set from the broker's connection-info callback on a binder thread and read by getFeatures,
     * so the field is volatile.
     */
    public volatile zzb serviceInfo = null;
    /**
     * Set by connect(). ErrorTask and the retry messages report through it, so connect() must run
     * before any of them is delivered.
     */
    public ConnectionProgressCallbacks progressCallbacks;

    /**
     * Identifies the current connection attempt. Each posted message carries the value in arg1,
     * and ClientHandler drops any message whose arg1 no longer matches.
     */
    public AtomicInteger connectionGeneration = new AtomicInteger(0);

    public final ConnectionCallbacks connectionCallbacks;
    public final OnConnectionFailedListener connectionFailedListener;
    public final String clientTag;
    public final ApiAvailability apiAvailability;

    /**
     * The broker is non-null only between onServiceConnected and either onServiceDisconnected or
     * disconnect(). It is read and written under brokerLock.
     */
    @GuardedBy("mServiceBrokerLock")
    public GmsServiceBroker serviceBroker;

    public final Object brokerLock;
    /**
     * Holds the pending callback holders. disconnect() clears all of them, and each holder removes
     * itself on unregister().
     */
    public final ArrayList<ListenerHolder<?>> listenerHolders;

    public static final String[] SERVICE_NAMES = new String[] {
            "service_esmobile", "service_googleme"
    };

    /**
     * One shared zero-length array, so the default feature lists allocate nothing.
     */
    public static final Feature[] EMPTY_FEATURES = new Feature[0];


    /**
     * State 5 lasts only while a suspension message is handled: ClientHandler sets it, calls the
     * callbacks, then moves it to UNCONNECTED.
     */
    private static final int CONNECTION_STATE_SERVICE_DISCONNECTED = 5;
    private static final int CONNECTION_STATE_RECONNECTING = 3;
    private static final int CONNECTION_STATE_CONNECTING = 2;
    private static final int CONNECTION_STATE_CONNECTED = 4;
    private static final int CONNECTION_STATE_UNCONNECTED = 1;



    public boolean isConnected() {
        Object object = this.stateLock;
        synchronized (object) {
            return this.connectionState == CONNECTION_STATE_CONNECTED;
        }
    }

    /**
     * Both CONNECTING (2) and RECONNECTING (3) count, because either may still receive the bind
     * and get-service replies.
     */
    public boolean isConnecting() {
        Object object = this.stateLock;
        synchronized (object) {
            if (this.connectionState == CONNECTION_STATE_CONNECTING) {
                return true;
            } else return this.connectionState == CONNECTION_STATE_RECONNECTING;
        }
    }

    /**
     * Throws IllegalStateException unless the state is CONNECTED.
     */
    public final void checkConnected() {
        if (!this.isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
    }

    @NonNull
    public abstract String getServiceAction();

    @NonNull
    public abstract String getServiceDescriptor();

    /**
     * Default: no extras. ServiceConnectTask hands this bundle to onConnected after a successful
     * connect.
     */
    public Bundle getServiceExtras() {
        return null;
    }

    @Nullable
    public abstract T asInterface(IBinder binder);

    /**
     * Default: null. With null, isServiceAvailable is false, and a reconnect binds to the default
     * package rather than to this one.
     */
    @Nullable
    public String getStartServicePackage() {
        return null;
    }

    public int getMinApkVersion() {
        return ApiAvailability.MIN_APK_VERSION;
    }

    public boolean requiresGooglePlayApp() {
        return false;
    }

    public boolean requiresAccount() {
        return false;
    }

    public boolean usesAccountFromClient() {
        return false;
    }

    public abstract Set<Scope> getScopes();

    public abstract Account getAccount();

    public String getDefaultPackage() {
        return "com.google.android.gms";
    }

    public Feature[] getApiFeatures() {
        return EMPTY_FEATURES;
    }

    /**
     * Subclasses that override must call super so that the last error code and the time it was
     * recorded stay up to date.
     */
    @CallSuper
    public void recordConnectionFailure(ConnectionResult connectionResult) {
        this.lastErrorCode = connectionResult.getErrorCode();
        this.lastFailedTime = System.currentTimeMillis();
    }

    @CallSuper
    public void recordSuspension(int cause) {
        this.lastSuspendCause = cause;
        this.lastSuspendedTime = System.currentTimeMillis();
    }

    /**
     * Applies a state change under stateLock, then performs its side effect: CONNECTED runs
     * onConnectedService, CONNECTING or RECONNECTING (re)binds, and UNCONNECTED unbinds.
     * SERVICE_DISCONNECTED only stores the value.
     */
    public final void setState(int n, T service) {
        // The service must be non-null for state 4 and null for every other state; for example
        // setState(4, null) or setState(1, s) fail this check.
        Preconditions3.checkArgument((n == 4) == (service != null));
        Object stateLock = this.stateLock;
        synchronized (stateLock) {
            this.connectionState = n;
            this.service = service;
            this.onServiceSet(n, service);
            switch (n) {
                case CONNECTION_STATE_CONNECTED:
                    this.onConnectedService(service);
                    break;
                case CONNECTION_STATE_CONNECTING:
                case CONNECTION_STATE_RECONNECTING:
                    // A binding left over from a connect() without disconnect() is released first.
                    // The generation is raised so that messages posted by the old connection are
                    // ignored.
                    if (this.serviceConnection != null && this.currentEndpoint != null) {
                        String value = this.currentEndpoint.getValue();
                        String key = this.currentEndpoint.getKey();
                        int n2 = String.valueOf(value).length() + 70 + String.valueOf(key).length();
                        StringBuilder sb = new StringBuilder(n2);
                        sb.append("Calling connect() while still connected, missing disconnect() for ").append(value).append(" on ").append(key);
                        this.serviceSupervisor.unbind(this.currentEndpoint.getValue(), this.currentEndpoint.getKey(), this.currentEndpoint.getFlags(), this.serviceConnection, this.getClientTag());
                        this.connectionGeneration.incrementAndGet();
                    }
                    // The new connection captures the current generation, so everything it posts
                    // is accepted until the next disconnect or rebind.
                    this.serviceConnection = new BrokerServiceConnection(this.connectionGeneration.get());
                    // connectionState already holds n here. A reconnect with a start-service
                    // package binds within the app's own package using that package name and true;
                    // otherwise it uses the default package and the service action with false.
                    this.currentEndpoint = this.connectionState == CONNECTION_STATE_RECONNECTING && this.getStartServicePackage() != null ? new AppKeyPair(this.getContext().getPackageName(), this.getStartServicePackage(), true, 129) : new AppKeyPair(this.getDefaultPackage(), this.getServiceAction(), false, 129);
                    // If bind returns false, error 16 is posted in the current generation.
                    // ClientHandler delivers it as an ErrorTask, which may retry or report the
                    // failure.
                    if (!this.serviceSupervisor.bind(new ServiceSupervisor.BindRequest(this.currentEndpoint.getValue(), this.currentEndpoint.getKey(), this.currentEndpoint.getFlags()), this.serviceConnection, this.getClientTag())) {
                        String value = this.currentEndpoint.getValue();
                        String key = this.currentEndpoint.getKey();
                        int n2 = String.valueOf(value).length() + 34 + String.valueOf(key).length();
                        StringBuilder sb = new StringBuilder(n2);
                        sb.append("unable to connect to service: ").append(value).append(" on ").append(key);
                        this.sendErrorMessage(16, null, this.connectionGeneration.get());
                    }
                    break;
                // Unbinding uses the same endpoint values as the bind. The connection is set to
                // null so that a later connect does not unbind again.
                case CONNECTION_STATE_UNCONNECTED:
                    if (this.serviceConnection != null) {
                        this.serviceSupervisor.unbind(this.currentEndpoint.getValue(), this.currentEndpoint.getKey(), this.currentEndpoint.getFlags(), this.serviceConnection, this.getClientTag());
                        this.serviceConnection = null;
                    }
                    break;
            }
        }
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setServiceInfo(zzb connectionInfo) {
        this.serviceInfo = connectionInfo;
    }

    public boolean isBindingRequired() {
        return true;
    }

    @Nullable
    public final Feature[] getFeatures() {
        // Returns null until the broker has answered with connection info; after that it returns
        // the feature array carried in that info.
        zzb info = this.serviceInfo;
        if (info == null) {
            return null;
        }
        return info.iI丨LLL1;
    }

    /**
     * Default is an empty bundle. getRemoteService sends it as the request extras.
     */
    public Bundle buildServiceArgs() {
        return new Bundle();
    }

    /**
     * Raising the generation first makes every queued message from this attempt stale before the
     * state changes. The holders lose their listeners, the broker is dropped, and setState(1)
     * unbinds the service.
     */
    public void disconnect() {
        this.connectionGeneration.incrementAndGet();
        synchronized (this.listenerHolders) {
            int n = this.listenerHolders.size();
            for (int i = 0; i < n; ++i) {
                ((ListenerHolder)this.listenerHolders.get(i)).clear();
            }
            this.listenerHolders.clear();
        }
        Object object = this.brokerLock;
        synchronized (object) {
            this.serviceBroker = null;
        }
        this.setState(1, null);
    }

    /**
     * Returns the key of the endpoint used for the current binding. When not connected, or with no
     * endpoint, it throws RuntimeException.
     */
    public String getCurrentPackage() {
        if (this.isConnected() && this.currentEndpoint != null) {
            return this.currentEndpoint.getKey();
        } else {
            throw new RuntimeException("Failed to connect when checking package");
        }
    }

    /**
     * Performs an atomic test-and-set on stateLock. For example, a ServiceConnectTask tries 2→4
     * and then 3→4, and both fail if disconnect() has already set state 1.
     */
    public final boolean compareAndSetState(int expectedState, int newState, T service) {
        Object stateLock = this.stateLock;
        synchronized (stateLock) {
            if (this.connectionState != expectedState) {
                return false;
            }
            this.setState(newState, service);
            return true;
        }
    }

    /**
     * Releases the resource at once on the calling thread; no deferral takes place here.
     */
    public void requestRelease(@NonNull Releasable releasable) {
        releasable.release();
    }

    /**
     * Falls back to the context's class name when no tag was passed, so bind and unbind always get
     * a non-null tag.
     */
    @Nullable
    public final String getClientTag() {

        return this.clientTag == null ? this.context.getClass().getName() : this.clientTag;
    }

    /**
     * Decides whether a reconnect through the start-service package is possible. It is false after
     * a retry is pending, when the descriptor or start package is empty, or when no class named by
     * the descriptor can be loaded in this process.
     */
    public final boolean isServiceAvailable() {
        if (this.pendingRetry) {
            return false;
        }

        String serviceDescriptor = this.getServiceDescriptor();
        if (TextUtils.isEmpty(serviceDescriptor)) {
            return false;
        }

        String startServicePackage = this.getStartServicePackage();
        if (TextUtils.isEmpty(startServicePackage)) {
            return false;
        }

        try {
            Class clazz = Class.forName(serviceDescriptor);
            return true;
        } catch (ClassNotFoundException classNotFoundException) {
            return false;
        }
    }

    public final boolean isReconnecting() {
        Object object = this.stateLock;
        synchronized (object) {
            return this.connectionState == CONNECTION_STATE_RECONNECTING;
        }
    }

    /**
     * Lets callers tell a service that has just died from one that was never connected: state 5
     * throws DeadObjectException, and any other non-connected state throws IllegalStateException.
     */
    public final T getServiceOrThrow() throws DeadObjectException {
        Object object = this.stateLock;
        synchronized (object) {
            if (this.connectionState == CONNECTION_STATE_SERVICE_DISCONNECTED) {
                throw new DeadObjectException();
            }
            this.checkConnected();
            Preconditions3.checkState(this.service != null, "Client is connected but service is null");
            return this.service;
        }
    }

    public void onServiceSet(int n, T t) {
    }

    @CallSuper
    public void onConnectedService(@NonNull T t) {
        this.lastConnectedTime = System.currentTimeMillis();
    }

    /**
     * Posts what 7 with arg1 set to the given generation. The ErrorTask is built here, on the
     * caller's thread, so its reconnect flag reflects the state at posting time.
     */
    public final void sendErrorMessage(int n, @Nullable Bundle bundle, int n2) {
        Message message = this.handler.obtainMessage(7, n2, -1, new ErrorTask(n, null));
        this.handler.sendMessage(message);
    }

    /**
     * Sends the service request to the broker after binding succeeds. The request carries the
     * client version, package name, extras, scopes and, when needed, an account. The reply arrives
     * on a binder thread through ServiceCallbacks, which posts it back as message 1.
     */
    @WorkerThread
    public void getRemoteService(com.google.android.gms.common.internal.ILil accountAccessor, Set<Scope> set) {
        Bundle bundle = this.buildServiceArgs();
        GetServiceRequest getServiceRequest = new GetServiceRequest(this.clientVersion);
        getServiceRequest.L丨1丨1丨I = this.context.getPackageName();
        getServiceRequest.Ll丨1 = bundle;
        if (set != null) {
            getServiceRequest.ILL = set.toArray(new Scope[set.size()]);
        }
        // If an account is required but the subclass returns null, a placeholder account of type
        // com.google is sent.
        if (this.requiresAccount()) {
            getServiceRequest.lIi丨I = this.getAccount() != null ? this.getAccount() : new Account("<<default account>>", "com.google");
            if (accountAccessor != null) {
                getServiceRequest.丨il = accountAccessor.asBinder();
            }
        } else if (this.usesAccountFromClient()) {
            getServiceRequest.lIi丨I = this.getAccount();
        }
        getServiceRequest.IL丨丨l = EMPTY_FEATURES;
        getServiceRequest.Lil = this.getApiFeatures();
        // Catch order matters: SecurityException propagates to the caller, and a dead broker
        // (DeadObjectException) is reported as suspension cause 1. Other remote or runtime
        // failures become a get-service result with error 8. DeadObjectException must be caught
        // before RemoteException, and SecurityException before RuntimeException.
        try {
            Object object = this.brokerLock;
            synchronized (object) {
                if (this.serviceBroker != null) {
                    this.serviceBroker.getService(new ServiceCallbacks(this, this.connectionGeneration.get()), getServiceRequest);
                } else {
                    Log.w("GmsClient", "mServiceBroker is null, client disconnected");
                }
            }
        } catch (SecurityException securityException) {
            throw securityException;
        } catch (DeadObjectException deadObjectException) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", deadObjectException);
            this.sendSuspendedMessage(1);
        } catch (RemoteException remoteException) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", remoteException);
            this.sendGetServiceResult(8, null, null, this.connectionGeneration.get());
        } catch (RuntimeException runtimeException) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", runtimeException);
            this.sendGetServiceResult(8, null, null, this.connectionGeneration.get());
        }
    }

    /**
     * Posts a retry message with error 16 in arg2. While reconnecting it posts what 5 and marks
     * pendingRetry, so the next failure is reported instead of starting another reconnect.
     * Otherwise it posts what 4, which may start a reconnect.
     */
    public final void scheduleRetry(int n) {
        int n2;
        if (this.isReconnecting()) {
            this.pendingRetry = true;
            n2 = 5;
        } else {
            n2 = 4;
        }
        this.handler.sendMessage(this.handler.obtainMessage(n2, this.connectionGeneration.get(), 16));
    }

    /**
     * Posts what 1 with a ServiceConnectTask. The generation n2 comes from the ServiceCallbacks,
     * so a reply to an older request is dropped.
     */
    public void sendGetServiceResult(int n, IBinder iBinder, Bundle bundle, int n2) {
        Message message = this.handler.obtainMessage(1, n2, -1, new ServiceConnectTask(n, iBinder, bundle));
        this.handler.sendMessage(message);
    }

    /**
     * Posts what 6 in the current generation with the suspension cause in arg2. ClientHandler then
     * notifies onConnectionSuspended and returns the state to UNCONNECTED.
     */
    public void sendSuspendedMessage(int n) {
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(6, this.connectionGeneration.get(), n));
    }

    /**
     * Stores the callbacks before the state change, because setState may post a bind error that
     * needs them. It then moves to CONNECTING, which binds.
     */
    public void connect(@NonNull ConnectionProgressCallbacks connectionProgressCallbacks) {
        this.progressCallbacks = Preconditions3.checkNotNull(connectionProgressCallbacks, "Connection progress callbacks cannot be null.");
        this.setState(CONNECTION_STATE_CONNECTING, null);
    }

    /**
     * Delivers the result of binding: code 0 once the broker binder has arrived, or 16 when
     * binding failed or the binder was null.
     */
    public final class ErrorTask extends ConnectionTask {

        /**
         * Captured when the task is built, so the retry decision in onFailure uses the state at
         * posting time, not at delivery time.
         */
        private final boolean fromReconnect = GmsClient.this.isReconnecting();

        @BinderThread
        public ErrorTask(int errorCode, @Nullable Bundle bundle) {
            super(errorCode, null);
        }

        /**
         * On success the next step is handed to the progress callbacks; ProgressForwarder responds
         * by calling getRemoteService.
         */
        @Override
        public final boolean verifyDescriptor() {
            GmsClient.this.progressCallbacks.onReportProgress(ConnectionResult.RESULT_SUCCESS);
            return true;
        }

        @Override
        public final void onFailure(ConnectionResult connectionResult) {
            // On the first failed bind of an app that needs the Play app, a retry is scheduled
            // when the start-service package is usable. A failure during a reconnect is always
            // reported.
            if (!this.fromReconnect && GmsClient.this.requiresGooglePlayApp() && GmsClient.canConnectService(GmsClient.this)) {
                GmsClient.scheduleRetryFor(GmsClient.this, 16);
                return;
            }
            GmsClient.this.progressCallbacks.onReportProgress(connectionResult);
            GmsClient.this.recordConnectionFailure(connectionResult);
        }
    }

    public static ArrayList getListenerHolders(GmsClient g) {
        return g.listenerHolders;
    }

    public static boolean canConnectService(GmsClient g) {
        return g.isServiceAvailable();
    }

    public static OnConnectionFailedListener getFailedListener(GmsClient g) {
        return g.connectionFailedListener;
    }

    /**
     * Passes a null service, so this may only be used for states other than CONNECTED; setState
     * rejects state 4 with null.
     */
    public static void setConnectionState(GmsClient g, int n, IInterface service) {
        g.setState(n, null);
    }

    public static boolean tryCompareAndSetState(GmsClient g, int n, int n2, IInterface service) {
        return g.compareAndSetState(n, n2, service);
    }

    public static void setConnectionInfo(GmsClient g, zzb connectionInfo) {
        g.setServiceInfo(connectionInfo);
    }

    public static ConnectionResult getConnectionResult(GmsClient g) {
        return g.connectionResult;
    }

    public static ConnectionCallbacks getConnectionCallbacks(GmsClient g) {
        return g.connectionCallbacks;
    }

    public static Object getBrokerLock(GmsClient g) {
        return g.brokerLock;
    }

    public static boolean isPendingRetry(GmsClient g) {
        return g.pendingRetry;
    }

    public static void scheduleRetryFor(GmsClient g, int n) {
        g.scheduleRetry(16);
    }

    public static ConnectionResult setConnectionResult(GmsClient g, ConnectionResult result) {
        g.connectionResult = result;
        return result;
    }

    public static GmsServiceBroker setServiceBroker(GmsClient client, GmsServiceBroker broker) {
        client.serviceBroker = broker;
        return broker;
    }

    /**
     * Handles the broker's get-service reply (message 1). On code 0 it checks the returned binder
     * and, if it fits, completes the connection.
     */
    public final class ServiceConnectTask extends ConnectionTask {

        public final IBinder binder;

        @BinderThread
        public ServiceConnectTask(int errorCode, IBinder binder, Bundle bundle) {
            super(errorCode, bundle);
            this.binder = binder;
        }

        @Override
        public final void onFailure(ConnectionResult connectionResult) {
            if (GmsClient.getFailedListener(GmsClient.this) != null) {
                GmsClient.getFailedListener(GmsClient.this).onConnectionFailed(connectionResult);
            }
            GmsClient.this.recordConnectionFailure(connectionResult);
        }

        /**
         * The remote descriptor must equal getServiceDescriptor() before the binder is converted.
         * A dead binder or a mismatch returns false, and notifyListener turns that into error 8.
         */
        @Override
        public final boolean verifyDescriptor() {
            String interfaceDescriptor;
            try {
                interfaceDescriptor = this.binder.getInterfaceDescriptor();
            } catch (RemoteException remoteException) {
                Log.w("GmsClient", "service probably died");
                return false;
            }
            if (!GmsClient.this.getServiceDescriptor().equals(interfaceDescriptor)) {
                String string2 = GmsClient.this.getServiceDescriptor();
                int n = String.valueOf(string2).length() + 34 + String.valueOf(interfaceDescriptor).length();
                StringBuilder stringBuilder = new StringBuilder(n);
                stringBuilder.append("service descriptor mismatch: ").append(string2).append(" vs. ").append(interfaceDescriptor);
                return false;
            }
            // The state moves to CONNECTED only from CONNECTING or RECONNECTING. If disconnect()
            // ran in the meantime, both attempts fail and the reply is treated as a failure.
            T t = GmsClient.this.asInterface(this.binder);
            if (t != null && (GmsClient.tryCompareAndSetState(GmsClient.this, 2, 4, t) || GmsClient.tryCompareAndSetState(GmsClient.this, 3, 4, t))) {
                GmsClient.setConnectionResult(GmsClient.this, null);
                Bundle bundle = GmsClient.this.getServiceExtras();
                if (GmsClient.getConnectionCallbacks(GmsClient.this) != null) {
                    GmsClient.getConnectionCallbacks(GmsClient.this).onConnected(bundle);
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Base for the message-1 and message-7 tasks. The holder is always created with listener true,
     * so delivery reaches notifyListener unless clear() ran first.
     */
    public abstract class ConnectionTask extends ListenerHolder<Boolean> {

        public final int errorCode;
        public final Bundle extras;

        @BinderThread
        public ConnectionTask(int errorCode, Bundle bundle) {
            super(true);
            this.errorCode = errorCode;
            this.extras = bundle;
        }

        /**
         * Every path except a verified success first returns the state to UNCONNECTED, so the
         * binding is released before the failure is reported.
         */
        @Override
        public final void notifyListener(Boolean bl) {
            PendingIntent pendingIntent = null;
            // A null value also resets the state to UNCONNECTED, which releases the binding.
            if (bl == null) {
                GmsClient.setConnectionState(GmsClient.this, 1, null);
                return;
            }
            // Any other error code becomes a ConnectionResult, with the PendingIntent stored under
            // "pendingIntent" in the extras when present; a bind failure, for example, yields
            // ConnectionResult(16, null).
            switch (this.errorCode) {
                default: {
                    GmsClient.setConnectionState(GmsClient.this, 1, null);
                    if (this.extras != null) {
                        pendingIntent = (PendingIntent) this.extras.getParcelable("pendingIntent");
                    }

                    this.onFailure(new ConnectionResult(this.errorCode, pendingIntent));
                    break;
                }
                case 0: {
                    if (!this.verifyDescriptor()) {
                        GmsClient.setConnectionState(GmsClient.this, 1, null);
                        this.onFailure(new ConnectionResult(8, null));
                    }
                    break;
                }
                // Code 10 is treated as unrecoverable: after unbinding, the handler thread throws
                // IllegalStateException naming the task class, the service action and the
                // descriptor.
                case 10: {
                    GmsClient.setConnectionState(GmsClient.this, 1, null);
                    throw new IllegalStateException(String.format("A fatal developer error has occurred. Class name: %s. Start service action: %s. Service Descriptor: %s. ", this.getClass().getSimpleName(), GmsClient.this.getServiceAction(), GmsClient.this.getServiceDescriptor()));
                }
            }
        }

        @Override
        public final void notifyUnavailable() {
        }

        public abstract void onFailure(ConnectionResult connectionResult);

        public abstract boolean verifyDescriptor();
    }

    /**
     * Static Binder stub, so it holds its client explicitly; connectionId is the generation at
     * request time and is copied into the posted result.
     */
    public static final class ServiceCallbacks extends ServiceCallbacksStub.Stub {

        public GmsClient client;
        public final int connectionId;

        public ServiceCallbacks(@NonNull GmsClient gmsClient, int n) {
            this.client = gmsClient;
            this.connectionId = n;
        }

        /**
         * The client reference is cleared after the first reply, so a second reply on the same
         * callbacks fails the not-null check.
         */
        @BinderThread
        @Override
        public final void onPostInitComplete(int n, @NonNull IBinder iBinder, @Nullable Bundle bundle) {
            Preconditions3.checkNotNull(this.client, "onPostInitComplete can be called only once per call to getRemoteService");
            this.client.sendGetServiceResult(n, iBinder, bundle, this.connectionId);
            this.client = null;
        }

        /**
         * Stores the connection info first, so getFeatures is set before the result is posted; it
         * then continues with the bundle carried inside the info.
         */
        @Override
        @BinderThread
        public final void onPostInitCompleteWithConnectionInfo(int n, @NonNull IBinder iBinder, @NonNull zzb connectionInfo) {
            Preconditions3.checkNotNull(this.client, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
            Preconditions3.checkNotNull(connectionInfo);
            GmsClient.setConnectionInfo(this.client, connectionInfo);
            this.onPostInitComplete(n, iBinder, connectionInfo.l丨Li1LL);
        }

        @BinderThread
        @Override
        public final void onAccountValidationComplete(int n, @Nullable Bundle bundle) {
            // This callback is ignored apart from the log entry.
            Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
        }
    }

    /**
     * Each instance belongs to one bind and tags its messages with the generation it was created
     * in, so callbacks from a replaced binding are dropped by ClientHandler.
     */
    public final class BrokerServiceConnection implements ServiceConnection {
        public final int generation;

        public BrokerServiceConnection(int n) {
            this.generation = n;
        }

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // A null binder leads to a retry with error 16 instead of a broker.
            if (iBinder == null) {
                GmsClient.scheduleRetryFor(GmsClient.this, 16);
                return;
            }
            IInterface localInterface;
            Object object = GmsClient.getBrokerLock(GmsClient.this);
            synchronized (object) {
                // Within the same process the broker object is used directly; otherwise a proxy
                // wraps the binder. brokerLock keeps this apart from getRemoteService and
                // disconnect.
                localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                GmsClient.setServiceBroker(GmsClient.this, localInterface != null && localInterface instanceof GmsServiceBroker ? (GmsServiceBroker) localInterface : new ServiceBrokerProxy(iBinder));
            }
            // Error code 0 means success: ClientHandler delivers an ErrorTask that reports success
            // and leads to getRemoteService.
            GmsClient.this.sendErrorMessage(0, null, this.generation);
        }

        /**
         * Drops the broker so that getRemoteService stops using it, then posts suspension cause 1
         * in this connection's generation.
         */
        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            Object object = GmsClient.getBrokerLock(GmsClient.this);
            synchronized (object) {
                GmsClient.setServiceBroker(GmsClient.this, null);
            }
            Handler handler = GmsClient.this.handler;
            handler.sendMessage(handler.obtainMessage(6, this.generation, 1));
        }
    }

    public interface ConnectionProgressCallbacks {
        void onReportProgress(@NonNull ConnectionResult connectionResult);
    }

    /**
     * Default progress handling: a success continues with getRemoteService for the subclass
     * scopes, and a failure goes to the failed listener if one was given.
     */
    public class ProgressForwarder implements ConnectionProgressCallbacks {

        public ProgressForwarder() {
        }

        @Override
        public void onReportProgress(@NonNull ConnectionResult connectionResult) {
            if (connectionResult.isSuccess()) {
                GmsClient.this.getRemoteService(null, GmsClient.this.getScopes());
                return;
            }
            if (GmsClient.getFailedListener(GmsClient.this) != null) {
                GmsClient.getFailedListener(GmsClient.this).onConnectionFailed(connectionResult);
            }
        }
    }

    /**
     * Runs every connection step on the client's looper thread. Codes: 1 get-service reply, 2
     * callback when connected, 3 failure with PendingIntent, 4 retry, 5 retry while reconnecting,
     * 6 suspension, 7 bind result.
     */
    public final class ClientHandler extends BaseHandler {
        public ClientHandler(Looper looper) {
            super(looper);
        }

        /**
         * Used when a callback message is dropped: the holder reports it as unavailable and
         * removes itself from the client's list.
         */
        public static void releaseMessageHolder(Message message) {
            GmsClient.ListenerHolder listenerHolder = (GmsClient.ListenerHolder) message.obj;
            listenerHolder.notifyUnavailable();
            listenerHolder.unregister();
        }

        @Override
        public final void handleMessage(Message message) {
            // Messages from an earlier connection attempt are dropped.
            if (GmsClient.this.connectionGeneration.get() != message.arg1) {
                if (ClientHandler.isCallbackMessage(message)) {
                    ClientHandler.releaseMessageHolder(message);
                }
                return;
            }
            // Connection-step messages (1, 7, 5, and 4 when the Play app isn't required) only
            // matter while connecting; after a disconnect or completed connect they are dropped.
            if ((message.what == 1 || message.what == 7 || (message.what == 4 && !GmsClient.this.requiresGooglePlayApp()) || message.what == 5) && !GmsClient.this.isConnecting()) {
                ClientHandler.releaseMessageHolder(message);
                return;
            }
            // Retry: the error is remembered, and a usable start-service package leads to
            // RECONNECTING, which rebinds. Otherwise the stored error, or 8, is reported as the
            // failure.
            if (message.what == 4) {
                GmsClient.setConnectionResult(GmsClient.this, new ConnectionResult(message.arg2));
                if (GmsClient.canConnectService(GmsClient.this) && !GmsClient.isPendingRetry(GmsClient.this)) {
                    GmsClient.setConnectionState(GmsClient.this, 3, null);
                    return;
                }

                ConnectionResult result;
                if (GmsClient.getConnectionResult(GmsClient.this) != null) {
                    result = GmsClient.getConnectionResult(GmsClient.this);
                } else {
                    result = new ConnectionResult(8);
                }
                GmsClient.this.progressCallbacks.onReportProgress(result);
                GmsClient.this.recordConnectionFailure(result);
                return;
            }
            // A retry during a reconnect is not attempted again; the stored error, or 8 when none
            // was stored, is reported.
            if (message.what == 5) {
                ConnectionResult result;
                if (GmsClient.getConnectionResult(GmsClient.this) != null) {
                    result = GmsClient.getConnectionResult(GmsClient.this);
                } else {
                    result = new ConnectionResult(8);
                }

                GmsClient.this.progressCallbacks.onReportProgress(result);
                GmsClient.this.recordConnectionFailure(result);
                return;
            }
            // arg2 is the error code; the PendingIntent is used only if obj is one.
            if (message.what == 3) {
                PendingIntent pendingIntent = message.obj instanceof PendingIntent ? (PendingIntent) message.obj : null;
                ConnectionResult result = new ConnectionResult(message.arg2, pendingIntent);
                GmsClient.this.progressCallbacks.onReportProgress(result);
                GmsClient.this.recordConnectionFailure(result);
                return;
            }
            // Goes to SERVICE_DISCONNECTED so that getServiceOrThrow throws DeadObjectException
            // while the callbacks run, then moves 5→1, which unbinds. If a callback started a new
            // connection, that move is skipped.
            if (message.what == 6) {
                GmsClient.setConnectionState(GmsClient.this, 5, null);
                if (GmsClient.getConnectionCallbacks(GmsClient.this) != null) {
                    GmsClient.getConnectionCallbacks(GmsClient.this).onConnectionSuspended(message.arg2);
                }
                GmsClient.this.recordSuspension(message.arg2);
                GmsClient.tryCompareAndSetState(GmsClient.this, 5, 1, null);
                return;
            }
            // A general callback is delivered only while connected; otherwise its holder is
            // released.
            if (message.what == 2 && !GmsClient.this.isConnected()) {
                ClientHandler.releaseMessageHolder(message);
                return;
            }
            // What remains for 1, 7 and connected 2 is normal delivery, which also unregisters the
            // holder.
            if (ClientHandler.isCallbackMessage(message)) {
                ((ListenerHolder)message.obj).deliverNotification();
                return;
            }
            int what = message.what;
            Log.wtf("GmsClient", new StringBuilder(45).append("Don't know how to handle message: ").append(what).toString(), new Exception());
        }

        /**
         * These three codes carry a ListenerHolder in obj; the others carry only ints.
         */
        public static boolean isCallbackMessage(Message message) {
            return message.what == 2 || message.what == 1 || message.what == 7;
        }
    }

    /**
     * Wraps a one-shot callback. The listener can be cleared at any time, so a late delivery calls
     * notifyUnavailable instead of notifyListener.
     */
    public abstract class ListenerHolder<TListener> {
        public boolean delivered;
        public TListener listener;

        public ListenerHolder(TListener listener) {
            this.listener = listener;
            this.delivered = false;
        }

        public abstract void notifyListener(TListener listener);

        public abstract void notifyUnavailable();

        /**
         * Clearing under the holder's own lock keeps deliverNotification from reading a listener
         * that is half removed.
         */
        public final void clear() {
            synchronized (this) {
                this.listener = null;
                return;
            }
        }

        /**
         * Clears first and then removes from the client list under that list's lock, matching the
         * lock disconnect() uses.
         */
        public final void unregister() {
            this.clear();
            Object object = GmsClient.getListenerHolders(GmsClient.this);
            synchronized (object) {
                GmsClient.getListenerHolders(GmsClient.this).remove(this);
            }
        }

        /**
         * Reads the listener under the lock but calls it outside the lock, so a listener that
         * calls back into the holder cannot deadlock. A second delivery only logs a warning.
         */
        public final void deliverNotification() {
            TListener currentListener;
            synchronized (this) {
                currentListener = this.listener;
                if (this.delivered) {
                    String string2 = String.valueOf(this);
                    int n = string2.length() + 47;
                    StringBuilder stringBuilder = new StringBuilder(n);
                    stringBuilder.append("Callback proxy ").append(string2).append(" being reused. This is not safe.");
                    Log.w("GmsClient", stringBuilder.toString());
                }
            }
            if (currentListener != null) {
                // If the listener throws, notifyUnavailable runs and the exception propagates, so
                // delivered stays false and the holder stays registered.
                try {
                    this.notifyListener(currentListener);
                } catch (RuntimeException runtimeException) {
                    this.notifyUnavailable();
                    throw runtimeException;
                }
            } else {
                this.notifyUnavailable();
            }
            // Marked delivered and unregistered only after a normal return.
            synchronized (this) {
                this.delivered = true;
            }
            this.unregister();
        }
    }

    /**
     * Context, looper, supervisor and availability must be non-null; the callbacks, failure
     * listener and tag may be null and are checked where used.
     */
    public GmsClient(Context context, Looper looper, ServiceSupervisor serviceSupervisor, ApiAvailability apiAvailability, int n, ConnectionCallbacks connectionCallbacks, @Nullable OnConnectionFailedListener onConnectionFailedListener, @Nullable String str) {
        this.brokerLock = new Object();
        this.listenerHolders = new ArrayList<>();
        this.context = Preconditions3.checkNotNull(context, "Context must not be null");
        this.looper = Preconditions3.checkNotNull(looper, "Looper must not be null");
        this.serviceSupervisor = Preconditions3.checkNotNull(serviceSupervisor, "Supervisor must not be null");
        this.apiAvailability = Preconditions3.checkNotNull(apiAvailability, "API availability must not be null");
        // The handler is bound to the given looper, so every connection step and callback in this
        // class runs on that looper's thread.
        this.handler = new ClientHandler(looper);
        this.clientVersion = n;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = onConnectionFailedListener;
        this.clientTag = str;
    }

    public interface Releasable {
        void release();
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult connectionResult);
    }

    public interface ConnectionCallbacks {
        void onConnected(@Nullable Bundle bundle);
        void onConnectionSuspended(int n);
    }
}
