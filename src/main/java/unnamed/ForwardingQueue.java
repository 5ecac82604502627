/*
 * Implements Queue by sending each queue operation to the Queue that the subclass returns from
 * delegate(), with the Collection methods inherited from ForwardingCollection. A subclass supplies
 * that target and can override single operations to change their behaviour.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Queue;

import javax.annotation.CheckForNull;

/**
 * {@link Queue} 的辅助类，将所有调用发送到代理。
 */
public abstract class ForwardingQueue<E> extends ForwardingCollection<E> implements Queue<E> {

  @Override
  public abstract Queue<E> delegate();

  @Override
  @CanIgnoreReturnValue
  public boolean offer(E o) {
    return delegate().offer(o);
  }

  @CheckForNull
  @CanIgnoreReturnValue
  @Override
  public E poll() {
    return delegate().poll();
  }

  @CanIgnoreReturnValue
  @Override
  public E remove() {
    return delegate().remove();
  }

  @CheckForNull
  @Override
  public E peek() {
    return delegate().peek();
  }

  @Override
  public E element() {
    return delegate().element();
  }

}
