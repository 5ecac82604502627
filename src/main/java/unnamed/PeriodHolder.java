/*
 * Interface supplying a timeline object and a uid through two getters.
 */
package unnamed;

public interface PeriodHolder {

    com.google.android.exoplayer2.L11u4e28u4e28u4e281 getTimeline();

    Object getUid();
}
