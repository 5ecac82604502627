/*
 * Shows one listening group's poems and drives a shared audio player from them. onCreate wires the
 * views, restores the saved play mode, then loadData fetches the group. handleGroupInfo marks
 * which items may play and then primes the player, stops it, or just shows the poem at
 * currentIndex. Player events from onMessageEvent update the page only when their album id equals
 * groupId, and progressUpdater polls the position while playback runs. The transport buttons also
 * test the player's album id against groupId: on a mismatch they page locally through items,
 * otherwise they control the player.
 */
package com.galdevex.poem.study.ui.listen;

import org.greenrobot.eventbus.Subscribe;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.ListenBuyInfo;
import com.galdevex.poem.data.bean.ListenGroupInfo;
import com.galdevex.poem.data.bean.MusicPlayTrackInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyActivityListenDetailBinding;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.DebouncedClickListener;
import unnamed.AudioInfoEvent;
import unnamed.BaseEvent;
import unnamed.PlayListDialog;
import unnamed.DateUtils2;
import unnamed.LoginStateEvent;
import unnamed.AlertDialog2;
import unnamed.SubscribeTipDialog;
import unnamed.HttpClient;
import unnamed.ToastUtils;
import unnamed.AudioPlayerUtil;

/**
 * 听力详情页面
 */
@Route(group = "study", path = "/study/ListenDetailActivity")
public class ListenDetailActivity extends BaseActivity {

    /**
     * Filled from the launch extra of the same name by
     * ListenDetailActivity$$ARouter$$Autowired.inject, which leaves the field as it is when the
     * extra is missing.
     */
    @Autowired(name = "group_id")
    public int groupId;
    @Autowired(name = "group_name")
    public String groupName;
    @Autowired(name = "group_cover")
    public String groupCover;

    public StudyActivityListenDetailBinding binding;
    /**
     * Null until the first successful load, so every lookup helper checks for null first.
     * Positions here can differ from player track positions, because buildTrackList skips items
     * that cannot play.
     */
    public List<ListenGroupInfo.DataDTO.ListDTO> items;

