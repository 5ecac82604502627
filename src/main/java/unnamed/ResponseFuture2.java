/*
 * Turns asynchronous network callbacks into blocking getters served through the IConnection stub.
 * onHeaders, onConnected and apply store the status, headers, response stream and statistics, then
 * count down one of two one-shot latches; each getter except getStatisticData first waits on the
 * matching latch. awaitLatch waits the configured timeout plus one second, cancels the attached
 * future if time runs out, and turns timeout or interruption into RemoteException. apply opens
 * both latches, so a finished request wakes all waiters even without headers or a stream.
 */
package unnamed;

import android.os.RemoteException;

import anet.channel.util.ErrorConstant;

import anetwork.channel.aidl.ParcelableInputStream;
import anetwork.channel.statist.StatisticData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ResponseFuture2 extends IConnection.Stub implements TargetedAction, StatusResponse, StatisticProvider {
    public CountDownLatch resultLatch;
    public CountDownLatch headersLatch;
    public ProgressiveSession remoteResult;
    public Map<String, List<String>> headers;
    public int statusCode;
    public String statusMessage;
    public RequestConfig requestConfig;

    public ResponseFuture cancelHandle;

    public StatisticData statisticData;

    public ResponseFuture2(RequestConfig requestConfig) {
        // Each latch starts at 1, so a single countDown opens it for good and later ones do
        // nothing.
        this.headersLatch = new CountDownLatch(1);
        this.resultLatch = new CountDownLatch(1);
        this.requestConfig = requestConfig;
    }

    @Override
    public boolean onHeaders(int statusCode, Map<String, List<String>> respHeaders, Object extra) {
        // Fields are set before countDown so a thread woken from the latch reads the new values.
        this.statusCode = statusCode;
        this.statusMessage = ErrorConstant.getErrMsg(statusCode);
        this.headers = respHeaders;
        this.headersLatch.countDown();
        return false;
    }

    @Override
    public void onConnected(ParcelableInputStream stream, Object extra) {
        // A stream of any other class fails here with ClassCastException.
        this.remoteResult = (ProgressiveSession) stream;
        this.resultLatch.countDown();
    }

    public final void awaitLatch(CountDownLatch latch) throws RemoteException {
        try {
            // Example: a 10000 ms configured timeout gives an 11000 ms wait.
            boolean await = latch.await(requestConfig.getTimeout() + 1000, TimeUnit.MILLISECONDS);
            if (!await) {
                if (cancelHandle != null) {
                    cancelHandle.cancel(true);
                }
                throw createException("wait time out");
            }
        } catch (InterruptedException e) {
            throw createException("thread interrupt");
        }
    }

    @Override
    public String getDescription() throws RemoteException {
        awaitLatch(this.headersLatch);
        return this.statusMessage;
    }

    @Override
    public ParcelableInputStream getSession() throws RemoteException {
        awaitLatch(resultLatch);
        return this.remoteResult;
    }

    @Override
    public Map<String, List<String>> getProperties() throws RemoteException {
        awaitLatch(this.headersLatch);
        return this.headers;
    }

    @Override
    public void cancel() throws RemoteException {
        if (cancelHandle != null) {
            cancelHandle.cancel(true);
        }
    }

    @Override
    public int getStatusCode() throws RemoteException {
        awaitLatch(headersLatch);
        return this.statusCode;
    }

    @Override
    public void apply(ResponseInfo response, Object extra) {
        this.statusCode = response.getStatusCode();
        // Falls back to the message looked up from the code when the response carries none.
        this.statusMessage = response.getStatusMessage() != null ? response.getStatusMessage() : ErrorConstant.getErrMsg(statusCode);
        this.statisticData = response.getStatisticData();
        // remoteResult is still null if onConnected never ran.
        if (remoteResult != null) {
            remoteResult.onComplete();
        }
        resultLatch.countDown();
        headersLatch.countDown();
    }

    @Override
    public StatisticData getStatisticData() {
        return statisticData;
    }

    public final RemoteException createException(String msg) {
        return new RemoteException(msg);
    }

    public void setCancelHandle(ResponseFuture cancelHandle) {
        this.cancelHandle = cancelHandle;
    }
}
