// Stands in for com.tencent.tauth.IRequestListener (QQ open SDK, not served): the answer to an OpenAPI
// request made by HttpUtils.
package com.tencent.tauth;

import org.json.JSONObject;

public interface IRequestListener {
    void onComplete(JSONObject response);

    void onUnknowException(Exception e);
}
