/*
 * Fetches a user's simple profile through the OpenAPI, using the token given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.BaseApi;
import com.tencent.open.utils.Global;
import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IUiListener;

/**
 * Requests simple user information from the OpenAPI.
 *
 */
public class UserInfoLoader extends BaseApi {

    public UserInfoLoader(Context context, QQToken token) {
        super(token);
    }

    /**
     * 获取用户简要信息
     *
     * @param listener callback方法
     */
    public void fetchUserInfo(IUiListener listener) {
        // Common request parameters come from the base class; the GET request runs asynchronously
        // and its outcome reaches listener through TempRequestListener.
        Bundle params = composeCGIParams();
        HttpUtils.requestAsync(mToken, Global.getContext(), "user/get_simple_userinfo", params, "GET",
                new TempRequestListener(listener));
    }


}
