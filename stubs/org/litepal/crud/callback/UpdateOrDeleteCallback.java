// Stands in for LitePal's org.litepal.crud.callback.UpdateOrDeleteCallback: rows an async update or delete touched.
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
