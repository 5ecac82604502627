/*
 * Indexed access to formats and their per-index support values, plus the TrackGroup they belong to
 * and lookup of a format's index.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public interface FormatArray {
    int getAdaptiveSupport(int index);

    Format getFormat(int index);

    int getFormatSupport(int index);

    TrackGroup getTrackGroups();

    int indexOfFormat(Format format);

    int length();
}
