package unnamed;

import androidx.annotation.Nullable;

/**
 * Holds the renderer entries, a copy of the selection entries and an opaque tag.
 */
public final class TrackSelectorResult {

  /** A selection entry for each renderer. The array is a copy of the one passed in. */
  public final TrackSelectionEntry[] selections;

  /** An entry for each renderer, or null if the renderer is disabled. */
  public final FlagValue[] renderers;

  public final com.google.android.exoplayer2.u4e28u4e28LLlI1 info;

  /** An opaque object. May be {@code null}. */
  @Nullable public final Object tag;
  public final int rendererCount;

  /**
   * @param renderers An entry for each renderer, or null if the renderer is disabled.
   * @param selections A selection entry for each renderer.
   * @param tag An opaque object. May be {@code null}.
   */
  public TrackSelectorResult(
      FlagValue[] renderers,
      TrackSelectionEntry[] selections,
      com.google.android.exoplayer2.u4e28u4e28LLlI1 info,
      @Nullable Object tag) {
    this.renderers = renderers;
    // Cloned so later changes to the caller's array leave this result alone; renderers is kept as
    // passed.
    this.selections = selections.clone();
    this.info = info;
    this.tag = tag;
    // Taken from renderers, not selections; isEquivalentAt indexes both arrays with the same
    // index.
    this.rendererCount = renderers.length;
  }

  /**
   * Returns whether the renderer is enabled.
   *
   * @param rendererIndex The renderer index.
   * @return Whether the renderer is enabled.
   */
  public boolean isRendererEnabled(int rendererIndex) {
    // Throws ArrayIndexOutOfBoundsException when rendererIndex lies outside 0 to rendererCount -
    // 1.
    return renderers[rendererIndex] != null;
  }

  /**
   * Returns whether the result is equivalent to {@code other} for the renderer at the given index.
   *
   * <p>Results are equivalent if they have equal renderer entries and selection entries.
   *
   * @param other The other result to compare.
   * @param index The index of the renderer.
   * @return Whether the result is equivalent for the renderer at the given index.
   */
  public boolean isEquivalentAt(@Nullable TrackSelectorResult other, int index) {
    if (other == null) {
      return false;
    }
    // Either lookup throws if index exceeds the length of either result's arrays.
    return EqualityUtil.areEqual(renderers[index], other.renderers[index])
        && EqualityUtil.areEqual(selections[index], other.selections[index]);
  }

  /**
   * Returns whether the result is equivalent to {@code other}.
   *
   * <p>Results are equivalent if they are equivalent for every renderer.
   *
   * @param other The other result to compare.
   * @return Whether the result is equivalent.
   */
  public boolean isEquivalentTo(@Nullable TrackSelectorResult other) {
    // A length mismatch rules out equivalence before any per-index comparison is made.
    if (other == null || other.selections.length != selections.length) {
      return false;
    }
    // Iterates over the selection entries; renderer entries are compared at the same indexes.
    for (int i = 0; i < selections.length; i++) {
      if (!isEquivalentAt(other, i)) {
        return false;
      }
    }
    return true;
  }
}
