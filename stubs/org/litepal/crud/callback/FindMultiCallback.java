// Stands in for LitePal's org.litepal.crud.callback.FindMultiCallback: result of an async find.
package org.litepal.crud.callback;

import java.util.List;

public interface FindMultiCallback<T> {
    void onFinish(List<T> list);
}
