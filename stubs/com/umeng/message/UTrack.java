// Stands in for com.umeng.message.UTrack (Umeng push): only its alias callback. Caller: BaseActivity.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
