/*
 * Each test makes a real call through HttpClient's PoemService against the server replacement,
 * with a Recorder subscribed to it. The Recorder keeps what DefaultObserver passes to its
 * callbacks. call() returns only after the Observable has ended, so the recorder's fields can be
 * checked right away. A success leaves the bean and the finished flag set. A refusal leaves the
 * server's code, its message and the exception the call failed with.
 */
package com.galdevex.poem.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galdeVex.poem.testing.AppTest;
import com.galdeVex.poem.testing.Session;
import com.galdevex.poem.data.bean.LoginInfo;
import com.galdevex.poem.data.bean.UserInfo;
import com.galdevex.poem.data.exception.NotExistException;
import com.galdevex.poem.data.exception.ParameterException;
import com.galdevex.poem.data.exception.ServerResponseException;
import com.galdevex.poem.data.observer.DefaultObserver;
import io.reactivex.rxjava3.core.Observable;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.HttpClient;
import unnamed.PoemService;

/** A call through HttpClient and PoemService reaches DefaultObserver: the bean, or the server's code and its exception. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest extends AppTest {

    /** Records what DefaultObserver hands its subclasses. */
    static class Recorder<T> extends DefaultObserver<T> {
        T bean;
        /**
         * Stays 0 until onFailure runs, so a 0 here means no refusal code arrived.
         */
        int code;
        String msg;
        Throwable error;
        boolean finished;

        @Override
        public void onSuccess(T t) {
            bean = t;
        }

        @Override
        public void onError(Throwable e) {
            // The raw error is kept before it is handed on. The super call keeps DefaultObserver's
            // own error handling, through which the refused calls' codes reach onFailure.
            error = e;
            super.onError(e);
        }

        @Override
        public void onFailure(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    private static <T> Recorder<T> call(Observable<T> observable) {
        Recorder<T> recorder = new Recorder<>();
        // blockingSubscribe delivers every callback on this thread and returns only after the
        // terminal event, so the recorder can be read without a wait.
        observable.blockingSubscribe(recorder);
        return recorder;
    }

    @Test
    public void successReachesOnSuccessWithTheBean() {
        String uid = Session.login(server, "13500000001", "secret1");
        Recorder<UserInfo> r = call(HttpClient.create(PoemService.class).queryUserInfo());
        assertEquals(uid, r.bean.getData().getUid());
        assertTrue(r.finished);
    }

    @Test
    public void refusedCallsReachOnFailureWithCodeAndException() {
        Session.register(server, "13500000002", "secret2");
        PoemService api = HttpClient.create(PoemService.class);
        HashMap<String, Object> login = new HashMap<>();
        login.put("phone", "13500000002");
        // The password goes out hashed the way Session hashes it, so only its value is wrong, not
        // its form.
        login.put("password", Session.hashed("wrong"));
        Recorder<LoginInfo> wrong = call(api.login(login));
        assertEquals(400, wrong.code);
        assertEquals("账号或密码错误", wrong.msg);
        // This compares the exact class, so a subclass of ServerResponseException would fail here,
        // unlike the instanceof checks below.
        assertEquals(ServerResponseException.class, wrong.error.getClass());

        login.put("phone", "13500000099");
        Recorder<LoginInfo> unknown = call(api.login(login));
        assertEquals(10003, unknown.code);
        assertTrue(unknown.error instanceof NotExistException);

        // A three-digit phone is refused with 412. finished being true shows that onFinish runs
        // after a failure as well as after a success.
        Recorder<?> badPhone = call(api.queryCode("123", 0, 1));
        assertEquals(412, badPhone.code);
        assertTrue(badPhone.error instanceof ParameterException);
        assertTrue(badPhone.finished);
    }
}
