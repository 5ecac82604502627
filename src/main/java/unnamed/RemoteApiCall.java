/*
 * Runs a remote call and routes its failure into the result holder: subclasses do the work in
 * doExecute, and execute maps each kind of exception onto fail or failWith.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public abstract class RemoteApiCall<T> extends RemoteCallBase {
    public final AsyncResultHolder<T> resultHolder;

    public RemoteApiCall(int type, AsyncResultHolder<T> resultHolder) {
        super(type);
        this.resultHolder = resultHolder;
    }

    @Override
    public final void execute(ApiConnectionManager.ApiInstance<?> apiInstance) throws DeadObjectException {
        try {
            this.doExecute(apiInstance);
        } catch (DeadObjectException e) {
            this.fail(StatusConverter.toStatus(e));
            throw e;
        } catch (RemoteException e) {
            this.fail(StatusConverter.toStatus(e));
        } catch (RuntimeException e) {
            this.failWith(e);
        }
    }

    public abstract void doExecute(ApiConnectionManager.ApiInstance<?> apiInstance) throws RemoteException;

    @Override
    public void fail(@NonNull Status status) {
        this.resultHolder.trySetException(new ApiException(status));
    }

    @Override
    public void failWith(@NonNull RuntimeException e) {
        this.resultHolder.trySetException(e);
    }
}
