package com.galdeVex.poem.testing;

import com.galdevex.poem.data.bean.LoginInfo;
import com.tencent.mmkv.MMKV;
import java.util.HashMap;
import server.PoemServer;
import unnamed.CryptoUtils;
import unnamed.HttpClient;
import unnamed.PoemService;

/**
 * A registered, logged-in user for the tests whose job starts logged in: registers through the app's
 * own service calls and keeps the login the way LoginActivity does (user_tb and oauth_tb).
 */
public final class Session {
    private Session() {}

    /** LoginActivity's password form. */
    public static String hashed(String password) {
        return CryptoUtils.md5OfString(CryptoUtils.md5OfString(password) + "_bean_poem");
    }

    public static void register(PoemServer server, String phone, String password) {
        PoemService api = HttpClient.create(PoemService.class);
        api.queryCode(phone, 0, 1).blockingFirst();
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", server.codeFor(phone));
        map.put("password", hashed(password));
        api.register(map).blockingFirst();
    }

    /** Registers (if new) and logs in; returns the user id. */
    public static String login(PoemServer server, String phone, String password) {
        PoemService api = HttpClient.create(PoemService.class);
        try {
            register(server, phone, password);
        } catch (RuntimeException alreadyRegistered) {
            // a second login of the same user
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", hashed(password));
        params.put("grant_type", "password");
        LoginInfo.DataBean user = api.login(params).blockingFirst().getData();
        MMKV tb = MMKV.mmkvWithID("user_tb");
        tb.encode("USER_I", user.getUid());
        tb.encode("USER_N_N", user.getNickName());
        tb.encode("USER_S", user.getSign());
        tb.encode("USER_G", user.getIntegral());
        tb.encode("user_vip", user.isVIP());
        tb.encode("user_cip", user.isCIP());
        tb.encode("user_sip", user.isSIP());
        tb.encode("USER_H_I", user.getAvatar());
        tb.encode("user_sign_in_flag", user.getSignIn() > 0);
        tb.encode("user_login_type", 0);
        tb.encode("user_phone", user.getPhone());
        MMKV oauth = MMKV.mmkvWithID("oauth_tb");
        oauth.encode("access_token", user.getAccess_token());
        oauth.encode("refresh_token", user.getRefresh_token());
        return user.getUid();
    }
}
