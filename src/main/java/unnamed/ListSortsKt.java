/*
 * In-place list sort helpers that check their arguments for null and then delegate to
 * Collections.sort.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListSortsKt extends CollectionsBaseKt {
	public static final <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
		NullChecks.checkParameter(list, "<this>");
		NullChecks.checkParameter(comparator, "comparator");
		// Lists of zero or one element are left untouched, with no sort call made.
		if (list.size() > 1) {
			Collections.sort(list, comparator);
		}
	}

	public static final <T extends Comparable<? super T>> void sort(List<T> list) {
		NullChecks.checkParameter(list, "<this>");
		if (list.size() > 1) {
			Collections.sort(list);
		}
	}
}
