/*
 * Plays one video full screen with a header holding a title and a back button. The title and
 * videoUrl fields receive intent extras through the generated ARouter injector. onCreate inflates
 * the binding and then initView shows the title, wires the back button, attaches the player
 * callback, loads videoUrl and starts playback. onDestroy stops and releases the player before the
 * activity is torn down.
 */
package com.galdeVex.poem.ui.media;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdeVex.poem.R;
import com.galdeVex.poem.databinding.ActivityDisplayVideoBinding;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.view.SimpleVideoView;

import unnamed.DebouncedClickListener;

@Route(group = "app", path = "/app/VideoActivity")
public class VideoActivity extends BaseActivity {

    public ActivityDisplayVideoBinding binding;
    /**
     * Acts only when the clicked view is the header back button, so attaching it to other views
     * would do nothing.
     */
    public final DebouncedClickListener backClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.iv_head_back) {
                finish();
            }
        }
    };
    /**
     * Defaults to "" so the isEmpty check in initView leaves the layout's own title when no
     * "title" extra arrives.
     */
    @Autowired(name = "title")
    public String title = "";
    @Autowired(name = "videoUrl")
    public String videoUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDisplayVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    public final void initView() {
        binding.layoutHead.tvPageTitle.setSelected(true);
        // An empty or null title is skipped, so the header text from the layout stays visible.
        if (!TextUtils.isEmpty(title)) {
            binding.layoutHead.tvPageTitle.setText(title);
        }
        binding.layoutHead.ivHeadBack.setOnClickListener(backClickListener);
        // The callback is set before loadVideo and play, so it is in place for any events those
        // calls produce.
        binding.playerView.setOnVideoCallBack(playerCallback);
        binding.playerView.loadVideo(videoUrl,null);
        binding.playerView.play();
    }

    /**
     * Every method is empty, so player events such as errors, buffering and completion cause no
     * reaction on this screen.
     */
    public final SimpleVideoView.VideoCallback playerCallback = new SimpleVideoView.VideoCallback() {
        @Override
        public void onReady() {

        }

        @Override
        public void onPreparing() {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onBuffering() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onProgress(long currentPosition, long duration) {

        }

        @Override
        public void onDuration(long totalDuration) {

        }

        @Override
        public void onError(String message) {

        }
    };

    @Override
    public void onDestroy() {
        // Playback is paused only if it is running, and the player is always released before
        // super.onDestroy while the binding still references it.
        if (binding.playerView.isPlaying()) {
            binding.playerView.pause();
        }
        binding.playerView.release();
        super.onDestroy();
    }
}
