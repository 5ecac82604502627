/*
 * Abstract Map whose overridden methods each call delegate() afresh and forward to it, so reads,
 * writes and the returned views all act on whatever map the subclass supplies. The extra public
 * helpers instead hand this object, not the delegate, to static Guava Maps or Sets routines, so
 * any calls those routines make go through this class's methods.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * 将所有映射操作转发给 {@link #delegate()} 返回的映射的抽象基类。
 */
public abstract class ForwardingMap<K, V>
    extends DelegatingObject implements Map<K, V> {

  /**
   * Called on every operation with no caching here, so it should keep returning the same backing
   * map for results and views to agree.
   */
  public abstract Map<K, V> delegate();

  @Override
  public int size() {
    return delegate().size();
  }

  @Override
  public boolean isEmpty() {
    return delegate().isEmpty();
  }

  @CanIgnoreReturnValue
  @Override
  @CheckForNull
  public V remove(@CheckForNull Object object) {
    return delegate().remove(object);
  }

  @Override
  public void clear() {
    delegate().clear();
  }

  @Override
  public boolean containsKey(@CheckForNull Object key) {
    return delegate().containsKey(key);
  }

  /**
   * Unlike containsValue, passes this map rather than delegate() to the Maps helper.
   */
  public boolean containsValueImpl(@CheckForNull Object value) {
    return Maps.I丨iL(this, value);
  }

  @Override
  public boolean containsValue(@CheckForNull Object value) {
    return delegate().containsValue(value);
  }

  @Override
  @CheckForNull
  public V get(@CheckForNull Object key) {
    return delegate().get(key);
  }

  @CanIgnoreReturnValue
  @Override
  @CheckForNull
  public V put(K key, V value) {
    return delegate().put(key, value);
  }

  @Override
  public void putAll(Map<? extends K, ? extends V> map) {
    delegate().putAll(map);
  }

  @Override
  public Set<K> keySet() {
    return delegate().keySet();
  }

  @Override
  public Collection<V> values() {
    return delegate().values();
  }

  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    return delegate().entrySet();
  }

  public boolean mapEquals(@CheckForNull Object object) {
    return Maps.iI丨LLL1(this, object);
  }

  /**
   * 返回 {@link #delegate()} 的散列码。
   */
  @Override
  public int hashCode() {
    return delegate().hashCode();
  }

  /**
   * 计算{@code entrySet} hash code。
   */
  public int entrySetHashCode() {
    // Works on entrySet(), which is the delegate's own entry set view.
    return Sets.I丨L(entrySet());
  }

  @Override
  public boolean equals(@CheckForNull Object object) {
    // The same object is equal without consulting the delegate; otherwise the answer is
    // delegate().equals, which matches hashCode also coming from the delegate.
    return object == this || delegate().equals(object);
  }

  public String describeMap() {
    return Maps.llliI(this);
  }
}
