/*
 * Contract for combining a Format with a manifest-declared Format into a single Format.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public interface FormatMerger {
    Format merge(Format format, Format manifestFormat);
}
