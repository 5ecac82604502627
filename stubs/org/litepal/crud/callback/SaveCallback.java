// Stands in for LitePal's org.litepal.crud.callback.SaveCallback: whether an async save succeeded.
package org.litepal.crud.callback;

public interface SaveCallback {
    void onFinish(boolean success);
}
