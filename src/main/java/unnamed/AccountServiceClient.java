/*
 * Base for a Google Play services client tied to one account. Its constructors wrap the caller's
 * callbacks in the GmsClient forms and pass them up, then copy the account and scopes from
 * ClientSettings. Scopes are fixed at construction by validateScopes, which lets a subclass narrow
 * them through expandScopes but not add to them.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import java.util.Iterator;
import java.util.Set;

/**
 * An account-specific connected client for using a service.
 */
public abstract class AccountServiceClient<T extends IInterface> extends GmsClient<T>  implements  com.google.android.gms.common.api.IL1Iii.iIu4e28LLL1 {

    @Nullable
    public static GmsClient.BaseConnectionCallbacks createConnectionCallbacks(ConnectionCallbacks connectionCallbacks) {
        // A null listener gives null rather than a forwarder that wraps nothing.
        if (connectionCallbacks == null) {
            return null;
        }
        return new ConnectionCallbacksForwarder(connectionCallbacks);
    }

    @Nullable
    public static GmsClient.OnConnectionFailedListener createConnectionFailedListener(ConnectionHandler connectionFailedListener) {
        if (connectionFailedListener == null) {
            return null;
        }
        return new ConnectionFailureForwarder(connectionFailedListener);
    }

    public final  ClientSettings clientSettings;
    public final Account account;
    public final Set<Scope> scopes;

    public AccountServiceClient(Context context, Looper looper, int clientInfo, ClientSettings clientSettings, ConnectionCallbacks callback, ConnectionHandler onConnectionFailedListener) {
        // Looks up the shared ServiceSupervisor and availability helper and passes both callbacks
        // through Preconditions3.checkNotNull before delegating.
        this(context, looper, ServiceSupervisor.getInstance(context), PlayServicesAvailabilityHelper.getInstance(), clientInfo, clientSettings, Preconditions3.checkNotNull(callback), Preconditions3.checkNotNull(onConnectionFailedListener));
    }

    public AccountServiceClient(Context context, Looper looper, ServiceSupervisor connectionInformation, PlayServicesAvailabilityHelper playServicesAvailabilityHelper, int clientInfo, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionHandler connectionFailedListener) {
        // clientSettings must be non-null, since its client identifier is read for the superclass
        // call before any field here is set.
        super(context, looper, connectionInformation, playServicesAvailabilityHelper, clientInfo, createConnectionCallbacks(connectionCallbacks), createConnectionFailedListener(connectionFailedListener), clientSettings.getClientIdentifier());
        this.clientSettings = clientSettings;
        this.account = clientSettings.getAccount();
        // This runs inside the constructor, so a subclass override of expandScopes sees its own
        // fields still unassigned.
        this.scopes = validateScopes(clientSettings.getScopes());
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    public int getMinApkVersion() {
        return super.getMinApkVersion();
    }

    @Override
    public final Set<Scope> getScopes() {
        return this.scopes;
    }

    /**
     * Every scope returned by expandScopes must already be in the input. For example, input {a, b}
     * narrowed to {a} passes and returns {a}, while a result of {a, c} throws
     * IllegalStateException.
     */
    public final Set<Scope> validateScopes(@NonNull Set<Scope> scopes) {
        Set<Scope> scopes2 = expandScopes(scopes);
        Iterator scopes22 = scopes2.iterator();
        while (scopes22.hasNext()) {
            if (!scopes.contains((Scope) scopes22.next())) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        return scopes2;
    }

    @NonNull
    public Set<Scope> expandScopes(@NonNull Set<Scope> scopes) {
        // By default the requested scopes are kept unchanged.
        return scopes;
    }
}
