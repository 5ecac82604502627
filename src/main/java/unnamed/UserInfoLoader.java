package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.tencent.open.utils.HttpUtils;

/**
 * Requests simple user information from the OpenAPI.
 *
 */
public class UserInfoLoader extends BaseApi {

    /**
     * context is unused, because requests take their context from AppContextHolder.
     */
    public UserInfoLoader(Context context, ApiToken token) {
        super(token);
    }

    /**
     * 获取用户简要信息
     *
     * @param listener callback方法
     */
    public void fetchUserInfo(ShareCallback listener) {
        // Sent asynchronously as GET. Results reach listener through RequestListener.
        Bundle params = buildParams();
        HttpUtils.requestAsync(token, AppContextHolder.getContext(), "user/get_simple_userinfo", params, "GET",
                new RequestListener(listener));
    }


}
