/*
 * Static helpers that look up the Job under Job.Key in a CoroutineContext to cancel, complete,
 * require or check it, plus bridges that fill in omitted default arguments. cancelJob and
 * cancelCurrentJob do nothing when the context holds no Job, while requireJob throws
 * IllegalStateException in that case.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineJobsKt {
   public static final void cancelJob(CoroutineContext context, CancellationException cause) {
      // A context without a Job is skipped rather than treated as an error.
      Job job = context.get(Job.Key);
      if (job != null) {
         job.cancel(cause);
      }

   }

   public static final CompletableJob createJob(Job parent) {
      return new JobImpl(parent);
   }

   // Default-argument bridge: bit 0 of the mask means the parent was omitted.
   public static CompletableJob createJob$default(Job parent, int mask, Object unused) {
      // For example, mask 1 creates a job with a null parent even if a parent was passed, and mask
      // 0 keeps the given parent.
      return createJob((mask & 1) != 0 ? null : parent);
   }

   public static final DisposableHandle attachChild(Job job, DisposableHandle handle) {
      // The given handle is wrapped in DisposeOnCancel and registered on the job; the caller gets
      // back the handle from invokeOnCompletion, not the one passed in.
      return job.invokeOnCompletion(new DisposeOnCancel(handle));
   }

   // Default-argument bridge: bit 0 of the mask means the cause was omitted.
   public static void cancelJob$default(CoroutineContext context, CancellationException cause, int mask, Object unused) {
      cancelJob(context, (mask & 1) != 0 ? null : cause);
   }

   public static final Job requireJob(CoroutineContext context) {
      Job job = context.get(Job.Key);
      if (job == null) {
         throw new IllegalStateException(("Current context doesn't contain Job in it: " + context).toString());
      } else {
         return job;
      }
   }

   public static final void cancelCurrentJob(CoroutineContext context) {
      Job job = context.get(Job.Key);
      if (job != null) {
         // The found job is handed to CoroutineUtils.completeJob rather than cancelled here.
         CoroutineUtils.completeJob(job);
      }

   }

   public static final void ensureJobActive(Job job) {
      if (!job.isActive()) {
         // Throws whatever exception the job returns from getCancellationException.
         throw job.getCancellationException();
      }
   }
}
