// Stands in for com.tencent.tauth.IUiListener (QQ open SDK, not served): the callback of QQ sign-in,
// share and OpenAPI requests. Used through the app's renamed copy ShareCallback and by UserInfoLoader.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
