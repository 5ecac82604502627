package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Node of a doubly linked list whose next link may hold RemovedMarker. getNext treats that marker
 * as no successor.
 */
public abstract class LockFreeListNode<N extends LockFreeListNode<N>>
{
  /**
   * These names must match the strings given to the updaters. Renaming either field fails when the
   * class loads.
   */
  private volatile Object _next = null;
  private volatile Object _prev;

  public LockFreeListNode(N prev)
  {
    _prev = prev;
  }

  // the updaters look the fields up by name
  public static final AtomicReferenceFieldUpdater<LockFreeListNode, Object> nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class,
                                                                                                                                   Object.class, "_next");
  public static final AtomicReferenceFieldUpdater<LockFreeListNode, Object> prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class,
                                                                                                                                   Object.class, "_prev");

  public abstract boolean isRemoved();

  /**
   * Returns the nearest previous node that is not {@link #isRemoved() removed}, or null if there is none.
   */
  @SuppressWarnings("unchecked")
  public final N prevAlive()
  {
    LockFreeListNode<N> current = getPrev();
    while (current != null && current.isRemoved())
    {
      // Walks back through removed nodes. A null previous link ends the walk.
      current = (LockFreeListNode<N>) current._prev;
    }
    return (N) current;
  }

  /**
   * Returns the nearest next node that is not {@link #isRemoved() removed}.
   */
  public final N nextAlive()
  {
    N current = getNext();
    // A live node must be reachable before the chain ends. A null next is passed to NullChecks.
    NullChecks.checkNotNull(current);
    while (current.isRemoved())
    {
      current = current.getNext();
      NullChecks.checkNotNull(current);
    }
    return current;
  }

  /**
   * Links the nearest live previous node and the nearest live next node to each other,
   * repeating while either of them is removed.
   */
  public final void correctPrev()
  {
    while (true)
    {
      LockFreeListNode<N> prev = prevAlive();
      LockFreeListNode<N> next = nextAlive();
      // These are plain volatile stores, not CAS, so the check below loops if a neighbour was
      // removed meanwhile.
      next._prev = prev;
      if (prev != null)
      {
        prev._next = next;
      }
      if (next.isRemoved() || (prev != null && prev.isRemoved()))
      {
        continue;
      }
      return;
    }
  }

  public final Object nextRaw()
  {
    return _next;
  }

  @SuppressWarnings("unchecked")
  public final N getPrev()
  {
    return (N) _prev;
  }

  @SuppressWarnings("unchecked")
  public final N getNext()
  {
    Object next = unwrap(this);
    // RemovedMarker reads as null, just as an unset link does.
    return next == RemovedMarker.get() ? null : (N) next;
  }

  public static final Object unwrap(LockFreeListNode list)
  {
    return list.nextRaw();
  }

  /**
   * Returns true if there is no next node, either because it is unset or because it is the {@link RemovedMarker}.
   */
  public final boolean isMarkedRemoved()
  {
    return getNext() == null;
  }

  public final boolean casNext(N next)
  {
    // Succeeds only while next is still null. Through this method a node's successor can be set
    // once.
    return nextUpdater.compareAndSet(this, null, next);
  }

  public final void clearPrev()
  {
    // The ordered store may become visible to other threads later than a volatile write would.
    prevUpdater.lazySet(this, null);
  }
}
