/*
 * Gets a network session for a RequestTask on the thread that runs this task. run asks the
 * SessionCenter for a session to url, waiting up to 3000 ms. It records the wait and whether a
 * session came back in the RequestStatistic, lets RequestTask.getOrCreateSession settle on a
 * session, and then passes it with the request's strategy to handleSession.
 */
package unnamed;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.HttpUrl;

public class SessionConnectTask
  implements Runnable
{
  public final RequestTask connector;
  public final SessionCenter sessionCenter;
  public final RequestStatistic statistic;
  public final HttpUrl redirectUrl;
  public final HttpUrl url;
  public final boolean retryable;
  
  public SessionConnectTask(RequestTask connector, SessionCenter sessionCenter, HttpUrl url, RequestStatistic statistic, HttpUrl redirectUrl, boolean retryable)
  {
    this.connector = connector;
    this.sessionCenter = sessionCenter;
    this.url = url;
    this.statistic = statistic;
    this.redirectUrl = redirectUrl;
    this.retryable = retryable;
  }
  
  @Override
  public void run()
  {
    long startTime = System.currentTimeMillis();
    // Waits up to 3 seconds for a pooled session
    Session session = sessionCenter.get(url, anet.channel.entity.c.a, 3000L);
    // connWaitTime is the wall-clock time of the lookup, so a lookup that returns after 1200 ms
    // records 1200.
    statistic.connWaitTime = (System.currentTimeMillis() - startTime);
    // spdyRequestSend is true only when the lookup returned a session, and a null session still
    // goes on to getOrCreateSession.
    statistic.spdyRequestSend = session != null;
    Session resolvedSession = RequestTask.getOrCreateSession(connector, session, sessionCenter, redirectUrl, retryable);
    RequestTask task = connector;
    // The statistics are written before handleSession runs, so they are already set when the
    // request proceeds.
    RequestTask.handleSession(task, resolvedSession, task.requestContext.config.getStrategy());
  }
}
