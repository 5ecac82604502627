/*
 * Hosts a study game screen that loads the game project for groupId from PoemService, stores it,
 * and hands it to a GameViewModel shared with the hosted navigation pages. A destination listener
 * records currentPage: 0 for the settings page and 1 for the poem or question pages. That value
 * gates the forfeit menu entry and the background-music switch. Looping background music is
 * created in initView, paused in onPause, resumed in onResume only when the saved setting allows
 * it, and released in onDestroy. Menu entries open a forfeit confirmation, a settings dialog or
 * the rules, and the rules also pop up after loading unless the user opted out for that group.
 */
package com.galdevex.poem.study.ui.game;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.GameNoteInfo;
import com.galdevex.poem.data.bean.GameProjectInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.study.databinding.StudyActivityGameIntranceBinding;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.ActivityEvent;

import com.galdevex.poem.study.R;
import unnamed.BaseEvent;
import unnamed.HttpClient;
import unnamed.PoemService;
import unnamed.ConfirmDialogBuilder;
import unnamed.DialogHelper;
import unnamed.DrawableHelper;
import unnamed.GameForfeitListener;
import unnamed.GameStatusEvent;
import unnamed.GameViewModel;
import unnamed.Logger;
import unnamed.MediaPlayerUtils;
import unnamed.PopupMenuHelper;
import unnamed.PopupMenuItem;
import unnamed.PopupMenuItemView;
import unnamed.RuleDialog;
import unnamed.SettingDialog;
import unnamed.ToastUtils;
import unnamed.ViewClickListener;

/**
 * 游戏入口 Activity
 */
@Route(group = "study", path = "/study/EntranceActivity")
public class EntranceActivity extends BaseActivity {

