/*
 * Reports a duration from one static, non-final field shared by all instances.
 */
package unnamed;

public class FixedDurationSource extends RecordBase {
	public static long duration = 61738L;

	@Override
	public long getDuration() {
		return duration;
	}
}
