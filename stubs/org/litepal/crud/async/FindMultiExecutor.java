// Stands in for LitePal's org.litepal.crud.async.FindMultiExecutor (see AsyncExecutor).
package org.litepal.crud.async;

import org.litepal.crud.callback.FindMultiCallback;

import java.util.List;
import java.util.concurrent.Callable;

public class FindMultiExecutor<T> extends AsyncExecutor<List<T>, FindMultiCallback<T>> {
    public FindMultiExecutor(Callable<List<T>> work) {
        super(work);
    }

    @Override
    protected void onFinish(FindMultiCallback<T> callback, List<T> result) {
        callback.onFinish(result);
    }
}
