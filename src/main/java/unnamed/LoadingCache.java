/*
 * Cache contract that loads values by key, with checked and unchecked lookup, bulk lookup into an
 * immutable map, and refresh.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ExecutionException;

public interface LoadingCache<K, V> extends Cache<K, V>, ValueTransformer<K, V> {

  @Override
  @Deprecated
  V apply(K key);

  V get(K key) throws ExecutionException;

  V getUnchecked(K key);

  ImmutableMap<K, V> getAll(Iterable<? extends K> keys) throws ExecutionException;

  void refresh(K key);
}
