/*
 * Answers from the active network only: a null context, no ConnectivityManager or no active
 * network all give false, and isWifiConnected runs the general check before it looks at the
 * network type.
 */
package com.galdevex.common.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state from ConnectivityManager. The connection checks all mean "some network is
 * connected"; isWifiConnected asks for Wi-Fi only.
 */
public class NetWorkTool {

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as not connected.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean checkNetwork(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        if (!isNetworkConnected(context)) {
            return false;
        }
        // Reached only after isNetworkConnected returned true, so the context and the manager were
        // non-null a moment ago; the active network is fetched again.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
