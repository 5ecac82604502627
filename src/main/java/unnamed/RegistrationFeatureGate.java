/*
 * Remote API call, completing a Boolean result holder, that looks up a registration holder in the
 * API instance's listener map by its client key; each override branches on whether a holder is
 * present under that key.
 */
package unnamed;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

public final class RegistrationFeatureGate extends RemoteApiCall<Boolean>
{
    public final ClientKey<?> key;

    public RegistrationFeatureGate(ClientKey<?> clientKey, AsyncResultHolder<Boolean> resultHolder)
    {
        super(4, resultHolder);
        this.key = clientKey;
    }

    @Override
    @Nullable
    public final Feature[] getRequiredFeatures(GoogleApiManager.ApiInstance<?> apiInstance)
    {
        // With no registration under the key there are no required features to report, so null is
        // returned.
        RegistrationHolder registrationHolder = (RegistrationHolder) apiInstance.getListeners().get(this.key);

        if (registrationHolder == null)
        {
            return null;
        }
        else
            {
                throw null;
            }
    }

    @Override
    public final boolean canRegister(GoogleApiManager.ApiInstance<?> apiInstance)
    {
        RegistrationHolder registrationHolder = (RegistrationHolder) apiInstance.getListeners().get(this.key);

        if (registrationHolder != null)
        {
            throw null;
        }
        else
            {
                return false;
            }
    }

    @Override
    public final void unregister(GoogleApiManager.ApiInstance<?> apiInstance) throws RemoteException
    {
        // remove both looks up and detaches the entry; when nothing was registered, the call
        // completes at once with FALSE through the inherited holder.
        RegistrationHolder registrationHolder =  (RegistrationHolder) apiInstance.getListeners().remove(this.key);
        if (registrationHolder != null)
        {
            apiInstance.getClient();
            throw null;
        }
        else
        {
            this.holder.trySetResult(Boolean.FALSE);
        }

    }

    /**
     * Completion notifications are ignored.
     */
    @Override
    public final void onComplete(@NonNull ConnectionSource connectionSource, boolean flag)
    {

    }
}
