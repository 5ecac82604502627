/*
 * Single-method contract that turns drmInitData into an I1I session.
 */
package unnamed;

public interface DrmSessionProvider {
  com.google.android.exoplayer2.drm.I1I acquireSession(com.google.android.exoplayer2.llu4e28L1ii drmInitData);
}
