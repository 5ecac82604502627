/*
 * Contract for a list source that is read by range, by page or whole, with index lookups; each
 * list-returning method is declared non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface PagedDataSource {

    boolean hasMore();

    boolean isCountUnknown();

    @NonNull
    List<?> getRange(int startIndex, int count);

    @NonNull
    List<?> getPage(int pageIndex);

    @NonNull
    List<?> getAll();

    int findIndex(int direction, Object item);

    int findIndexInRange(int left, int right, Object item);

    int indexOf(Object item);
}
