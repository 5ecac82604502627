/*
 * Callback for an asynchronous session lookup that resumes a RequestTask. In both outcomes it
 * records in the statistic how long the wait took since startTime. It then passes a session and
 * the stored request to RequestTask.dispatchSession. On failure, the session comes from
 * RequestTask.getSessionOrFallback, called with a null session and the stored center, url and
 * retry flag.
 */
package unnamed;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.SessionGetCallback;
import anet.channel.request.Request;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;
import anet.channel.util.HttpUrl;

public class SessionGetCallbackImpl implements SessionGetCallback {

    /**
     * Get session failed
     */
    @Override
    public void onSessionGetFail() {
        ALog.e("anet.NetworkTask", "onSessionGetFail", task.request.seqNo, "url", statistic.url);
        // connWaitTime is the elapsed time in milliseconds: with startTime 1000 and a current time
        // of 1250, it records 250.
        statistic.connWaitTime = System.currentTimeMillis() - startTime;
        RequestTask.dispatchSession(task, RequestTask.getSessionOrFallback(task, null, sessionCenter, url, retry), request);
    }

    /**
     * Get session succeed
     */
    @Override
    public void onSessionGetSuccess(Session session) {
        ALog.i("anet.NetworkTask", "onSessionGetSuccess", task.request.seqNo, "Session", session);
        statistic.connWaitTime = System.currentTimeMillis() - startTime;
        statistic.spdyRequestSend = true;
        RequestTask.dispatchSession(task, session, request);
    }

    public final RequestTask task;
    public final RequestStatistic statistic;
    public final long startTime;
    public final Request request;
    public final SessionCenter sessionCenter;
    public final HttpUrl url;
    public final boolean retry;

    /**
     * Everything both outcomes need is captured here, because the callback is invoked later, after
     * the lookup finishes.
     */
    public SessionGetCallbackImpl(RequestTask task1, RequestStatistic statistic1, long startTime1, Request request1, SessionCenter sessionCenter1, HttpUrl url, boolean retry) {
        this.task = task1;
        this.statistic = statistic1;
        this.startTime = startTime1;
        this.request = request1;
        this.sessionCenter = sessionCenter1;
        this.url = url;
        this.retry = retry;
    }


}
