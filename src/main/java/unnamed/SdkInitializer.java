package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Third-party SDKs that start with the process, and only once the user has agreed to the
 * protocol (SplashActivity asks for it on the first start and then starts them itself).
 */
public class SdkInitializer {

    public static void init() {
        if (MMKV.mmkvWithID("init_tb").decodeBool("init_agree_protocol", false)) {
            PushHelper.init(AppContext.getInstance().getContext());
        }
    }
}
