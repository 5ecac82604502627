/*
 * Runs one network request taken from a RequestContext. It can merge stored cookies into the
 * Cookie header, then stamps timing on the request and passes it with a RequestTaskCallback to
 * anet.channel.session.b.a. cancel can stop the task before it starts or cancel an in-flight
 * Cancelable. Static accessors expose the task's request, context, status code and retry count.
 */
package unnamed;

import android.text.TextUtils;

import anet.channel.request.Cancelable;
import anet.channel.request.Request;
import anet.channel.util.StringUtils;

/**
 * Request task.
 */
public class RequestTask2 implements CancellableRunnable {
    public Request request;
    public RequestContext context;
    /**
     * Volatile so that a cancel from another thread is seen by run and by the in-flight Cancelable
     * check.
     */
    public volatile boolean cancelled = false;
    public volatile Cancelable cancelable = null;
    public int statusCode = 0;

    public int retryCount = 0;

    public RequestTask2(RequestContext context) {
        this.context = context;
        this.request = context.requestInfo.getRequest();
    }

    @Override
    public void cancel() {
        this.cancelled = true;
        if (cancelable != null) {
            cancelable.cancel();
        }
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        if (context.requestInfo.isCookieEnabled()) {
            String cookies = CookieHelper.getCookie(context.requestInfo.getUrl());
            if (!TextUtils.isEmpty(cookies)) {
                Request.Builder rb = request.newBuilder();
                String oldCookies = request.getHeaders().get("Cookie");
                // An existing Cookie header is joined with the stored cookies; for example, "a=1"
                // and "b=2" become "a=1; b=2".
                rb.addHeader("Cookie",
                        TextUtils.isEmpty(oldCookies) ? cookies : StringUtils.concatString(oldCookies, "; ", cookies));
                request = rb.build();
            }
        }
        request.a.degraded = 2;
        request.a.sendBeforeTime = System.currentTimeMillis() - request.a.reqStart;
        anet.channel.session.b.a(request, new RequestTaskCallback(this));
    }

    public static int incrementRetryCount(RequestTask2 task) {
        // Post-increment: a count of 0 returns 0 and leaves the count at 1.
        return task.retryCount++;
    }

    public static int setStatusCode(RequestTask2 task, int statusCode) {
        task.statusCode = statusCode;
        return statusCode;
    }

    public static RequestContext getContext(RequestTask2 task) {
        return task.context;
    }

    public static int getStatusCode(RequestTask2 task) {
        return task.statusCode;
    }

    public static int getRetryCount(RequestTask2 task) {
        return task.retryCount;
    }

    public static Request getRequest(RequestTask2 task) {
        return task.request;
    }

}
