/*
 * Static helpers for cancellable continuations. They either reuse a continuation's cached
 * implementation or create a new one, and they register cancellation handlers that remove a list
 * node or dispose a handle.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class CancellableContinuationKt {
  public static final <T> CancellableContinuationImpl<T> getOrCreateCancellableContinuation(Continuation2<? super T> delegate) {
    CancellableContinuationImpl<T> cancellable;
    // A delegate that is not a ReusableContinuation always gets a new implementation with mode 1.
    if (!(delegate instanceof ReusableContinuation))
      return new CancellableContinuationImpl<T>(delegate, 1); 
    ReusableContinuation<T> reusableCont = (ReusableContinuation<T>)delegate;
    CancellableContinuationImpl<T> cCont = reusableCont.getCachedImpl();
    if (cCont != null && cCont.isReusable()) {
      cancellable = cCont;
    } else {
      cancellable = null;
    } 
    // The cached implementation is reused only when it exists and reports isReusable(); otherwise
    // a new one is created with mode 2.
    return (cancellable == null) ? new CancellableContinuationImpl<T>(delegate, 2) : cancellable;
  }
  
  public static final void removeOnCancellation(FutureTarget<?> continuation, LockFreeLinkedListNode node) {
    // Wraps the node in RemoveOnCancel, so cancelling the continuation triggers that handler with
    // the node.
    continuation.invokeOnCancellation(new RemoveOnCancel(node));
  }
  
  public static final void invokeOnCancellation(FutureTarget<?> continuation, DisposableHandle handle) {
    continuation.invokeOnCancellation(new DisposeOnCancel2(handle));
  }
}
