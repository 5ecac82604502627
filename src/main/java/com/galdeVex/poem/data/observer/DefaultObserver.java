/*
 * Turns each Rx callback into a chain of overridable hooks that all end in onFinish. Errors are
 * first reduced to an int code and a message according to the exception type, then passed down the
 * failure chain to a default handler.
 */
package com.galdevex.poem.data.observer;

import android.text.TextUtils;

import com.galdevex.poem.data.exception.ServerResponseException;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.HttpException;
import unnamed.IntStringPair;
import unnamed.ToastUtils;

/**
 * 接口请求的默认观察者: ApiResponseConverter 抛出的异常在这里变成 (code, msg) 交给 onFailure.
 * 子类按需重写回调; onRequestStart/onDefaultNext/onFail/onDefaultFailure/onDefaultEvent 是
 * onStart/onSuccess/onFailure/onFinish 的别名, 由对应的默认实现调用.
 */
public class DefaultObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Checks run from the most specific type: an HttpException with code 500 becomes
        // onFailure(500, "服务器异常(500)"), an IOException becomes -1 and anything else -2.
        if (e instanceof ServerResponseException) {
            onFailure(((ServerResponseException) e).getCode(), e.getMessage());
        } else if (e instanceof HttpException) {
            onFailure(((HttpException) e).code(), "服务器异常(" + ((HttpException) e).code() + ")");
        } else if (e instanceof IOException) {
            onFailure(-1, "网络连接失败，请检查网络");
        } else {
            onFailure(-2, "请求失败");
        }
        // onFinish therefore runs after an error as well as after completion, but not after
        // onNext.
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public void onStart() {
        onRequestStart();
    }

    public void onRequestStart() {
    }

    public void onSuccess(T t) {
        onDefaultNext(t);
    }

    public void onDefaultNext(T t) {
    }

    public void onFailure(int code, String msg) {
        onError(code, msg);
    }

    /**
     * This is an overload of onError, not the Throwable one; overriding any link from onFailure to
     * onFail without calling super skips the default handling.
     */
    public void onError(int code, String msg) {
        onFail(code, msg);
    }

    public void onFail(int code, String msg) {
        onDefaultFailure(code, msg);
    }

    /**
     * 默认处理: 账号被禁用(10001/10002)、登录过期(431)、被迫下线(432) 发 IntStringPair 给界面退出登录;
     * 无数据(204)不提示; 其余提示服务器的消息.
     */
    public void onDefaultFailure(int code, String msg) {
        // The session codes are checked first and never produce a toast; otherwise 204 or an empty
        // message stays silent, while, for example, 412 with the message "x" shows "x".
        if (code == 10001 || code == 10002 || code == 431 || code == 432) {
            EventBus.getDefault().post(new IntStringPair(code, msg));
        } else if (code != 204 && !TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    public void onFinish() {
        onDefaultEvent();
    }

    public void onDefaultEvent() {
    }
}
