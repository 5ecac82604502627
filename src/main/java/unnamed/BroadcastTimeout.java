/*
 * Keeps a broadcast's pending result open until finish is called or a timeout fires. The
 * constructor schedules a ServiceTimeoutRunnable for that timeout, and finish releases the result
 * and cancels the scheduled task.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class BroadcastTimeout
{
  public final Intent intent;
  public final BroadcastReceiver.PendingResult pendingResult;
  public final ScheduledFuture<?> timeoutTask;
  public boolean finished = false;
  
  public BroadcastTimeout(Intent intent, BroadcastReceiver.PendingResult pendingResult, ScheduledExecutorService executor)
  {
    this.intent = intent;
    this.pendingResult = pendingResult;
    ServiceTimeoutRunnable timeoutRunnable = new ServiceTimeoutRunnable(this, intent);
    // 9500 ms means the runnable runs 9.5 seconds after construction unless it is cancelled first.
    // The future is kept so finish can cancel it.
    timeoutTask = executor.schedule(timeoutRunnable, 9500L, TimeUnit.MILLISECONDS);
  }
  
  // Finishes the pending broadcast once and cancels the timeout
  public final synchronized void finish()
  {
    if (!finished)
    {
      pendingResult.finish();
      // With cancel(false), a timeout task that is already running is not interrupted.
      timeoutTask.cancel(false);
      finished = true;
    }
  }
}
