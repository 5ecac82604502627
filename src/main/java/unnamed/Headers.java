/*
 * Supplies header maps: the deprecated EMPTY always returns an empty map, and DEFAULT comes from a
 * default HeaderSet builder.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public interface Headers {

  @Deprecated
  Headers EMPTY =
      new Headers() {
        @Override
        public Map<String, String> getHeaders() {
          return Collections.emptyMap();
        }
      };

  Headers DEFAULT = new HeaderSet.Builder().build();

  Map<String, String> getHeaders();
}