    /**
     * TAG
     */
    private static final String TAG = "EntranceActivity";
    /**
     * mediaPlayerUtils
     */
    public MediaPlayerUtils mediaPlayerUtils;
    /**
     * binding
     */
    public StudyActivityGameIntranceBinding binding;
    /**
     * viewModel
     */
    public GameViewModel viewModel;
    /**
     * navController
     */
    public NavController navController;
    /**
     * 当前页面（0 设置页，1 游戏页）
     */
    public int currentPage = 0;
    /**
     * popupMenu
     */
    public PopupMenuHelper popupMenu;
    /**
     * clickListener
     */
    public final ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            // Only the back and menu icons use this listener. Back goes through onBackPressed, so
            // an open dialog is closed before the activity is.
            int id = v.getId();
            if (id == R.id.iv_back) {
                onBackPressed();
            } else if (id == R.id.iv_menu) {
                // Guards against a click arriving before initPopupMenu has built the menu.
                if (popupMenu != null) {
                    popupMenu.show();
                }
            }
        }
    };
    /**
     * retryListener
     */
    public final View.OnClickListener retryListener = v -> loadGameData();
    /**
     * 游戏相关数据
     */
    public GameProjectInfo.DataDTO gameData;
    /**
     * 标题
     */
    @Autowired(name = "title")
    public String title;

    /**
     * groupId
     */
    @Autowired(name = "group_id")
    public int groupId;

    /**
     * onBackPressed
     */
    @Override
    public void onBackPressed() {
        // dismissTopDialog reports whether it closed a dialog. The activity finishes only when
        // none was open, so each back press removes one layer.
        if (!DialogHelper.dismissTopDialog(EntranceActivity.this)) {
            exitActivity();
        }
    }

    /**
     * 退出Activity
     */
    public final void exitActivity() {
        finish();
    }

    /**
     * onCreate
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this game window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = StudyActivityGameIntranceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView reads binding, so it must run after the inflate and setContentView above.
        initView();
    }

    /**
     * onDestroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoadingView();
        // Stops and releases the player, then nulls the field so later callbacks such as
        // onBgmSwitch see null and return early.
        if (mediaPlayerUtils != null) {
            if (mediaPlayerUtils.isPlaying()) {
                mediaPlayerUtils.stop();
            }
            mediaPlayerUtils.release();
            mediaPlayerUtils = null;
        }
        binding = null;
    }

    /**
     * onMessageEvent
     * @param event BaseEvent
     */
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof GameStatusEvent) {
            // 用户认输按钮
            GameStatusEvent gameStatusEvent = (GameStatusEvent) event;
            // The item is enabled only on the game page (page 1) with status 2; otherwise it is
            // disabled.
            if (popupMenu != null) {
                boolean enable = currentPage == 1;
                enable = enable && gameStatusEvent.getStatus() == 2;
                // Entry 1 is the forfeit item built in initPopupMenu.
                popupMenu.setItemEnabled(1, enable);
            }
        }
    }

    /**
     * onPause
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayerUtils != null) {
            // Pausing, rather than stopping, leaves the player in the paused state that onResume
            // checks before resuming.
            if (mediaPlayerUtils.isPlaying()) {
                mediaPlayerUtils.pause();
            }
        }
    }

    /**
     * onResume
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when the saved setting is on and the player reports paused, so music the
        // user turned off stays silent after returning.
        if (isBgMusicEnabled() && mediaPlayerUtils != null && mediaPlayerUtils.isPaused()) {
            if (!mediaPlayerUtils.isPlaying()) {
                mediaPlayerUtils.resume();
            }
        }
    }

    /**
     * 游戏背景音乐开关
     * @return true 已开启
     */
    public boolean isBgMusicEnabled() {
        // The same "setting_game_tb" store also holds the per-group rule prompt flags. A missing
        // store or key counts as music off.
        MMKV mmkv = MMKV.mmkvWithID("setting_game_tb");
        if (mmkv == null) {
            return false;
        }
        return mmkv.decodeBool("gs_bg_music_s", false);
    }

    /**
     * 界面初始化
     */
    public final void initView() {
        // title is the value injected from the launch extras. It shows until the view model or the
        // settings destination sets the text.
        binding.tvTitle.setText(title);
        binding.ivBack.setOnClickListener(clickListener);
        Drawable menu = DrawableHelper.getInstance().getDrawable(R.drawable.ic_more_horiz);
        binding.ivMenu.setImageDrawable(menu);
        binding.ivMenu.setOnClickListener(clickListener);
        // The view model is keyed to this activity, so the same instance is returned across
        // configuration changes.
        viewModel = new ViewModelProvider(EntranceActivity.this,
                new ViewModelProvider.NewInstanceFactory()).get(GameViewModel.class);
        // 标题文本
        viewModel.getTitleActionLiveData().observe(EntranceActivity.this, info -> {
            binding.tvTitle.setText(info.getTitle());
            // A non-zero action animates the new title: a fade from 0.2 to 1 alpha over 1000 ms,
            // then a shake. The shake has CycleInterpolator(12) swing translationX up to 10 px
            // through 12 cycles in 1400 ms, about 117 ms per cycle.
            if (info.getAction() != 0) {
                binding.tvTitle.setAlpha(0.2f);
                ObjectAnimator an1 = ObjectAnimator.ofFloat(binding.tvTitle, "alpha", 0.2f, 1.0f);
                an1.setInterpolator(new LinearInterpolator());
                an1.setDuration(1000);
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.tvTitle, "translationX", 0, 10);
                animator.setInterpolator(new CycleInterpolator(12));
                animator.setDuration(1400);
                AnimatorSet animatorSet = new AnimatorSet();
                // The shake starts only after the fade ends, and the set waits 200 ms first. The
                // whole effect therefore takes 200 + 1000 + 1400 = 2600 ms.
                animatorSet.play(animator).after(an1);
                animatorSet.setStartDelay(200);
                animatorSet.start();
            }
            binding.tvTitle.setSelected(true);
        });
        // The menu must exist before data loads, because the success callback of loadGameData
        // calls popupMenu without a null check.
        initPopupMenu(binding.ivMenu);
        // 添加页面路由监听器
        navController = Navigation.findNavController(EntranceActivity.this, R.id.nav_fragment_content);
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            // The settings page restores the route title and sets page 0. The poem and question
            // pages both count as game page 1, and any other destination leaves currentPage as it
            // was.
            if (destination.getId() == R.id.settingFragment) {
                binding.tvTitle.setText(title);
                currentPage = 0;
            } else if (destination.getId() == R.id.poemFragment) {
                currentPage = 1;
            } else if (destination.getId() == R.id.questionFragment) {
                currentPage = 1;
            }
            if (popupMenu != null) {
                // Forfeit is enabled on entering a game page and disabled on the settings page.
                // GameStatusEvent and game note updates can later narrow it further.
                popupMenu.setItemEnabled(1, currentPage == 1);
            }
        });
        // The graph is set after the listener is added, so the start destination also passes
        // through the listener and sets currentPage.
        navController.setGraph(R.navigation.study_nav_game);
        // 播放音乐
        mediaPlayerUtils = new MediaPlayerUtils(context);
        mediaPlayerUtils.setLooping(true);
        mediaPlayerUtils.setMusicRes(R.raw.gz_yzcw);
        mediaPlayerUtils.setAutoPlay(true);
        // Auto-play is requested for the looping track, then paused at once when the saved setting
        // is off.
        if (!isBgMusicEnabled()) {
            pauseBgm();
        }
        // Loading runs last, after the view model, menu and navigation exist, because its
        // callbacks use all three.
        loadGameData();
    }

    /**
     * 暂停背景音乐
     */
    public final void pauseBgm() {
        if (mediaPlayerUtils != null) {
            mediaPlayerUtils.pause();
        }
    }

    /**
     * 弹出菜单初始化
     * @param anchor 锚点
     */
    public final void initPopupMenu(View anchor) {
        // Entries are addressed by ids 1 to 3 in setItemEnabled and in the click handler. Forfeit
        // and rules start disabled until a game page or loaded data enables them.
        popupMenu = new PopupMenuHelper(context, anchor);
        // 认输
        PopupMenuItem item1 = new PopupMenuItem();
        item1.setItemId(1);
        item1.setIcon(DrawableHelper.getInstance().getDrawable(R.drawable.ic_run));
        item1.setEnabled(false);
        item1.setTitle(getString(R.string.com_admit_defeat));
        popupMenu.addItem(item1);
        // 游戏设置
        PopupMenuItem item2 = new PopupMenuItem();
        item2.setItemId(2);
        item2.setIcon(DrawableHelper.getInstance().getDrawable(R.drawable.ic_settings));
        item2.setTitle(getString(R.string.com_preference_setting));
        popupMenu.addItem(item2);
        // 查看规则
        PopupMenuItem item3 = new PopupMenuItem();
        item3.setItemId(3);
        item3.setIcon(DrawableHelper.getInstance().getDrawable(R.drawable.ic_live_help));
        item3.setEnabled(false);
        item3.setTitle(getString(R.string.com_rule_say));
        popupMenu.addItem(item3);
        // Keeps the view of entry 1 so the game-note observer below can toggle it directly.
        PopupMenuItemView itemView = popupMenu.getMenuItem(1);
        popupMenu.setOnItemClickListener((itemView1, data) -> {
            if (data.getItemId() == 1) {
                // 认输
                GameNoteInfo info = viewModel.getGameNoteLiveData().getValue();
                // Forfeit needs a game note, so nothing happens before the first note arrives. A
                // non-zero result only shows a toast and opens no dialog.
                if (info == null) {
                    return;
                }
                if (info.getResult() != 0) {
                    ToastUtils.show(getString(R.string.com_game_overed));
                    return;
                }
                // The room id is read now and passed to GameForfeitListener together with this
                // activity when the dialog is built.
                int roomId = info.getRoomId();
                ConfirmDialogBuilder builder = ConfirmDialogBuilder.create();
                builder.setIcon(R.mipmap.com_ic_launcher);
                // This local title shadows the field, so the route title is left unchanged.
                String title = getString(R.string.com_warm_notice);
                builder.setTitle(title);
                String content = getString(R.string.com_admit_defeat_this_game_tip);
                builder.setContent(content);
                builder.setPositiveText(getString(R.string.com_sure_defeat));
                builder.setNegativeText(getString(R.string.com_keep_fighting));
                builder.setListener(new GameForfeitListener(EntranceActivity.this, roomId));
                builder.show(getSupportFragmentManager(), TAG);
            } else if (data.getItemId() == 2) {
                // 游戏设置
                SettingDialog dialog = SettingDialog.newInstance();
                // The dialog uses this listener to ask whether its music switch may be changed and
                // to report toggles back here.
                dialog.setBgmSwitchListener(bgmSwitchListener);
                dialog.show(getSupportFragmentManager(), TAG);
            } else if (data.getItemId() == 3) {
                // 查看规则
                if (gameData != null) {
                    RuleDialog ruleDialog = RuleDialog.newInstance();
                    ruleDialog.setRule(gameData.getRule());
                    ruleDialog.setCanceledOnTouchOutside(true);
                    ruleDialog.show(getSupportFragmentManager(), TAG);
                }
            }
        });
        viewModel.getGameNoteLiveData().observe(EntranceActivity.this, info -> {
            if (itemView != null) {
                // The view stays enabled while result is 0 and is disabled once a result is set,
                // matching the check in the forfeit click handler.
                itemView.setEnabled(info.getResult() == 0);
            }
        });
    }

    /**
     * bgmSwitchListener
     */
    public final SettingDialog.BgmSwitchListener bgmSwitchListener = new SettingDialog.BgmSwitchListener() {
        @Override
        public boolean isBgmSwitchEnabled() {
            // Allows the music switch only while currentPage is 0, the settings page.
            return currentPage == 0;
        }

        @Override
        public void onBgmSwitch(boolean isChecked) {
            super.onBgmSwitch(isChecked);
            if (mediaPlayerUtils == null) {
                Logger.warn(TAG, "mediaPlayerUtils is null in onSwitchBGMusic method");
                return;
            }
            // Checking the switch resumes a paused player. Unchecking it stops the player only
            // when it is currently playing.
            if (isChecked) {
                // 开启
                if (mediaPlayerUtils.isPaused()) {
                    mediaPlayerUtils.resume();
                } else {
                    if (!mediaPlayerUtils.isPlaying()) {
                        mediaPlayerUtils.resume();
                    } else {
                        mediaPlayerUtils.pause();
                    }
                }
            } else {
                // 关闭
                if (mediaPlayerUtils.isPlaying()) {
                    mediaPlayerUtils.stop();
                }
            }
        }
    };

    /**
     * 加载游戏数据
     */
    public final void loadGameData() {
        // 显示加载视图
        showLoadingView(binding.layoutViewStub.loadingView);

        // The request runs on the IO scheduler and delivers on the main thread.
        // bindUntilEvent(DESTROY) ends the subscription at destroy, so callbacks never touch the
        // binding after onDestroy has nulled it.
        HttpClient.create(PoemService.class)
                .studyProject(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<GameProjectInfo>() {
                    @Override
                    public void onSuccess(GameProjectInfo gameProjectInfo) {
                        super.onSuccess(gameProjectInfo);
                        // 隐藏占位视图
                        hideBadNetworkView();
                        hideNoDataView();
                        hideDataErrorView();
                        // The rules entry becomes usable only once project data has arrived.
                        popupMenu.setItemEnabled(3, true);
                        gameData = gameProjectInfo.getData();
                        viewModel.setGameData(gameProjectInfo.getData());
                        // 显示规则提示框
                        MMKV mmkv = MMKV.mmkvWithID("setting_game_tb");
                        if (mmkv != null) {
                            // The key is per group and defaults to true, so the rules show on
                            // first entry. For example, group 7 reads "gs_t_gid_7".
                            boolean show = mmkv.decodeBool("gs_t_gid_" + groupId, true);
                            if (gameData != null && show) {
                                RuleDialog ruleDialog = RuleDialog.newInstance();
                                ruleDialog.setRule(gameData.getRule());
                                ruleDialog.setShowCheckBox(true);
                                ruleDialog.setCanceledOnTouchOutside(true);
                                ruleDialog.setOnCheckedChangeListener(
                                        isChecked -> mmkv.encode("gs_t_gid_" + groupId, !isChecked));
                                ruleDialog.show(getSupportFragmentManager(), TAG);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // 隐藏加载视图
                        hideLoadingView();
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // The error view is picked in this order: with no network, a bad-network
                        // view whose retry button calls loadGameData again. Otherwise, code 204
                        // shows the no-data view, and any other code shows the query-failure view.
                        if (!NetWorkTool.isNetworkAvailable(context)) {
                            showBadNetworkView(binding.layoutViewStub.badNetworkView, retryListener);
                        } else {
                            if (errorCode == 204) {
                                showNoDataView(binding.layoutViewStub.noDataView, "当前游戏不存在");
                            } else {
                                showDataErrorView(binding.layoutViewStub.dataErrorView, "信息查询失败");
                            }
                        }
                    }
                });
    }
}
