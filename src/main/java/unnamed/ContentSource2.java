/*
 * Declares a text content getter, which may throw IOException, and three int accessors.
 */
package unnamed;

import java.io.IOException;

public interface ContentSource2 {

    String getContent() throws IOException;

    int getIndex();

    int getLimit();

    int getCount();
}
