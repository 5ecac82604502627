/*
 * Nullness-checker helpers: asNullable hands back its argument unchanged, and nullValue returns
 * null as any type T.
 */
package unnamed;

import javax.annotation.CheckForNull;

public final class NullableUtils {
	@SuppressWarnings("nullness") public static <T> T asNullable(@CheckForNull T p) {
		return p;
	}

	@SuppressWarnings("NullableProblems")
	public static <T> T nullValue() {
		return null;
	}
}
