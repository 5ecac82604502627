/*
 * Runs every Google API client connection on one handler thread. Callers post numbered messages to
 * the handler, and handleMessage routes each one to the ApiInstance registered for a client key.
 * Each ApiInstance owns one client, a queue of pending calls, trackers waiting for a connection
 * result, and features whose absence held calls back. Calls run when the client is connected and
 * its features are recent enough; otherwise they wait, retry on timers or fail with a Status.
 * Delayed messages drive reconnects, idle disconnects, resume timeouts and feature retries, timed
 * by initialDelayMs, sessionTimeoutMs and retryDelayMs, and most instance state is asserted to be
 * touched only on the handler thread.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

public class GoogleApiManager implements Handler.Callback {
    /**
     * Created lazily in getInstance while lock is held, so all callers share one manager.
     */
    @GuardedBy("lock")
    public static GoogleApiManager instance;
    /**
     * Status code 4 used to fail queued calls when an instance is unregistered, and to fail
     * requests whose requestId no longer matches signOutCount.
     */
    public static final Status signOutStatus = new Status(4, "Sign-out occurred while this API call was in progress.");
    /**
     * Used when a connection fails with error code 4, failing every queued call of that instance.
     */
    public static final Status signInRequiredStatus = new Status(4, "The user must be signed in to make this API call.");
    /**
     * Guards creation of instance and is also held inside tryResolveError.
     */
    public static final Object lock = new Object();
    /**
     * Delay before a reconnect attempt (message 9) and before rechecking a missing feature
     * (message 15).
     */
    public long initialDelayMs = 5000;
    /**
     * Delay after which a suspended instance gives up (message 11) and after which calls waiting
     * on a missing feature are failed (message 16).
     */
    public long sessionTimeoutMs = 120000;
    /**
     * Delay between idle checks (message 12). Message 1 sets it to 10000 when its Boolean is true
     * and to 300000 otherwise, and message 6 sets 300000 when the app is not in the foreground.
     */
    public long retryDelayMs = 10000;
    public final AtomicInteger sequenceGenerator = new AtomicInteger(1);
    /**
     * Compared with each PendingClientRequest's requestId; a call to an API that requires sign-in
     * runs only when the two are equal.
     */
    public final AtomicInteger signOutCount = new AtomicInteger(0);
    /**
     * Entries are created in registerApi and removed only by message 10; every message handler
     * looks instances up here by key.
     */
    public final Map<ClientKey<?>, ApiInstance<?>> clients = new ConcurrentHashMap<>(5, 0.75f, 1);
    @GuardedBy("lock")
    public final Set<ClientKey<?>> keysInUse = new ArraySet<>();
    /**
     * Keys of APIs that require sign-in, added by registerApi; message 10 unregisters and removes
     * all of them, then empties the set.
     */
    public final Set<ClientKey<?>> keysToRemove = new ArraySet<>();
    public final Context context;
    public final Handler handler;
    public final PlayServicesAvailabilityHelper availability;
    public final ResourceIdCache registry;

    /**
     * Returns true for every known message id and false, after a warning, for unknown ones. Ids: 1
     * idle-check delay, 2 connection results, 3 reconnect all, 4/8/13 run a call, 5 fail after a
     * canceled resolution, 6 foreground setup, 7 register, 9 reconnect, 10 drop sign-in APIs, 11
     * resume timeout, 12 idle check, 14 idle disconnect with a result, 15 feature retry, 16
     * feature cancel.
     */
    @Override
    @WorkerThread
    public boolean handleMessage(Message message) {
        ApiInstance<?> apiInstance;
        switch (message.what) {
            case 14:
                // Answers through the request's holder: false when the key has no instance,
                // otherwise whether disconnectIfIdle actually disconnected the client.
                KeyCheckRequest request = (KeyCheckRequest) message.obj;
                ClientKey<?> key = request.getKey();
                if (!this.clients.containsKey(key)) {
                    request.getHolder().setResult(false);
                    break;
                } else {
                    ApiInstance clientApiInstance = this.clients.get(key);
                    request.getHolder().setResult(ApiInstance.disconnectIfIdleFor(clientApiInstance, false));
                    break;
                }
            case 13:
            case 8:
            case 4:
                // The call's API may not be registered yet, so it is registered and connected on
                // first use, and the lookup is then repeated.
                PendingClientRequest pendingClientRequest = (PendingClientRequest) message.obj;
                apiInstance = this.clients.get(pendingClientRequest.client.Ilil());
                if (apiInstance == null) {
                    registerApi(pendingClientRequest.client);
                    apiInstance = this.clients.get(pendingClientRequest.client.Ilil());
                }
                // A call to a sign-in API runs only when it was issued under the current sign-out
                // count. For example, requestId 0 while signOutCount is 1 fails with signOutStatus
                // and unregisters the instance.
                if (!apiInstance.requiresSignIn() || this.signOutCount.get() == pendingClientRequest.requestId) {
                    apiInstance.enqueueCall(pendingClientRequest.listener);
                    break;
                } else {
                    pendingClientRequest.listener.fail(signOutStatus);
                    apiInstance.unregister();
                    break;
                }
            case 12:
                // Periodic idle check scheduled by scheduleHeartbeat or message 1; keys that are
                // no longer registered are ignored.
                if (this.clients.containsKey(message.obj)) {
                    this.clients.get(message.obj).disconnectIfIdleAndRetry();
                    break;
                }
                break;
            case 11:
                // Fires sessionTimeoutMs after a suspension; resume fails the calls only if the
                // instance is still waiting to reconnect.
                if (this.clients.containsKey(message.obj)) {
                    this.clients.get(message.obj).resume();
                    break;
                }
                break;
            case 10:
                // Each key here requires sign-in, so unregister fails its queued calls with
                // signOutStatus and reports code 4 to trackers before the entry is dropped.
                for (ClientKey<?> clientKey : this.keysToRemove) {
                    this.clients.remove(clientKey).unregister();
                }
                this.keysToRemove.clear();
                break;
            case 9:
                // Sent initialDelayMs after a suspension or after error 18; it reconnects only if
                // the instance is still waiting for that.
                if (this.clients.containsKey(message.obj)) {
                    this.clients.get(message.obj).reconnectIfAwaiting();
                    break;
                }
                break;
            case 7:
                registerApi((GoogleApi<?>) message.obj);
                break;
            case 6:
                // Posted by the constructor, so it is the first message handled. From Oreo on,
                // with an Application context, a ForwardingListener on this manager is added to
                // ForegroundTracker, and starting in the background lengthens the idle-check delay
                // to 300000 ms.
                if (SdkChecks.isAtLeastOreo() && this.context.getApplicationContext() instanceof Application) {
                    ForegroundTracker.initialize((Application) this.context.getApplicationContext());
                    ForegroundTracker.getInstance().addListener(new ForwardingListener(this));
                    if (!ForegroundTracker.getInstance().checkForeground(true)) {
                        this.retryDelayMs = 300000;
                        break;
                    }
                }
                break;
            case 5:
                // arg1 carries the client id set by onConnectionError, not an error code; the
                // matching instance is found by a linear search over all clients.
                int errorCode = message.arg1;
                ConnectionResult result = (ConnectionResult) message.obj;
                apiInstance = null;
                for (ApiInstance<?> candidate : this.clients.values()) {
                    if (candidate.getClientId() == errorCode) {
                        apiInstance = candidate;
                        break;
                    }
                }
                if (apiInstance != null) {
                    String errorString = this.availability.getErrorString(result.getErrorCode());
                    String string = result.getErrorMessage();
                    // The StringBuilder size is only a starting capacity. String.valueOf turns a
                    // null error string or message into "null", both for sizing and in the text.
                    apiInstance.failAllCalls(new Status(17, new StringBuilder(69 + String.valueOf(errorString).length() + String.valueOf(string).length()).append("Error resolution was canceled by the user, original error message: ").append(errorString).append(": ").append(string).toString()));
                    break;
                } else {
                    // Reached when no registered instance has that client id, for example if
                    // message 10 removed its key before this message ran.
                    Log.wtf("GoogleApiManager", new StringBuilder(76).append("Could not find API instance ").append(errorCode).append(" while trying to fail enqueued calls.").toString(), new Exception());
                    break;
                }
            case 3:
                // Each stored error is cleared first, so a later enqueueCall does not replay a
                // stale failure instead of connecting.
                for (ApiInstance<?> apiInstance2 : this.clients.values()) {
                    apiInstance2.clearError();
                    apiInstance2.connect();
                }
                break;
            case 2:
                ConnectionResultTracker tracker = (ConnectionResultTracker) message.obj;
                // Each key gets a result now when one is known. Otherwise the tracker is parked on
                // the instance and receives its result from notifyPendingResults when the
                // connection attempt ends. A key with no instance records code 13 and ends the
                // loop.
                for (ClientKey<?> element : tracker.getKeySet()) {
                    ApiInstance<?> instance = this.clients.get(element);
                    if (instance == null) {
                        tracker.recordResult(element, new ConnectionResult(13), null);
                        break;
                    } else if (instance.isConnected()) {
                        tracker.recordResult(element, ConnectionResult.RESULT_SUCCESS, instance.getClient().IL1Iii());
                    } else if (instance.getLastError() != null) {
                        tracker.recordResult(element, instance.getLastError(), null);
                    } else {
                        instance.addPendingResult(tracker);
                        instance.connect();
                    }
                }
                break;
            case 1:
                // Example: obj true sets 10000 ms and false sets 300000 ms. All pending idle
                // checks are dropped, and one per registered key is rescheduled with the new
                // delay.
                this.retryDelayMs = ((Boolean) message.obj).booleanValue() ? 10000L : 300000L;
                this.handler.removeMessages(12);
                for (ClientKey<?> key2 : this.clients.keySet()) {
                    Handler handler2 = this.handler;
                    handler2.sendMessageDelayed(handler2.obtainMessage(12, key2), this.retryDelayMs);
                }
                break;
            case 15:
                // Sent initialDelayMs after a call found a feature missing; scheduleFeatureRetry
                // reruns the queue or reconnects if the feature is still pending.
                KeyFeaturePair keyFeaturePair = (KeyFeaturePair) message.obj;
                if (this.clients.containsKey(KeyFeaturePair.getKey(keyFeaturePair))) {
                    ApiInstance.retryFeatureCheck(this.clients.get(KeyFeaturePair.getKey(keyFeaturePair)), keyFeaturePair);
                    break;
                }
                break;
            case 16:
                // Sent sessionTimeoutMs after a feature first went missing; fails the calls still
                // waiting for that feature.
                KeyFeaturePair keyFeaturePair2 = (KeyFeaturePair) message.obj;
                if (this.clients.containsKey(KeyFeaturePair.getKey(keyFeaturePair2))) {
                    ApiInstance.cancelFeatureCalls(this.clients.get(KeyFeaturePair.getKey(keyFeaturePair2)), keyFeaturePair2);
                    break;
                }
                break;
            default:
                Log.w("GoogleApiManager", new StringBuilder(31).append("Unknown message id: ").append(message.what).toString());
                return false;
        }
        return true;
    }

    /**
     * Equality uses both key and feature, so the same missing feature is tracked once per API in
     * pendingFeatures. The pair object is also the handler message object, and
     * Handler.removeMessages matches objects by identity, so callers reuse the stored instance.
     */
    public static final class KeyFeaturePair {
        public final ClientKey<?> key;
        public final Feature feature;

        public KeyFeaturePair(ClientKey<?> clientKey, Feature feature2) {
            this.key = clientKey;
            this.feature = feature2;
        }

        @Override
        public final boolean equals(Object other) {
            if (other == null || !(other instanceof KeyFeaturePair)) {
                return false;
            }
            KeyFeaturePair keyFeaturePair = (KeyFeaturePair) other;
            return true == ObjectUtils.equal(this.key, keyFeaturePair.key) && true == ObjectUtils.equal(this.feature, keyFeaturePair.feature);
        }

        @Override
        public final int hashCode() {
            return ObjectUtils.hash(this.key, this.feature);
        }

        @Override
        public final String toString() {
            return ObjectUtils.toStringHelper(this).add("key", this.key).add("feature", this.feature).toString();
        }

        /**
         * Delegates to the two-argument constructor; the listener argument is not stored.
         */
        public KeyFeaturePair(ClientKey clientKey, Feature feature2, ForwardingListener forwardingListener) {
            this(clientKey, feature2);
        }

        public static ClientKey getKey(KeyFeaturePair keyFeaturePair) {
            return keyFeaturePair.key;
        }

        public static Feature getFeature(KeyFeaturePair keyFeaturePair) {
            return keyFeaturePair.feature;
        }
    }

    /**
     * Each ApiInstance.connect creates a fresh one and hands it to the client. It collects sign-in
     * results and forwards failures to the owning ApiInstance, looked up by apiKey.
     */
    public final class SignInConnectionCallbacks implements SignInCallbacks, BaseClient.ConnectionProgressCallbacks {
        public IAccountAccessor accountAccessor = null;
        public Set<Scope> grantedScopes = null;
        public boolean ready = false;
        public final Api.Client client;
        public final ClientKey<?> apiKey;

        public SignInConnectionCallbacks(Api.Client client2, ClientKey<?> clientKey) {
            this.client = client2;
            this.apiKey = clientKey;
        }

        /**
         * The instance is looked up in clients at call time, so it must still be registered when
         * sign-in fails.
         */
        @Override
        @WorkerThread
        public final void onSignInFailed(ConnectionResult connectionResult) {
            ((ApiInstance) GoogleApiManager.this.clients.get(this.apiKey)).handleConnectionError(connectionResult);
        }

        /**
         * A missing accessor or missing scopes count as a failure with ConnectionResult code 4
         * instead of storing nulls.
         */
        @Override
        @WorkerThread
        public final void onSignInSuccess(IAccountAccessor accountAccessor2, Set<Scope> grantedScopes2) {
            if (accountAccessor2 == null || grantedScopes2 == null) {
                Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                onSignInFailed(new ConnectionResult(4));
                return;
            }
            this.accountAccessor = accountAccessor2;
            this.grantedScopes = grantedScopes2;
            dispatchSignIn();
        }

        /**
         * Progress may arrive on any thread, so it is posted to the handler thread as a
         * ConnectionResultNotifier.
         */
        @Override
        public final void onReportProgress(@NonNull ConnectionResult progressResult) {
            GoogleApiManager.this.handler.post(new ConnectionResultNotifier(this, progressResult));
        }

        /**
         * Sends the stored accessor and scopes to the client only when ready is set and an
         * accessor has arrived. If either is missing it does nothing, so it can be called again
         * once the other condition holds.
         */
        @WorkerThread
        public final void dispatchSignIn() {
            if (this.ready && this.accountAccessor != null) {
                this.client.l丨Li1LL(this.accountAccessor, this.grantedScopes);
            }
        }

        public static boolean markReady(SignInConnectionCallbacks callbacks, boolean ready) {
            callbacks.ready = true;
            return true;
        }

        public static Api.Client getClient(SignInConnectionCallbacks callbacks) {
            return callbacks.client;
        }

        public static ClientKey getApiKey(SignInConnectionCallbacks callbacks) {
            return callbacks.apiKey;
        }

        /**
         * Static access to dispatchSignIn for code outside this class.
         */
        public static void dispatchSignInFor(SignInConnectionCallbacks callbacks) {
            callbacks.dispatchSignIn();
        }
    }

    /**
     * Connection state for one key: one client, a FIFO queue of calls, trackers waiting for a
     * result, registered listeners, and features whose absence postponed calls. awaitingReconnect
     * marks that messages 9 and 11 may be pending for this key, and lastError keeps a failure that
     * happened while no calls were queued.
     */
    public final class ApiInstance<O extends Api.ApiOptions> implements ConnectionCallbacks, ConnectionHandler {
        public final Api.Client client;
        public final Api.AnyClient signInClient;
        public final ClientKey<O> apiKey;
        public final Queue<StatusConverter> pendingCalls = new LinkedList();
        public final int clientId;
        public final Set<ConnectionResultTracker> pendingResults = new HashSet();
        public final Map<IdentityKey<?>, RegistrationHolder> listeners = new HashMap();
        public final List<KeyFeaturePair> pendingFeatures = new ArrayList();
        public final ConnectionSource connectionSource;
        public ConnectionResult lastError = null;
        public final ClientHelper clientHelper;
        public boolean awaitingReconnect;

        /**
         * Builds the client on the handler's looper with this instance as its callbacks. A
         * LifecycleClient is attached and leaves signInClient null; any other client is also used
         * as signInClient. clientHelper exists only when client.Ilil() is true, the same check
         * connect makes before using it.
         */
        @WorkerThread
        public ApiInstance(GoogleApi<O> api) {
            this.client = api.I1I(GoogleApiManager.this.handler.getLooper(), this);
            if (this.client instanceof LifecycleClient) {
                ((LifecycleClient) this.client).attachLifecycle();
                this.signInClient = null;
            } else {
                this.signInClient = this.client;
            }
            this.apiKey = api.Ilil();
            this.connectionSource = new ConnectionSource();
            this.clientId = api.ILil();
            if (this.client.Ilil()) {
                this.clientHelper = api.I丨L(GoogleApiManager.this.context, GoogleApiManager.this.handler);
            } else {
                this.clientHelper = null;
            }
        }

        /**
         * The callback may come from another thread; the work is done on the handler thread,
         * either directly or through a posted ConnectedTask.
         */
        public final void onConnected(@Nullable Bundle connectionHint) {
            if (Looper.myLooper() == GoogleApiManager.this.handler.getLooper()) {
                onSignInComplete();
            } else {
                GoogleApiManager.this.handler.post(new ConnectedTask(this));
            }
        }

        /**
         * Trackers are told of the failure before queued calls are handled. Code 4 fails all
         * calls, and with an empty queue the error is only kept for enqueueCall. Otherwise, if
         * neither a resolution nor a dialog handles it, error 18 or an earlier suspension
         * schedules a reconnect after initialDelayMs, and anything else fails all calls with
         * status 17.
         */
        @Override
        @WorkerThread
        public final void onConnectionFailed(@NonNull ConnectionResult result) {
            HandlerPreconditions.checkHandlerThread(GoogleApiManager.this.handler);
            if (this.clientHelper != null) {
                this.clientHelper.cancel();
            }
            clearError();
            // Resets registry, which connect consults through getResourceId before each attempt.
            GoogleApiManager.this.registry.clear();
            notifyPendingResults(result);
            if (result.getErrorCode() == 4) {
                failAllCalls(GoogleApiManager.signInRequiredStatus);
            } else if (this.pendingCalls.isEmpty()) {
                this.lastError = result;
            } else if (!tryResolveError(result) && !GoogleApiManager.this.showErrorDialog(result, this.clientId)) {
                if (result.getErrorCode() == 18) {
                    this.awaitingReconnect = true;
                }
                if (this.awaitingReconnect) {
                    GoogleApiManager.this.handler.sendMessageDelayed(Message.obtain(GoogleApiManager.this.handler, 9, this.apiKey), GoogleApiManager.this.initialDelayMs);
                } else {
                    String apiName = this.apiKey.getApiName();
                    failAllCalls(new Status(17, new StringBuilder(38 + String.valueOf(apiName).length()).append("API: ").append(apiName).append(" is not available on this device.").toString()));
                }
            }
        }

        /**
         * Like onConnected, hops to the handler thread through SuspendedTask when called from
         * elsewhere.
         */
        @Override
        public final void onConnectionSuspended(int cause) {
            if (Looper.myLooper() == GoogleApiManager.this.handler.getLooper()) {
                enterSuspendedState();
            } else {
                GoogleApiManager.this.handler.post(new SuspendedTask(this));
            }
        }

        /**
         * Runs after a successful connection. Trackers get success and pending reconnect and
         * timeout messages are cancelled; with no registered listeners, the queued calls are
         * drained and the next idle check is scheduled.
         */
        @WorkerThread
        public final void onSignInComplete() {
            clearError();
            notifyPendingResults(ConnectionResult.RESULT_SUCCESS);
            cancelPendingMessages();
            Iterator<RegistrationHolder> it = this.listeners.values().iterator();
            if (!it.hasNext()) {
                drainQueue();
                scheduleHeartbeat();
            } else {
                it.next().getClass();
                throw null;
            }
        }

        /**
         * Keeps queued calls and schedules two messages: a reconnect attempt after initialDelayMs
         * (5000 ms by default) and a resume after sessionTimeoutMs (120000 ms), which fails the
         * calls if no connection came back by then.
         */
        @WorkerThread
        public final void enterSuspendedState() {
            clearError();
            this.awaitingReconnect = true;
            this.connectionSource.beginSuspension();
            GoogleApiManager.this.handler.sendMessageDelayed(Message.obtain(GoogleApiManager.this.handler, 9, this.apiKey), GoogleApiManager.this.initialDelayMs);
            GoogleApiManager.this.handler.sendMessageDelayed(Message.obtain(GoogleApiManager.this.handler, 11, this.apiKey), GoogleApiManager.this.sessionTimeoutMs);
            GoogleApiManager.this.registry.clear();
        }

        /**
         * Removal by key object works because the same apiKey instance was posted with messages 9
         * and 11.
         */
        @WorkerThread
        public final void cancelPendingMessages() {
            if (this.awaitingReconnect) {
                GoogleApiManager.this.handler.removeMessages(11, this.apiKey);
                GoogleApiManager.this.handler.removeMessages(9, this.apiKey);
                this.awaitingReconnect = false;
            }
        }

        /**
         * A DeadObjectException means the remote side died during the call. It is handled like a
         * suspension with cause 1, and the client is disconnected.
         */
        @WorkerThread
        public final void executeCall(StatusConverter call) {
            call.attach(this.connectionSource, requiresSignIn());
            try {
                call.execute(this);
            } catch (DeadObjectException e) {
                onConnectionSuspended(1);
                this.client.disconnect();
            }
        }

        /**
         * Returns the first required feature that the client lacks or offers at a lower version,
         * or null when none is required. Example: the client offers "a" at version 2 and the call
         * needs "a" at 3, so "a" is returned; needing "a" at 2 returns null.
         */
        @Nullable
        @WorkerThread
        public final Feature findUnavailableFeature(@Nullable Feature[] requiredFeatures) {
            if (requiredFeatures != null && requiredFeatures.length != 0) {
                Feature[] availableFeatures = this.client.L丨1丨1丨I();
                // A client that reports no features is treated as having none, so any required
                // feature counts as missing.
                if (availableFeatures == null) {
                    availableFeatures = new Feature[0];
                }
                Map map = new ArrayMap(availableFeatures.length);
                for (Feature feature : availableFeatures) {
                    map.put(feature.getName(), Long.valueOf(feature.getVersion()));
                }
                for (Feature feature2 : requiredFeatures) {
                    if (!map.containsKey(feature2.getName()) || ((Long) map.get(feature2.getName())).longValue() < feature2.getVersion()) {
                        return feature2;
                    }
                }
            }
            return null;
        }

        /**
         * Returns true when the call was handed to executeCall; on false the caller keeps it
         * queued. A retryable call missing a feature starts a retry after initialDelayMs, or
         * restarts it if that feature is already pending. The first time, it also schedules a
         * cancel after sessionTimeoutMs and tries to resolve code 2. A call that cannot retry is
         * failed at once.
         */
        @WorkerThread
        public final boolean tryExecuteCall(StatusConverter call) {
            if (!(call instanceof RemoteCallBase)) {
                executeCall(call);
                return true;
            }
            Feature findUnavailableFeature = findUnavailableFeature(((RemoteCallBase) call).getRequiredFeatures(this));
            if (findUnavailableFeature == null) {
                executeCall(call);
                return true;
            }
            if (((RemoteCallBase) call).canRetry(this)) {
                KeyFeaturePair keyFeaturePair = new KeyFeaturePair(this.apiKey, findUnavailableFeature, null);
                int indexOf = this.pendingFeatures.indexOf(keyFeaturePair);
                if (indexOf >= 0) {
                    // The stored pair, not the new equal one, must be used, because removeMessages
                    // compares message objects by identity.
                    KeyFeaturePair keyFeaturePair2 = this.pendingFeatures.get(indexOf);
                    GoogleApiManager.this.handler.removeMessages(15, keyFeaturePair2);
                    GoogleApiManager.this.handler.sendMessageDelayed(Message.obtain(GoogleApiManager.this.handler, 15, keyFeaturePair2), GoogleApiManager.this.initialDelayMs);
                } else {
                    this.pendingFeatures.add(keyFeaturePair);
                    GoogleApiManager.this.handler.sendMessageDelayed(Message.obtain(GoogleApiManager.this.handler, 15, keyFeaturePair), GoogleApiManager.this.initialDelayMs);
                    GoogleApiManager.this.handler.sendMessageDelayed(Message.obtain(GoogleApiManager.this.handler, 16, keyFeaturePair), GoogleApiManager.this.sessionTimeoutMs);
                    ConnectionResult connectionResult = new ConnectionResult(2, null);
                    if (!tryResolveError(connectionResult)) {
                        GoogleApiManager.this.showErrorDialog(connectionResult, this.clientId);
                    }
                }
            } else {
                ((RemoteCallBase) call).failWith(new UnsupportedApiCallException(findUnavailableFeature));
            }
            return false;
        }

        /**
         * Removing first keeps at most one idle check pending for this key, and each call pushes
         * it back by retryDelayMs.
         */
        public final void scheduleHeartbeat() {
            GoogleApiManager.this.handler.removeMessages(12, this.apiKey);
            GoogleApiManager.this.handler.sendMessageDelayed(GoogleApiManager.this.handler.obtainMessage(12, this.apiKey), GoogleApiManager.this.retryDelayMs);
        }

        /**
         * Does nothing while the client is already connected or connecting. A nonzero code from
         * registry fails the attempt through onConnectionFailed without contacting the client.
         */
        @WorkerThread
        public final void connect() {
            HandlerPreconditions.checkHandlerThread(GoogleApiManager.this.handler);
            if (!this.client.isConnected() && !this.client.isConnecting()) {
                int statusCodeForClient = GoogleApiManager.this.registry.getResourceId(GoogleApiManager.this.context, this.client);
                if (statusCodeForClient != 0) {
                    onConnectionFailed(new ConnectionResult(statusCodeForClient, null));
                    return;
                }
                SignInConnectionCallbacks signInCallbacks = new SignInConnectionCallbacks(this.client, this.apiKey);
                if (this.client.Ilil()) {
                    this.clientHelper.setSignInCallbacks(signInCallbacks);
                }
                this.client.iI丨LLL1(signInCallbacks);
            }
        }

        /**
         * Acts only on a connected client with no listeners. When connectionSource.isIdle()
         * reports true, the connection stays and, if signOut is true, another check is scheduled;
         * otherwise the client is disconnected and true is returned.
         */
        @WorkerThread
        public final boolean disconnectIfIdle(boolean signOut) {
            HandlerPreconditions.checkHandlerThread(GoogleApiManager.this.handler);
            if (this.client.isConnected() && this.listeners.size() == 0) {
                if (this.connectionSource.isIdle()) {
                    if (signOut) {
                        scheduleHeartbeat();
                    }
                    return false;
                }
                this.client.disconnect();
                return true;
            }
            return false;
        }

        @WorkerThread
        public final boolean disconnectIfIdleAndRetry() {
            return disconnectIfIdle(true);
        }

        /**
         * Iterates a copy so that executed calls can be removed from the live queue. It stops as
         * soon as the client is no longer connected, leaving the rest queued in order.
         */
        @WorkerThread
        public final void drainQueue() {
            for (StatusConverter statusConverter : new ArrayList<StatusConverter>(this.pendingCalls)) {
                if (!this.client.isConnected()) {
                    return;
                }
                if (tryExecuteCall(statusConverter)) {
                    this.pendingCalls.remove(statusConverter);
                }
            }
        }

        /**
         * When disconnected, the call is queued first, so a replayed lastError finds a nonempty
         * queue and takes the resolution path of onConnectionFailed. A stored error that has a
         * resolution is replayed instead of reconnecting.
         */
        @WorkerThread
        public final void enqueueCall(StatusConverter call) {
            HandlerPreconditions.checkHandlerThread(GoogleApiManager.this.handler);
            if (!this.client.isConnected()) {
                this.pendingCalls.add(call);
                if (this.lastError == null || !this.lastError.hasResolution()) {
                    connect();
                } else {
                    onConnectionFailed(this.lastError);
                }
            } else if (tryExecuteCall(call)) {
                scheduleHeartbeat();
            } else {
                this.pendingCalls.add(call);
            }
        }

        public final boolean requiresSignIn() {
            return this.client.Ilil();
        }

        /**
         * Has no effect unless the pair was still pending. Matching calls are gathered first and
         * removed afterwards, because removing from the LinkedList while iterating over it would
         * throw ConcurrentModificationException.
         */
        @WorkerThread
        public final void cancelCallsForFeature(KeyFeaturePair pair) {
            Feature feature;
            if (this.pendingFeatures.remove(pair)) {
                GoogleApiManager.this.handler.removeMessages(15, pair);
                GoogleApiManager.this.handler.removeMessages(16, pair);
                feature = KeyFeaturePair.getFeature(pair);
                ArrayList arrayList = new ArrayList(this.pendingCalls.size());
                for (StatusConverter call : this.pendingCalls) {
                    if (call instanceof RemoteCallBase) {
                        Feature[] requiredFeatures = ((RemoteCallBase) call).getRequiredFeatures(this);
                        if (requiredFeatures != null && FeatureUtils.containsFeature(requiredFeatures, feature)) {
                            arrayList.add(call);
                        }
                    }
                }
                int integer = arrayList.size();
                for (int i = 0; i < integer; i++) {
                    StatusConverter statusConverter = (StatusConverter) arrayList.get(i);
                    this.pendingCalls.remove(statusConverter);
                    statusConverter.failWith(new UnsupportedApiCallException(feature));
                }
            }
        }

        // No connection holder is ever registered, so errors are never resolved here.
        @WorkerThread
        public final boolean tryResolveError(@NonNull ConnectionResult connectionResult) {
            synchronized (GoogleApiManager.lock) {
                GoogleApiManager.getConnectionHolder(GoogleApiManager.this);
                return false;
            }
        }

        /**
         * Fails queued calls with signOutStatus, resets connectionSource, queues a
         * RegistrationFeatureGate for each listener key, and reports code 4 to trackers. If the
         * client is connected, it also hands it a HandlerPoster.
         */
        @WorkerThread
        public final void unregister() {
            HandlerPreconditions.checkHandlerThread(GoogleApiManager.this.handler);
            failAllCalls(GoogleApiManager.signOutStatus);
            this.connectionSource.reset();
            // The keys are copied to an array before enqueueCall runs for each one.
            for (IdentityKey<?> identityKey : (IdentityKey[]) this.listeners.keySet().toArray(new IdentityKey[this.listeners.size()])) {
                enqueueCall(new RegistrationFeatureGate(identityKey, new AsyncResultHolder<>()));
            }
            notifyPendingResults(new ConnectionResult(4));
            if (this.client.isConnected()) {
                this.client.I丨L(new HandlerPoster(this));
            }
        }

        @WorkerThread
        public final void clearError() {
            HandlerPreconditions.checkHandlerThread(GoogleApiManager.this.handler);
            this.lastError = null;
        }

        @WorkerThread
        public final ConnectionResult getLastError() {
            HandlerPreconditions.checkHandlerThread(GoogleApiManager.this.handler);
            return this.lastError;
        }

        /**
         * Target of message 11. If a reconnect is still awaited, the timers are cancelled and
         * calls fail with status 8, whose text depends on availability reporting 18; the client is
         * then disconnected.
         */
        @WorkerThread
        public final void resume() {
            HandlerPreconditions.checkHandlerThread(GoogleApiManager.this.handler);
            if (this.awaitingReconnect) {
                cancelPendingMessages();
                failAllCalls(GoogleApiManager.this.availability.isGooglePlayServicesAvailable(GoogleApiManager.this.context) == 18 ? new Status(8, "Connection timed out while waiting for Google Play services update to complete.") : new Status(8, "API failed to connect while resuming due to an unknown error."));
                this.client.disconnect();
            }
        }

        /**
         * Fails the calls in queue order, then empties the queue.
         */
        @WorkerThread
        public final void failAllCalls(Status status) {
            HandlerPreconditions.checkHandlerThread(GoogleApiManager.this.handler);
            Iterator<StatusConverter> it = this.pendingCalls.iterator();
            while (it.hasNext()) {
                it.next().fail(status);
            }
            this.pendingCalls.clear();
        }

        /**
         * Only a success result carries client.IL1Iii() as the string. Trackers are removed
         * afterwards, so each is told only once.
         */
        @WorkerThread
        public final void notifyPendingResults(ConnectionResult connectionResult) {
            String str;
            for (ConnectionResultTracker key : this.pendingResults) {
                ClientKey<O> key2 = this.apiKey;
                if (ObjectUtils.equal(connectionResult, ConnectionResult.RESULT_SUCCESS)) {
                    str = this.client.IL1Iii();
                } else {
                    str = null;
                }
                key.recordResult(key2, connectionResult, str);
            }
            this.pendingResults.clear();
        }

        /**
         * The tracker waits until the next notifyPendingResults call.
         */
        @WorkerThread
        public final void addPendingResult(ConnectionResultTracker callback) {
            HandlerPreconditions.checkHandlerThread(GoogleApiManager.this.handler);
            this.pendingResults.add(callback);
        }

        public final Map<IdentityKey<?>, RegistrationHolder> getListeners() {
            return this.listeners;
        }

        /**
         * Sign-in failures arrive here; the client is disconnected before onConnectionFailed
         * decides between failing, waiting and reconnecting.
         */
        @WorkerThread
        public final void handleConnectionError(@NonNull ConnectionResult result) {
            HandlerPreconditions.checkHandlerThread(GoogleApiManager.this.handler);
            this.client.disconnect();
            onConnectionFailed(result);
        }

        /**
         * Target of message 9; does nothing once cancelPendingMessages has cleared
         * awaitingReconnect after a successful connection.
         */
        @WorkerThread
        public final void reconnectIfAwaiting() {
            HandlerPreconditions.checkHandlerThread(GoogleApiManager.this.handler);
            if (this.awaitingReconnect) {
                connect();
            }
        }

        public final int getClientId() {
            return this.clientId;
        }

        public final Api.Client getClient() {
            return this.client;
        }

        public final boolean isConnected() {
            return this.client.isConnected();
        }

        /**
         * Target of message 15. Skipped while a reconnect is awaited or after the pair was
         * cancelled; with a connected client, drainQueue runs so each queued call rechecks its
         * features.
         */
        @WorkerThread
        public final void scheduleFeatureRetry(KeyFeaturePair pair) {
            if (this.pendingFeatures.contains(pair) && !this.awaitingReconnect) {
                if (this.client.isConnected()) {
                    drainQueue();
                } else {
                    connect();
                }
            }
        }

        public static void cancelFeatureCalls(ApiInstance apiInstance, KeyFeaturePair pair) {
            apiInstance.cancelCallsForFeature(pair);
        }

        public static void retryFeatureCheck(ApiInstance apiInstance, KeyFeaturePair pair) {
            apiInstance.scheduleFeatureRetry(pair);
        }

        public static Api.Client getApiClient(ApiInstance apiInstance) {
            return apiInstance.client;
        }

        public static boolean disconnectIfIdleFor(ApiInstance apiInstance, boolean signOut) {
            return apiInstance.disconnectIfIdle(false);
        }

        public static void suspend(ApiInstance apiInstance) {
            apiInstance.enterSuspendedState();
        }

        public static void completeConnection(ApiInstance apiInstance) {
            apiInstance.onSignInComplete();
        }
    }

    /**
     * Message 6 is queued during construction, so foreground setup runs on the handler thread
     * before any message sent afterwards.
     */
    public GoogleApiManager(Context context2, Looper looper, PlayServicesAvailabilityHelper playServicesAvailabilityHelper) {
        this.context = context2;
        this.handler = new ManagerHandler(looper, this);
        this.availability = playServicesAvailabilityHelper;
        this.registry = new ResourceIdCache(playServicesAvailabilityHelper);
        this.handler.sendMessage(this.handler.obtainMessage(6));
    }

    public static Handler getHandler(GoogleApiManager manager) {
        return manager.handler;
    }

    public static ResourceIdCache getRegistry(GoogleApiManager manager) {
        return manager.registry;
    }

    public static long getRetryDelayMs(GoogleApiManager manager) {
        return manager.retryDelayMs;
    }

    public static Context getContext(GoogleApiManager manager) {
        return manager.context;
    }

    public static long getInitialDelayMs(GoogleApiManager manager) {
        return manager.initialDelayMs;
    }

    public static Map getClients(GoogleApiManager manager) {
        return manager.clients;
    }

    public static ConnectionHolder getConnectionHolder(GoogleApiManager manager) {
        return null;
    }

    public static Status getSignInRequiredStatus() {
        return signInRequiredStatus;
    }

    public static PlayServicesAvailabilityHelper getAvailability(GoogleApiManager manager) {
        return manager.availability;
    }

    public static Object getLock() {
        return lock;
    }

    public static long getSessionTimeoutMs(GoogleApiManager manager) {
        return manager.sessionTimeoutMs;
    }

    /**
     * Creates the manager once, on its own started HandlerThread named "GoogleApiHandler", and
     * keeps only the application context so that no shorter-lived context is retained.
     */
    public static GoogleApiManager getInstance(Context context2) {
        GoogleApiManager googleApiManager;
        synchronized (lock) {
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("GoogleApiHandler", 9);
                handlerThread.start();
                instance = new GoogleApiManager(context2.getApplicationContext(), handlerThread.getLooper(), PlayServicesAvailabilityHelper.getInstance());
            }
            googleApiManager = instance;
        }
        return googleApiManager;
    }

    /**
     * Tries to show a resolution first; only when none is shown does message 5 fail the calls of
     * the instance with that clientId.
     */
    public final void onConnectionError(ConnectionResult result, int clientId) {
        if (!showErrorDialog(result, clientId)) {
            Handler handler2 = this.handler;
            handler2.sendMessage(handler2.obtainMessage(5, clientId, 0, result));
        }
    }

    /**
     * Runs on the handler thread, and an existing instance is reused so each key has one instance.
     * APIs that require sign-in are remembered for message 10; connect does nothing if the client
     * is already connected or connecting.
     */
    @WorkerThread
    public final void registerApi(GoogleApi<?> api) {
        ClientKey<?> key = api.Ilil();
        ApiInstance apiInstance = this.clients.get(key);
        if (apiInstance == null) {
            apiInstance = new ApiInstance<>(api);
            this.clients.put(key, apiInstance);
        }
        if (apiInstance.requiresSignIn()) {
            this.keysToRemove.add(key);
        }
        apiInstance.connect();
    }

    /**
     * Posts message 3, which clears each instance's stored error and connects it.
     */
    public final void reconnectAll() {
        Handler handler2 = this.handler;
        handler2.sendMessage(handler2.obtainMessage(3));
    }

    /**
     * True when availability showed a resolution for the result; callers then skip their own
     * failure handling.
     */
    public final boolean showErrorDialog(ConnectionResult result, int clientId) {
        return this.availability.showErrorResolution(this.context, result, clientId);
    }
}
