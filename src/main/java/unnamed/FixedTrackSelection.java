package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

public final class FixedTrackSelection extends BaseTrackSelection {


    public final int selectionReason;

    @Nullable
    public final Object selectionData;

    /**
     * @param group The {@link TrackGroup}.
     * @param track The index of the selected track within the {@link TrackGroup}.
     * @param type The selection type.
     */
    public FixedTrackSelection(TrackGroup group, int track, int type) {
        // Uses selection reason 0 and no selection data.
        this(group, track, type, 0, null);
    }

    /**
     * @param group The {@link TrackGroup}.
     * @param track The index of the selected track within the {@link TrackGroup}.
     * @param type The selection type.
     * @param selectionReason See {@link #getSelectionReason()}.
     * @param selectionData See {@link #getSelectionData()}.
     */
    public FixedTrackSelection(TrackGroup group, int track, int type, int selectionReason,
                               @Nullable Object selectionData) {
        // The selection always holds exactly one track.
        super(group, new int[] {track}, type);
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
    }

    @Override
    public int getSelectedIndex() {
        // The only selected track sits at index 0 of the selection array.
        return 0;
    }

    /**
     * The selection is fixed, so playback position, buffer and queue never change the chosen
     * track.
     */
    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs,
                                    long availableDurationUs, List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {
        // Do nothing.
    }

    @Override
    public int getSelectionReason() {
        return selectionReason;
    }

    @Override
    @Nullable
    public Object getSelectionData() {
        return selectionData;
    }
}
