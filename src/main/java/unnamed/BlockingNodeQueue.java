/*
 * A synchronized singly linked FIFO of QueueNode objects: enqueue links a node after tail and
 * wakes all waiters, dequeue unlinks the head, and pollTimed, when empty, waits once for up to the
 * timeout in milliseconds before dequeuing.
 */
package unnamed;

public final class BlockingNodeQueue {
   public QueueNode head;
   public QueueNode tail;

   public synchronized QueueNode pollTimed(int timeout) throws InterruptedException {
      if (this.head == null) {
         // This waits only once, so a timeout or a node taken by another thread gives null, and a
         // timeout of 0 waits until notified.
         this.wait((long)timeout);
      }

      return this.dequeue();
   }

   public synchronized void enqueue(QueueNode node) {
      if (node == null) {
         throw new NullPointerException("null cannot be enqueued");
      } else {
         QueueNode lastElement = this.tail;
         if (lastElement != null) {
            lastElement.next = node;
            this.tail = node;
         } else {
            if (this.head != null) {
               throw new IllegalStateException("Head present, but no tail");
            }

            this.tail = node;
            this.head = this.tail;
         }

         this.notifyAll();
      }
   }

   public synchronized QueueNode dequeue() {
      QueueNode elem = this.head;
      if (elem != null) {
         this.head = elem.next;
         if (this.head == null) {
            this.tail = null;
         }
      }

      return elem;
   }
}
