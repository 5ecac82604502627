/*
 * Static entry points that pass each call unchanged to CoroutineJobs or FutureHelper. They cover
 * cancelling a context's job, the active check, looking up a context's job, creating and attaching
 * jobs, and tying a Future to a target.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineUtils {
   public static final void cancelContext(CoroutineContext context, CancellationException cause) {
      CoroutineJobs.cancelJob(context, cause);
   }

   /**
    * mask and marker are handed on as they are to the matching CoroutineJobs method, which decides
    * what they select.
    */
   public static void cancelContext$default(CoroutineContext context, CancellationException cause, int mask, Object marker) {
      CoroutineJobs.cancelJob$default(context, cause, mask, marker);
   }

   public static final void ensureActive(CoroutineContext $this$ensureActive) {
      CoroutineJobs.cancelCurrentJob($this$ensureActive);
   }

   public static final u4e28u4e28iIIiI getJob(CoroutineContext $this$job) {
      return CoroutineJobs.requireJob($this$job);
   }

   public static final void completeJob(u4e28u4e28iIIiI $this$completeJob) {
      CoroutineJobs.ensureJobActive($this$completeJob);
   }

   public static final JobHandle newJob(u4e28u4e28iIIiI parent) {
      return CoroutineJobs.createJob(parent);
   }

   /**
    * Same pass-through of mask and marker as cancelContext$default, here to createJob$default.
    */
   public static JobHandle newJob$default(u4e28u4e28iIIiI parent, int mask, Object marker) {
      return CoroutineJobs.createJob$default(parent, mask, marker);
   }

   public static final Disposable2 attachChild(u4e28u4e28iIIiI job, Disposable2 handle) {
      return CoroutineJobs.attachChild(job, handle);
   }

   public static final void attachFuture(FutureTarget<?> target, Future<?> future) {
      FutureHelper.attachFuture(target, future);
   }
}
