/*
 * Queues posted events and delivers them one at a time on a single task submitted to the host's
 * executor. post enqueues the event and starts the task only if none is running. run drains the
 * queue, waiting up to 1000 on each poll, and clears running when the queue stays empty or the
 * thread is interrupted.
 */
package unnamed;

import java.util.logging.Level;

public final class EventDispatchLoop implements Runnable, EventSink {
   public final iu4e28lllIu4e28 host;
   public final BlockingNodeQueue queue;
   public volatile boolean running;

   public EventDispatchLoop(iu4e28lllIu4e28 host) {
      this.host = host;
      this.queue = new BlockingNodeQueue();
   }

   @Override
   public void post(L1iIllIL subscription, Object event) {
      lu4e28iu4e28LlL pendingPost = lu4e28iu4e28LlL.obtain(subscription, event);
      synchronized (this) {
         this.queue.enqueue(pendingPost);
         // Checking and setting running under the same lock that run uses to give up means at most
         // one task runs, and no queued event is left without a task.
         if (!this.running) {
            this.running = true;
            this.host.getExecutor().execute(this);
         }
      }
   }

   @Override
   public void run() {
      try {
         while (true) {
            lu4e28iu4e28LlL pendingPost = this.queue.pollTimed(1000);
            if (pendingPost == null) {
               synchronized (this) {
                  // check again under the lock so that a concurrent post is not missed
                  pendingPost = this.queue.dequeue();
                  if (pendingPost == null) {
                     this.running = false;
                     return;
                  }
               }
            }
            // Delivery happens outside the lock, so post can keep enqueuing while an event is
            // being handled.
            this.host.deliver(pendingPost);
         }
      } catch (InterruptedException e) {
         iu4e28lllIu4e28 eventHost = this.host;
         StringBuilder message = new StringBuilder();
         message.append(Thread.currentThread().getName());
         message.append(" was interruppted");
         // An interrupt ends the loop and logs a warning. Events still queued wait until the next
         // post starts a new task.
         eventHost.Ilil().IL1Iii(Level.WARNING, message.toString(), e);
      } finally {
         this.running = false;
      }

   }
}
