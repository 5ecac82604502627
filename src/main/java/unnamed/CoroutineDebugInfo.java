/*
 * Captures a coroutine's context together with what a StackTraceProbe reports about it (its
 * traces, thread and frames) in final fields set once by the constructor.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineDebugInfo {
   public final String threadName;
   public final Thread lastObservedThread;
   public final CallerFrame lastObservedFrame;
   public final CallerFrame sourceFrame;
   public final List<StackTraceElement> lastObservedStackTrace;
   public final List<StackTraceElement> creationStackTrace;
   public final CoroutineContext context;
   public final long sequenceNumber;

   public CoroutineDebugInfo(StackTraceProbe probe, CoroutineContext context) {
      this.context = context;

      probe.getRawFrames();
      // sourceFrame is always null for objects built by this constructor.
      this.sourceFrame = null;

      // sequenceNumber takes the probe's startTime.
      this.sequenceNumber = probe.startTime;
      this.creationStackTrace = probe.getStackTrace();
      this.threadName = probe.getThreadName();
      this.lastObservedThread = probe.thread;
      this.lastObservedFrame = probe.getCallerFrame();
      this.lastObservedStackTrace = probe.getFrames();
   }
}
