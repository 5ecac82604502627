// Stands in for LitePal's org.litepal.crud.async.SaveExecutor (see AsyncExecutor).
package org.litepal.crud.async;

import org.litepal.crud.callback.SaveCallback;

import java.util.concurrent.Callable;

public class SaveExecutor extends AsyncExecutor<Boolean, SaveCallback> {
    public SaveExecutor(Callable<Boolean> work) {
        super(work);
    }

    @Override
    protected void onFinish(SaveCallback callback, Boolean result) {
        callback.onFinish(result);
    }
}
