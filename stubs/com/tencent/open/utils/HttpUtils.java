// Stands in for com.tencent.open.utils.HttpUtils (QQ open SDK, not served), called by UserInfoLoader.
// The QQ OpenAPI is not rebuilt: every request answers with an error.
package com.tencent.open.utils;

import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IRequestListener;

public class HttpUtils {

    public static void requestAsync(QQToken token, Context context, String graphPath, Bundle params, String httpMethod,
                                    IRequestListener listener) {
        if (listener != null) {
            listener.onUnknowException(new Exception("QQ OpenAPI unavailable: " + graphPath));
        }
    }
}
