/*
 * Shows a bottom sheet listing one group's recitation tracks. Callers chain the setters on a new
 * instance, and onCreateView reads those fields once to fill the mode label and the
 * ListenGroupAdapter, so values set after the view exists are not shown. A tap acts only when the
 * audio player's current album is this group. The track is then found in the player's own playlist
 * by id, and playback starts from that index.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdevex.poem.data.bean.ListenGroupInfo;
import com.galdevex.poem.data.bean.MusicPlayTrackInfo;
import com.galdevex.poem.study.databinding.StudyLayoutDialogListenListBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

/**
 * The recitation play list of one group: play mode, the tracks with the playing one marked and
 * the locked ones shown with a lock. Tapping a playable track plays it when this group is loaded.
 */
public class PlayListDialog extends BottomSheetDialogFragment {

    public StudyLayoutDialogListenListBinding binding;
    public List<ListenGroupInfo.DataDTO.ListDTO> items;
    public int playMode, currentPoemId, groupId;
    public String groupCover;

    public static PlayListDialog newInstance() {
        return new PlayListDialog();
    }

    public PlayListDialog setItems(List<ListenGroupInfo.DataDTO.ListDTO> items) {
        this.items = items;
        return this;
    }

    public PlayListDialog setPlayMode(int playMode) {
        this.playMode = playMode;
        return this;
    }

    public PlayListDialog setCurrentPoemId(int currentPoemId) {
        this.currentPoemId = currentPoemId;
        return this;
    }

    public PlayListDialog setGroupCover(String groupCover) {
        this.groupCover = groupCover;
        return this;
    }

    public PlayListDialog setGroupId(int groupId) {
        this.groupId = groupId;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = StudyLayoutDialogListenListBinding.inflate(inflater, container, false);
        // Mode 1 shows single-track loop and 2 shuffle; any other value, including the default 0,
        // shows sequential play.
        binding.tvMode.setText(playMode == 1 ? "单曲循环" : playMode == 2 ? "随机播放" : "顺序播放");
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvClose.setOnClickListener(v -> dismiss());
        ListenGroupAdapter adapter = new ListenGroupAdapter();
        adapter.setSelectedId(currentPoemId);
        adapter.submitList(items);
        adapter.setOnItemClickListener((a, view, position) -> {
            ListenGroupInfo.DataDTO.ListDTO item = a.getItem(position);
            // Locked tracks do nothing, and so do taps while another album is loaded, because the
            // index search below runs against the player's current playlist.
            if (item == null || !item.canPlay() || AudioPlayerUtil.getAlbumId() != groupId) return;
            List<MusicPlayTrackInfo> playlist = AudioPlayerUtil.getPlaylist();
            // The playlist is matched by track id rather than by the tapped position, so the two
            // lists may differ in order. With player ids 5, 8 and 9, a tap on track 8 plays from
            // index 1. If no id matches, nothing plays and the mark stays where it was.
            for (int i = 0; i < playlist.size(); i++) {
                if (playlist.get(i)._id == item.getId()) {
                    AudioPlayerUtil.playTracks(playlist, i);
                    adapter.setSelectedId(item.getId());
                    break;
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }
}
