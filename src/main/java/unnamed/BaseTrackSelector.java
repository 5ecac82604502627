/*
 * Maps each track group to the renderer that supports its tracks best, records how well that
 * renderer handles each track, and hands the result to a subclass that makes the actual choice.
 * The final selectTracks builds per-renderer arrays with one extra slot for groups that no
 * renderer takes. It fills them through findBestRenderer and getFormatSupports, trims them, and
 * wraps everything in a SelectionInfo before calling the abstract selectTracks overload. The
 * returned configurations and the SelectionInfo go into a TrackSelectorResult. When the host later
 * calls onSelectionActivated, the activated info is stored in currentInfo.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.Arrays;

public abstract class BaseTrackSelector extends TrackSelector {


    /**
     * Immutable snapshot of the mapping. Its support arrays are indexed as
     * [renderer][group][track] and its track group arrays by renderer, while unassignedTrackGroups
     * holds the groups that no renderer took.
     */
    public static final class SelectionInfo {

        public final int rendererCount;
        public final TrackGroupArray[] rendererTrackGroups;
        public final int[] mixedMimeTypeAdaptationSupports;
        public final int[][][] rendererFormatSupports;
        public final TrackGroupArray unassignedTrackGroups;

        public final int[] rendererTypes;
        public final String[] rendererNames;

        @VisibleForTesting
        public SelectionInfo(
                String[] rendererNames,
                int[] rendererTypes,
                TrackGroupArray[] rendererTrackGroups,
                int[] mixedMimeTypeAdaptationSupports,
                int[][][] rendererFormatSupports,
                TrackGroupArray unassignedTrackGroups) {
            this.rendererNames = rendererNames;
            this.rendererTypes = rendererTypes;
            this.rendererTrackGroups = rendererTrackGroups;
            this.rendererFormatSupports = rendererFormatSupports;
            this.mixedMimeTypeAdaptationSupports = mixedMimeTypeAdaptationSupports;
            this.unassignedTrackGroups = unassignedTrackGroups;
            // The count comes from rendererTypes alone, so it covers only real renderers and never
            // the unassigned slot.
            this.rendererCount = rendererTypes.length;
        }


        /**
         * Keeps only the tracks whose track support is 4, and also those at 3 when
         * includeCapabilitiesExceededTracks is set, then asks getAdaptiveSupportForTracks about
         * that subset. For example, supports [4, 3, 2] give track indices [0] without the flag and
         * [0, 1] with it.
         */
        public int getAdaptiveSupport(
                int rendererIndex, int groupIndex, boolean includeCapabilitiesExceededTracks) {
            int trackCount = rendererTrackGroups[rendererIndex].get(groupIndex).length;
            // Iterate over the tracks in the group, recording the indices of those to consider.
            int[] trackIndices = new int[trackCount];
            int trackIndexCount = 0;
            for (int i = 0; i < trackCount; i++) {
                int trackSupport = getTrackSupport(rendererIndex, groupIndex, i);
                if (trackSupport == 4
                        || (includeCapabilitiesExceededTracks
                        && trackSupport == 3)) {
                    trackIndices[trackIndexCount++] = i;
                }
            }
            // Trims the array to the tracks actually kept. If none qualify the array is empty, and
            // the delegate then returns its starting value of 16.
            trackIndices = Arrays.copyOf(trackIndices, trackIndexCount);
            return getAdaptiveSupportForTracks(rendererIndex, groupIndex, trackIndices);
        }

        /**
         * Starts at 16 and lowers the result to the smallest adaptive support among the given
         * tracks. If the tracks do not all share the first track's sample MIME type, the result is
         * also capped by the renderer's mixedMimeTypeAdaptationSupports entry. An empty index
         * array returns 16.
         */
        public int getAdaptiveSupportForTracks(int rendererIndex, int groupIndex, int[] trackIndices) {
            int adaptiveSupport = 16;
            boolean multipleMimeTypes = false;
            String firstSampleMimeType = null;
            for (int i = 0; i < trackIndices.length; i++) {
                int trackIndex = trackIndices[i];
                String sampleMimeType =
                        rendererTrackGroups[rendererIndex].get(groupIndex).getFormat(trackIndex).sampleMimeType;
                if (i == 0) {
                    firstSampleMimeType = sampleMimeType;
                } else {
                    // The |= makes the flag sticky: once any later track differs from the first
                    // one, later equal tracks cannot clear it.
                    multipleMimeTypes |= !Util.areEqual(firstSampleMimeType, sampleMimeType);
                }
                adaptiveSupport =
                        Math.min(
                                adaptiveSupport,
                                RecordFlags.getAdaptiveSupport(
                                        rendererFormatSupports[rendererIndex][groupIndex][trackIndex]));
            }
            return multipleMimeTypes
                    ? Math.min(adaptiveSupport, mixedMimeTypeAdaptationSupports[rendererIndex])
                    : adaptiveSupport;
        }

        /**
         * Derives the track-level support value from the raw format support through RecordFlags,
         * so both methods read the same stored entry.
         */
        public int getTrackSupport(int rendererIndex, int groupIndex, int trackIndex) {
            return RecordFlags.getTrackSupport(
                    getFormatSupport(rendererIndex, groupIndex, trackIndex));
        }

        public int getFormatSupport(int rendererIndex, int groupIndex, int trackIndex) {
            return rendererFormatSupports[rendererIndex][groupIndex][trackIndex];
        }

        public int getRendererType(int rendererIndex) {
            return rendererTypes[rendererIndex];
        }

        public int getRendererCount() {
            return rendererCount;
        }

        public TrackGroupArray getUnassignedTrackGroups() {
            return unassignedTrackGroups;
        }
        public TrackGroupArray getRendererTrackGroups(int rendererIndex) {
            return rendererTrackGroups[rendererIndex];
        }

    }

    /**
     * Null until onSelectionActivated stores an info. It is never written by selectTracks itself.
     */
    @Nullable
    public SelectionInfo currentInfo;


    /**
     * Produces one int per renderer from its computeSize, in renderer order. selectTracks passes
     * these values on as the mixed-MIME-type support array.
     */
    public static int[] getRendererTypes(RecordFlags[] renderers)
            throws ExoPlaybackException {
        int[] rendererTypes = new int[renderers.length];
        for (int i = 0; i < rendererTypes.length; i++) {
            rendererTypes[i] = renderers[i].computeSize();
        }
        return rendererTypes;
    }

    /**
     * Finds the renderer to which the tracks in {@code group} are mapped.
     */
    public static int findBestRenderer(
            RecordFlags[] renderers,
            TrackGroup group,
            int[] rendererFormatSupportCount,
            boolean allowNewRendererAssignment)
            throws ExoPlaybackException {
        // Starts at renderers.length, the index of the unassigned slot. A group for which every
        // renderer scores 0 therefore stays unassigned, because only strictly higher support or
        // the allowed tie rule can replace it.
        int bestRendererIndex = renderers.length;
        int bestTrackSupport = 0;
        boolean bestRendererIsEmpty = true;
        for (int rendererIndex = 0; rendererIndex < renderers.length; rendererIndex++) {
            RecordFlags renderer = renderers[rendererIndex];
            int trackSupport = 0;
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                // A renderer's score for the group is the best track support among all of the
                // group's tracks.
                trackSupport = Math.max(trackSupport,
                        RecordFlags.getTrackSupport(renderer.getFormatSupport(group.getFormat(trackIndex))));
            }
            // The caller passes the number of groups already assigned to each renderer, so "empty"
            // means no group has been placed there yet. For example, scores [0, 3, 3] with
            // renderer 1 already holding a group and renderer 2 empty: renderer 1 wins first, then
            // renderer 2 replaces it only if allowNewRendererAssignment is true.
            boolean rendererIsEmpty = rendererFormatSupportCount[rendererIndex] == 0;
            // On a tie, an empty renderer may replace a non-empty best renderer when allowed.
            if (trackSupport > bestTrackSupport
                    || (trackSupport == bestTrackSupport
                    && allowNewRendererAssignment && !bestRendererIsEmpty && rendererIsEmpty)) {
                bestRendererIndex = rendererIndex;
                bestRendererIsEmpty = rendererIsEmpty;
                bestTrackSupport = trackSupport;
            }
        }
        return bestRendererIndex;
    }

    /**
     * 获取使用指定的渲染器构造的format的支持
     * Returns the format support of {@code renderer} for each track in {@code trackGroup}.
     *
     * @throws ExoPlaybackException If an error occurs determining the format support.
     */
    public static int[] getFormatSupports(RecordFlags renderer, TrackGroup trackGroup)
            throws ExoPlaybackException {
        // One entry per track, in the group's track order.
        int[] formatSupport = new int[trackGroup.length];
        for (int i = 0; i < formatSupport.length; i++) {
            formatSupport[i] = renderer.getFormatSupport(trackGroup.getFormat(i));
        }
        return formatSupport;
    }

    /**
     * Each call rebuilds the mapping from scratch, so nothing carries over from an earlier call
     * except what the subclass keeps.
     */
    @Override
    public final TrackSelectorResult selectTracks(
            RecordFlags[] renderers,
            TrackGroupArray groups,
            com.google.android.exoplayer2.source.u4e28il.ILil periodId,
            com.google.android.exoplayer2.L11u4e28u4e28u4e281 timeline)
            throws ExoPlaybackException {
        // Make a group in which to place each renderer's tracks.
        int[] rendererTrackGroupCounts = new int[renderers.length + 1];
        // Every row is sized to the full group count because any single renderer could receive all
        // groups. Row renderers.length collects the unassigned groups, and the rows are trimmed to
        // their real counts further down.
        TrackGroup[][] rendererTrackGroups = new TrackGroup[renderers.length + 1][];
        int[][][] rendererFormatSupports = new int[renderers.length + 1][][];
        for (int i = 0; i < rendererFormatSupports.length; i++) {
            int length = groups.length;
            rendererTrackGroups[i] = new TrackGroup[length];
            rendererFormatSupports[i] = new int[length][];
        }

        // Determine the extent to which each renderer supports mixed mimeType adaptation.
        int[] mixedMimeTypeSupports = getRendererTypes(renderers);

        // Associate each track group to a preferred renderer, and evaluate the support that the renderer
        // provides for each track in the group.
        for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
            TrackGroup group = groups.get(groupIndex);

            // Associate the group to a preferred renderer.
            boolean preferUnassociatedRenderer = group.type == 5;
            // Only groups of type 5 enable the tie rule that lets an empty renderer take over from
            // one that already holds a group.
            int rendererIndex = findBestRenderer(renderers, group, rendererTrackGroupCounts,
                    preferUnassociatedRenderer);
            // The group has been associated with a renderer.
            int[] formatSupport =
                    rendererIndex == renderers.length
                            ? new int[group.length]
                            : getFormatSupports(renderers[rendererIndex], group);
            // Each renderer's current group count doubles as the next free slot, so groups fill
            // every row in input order. Unassigned groups get a fresh int array the length of the
            // group instead of a renderer query.
            int trackGroupIndex = rendererTrackGroupCounts[rendererIndex];
            rendererTrackGroups[rendererIndex][trackGroupIndex] = group;
            rendererFormatSupports[rendererIndex][trackGroupIndex] = formatSupport;
            rendererTrackGroupCounts[rendererIndex]++;
        }

        // Create a track group array for each renderer, and trim each rendererFormatSupports entry.
        TrackGroupArray[] rendererTrackGroupArrays = new TrackGroupArray[renderers.length];
        String[] rendererNames = new String[renderers.length];
        int[] rendererTypes = new int[renderers.length];
        // Trims only the real renderers' rows. The unassigned row is handled separately below.
        for (int i = 0; i < renderers.length; i++) {
            int trackGroupCount = rendererTrackGroupCounts[i];
            TrackGroup[] rendererArray = Util.copyOf(rendererTrackGroups[i], trackGroupCount);
            rendererFormatSupports[i] = Util.copyOf(rendererFormatSupports[i], trackGroupCount);
            rendererTrackGroupArrays[i] = new TrackGroupArray(rendererArray);
            // Names and track types come from the renderers' own getters, independently of the
            // values produced by getRendererTypes.
            rendererNames[i] = renderers[i].getName();
            rendererTypes[i] = renderers[i].getTrackType();
        }

        // Create the track group array for unassociated renderers.
        int unassociatedTrackGroupIndex = rendererTrackGroupCounts[renderers.length];
        // Copies only the filled part of the extra row, so an input with no unassigned groups
        // yields an empty TrackGroupArray.
        TrackGroup[] unassociatedAudioGroupArray =
                Util.copyOf(rendererTrackGroups[renderers.length], unassociatedTrackGroupIndex);
        TrackGroupArray unassociatedAudioTrackGroupArray =
                new TrackGroupArray(unassociatedAudioGroupArray);

        // Package up the track information and selections.
        SelectionInfo selectionInfo =
                new SelectionInfo(
                        rendererNames,
                        rendererTypes,
                        rendererTrackGroupArrays,
                        mixedMimeTypeSupports,
                        rendererFormatSupports,
                        unassociatedAudioTrackGroupArray);

        // The rendererFormatSupports passed here still has renderers.length + 1 rows, the last
        // being the untrimmed unassigned row.
        Pair<FlagValue[], RendererConfiguration[]> result =
                selectTracks(selectionInfo, rendererFormatSupports, mixedMimeTypeSupports, periodId, timeline);

        // Built from the same SelectionInfo and the subclass's renderer configurations, before
        // both are packed into the result.
        com.google.android.exoplayer2.u4e28u4e28LLlI1 timelineResult =
                TimelineFactory.create(selectionInfo, result.second);
        RendererConfiguration[] rendererConfigurations = result.second;
        return new TrackSelectorResult(result.first, rendererConfigurations, timelineResult, selectionInfo);
    }

    /**
     * Casting means any non-null object that is not a SelectionInfo throws ClassCastException,
     * while null resets currentInfo.
     */
    @Override
    public final void onSelectionActivated(@Nullable Object info) {
        currentInfo = (SelectionInfo) info;
    }

    /**
     * Subclasses return the per-renderer selections paired with the renderer configurations, both
     * indexed by renderer.
     */
    public abstract Pair<FlagValue[], RendererConfiguration[]> selectTracks(
            SelectionInfo selectionInfo,
            int[][][] rendererFormatSupports,
            int[] mixedMimeTypeAdaptionSupports,
            com.google.android.exoplayer2.source.u4e28il.ILil periodId,
            com.google.android.exoplayer2.L11u4e28u4e28u4e281 timeline)
            throws ExoPlaybackException;
}
