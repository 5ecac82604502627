/*
 * Turns system connectivity-change broadcasts into calls on a NetworkListener that is set through
 * the setter. Each broadcast reads the active network and reports one pair of numbers: (1,2) for
 * connected Wi‑Fi, (2,2) for connected mobile, (0,1) when a network exists but is not connected,
 * and (0,0) when there is none.
 */
package com.galdeVex.poem.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import unnamed.Logger;
import unnamed.NetworkListener;

public class WorkReceiver extends BroadcastReceiver {
    /**
     * May stay null; every callback is guarded, so broadcasts that arrive before
     * setNetworkListener only log.
     */
    public NetworkListener networkListener;

    public void setNetworkListener(NetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action falls through with no log and no callback.
        if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())){
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            //判断网络是否可用
            NetworkInfo networkInfo =connectivityManager.getActiveNetworkInfo();
            if(networkInfo != null){
                if(networkInfo.isConnected()){  //已连接
                    Logger.d("WorkReceiver","connected to the internet");
                    // A connected network of any other type, such as Ethernet, logs but calls no
                    // listener.
                    if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        if(networkListener != null) {
                            networkListener.onNetworkChanged(1, 2);
                        }
                    }else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE){
                        if(networkListener != null) {
                            networkListener.onNetworkChanged(2, 2);
                        }
                    }
                }else {
                    Logger.d("WorkReceiver","connecting to the internet");
                    if(networkListener != null) {
                        networkListener.onNetworkChanged(0, 1);
                    }
                }
            }else {
                Logger.v("WorkReceiver","not connected to the internet");
                if(networkListener != null) {
                    networkListener.onNetworkChanged(0, 0);
                }
            }
        }
    }
}
