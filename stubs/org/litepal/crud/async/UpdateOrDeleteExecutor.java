// Stands in for LitePal's org.litepal.crud.async.UpdateOrDeleteExecutor (see AsyncExecutor).
package org.litepal.crud.async;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.concurrent.Callable;

public class UpdateOrDeleteExecutor extends AsyncExecutor<Integer, UpdateOrDeleteCallback> {
    public UpdateOrDeleteExecutor(Callable<Integer> work) {
        super(work);
    }

    @Override
    protected void onFinish(UpdateOrDeleteCallback callback, Integer result) {
        callback.onFinish(result);
    }
}