    /**
     * The values map to icons as follows: 0 is repeat all, 1 is repeat one and 2 is shuffle. The
     * value is persisted under "listen_play_mode" in the "init_tb" MMKV store.
     */
    public int playMode = 0;
    /**
     * currentPoemId is the id of the track the player reports. currentIndex is the position in
     * items of the poem on screen, and it becomes -1 when indexOfId finds no match.
     */
    public int currentPoemId = 0;
    public int currentIndex = 0;
    /**
     * Carries the free item count and the subscription start and end times. handleGroupInfo sets
     * it, and buyItem patches the times after a purchase.
     */
    public ListenGroupInfo.DataDTO.ExtraDTO extraInfo;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on for as long as this page is shown during listening.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = StudyActivityListenDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both calls need binding, so they must come after setContentView. init also restores
        // playMode before any list dialog can read it.
        init();
        loadData();
    }

    @Override
    public void onDestroy() {
        // This drops any pending progressUpdater post so it cannot touch the views after the
        // activity is gone.
        binding.sbProgress.removeCallbacks(progressUpdater);
        super.onDestroy();
    }

    /**
     * {@link DebouncedClickListener}
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                finish();
            } else if (id == R.id.iv_page_menu) {
                // The dialog's subscribe action returns through menuListener, which leads to
                // showBuyDialog and then buyItem.
                SubscribeTipDialog.newInstance()
                        .setCoverUrl(groupCover)
                        .setTitle(groupName)
                        .setListenNoteInfo(extraInfo)
                        .setListener(menuListener)
                        .show(getSupportFragmentManager(), "ListenDetailActivity");
            } else if (id == R.id.iv_toggle_pause) {
                // A getAlbumId() value other than groupId is treated as "the player does not
                // hold this group", so the first tap loads this group's tracks starting at the
                // track shown at currentIndex, if it is playable. When it matches, the tap only
                // toggles play and pause.
                int playingGroupId = AudioPlayerUtil.getAlbumId();
                if (playingGroupId != groupId) {
                    // Converts the item position into a position among playable tracks. A locked
                    // or out-of-range item gives -1, and then the tap does nothing.
                    int trackIndex = trackIndexOf(currentIndex);
                    if (trackIndex >= 0) {
                        AudioPlayerUtil.playTracks(buildTrackList(), trackIndex);
                    }
                } else {
                    AudioPlayerUtil.togglePlayPause();
                }
            } else if (id == R.id.iv_skip_prev) {
                int playingGroupId = AudioPlayerUtil.getAlbumId();
                // When this group is not loaded in the player, only the displayed poem changes.
                // showPoem wraps the index, so stepping back from 0 shows the last item.
                if (playingGroupId != groupId) {
                    currentIndex--;
                    showPoem();
                } else {
                    boolean hasPrevious = AudioPlayerUtil.hasPrevious();
                    if (hasPrevious) {
                        AudioPlayerUtil.skipToPrevious();
                    } else {
                        ToastUtils.show(getString(R.string.no_prev_music));
                    }
                }
            } else if (id == R.id.iv_skip_next) {
                int playingGroupId = AudioPlayerUtil.getAlbumId();
                // When the player holds another group, this steps the display forward. Past the
                // last item, showPoem wraps the index to 0.
                if (playingGroupId != groupId) {
                    currentIndex++;
                    showPoem();
                } else {
                    boolean hasNext = AudioPlayerUtil.hasNext();
                    if (hasNext) {
                        AudioPlayerUtil.playNext();
                    } else {
                        ToastUtils.show(getString(R.string.no_next_music));
                    }
                }
            } else if (id == R.id.iv_play_mode) {
                // toggleRepeatMode returns the new mode, which is saved so that init restores it
                // next time. A value outside 0 to 2 is still saved, but it shows a failure toast
                // instead of changing the icon.
                playMode = AudioPlayerUtil.toggleRepeatMode();
                MMKV.mmkvWithID("init_tb").encode("listen_play_mode", playMode);
                if (playMode == 0) {
                    binding.ivPlayMode.setImageResource(R.drawable.ic_repeat);
                } else if (playMode == 1) {
                    binding.ivPlayMode.setImageResource(R.drawable.ic_repeat_one);
                } else if (playMode == 2) {
                    binding.ivPlayMode.setImageResource(R.drawable.ic_shuffle);
                } else {
                    ToastUtils.show(getString(R.string.com_operation_fail));
                }
            } else if (id == R.id.iv_play_list) {
                // The dialog receives every item, locked ones included, together with
                // currentPoemId so it can mark the playing track.
                PlayListDialog.newInstance()
                        .setItems(items)
                        .setPlayMode(playMode)
                        .setCurrentPoemId(currentPoemId)
                        .setGroupCover(groupCover)
                        .setGroupId(groupId)
                        .show(getSupportFragmentManager(), "ListenDetailActivity");
            }
        }
    };

    /**
     * 进度条监听
     */
    public final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeking happens only when the finger lifts. Progress is in milliseconds, because
            // updatePlayerState sets the bar's max to the track duration.
            AudioPlayerUtil.seekTo(seekBar.getProgress());
        }
    };

    public final void init() {
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.layoutHead.tvPageTitle.setText(groupName);
        binding.layoutHead.ivPageMenu.setVisibility(View.VISIBLE);
        Drawable drawable = ResourceHelper.getInstance().getDrawable(R.drawable.ic_subtitles_24);
        binding.layoutHead.ivPageMenu.setImageDrawable(drawable);
        binding.layoutHead.ivPageMenu.setOnClickListener(clickListener);
        binding.sbProgress.setOnSeekBarChangeListener(seekListener);
        binding.ivSkipPrev.setOnClickListener(clickListener);
        binding.ivTogglePause.setOnClickListener(clickListener);
        binding.ivSkipNext.setOnClickListener(clickListener);
        binding.ivPlayMode.setOnClickListener(clickListener);
        binding.ivPlayList.setOnClickListener(clickListener);
        // An unknown saved value falls back to the repeat icon, while playMode keeps that value.
        playMode = MMKV.mmkvWithID("init_tb").decodeInt("listen_play_mode", 0);
        int iconRes = R.drawable.ic_repeat;
        if (playMode == 1) {
            iconRes = R.drawable.ic_repeat_one;
        } else if (playMode == 2) {
            iconRes = R.drawable.ic_shuffle;
        }
        Drawable modeIcon = ResourceHelper.getInstance().getDrawable(iconRes);
        binding.ivPlayMode.setImageDrawable(modeIcon);
        // This seeds currentPoemId from the player so the play list can mark a track before the
        // first AudioInfoEvent arrives.
        currentPoemId = AudioPlayerUtil.getCurrentTrackId();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // AudioInfoEvent refreshes the player UI. LoginStateEvent reloads the list, for example so
        // canPlay is recomputed.
        if (event instanceof AudioInfoEvent) {
            updatePlayerState((AudioInfoEvent) event);
        } else if (event instanceof LoginStateEvent) {
            loadData();
        }
    }

    public final void updatePlayerState(AudioInfoEvent event) {
        if (event == null) {
            return;
        }
        // Events for another album are ignored, so playback of a different group never overwrites
        // this page.
        if (event.getAlbumId() != groupId) {
            return;
        }

        int duration = event.getDuration();
        int position = event.getPosition();
        currentPoemId = event.getRowId();
        // If the playing id is not in items, currentIndex becomes -1. The next local prev or next
        // then moves from there, and showPoem wraps it.
        currentIndex = indexOfId(currentPoemId);
        ListenGroupInfo.DataDTO.ListDTO item = findItemById(currentPoemId);
        if (item != null) {
            binding.poemTitle.setText(item.getTitle());
            binding.poemFrom.setText(String.format(getString(R.string.dynasty_link_point), item.getDynasty(), item.getPoet_name()));
            binding.poemContent.setText(item.getContent());
        }
        // This starts progress polling 500 ms after each event. progressUpdater keeps itself going
        // only while the player reports playing.
        binding.sbProgress.postDelayed(progressUpdater, 500);
        // Times are in milliseconds and divided down to seconds for display, for example 83500
        // gives 83 and shows 01:23.
        binding.tvCurPos.setText(DateUtils.formatElapsedTime(position / 1000));
        binding.sbProgress.setMax(duration);
        binding.sbProgress.setProgress(position);
        binding.tvCurDur.setText(DateUtils.formatElapsedTime(duration / 1000));

        int resId = event.isPlaying() ? R.drawable.ic_pause_72 : R.drawable.ic_play_72;
        Drawable icon = ResourceHelper.getInstance().getDrawable(resId);
        binding.ivTogglePause.setImageDrawable(icon);
    }

    /**
     * 监测进度
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Reschedules every 150 ms while playing. Once playback stops, the chain ends until
            // the next player event posts it again.
            int playProgress = (int) AudioPlayerUtil.getPlayProgress();
            binding.tvCurPos.setText(DateUtils.formatElapsedTime(playProgress / 1000));
            binding.sbProgress.setProgress(playProgress);
            boolean playing = AudioPlayerUtil.isPlaying();
            if (playing) {
                binding.sbProgress.postDelayed(progressUpdater, 150);
            } else {
                binding.sbProgress.removeCallbacks(this);
            }
        }
    };

    public final void loadData() {
        // The request is bound to DESTROY, so neither callback runs after the activity is
        // destroyed.
        showLoading(binding.layoutViewStub.loadingView);
        HttpClient.create(PoemService.class)
                .queryListenList(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ListenGroupInfo>() {
                    @Override
                    public void onError(int code, String message) {
                        hideLoading();
                        // A 204 code is shown as an empty group through the no-data view, not as
                        // an error.
                        if (code == 204) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "");
                        } else {
                            super.onError(code, message);
                        }
                    }

                    @Override
                    public void onSuccess(ListenGroupInfo response) {
                        // The empty-state views are cleared before items are rebuilt. hideLoading
                        // runs last, after the player decision in handleGroupInfo.
                        super.onSuccess(response);
                        hideNoNetView();
                        hideLoadNoData();
                        handleGroupInfo(response);
                        hideLoading();
                    }
                });
    }

    /**
     * 处理展示逻辑
     *
     * @param response 群里网络响应实体
     */
    public final void handleGroupInfo(ListenGroupInfo response) {
        List<ListenGroupInfo.DataDTO.ListDTO> list = response.getData().getList();
        // A null list returns early, which leaves items and extraInfo from any earlier load in
        // place.
        if (list == null) {
            return;
        }
        extraInfo = response.getData().getExtra();
        // canPlay is recomputed only when extra data is present; otherwise each item keeps the
        // flag the response gave it. With free_num 3 and five items, items 0 to 2 can play, and
        // items 3 and 4 can play only for a member.
        if (extraInfo != null) {
            int freeCount = extraInfo.getFree_num();
            boolean isVip = false;
            // Membership holds when the end time is non-empty and not yet past, or when isVip2()
            // reports true.
            if (!TextUtils.isEmpty(extraInfo.getE_time())) {
                isVip = !DateUtils2.isPast(extraInfo.getE_time());
            }
            if (isVip2()) {
                isVip = true;
            }
            for (int i = 0; i < list.size(); i++) {
                if (i< freeCount) {
                    list.get(i).setCanPlay(true);
                } else {
                    list.get(i).setCanPlay(isVip);
                }
            }
        }
        this.items = list;

        // An album id of -1 means the player holds nothing, so it is given this group's playable
        // tracks with start index -1. If it already holds this group, playback is stopped; if it
        // holds another group, only the display is refreshed.
        if (AudioPlayerUtil.getAlbumId() == -1) {
            // 没有设置任何播放内容
            AudioPlayerUtil.setPlaylist(buildTrackList(), -1);
        } else if (AudioPlayerUtil.getAlbumId() == groupId) {
            // 当前正在播放的就是当前页面中的内容
            AudioPlayerUtil.stopPlayback();
        } else {
            // 否则更新当前展示的内容
            showPoem();
        }
    }

    /**
     * 拿到播放的列表 - {@link MusicPlayTrackInfo}
     *
     * @return List<MusicPlayTrackInfo></>
     */
    public final List<MusicPlayTrackInfo> buildTrackList() {
        // Locked items are left out, so a track's position can be lower than its item position;
        // trackIndexOf performs the same count.
        List<MusicPlayTrackInfo> tracks = new ArrayList<>();
        if (items == null) {
            return tracks;
        }
        for (ListenGroupInfo.DataDTO.ListDTO item : items) {
            if (!item.canPlay()) {
                continue;
            }
            MusicPlayTrackInfo track = new MusicPlayTrackInfo();
            track._id = item.getId();
            track.title = item.getTitle();
            track.path = item.getUrl();
            // The artist line uses the same dynasty and poet format as the on-screen poemFrom
            // text.
            track.artist = String.format(appContext.getString(R.string.dynasty_link_point), item.getDynasty(), item.getPoet_name());
            track.album = item.getGroup_name();
            // Every track carries groupId as its album id. That value is what getAlbumId() and
            // AudioInfoEvent are compared against elsewhere.
            track.album_id = groupId;
            track.album_art = groupCover;
            track.md5 = item.getMd5();
            track.kind = item.getKind();
            track.size = item.getSize();
            track.lyric = item.getLyric();
            track.cover = item.getCover();
            tracks.add(track);
        }
        return tracks;
    }

    /**
     * 刷新展示的内容
     */
    public final void showPoem() {
        if (items == null || items.isEmpty()) {
            return;
        }
        // Wraps out-of-range indexes from local paging: -1 becomes the last item, and size becomes
        // 0.
        if (currentIndex < 0) {
            currentIndex = items.size() - 1;
        } else if (currentIndex > (items.size() - 1)) {
            currentIndex = 0;
        }
        ListenGroupInfo.DataDTO.ListDTO item = items.get(currentIndex);
        if (item == null) {
            return;
        }
        binding.poemTitle.setText(item.getTitle());
        binding.poemFrom.setText(String.format(getString(R.string.dynasty_link_point), item.getDynasty(), item.getPoet_name()));
        binding.poemContent.setText(item.getContent());


        // The poem is not playing here, so the time labels and seek bar are reset to zero and the
        // play icon is shown.
        int playProgress = 0;
        binding.tvCurPos.setText(DateUtils.formatElapsedTime(playProgress / 1000));
        binding.sbProgress.setMax(playProgress);
        binding.sbProgress.setProgress(playProgress);
        binding.tvCurDur.setText(DateUtils.formatElapsedTime(playProgress / 1000));

        Drawable icon = ResourceHelper.getInstance().getDrawable(R.drawable.ic_play_72);
        binding.ivTogglePause.setImageDrawable(icon);
    }

    /**
     * Scans items linearly and returns the first position whose id matches. It returns -1 when
     * items is null, the id is negative or nothing matches.
     */
    public final int indexOfId(int id) {
        int index = 0;
        if (items == null) {
            return -1;
        }
        if (id < 0) {
            return -1;
        }
        for (ListenGroupInfo.DataDTO.ListDTO dto : items) {
            if (dto.getId() == id) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Counts the playable items before index. For canPlay flags of true, false, true, true, index
     * 3 maps to track 2 and index 1 maps to -1.
     */
    private int trackIndexOf(int index) {
        if (items == null || index < 0 || index >= items.size() || !items.get(index).canPlay()) {
            return -1;
        }
        int trackIndex = 0;
        for (int i = 0; i < index; i++) {
            if (items.get(i).canPlay()) {
                trackIndex++;
            }
        }
        return trackIndex;
    }

    /**
     * Returns the first item with this id, or null when items is null, the id is negative or no
     * item matches.
     */
    public final ListenGroupInfo.DataDTO.ListDTO findItemById(int poemId) {
        if (items == null) {
            return null;
        }
        if (poemId < 0) {
            return null;
        }
        for (ListenGroupInfo.DataDTO.ListDTO dto : items) {
            if (dto.getId() == poemId) {
                return dto;
            }
        }
        return null;
    }

    /**
     * The confirm dialog shows the tips text from the subscribe dialog. Only a tap on the sure
     * button passes position on to buyItem.
     */
    public final void showBuyDialog(int position, String tips) {
        AlertDialog2.newInstance()
                .setIconRes(R.mipmap.ic_launcher)
                .setTitle(getString(R.string.com_warm_notice))
                .setMessage(tips)
                .setCancelText(getString(R.string.com_cancel))
                .setSureText(getString(R.string.com_sure))
                .setInputListener(new AlertDialog2.Callback() {
                    @Override
                    public void onSureClick() {
                        buyItem(position);
                    }
                })
                .showDialog(getSupportFragmentManager(), "ListenDetailActivity");
    }

    /**
     * Sends groupId and the chosen option position to the purchase endpoint.
     */
    public final void buyItem(int position) {
        HttpClient.create(PoemService.class)
                .buyListen(groupId, position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ListenBuyInfo>() {
                    @Override
                    public void onSuccess(ListenBuyInfo listenBuyInfo) {
                        super.onSuccess(listenBuyInfo);
                        ToastUtils.show(getString(R.string.subscribe_success));
                        // The new subscription times are written into the held extraInfo. The
                        // player is then released and the group reloaded.
                        extraInfo.setS_time(listenBuyInfo.getData().getS_time());
                        extraInfo.setE_time(listenBuyInfo.getData().getE_time());
                        AudioPlayerUtil.releasePlayer();
                        loadData();
                        // loadData is asynchronous, so this runs before the reload answers and
                        // builds the tracks from items and canPlay flags as they stand at this
                        // moment.
                        AudioPlayerUtil.setPlaylist(buildTrackList(), -1);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                    }
                });
    }


    /**
     * Forwards the subscribe dialog's choice, meaning the option position and its message, to
     * showBuyDialog.
     */
    public final SubscribeTipDialog.OnSubscribeListener menuListener =
            (dialog, position, message) -> onMenuCallback(dialog, position, message);

    private void onMenuCallback(SubscribeTipDialog dialog, int position, String message) {
        showBuyDialog(position, message);
    }
}
