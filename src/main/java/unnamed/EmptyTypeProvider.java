package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

/**
 * The implementation of {@link TypeProvider} that does not support any type.
 */

public final class EmptyTypeProvider implements TypeProvider {

  @NonNull
  @Override
  public Set<ItemType> getSupportedTypes() {
    // Returns an immutable empty set, so callers must not add to it.
    return Collections.emptySet();
  }
}
