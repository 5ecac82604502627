// Stands in for com.tencent.connect.common.BaseApi (QQ open SDK, not served): base of the OpenAPI
// callers, holding the token. Base of UserInfoLoader.
package com.tencent.connect.common;

import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IRequestListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public abstract class BaseApi {
    protected QQToken mToken;

    public BaseApi(QQToken token) {
        mToken = token;
    }

    /** The parameters every OpenAPI request carries. */
    protected Bundle composeCGIParams() {
        Bundle params = new Bundle();
        params.putString("format", "json");
        if (mToken != null) {
            params.putString("oauth_consumer_key", mToken.getAppId());
            params.putString("access_token", mToken.getAccessToken());
            params.putString("openid", mToken.getOpenId());
        }
        return params;
    }

    /** Hands a request's answer to a UI listener. */
    public class TempRequestListener implements IRequestListener {
        private final IUiListener listener;

        public TempRequestListener(IUiListener listener) {
            this.listener = listener;
        }

        @Override
        public void onComplete(JSONObject response) {
            if (listener != null) {
                listener.onComplete(response);
            }
        }

        @Override
        public void onUnknowException(Exception e) {
            if (listener != null) {
                listener.onError(new UiError(-6, e.getMessage(), null));
            }
        }
    }
}
