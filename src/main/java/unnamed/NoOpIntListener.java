/*
 * Implements IUiListener with empty bodies, so completions, errors, cancels and warnings are all
 * dropped.
 */
package unnamed;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class NoOpIntListener implements IUiListener {
    @Override
    public void onComplete(Object response) {}

    @Override
    public void onError(UiError error) {}

    @Override
    public void onCancel() {}

    @Override
    public void onWarning(int result) {}
}
