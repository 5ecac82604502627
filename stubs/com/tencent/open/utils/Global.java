// Stands in for com.tencent.open.utils.Global (QQ open SDK, not served): the context the SDK keeps,
// set by Tencent.createInstance. Read by UserInfoLoader.
package com.tencent.open.utils;

import android.content.Context;

public class Global {
    private static Context context;

    public static void setContext(Context context) {
        Global.context = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
