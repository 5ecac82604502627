/*
 * Runs one quiz match screen. An activity-scoped game view model delivers a match event, and
 * matchObserver uses it to fill the player headers, the score bar and one question page per
 * question in a pager that cannot be swiped, then posts a start message on EventBus. Score and
 * match-state messages arrive on the main thread through onMessageEvent, which updates scores,
 * tracks both players' answered flags, moves pages after a delay and closes the round through
 * finishRound. currentPage, isLastQuestion, gameRunning and the answered flags are shared by all
 * these paths, and setupGame needs the binding, so it runs from onViewCreated.
 */
package com.galdevex.poem.study.ui.game;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.galdevex.poem.data.bean.GameMatchEventInfo;
import com.galdevex.poem.data.bean.GameMsgInfo;
import com.galdevex.poem.data.bean.GameNoteInfo;
import com.galdevex.poem.data.bean.QuestionInfo;
import com.galdevex.poem.study.databinding.StudyFragmentQuestionGameBinding;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseEvent;
import unnamed.BaseFragment;
import com.galdevex.poem.study.R;
import unnamed.ConfirmDialog;
import unnamed.ErrorEvent;
import unnamed.ExitDialog;
import unnamed.GameMessages;
import unnamed.GameViewModel;
import unnamed.ImageLoader;
import unnamed.NetworkMonitor;
import unnamed.QuestionPageFragment;
import unnamed.QuestionViewModel;
import unnamed.ToastUtils;
import unnamed.UrlUtils;
import unnamed.ViewClickListener;
import unnamed.WarningDialog;

/**
 * 游戏-问答
 */
public class QuestionGameFragment extends BaseFragment {

    /**
     * Scoped to this fragment in setupGame; it caches the round's questions and receives the
     * timeout answer from QuestionTimer.
     */
    public QuestionViewModel questionModel;
    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that
     * activity; it supplies match events and stores the round's GameNoteInfo.
     */
    public GameViewModel     matchViewModel;
    /**
     * Holds the same SparseArray instance as questionFragments, so clearing that array also drops
     * the adapter's item count to zero.
     */
    public GamePagerAdapter  pagerAdapter;
    /**
     * Valid from onCreateView until onDestroyView clears it; the timer is cancelled, pending page
     * switches removed and the match observer detached there before it is cleared.
     */
    public StudyFragmentQuestionGameBinding binding;

    /**
     * Kept in step by pageChangeCallback; the delayed page switch reads it when it runs, not when
     * it is scheduled.
     */
    public int  currentPage    = 0;                                            // 当前页面
    public int  roomId;                                                        // 房间id
    /**
     * Only 0 is tested for; any other value gives pages mode 1, starts the answer timer and waits
     * for both players before moving on.
     */
    public int  gameType;                                                      // 游戏类型 (0:练习赛, 1:竞技"pk"赛)
    /**
     * Recomputed on every page selection; the skip button and scheduleNextQuestion both branch on
     * it.
     */
    public boolean isLastQuestion;                                             // 是否为最后一题
    /**
     * Set true by matchObserver and set false on every round-ending path; onBackPressed uses it to
     * decide whether to ask for confirmation.
     */
    public boolean gameRunning;                                                // 是否正在对战

    /**
     * In non-practice rounds both flags must be true before the next question is scheduled, and
     * both are then reset together, so it does not matter whose answer arrives first.
     */
    public boolean         mineAnswered;                                       // 我是否回答了
    public boolean         opponentAnswered;                                   // 对方是否回答了
    /**
     * Created once in setupGame and restarted for each question; only started when gameType is
     * non-zero.
     */
    public QuestionTimer   answerTimer;                                        // 回答计时器
    /**
     * Created lazily; its dismiss listener sets this field back to null, so the next network loss
     * builds a fresh dialog.
     */
    public WarningDialog   lossNetworkDialog;                                  // 丢失网络提示框
    public WarningDialog   warningDialog;                                      // 游戏中的错误提示框
    /**
     * Keyed 0 to total-1 by matchObserver, each key holding the page for that question index.
     */
    public final SparseArray<Fragment> questionFragments = new SparseArray<>();
    /**
     * Kept as a field so onDestroyView can drop pending page switches with
     * removeCallbacksAndMessages.
     */
    private final Handler pageHandler = new Handler();                         // 切页延时

    /**
     * Runs for each match event. Questions are cached and the note saved before pages are built,
     * pages are appended before the adapter is notified, and the timer starts only once the pages
     * exist.
     */
    public final Observer<GameMatchEventInfo> matchObserver = info -> {
        // 更新对局状态
        gameRunning = true;
        roomId = info.getRoomId();   // 缓存房间号
        // 创建对局备注
        GameNoteInfo note = new GameNoteInfo();
        note.setOwner(getUserId());
        note.setMode(info.getMode());
        note.setRoomId(roomId);
        note.setGroupId(info.getGame_group());
        note.setKindId(info.getGame_kind());
        note.setCreateTime(System.currentTimeMillis());
        note.setStartTime(System.currentTimeMillis());
        note.setTraining_cost(info.getTraining_cost());
        note.setCompetition_cost(info.getCompetition_cost());
        note.setP_reward(info.getP_reward());
        note.setWin_reward(info.getWin_reward());
        // 初始化数据
        matchViewModel.reset(0, "");
        gameType = info.getMode();
        if (gameType == 0) {
            // 取消对方控件显示
            binding.flOtherContain.setVisibility(View.GONE);
        }
        binding.tvMineName.setText(getUserNickname());
        binding.tvMineScore.setText(String.valueOf(0));
        binding.tvOtherScore.setText(String.valueOf(0));
        // The host sees their own panel red and the opponent blue, while a non-host sees the
        // reverse, so each player keeps the same colour on both screens.
        if (Objects.equals(info.getHost(), getUserId())) {
            binding.flMineContain.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.b_red)));
            binding.flOtherContain.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.b_blue)));
        }
        else {
            binding.flMineContain.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.b_blue)));
            binding.flOtherContain.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.b_red)));
        }
        // Takes the first user whose uid differs from the own one; if no such user is listed, the
        // opponent name and avatar are not set.
        for (GameMatchEventInfo.UsersBean user : info.getUsers()) {
            if (!Objects.equals(user.getUid(), getUserId())) {
                binding.tvOtherName.setText(user.getNickName());
                ImageLoader.with(this).load(UrlUtils.getFullUrl(user.getAvatar()))
                        .centerCrop()
                        .placeholder(R.drawable.iv_default_avatar)
                        .into(binding.ivOtherAvatar);
                break;
            }
        }
        // 设置ProgressBar的最大值
        int maxScore = 0;
        // Example: questions scoring 2, 3 and 5 give maxScore 10 and a bar maximum of 100;
        // incoming scores are also multiplied by 10, so the bar is full when the reported score
        // equals that sum.
        for (QuestionInfo question : info.getQuestions()) {
            maxScore += question.getScore();
        }
        binding.proScore.setMax(maxScore * 10);
        ImageLoader.with(this).load(UrlUtils.getFullUrl(getUserAvatar()))
                .centerCrop()
                .placeholder(R.drawable.iv_default_avatar)
                .into(binding.ivMineAvatar);
        questionModel.setQuestions(info.getQuestions()); // 缓存本局问题
        // 缓存本局备注信息
        int total = info.getQuestions().size();
        note.setTotalNum(total);
        matchViewModel.saveNote(note);
        // 创建题目页面
        for (int i = 0; i < total; i++) {
            // Each page gets its index, the total and the room; its mode is 0 for practice and 1
            // for every other gameType.
            QuestionPageFragment page = QuestionPageFragment.newInstance();
            page.setIndex(i);
            page.setMode(gameType == 0 ? 0 : 1);
            page.setTotal(total);
            page.setRoomId(roomId);
            questionFragments.append(i, page);
        }
        // The adapter keeps a reference to questionFragments rather than a copy, so
        // notifyDataSetChanged must follow.
        pagerAdapter.setFragments(questionFragments);
        pagerAdapter.notifyDataSetChanged();
        // 开始计时
        if (gameType != 0) {
            // Starts the countdown for the first question; later questions are restarted by
            // scheduleNextQuestion.
            answerTimer.start();
            binding.tvTimer.setVisibility(View.VISIBLE);
        }
        // Found the same way as the displayed opponent, so the start message names the same player
        // the header shows.
        String opponentUid = "";
        for (GameMatchEventInfo.UsersBean user : info.getUsers()) {
            if (!Objects.equals(user.getUid(), getUserId())) {
                opponentUid = user.getUid();
                break;
            }
        }
        // 广播自身状态
        EventBus.getDefault().post(
                GameMessages.startGame(roomId, getUserId(), opponentUid, gameType));
        onRoomJoined(roomId);
    };

    /**
     * On the last question, a practice round records its end time before the exit dialog opens; on
     * any other question the pager advances after 100 ms.
     */
    public final ViewClickListener skipClickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View view) {
            if (view.getId() == R.id.fab_skip) {
                // 最后一题
                if (isLastQuestion) {
                    if (gameType == 0) {
                        saveEndTime();
                    }
                    ExitDialog dialog = ExitDialog.newInstance();
                    dialog.setListener(navigationListener);
                    dialog.showDialog(getChildFragmentManager(), "QuestionGameFragment");
                }
                // 否则进入下一题
                else {
                    // scheduleNextQuestion cancels the timer and hides this button before the
                    // delayed switch.
                    scheduleNextQuestion(100);
                }
            }
        }
    };

    /**
     * Swiping is disabled, so selections come only from setCurrentItem calls and the adapter's
     * first page.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback =
            new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    currentPage = position;
                    // Example: with 5 pages, position 4 is the last question, and the button
                    // switches to the assessment label and hand icon.
                    isLastQuestion = position == pagerAdapter.getItemCount() - 1;
                    // 切换最后一页的提示
                    binding.fabSkip.setText(getString(isLastQuestion ? R.string.com_watch_assess : R.string.com_next_question));
                    binding.fabSkip.setIcon(ResourcesCompat.getDrawable(getResources(),
                            isLastQuestion ? R.drawable.ic_pan_tool : R.drawable.ic_skip_next,
                            requireActivity().getTheme()));
                }
            };

    /**
     * Registered in setupGame and removed in onDestroyView.
     */
    public final NetworkMonitor.Listener networkListener = new NetworkMonitor.Listener() {
        @Override
        public void onConnectionChanged(boolean connected) {
            super.onConnectionChanged(connected);
            if (connected) {
                // On reconnection any open progress dialog is closed before the base handling runs
                // and a toast is shown.
                progressDialog.dismissProgress();
                onNetworkConnected();
                ToastUtils.show(getString(R.string.com_game_service_connected));
            }
            else {
                onNetworkLost();
            }
        }
    };

    public final ExitDialog.Listener navigationListener = new ExitDialog.Listener() {
        @Override
        public void onExit() {
            // Finishes the whole hosting activity, not only this fragment.
            requireActivity().finish();
        }

        @Override
        public void onSettings() {
            // Uses the parent fragment's nav controller, the same action as
            // navigateToSettingsDelayed but without the delay.
            NavHostFragment.findNavController(requireParentFragment())
                    .navigate(R.id.action_question_to_set);
        }
    };

    // 保存结束时间
    public final void saveEndTime() {
        // Nothing is saved when no note exists yet, for example before any match event.
        GameNoteInfo note = matchViewModel.currentNote().getValue();
        if (note != null) {
            note.setEndTime(System.currentTimeMillis());
            matchViewModel.saveNote(note);
        }
    }

    // 初始化游戏状态
    public final void setupGame() {
        // NewInstanceFactory builds view models through their no-argument constructor.
        matchViewModel = new ViewModelProvider(
                requireActivity(), new ViewModelProvider.NewInstanceFactory()
        ).get(GameViewModel.class);
        // 初始化页面列表
        pagerAdapter = new GamePagerAdapter(this);
        questionModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(QuestionViewModel.class);
        // Each question gets 12 seconds with a tick every second. Ticks show the remaining time
        // rounded up, so the first tick at 12000 ms shows 12, counting down to 1. onFinish then
        // shows 0.
        answerTimer = new QuestionTimer(12000, 1000);
        // 设置监听
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // With user input off, pages change only through scheduleNextQuestion.
        binding.viewPager.setUserInputEnabled(false);   // 设置不能手动滑动
        // The adapter has no fragments yet, so the pager is empty until a match event arrives.
        binding.viewPager.setAdapter(pagerAdapter);
        // 监听游戏事件
        matchViewModel.matchEvents().observe(requireActivity(), matchObserver);
        // 处理跳过
        binding.fabSkip.setOnClickListener(skipClickListener);
        // 初始化跳题按钮
        binding.fabSkip.hide();
        // 监听网络变化
        NetworkMonitor.getInstance().addListener(networkListener);
    }

    // 安排下个问题
    public final void scheduleNextQuestion(int delay) {
        // Cancelled first so a pending onFinish cannot submit a timeout answer for the page being
        // left.
        answerTimer.cancel();
        // 最后一题结束后对局结束
        if (isLastQuestion) {
            // After the last question the round counts as over; no page switch follows because the
            // guard below fails.
            gameRunning = false;
        }
        // Stops the pager from moving past its last page; the button stays hidden until a later
        // answer, timeout or round end shows it again.
        if (binding.viewPager.getCurrentItem() < pagerAdapter.getItemCount() - 1) {
            binding.fabSkip.hide();
            // 延时切换到下一页
            pageHandler.postDelayed(() -> {
                // Example: after both players answer, the delay is 3000 ms; after a skip tap it is
                // 100 ms.
                binding.viewPager.setCurrentItem(currentPage + 1);
                if (gameType != 0) {
                    // Restarting gives each new question a full 12-second countdown.
                    answerTimer.start();
                }
            }, delay);
        }
    }

    // 结束对局, 切换设置界面
    public final void navigateToSettingsDelayed() {
        // 延迟一点点导航
        Handler handler = new Handler();
        // Waits 200 ms before navigating; back press, dialog confirms and error dialogs all reach
        // settings this way.
        handler.postDelayed(() -> NavHostFragment.findNavController(requireParentFragment())
                .navigate(R.id.action_question_to_set), 200);
    }

    /**
     * Returns true on every path, so the back press is always consumed here.
     */
    @Override
    public boolean onBackPressed() {
        // Any progress dialog is closed first on both paths.
        progressDialog.dismissProgress();
        // 如果游戏没结束
        if (gameRunning) {
            ConfirmDialog dialog = ConfirmDialog.create();
            dialog.setIcon(R.mipmap.com_ic_launcher);
            dialog.setTitle(getString(R.string.com_warm_notice));
            String hint = getString(gameType == 0 ? R.string.study_leave_train_game_tip
                    : R.string.study_leave_game_tip);
            dialog.setMessage(hint);
            dialog.setPositiveText(getString(R.string.com_sure));
            dialog.setNegativeText(getString(R.string.com_cancel));
            // Only confirm is handled: it stops the match, posts a leave message for the cached
            // room and then navigates.
            dialog.setListener(new ConfirmDialog.Listener() {
                @Override
                public void onConfirm() {
                    // 更新游戏状态
                    gameRunning = false;
                    // 取消倒计时
                    answerTimer.cancel();
                    // 断开对局
                    EventBus.getDefault().post(GameMessages.leaveGame(getUserId(), roomId));
                    // 跳转设置
                    navigateToSettingsDelayed();
                }
            });
            dialog.show(getParentFragmentManager(), "QuestionGameFragment");
        }
        else {
            navigateToSettingsDelayed();
        }
        return true;
    }

    /**
     * Callers pass 2 for an own win, 1 for a loss and 3 for a draw; the note is updated only if
     * one exists, but the exit dialog is shown in every case.
     */
    public final void finishRound(int result, String desc) {
        // 保存游戏备注
        GameNoteInfo note = matchViewModel.currentNote().getValue();
        if (note != null) {
            note.setEndTime(System.currentTimeMillis());
            note.setResult(result);
            note.setReason(desc);
            matchViewModel.saveNote(note);
        }
        ExitDialog dialog = ExitDialog.newInstance();
        dialog.setListener(navigationListener);
        dialog.showDialog(getChildFragmentManager(), "QuestionGameFragment");
    }

    /**
     * Same reset as a finished match, but the outcome is only a win (2) when the user is the
     * winner, otherwise a loss (1), each with its fixed reason text.
     */
    public final void handleRoundEnd(GameMsgInfo info) {
        // 游戏结束
        setMatchState(0);
        // 重置游戏参数
        gameRunning = false;
        mineAnswered = false;
        opponentAnswered = false;
        // 取消计时器
        answerTimer.cancel();
        // 我方获胜
        if (Objects.equals(info.getWinner(), getUserId())) {
            finishRound(2, "对方主动认输");
        }
        else {
            finishRound(1, "认输");
        }
        // 显示跳题键
        binding.fabSkip.show();
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the container attaches the returned root.
        binding = StudyFragmentQuestionGameBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupGame needs the binding, so it runs here, after onCreateView.
        setupGame();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer has already been cancelled in onDestroyView before this reference is dropped.
        if (answerTimer != null) {
            answerTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Teardown stops everything that touches the binding before it is cleared: the running
        // flag, the timer, pending page switches, listeners and the observer.
        super.onDestroyView();
        gameRunning = false;
        setMatchState(0);
        // 取消计时
        answerTimer.cancel();
        // Removes queued page switches so none runs after the binding is cleared.
        pageHandler.removeCallbacksAndMessages(null);
        // 清除碎片
        questionFragments.clear();
        onNetworkConnected();
        // 取消监听
        ExitDialog.newInstance().setListener(null);
        // The match observer's lifecycle owner is the activity, so it stays registered past this
        // view unless removed here.
        NetworkMonitor.getInstance().removeListener(networkListener);
        // 移除对局状态监听
        matchViewModel.matchEvents().removeObserver(matchObserver);
        // 移除数据界面的引用
        matchViewModel = null;
        binding = null;
    }

    /**
     * Delivered on the main thread. It handles GameMsgInfo by action and order and ErrorEvent with
     * code 0; other actions, orders and codes fall through without effect.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event instanceof GameMsgInfo) {
            GameMsgInfo info = (GameMsgInfo) event;
            int action = info.getAction();
            int order = info.getOrder();
            // 对局信息
            if (action == 64) {
                switch (order) {
                    case 66:
                        // Own score messages update the bar and own label; messages from any other
                        // sender update only the opponent label.
                        if (Objects.equals(info.getSender(), getUserId())) {
                            // 更新分数
                            if (Build.VERSION.SDK_INT >= 24) {
                                // The animated setProgress overload exists from API 24; older
                                // versions set the value directly.
                                binding.proScore.setProgress(info.getScore() * 10, true);
                            }
                            else {
                                binding.proScore.setProgress(info.getScore() * 10);
                            }
                            // The label uses the same ×10 scale as the bar, so a reported 6 shows
                            // as 60.
                            binding.tvMineScore.setText(String.valueOf(info.getScore() * 10));
                            // 我回答了
                            mineAnswered = true;

                            // Practice has no opponent to wait for, so the flags are cleared, the
                            // countdown stops and the skip button lets the user advance.
                            if (gameType == 0) {
                                mineAnswered = false;
                                opponentAnswered = false;
                                // 取消计时
                                answerTimer.cancel();
                                // 显示跳题
                                binding.fabSkip.show();
                            }
                            else {
                                // 对方都回答了
                                if (opponentAnswered) {
                                    // Whichever answer arrives second clears both flags and
                                    // schedules the next question after a 3-second pause.
                                    mineAnswered = false;
                                    opponentAnswered = false;
                                    scheduleNextQuestion(3000);
                                }
                                // 对方还没回答
                                else {
                                    // The own answer came first, so the countdown stops while the
                                    // opponent's message is awaited.
                                    answerTimer.cancel();
                                }
                            }
                        }
                        else {
                            // 对方得分
                            binding.tvOtherScore.setText(String.valueOf(info.getScore() * 10));
                            // 对方回答了
                            opponentAnswered = true;
                            // 我回答了
                            if (mineAnswered) {
                                // Mirrors the own-answer branch: the opponent answering second
                                // triggers the same 3-second switch.
                                mineAnswered = false;
                                opponentAnswered = false;
                                scheduleNextQuestion(3000);
                            }
                        }
                        break;
                }
            }
            // 对局状态
            else if (action == 96) {
                switch (order) {
                    case 97:
                        // 设置匹配状态
                        setMatchState(0);
                        // 重置游戏参数
                        gameRunning = false;
                        mineAnswered = false;
                        opponentAnswered = false;
                        // 取消计时器
                        answerTimer.cancel();
                        // A result of 1 is decided by comparing the winner with the own uid; every
                        // other result is recorded as a draw (3).
                        if (info.getResult() == 1) {
                            // 我方胜出
                            if (Objects.equals(info.getWinner(), getUserId())) {
                                finishRound(2, "赢得比赛");
                            }
                            // 我方落败
                            else {
                                finishRound(1, "遗憾败北");
                            }
                        }
                        else {
                            // 平手
                            finishRound(3, "互为平手");
                        }
                        // 显示跳题
                        binding.fabSkip.show();
                        break;
                    case 98:
                        // 设置匹配状态
                        setMatchState(0);
                        // Only the match state is reset here; flags, the timer and gameRunning are
                        // left as they are.
                        break;
                    case 99:
                        // 更新游戏状态
                        gameRunning = false;
                        // Flags and the timer are reset for both players, but the note and exit
                        // dialog follow only when the user is the winner.
                        mineAnswered = false;
                        opponentAnswered = false;
                        // 取消倒计时
                        answerTimer.cancel();
                        // 如果我胜出了, 保存胜利信息
                        if (Objects.equals(info.getWinner(), getUserId())) {
                            finishRound(2, "对方已逃跑");
                            // 显示跳过按钮
                            binding.fabSkip.show();
                        }
                        break;
                    case 100:
                        // Ends the round through handleRoundEnd, which shows the skip button on
                        // both outcomes.
                        handleRoundEnd(info);
                        break;
                    // Besides stopping the match, this branch posts a leave message and shows the
                    // reason from the message in a warning dialog.
                    case 101:
                        // 设置匹配状态
                        setMatchState(0);
                        // 更新游戏状态
                        gameRunning = false;
                        // 取消倒计时
                        answerTimer.cancel();
                        // 断开对局
                        EventBus.getDefault().post(GameMessages.leaveGame(getUserId(), roomId));
                        // 显示错误对话框
                        showErrorDialog(info.getReason());
                        break;
                }
            }
        }
        // 错误信息
        else if (event instanceof ErrorEvent) {
            ErrorEvent error = (ErrorEvent) event;
            // Only code 0 is handled: the countdown stops, a leave message is posted and the
            // network-loss dialog is shown.
            if (error.getCode() == 0) {
                // 更新游戏状态
                answerTimer.cancel();
                gameRunning = false;
                // 设置匹配状态
                setMatchState(0);
                // 断开对局
                EventBus.getDefault().post(GameMessages.leaveGame(getUserId(), roomId));
                // 显示网络丢失对话框
                showLossNetworkDialog();
            }
        }
    }

    public final void showLossNetworkDialog() {
        // Returns early while a copy is visible, so repeated errors show only one dialog.
        if (lossNetworkDialog != null && lossNetworkDialog.isShowing()) return;
        if (lossNetworkDialog == null) {
            lossNetworkDialog = WarningDialog.create();
        }
        lossNetworkDialog.setTitle(getString(R.string.com_notice));
        lossNetworkDialog.setMessage(getString(R.string.com_loss_network));
        // The dialog cannot be dismissed, so confirm, which navigates to settings, is the only way
        // out.
        lossNetworkDialog.setDismissible(false);
        lossNetworkDialog.setPositiveText(getString(R.string.com_sure));
        lossNetworkDialog.setOnDismissListener(dialog -> lossNetworkDialog = null);
        lossNetworkDialog.setCallback(new WarningDialog.Callback() {
            @Override
            public void onClose() {

            }

            @Override
            public void onConfirm() {
                navigateToSettingsDelayed();
            }
        });
        lossNetworkDialog.show(getParentFragmentManager(), "QuestionGameFragment");
    }

    /**
     * Same pattern as showLossNetworkDialog, but kept in its own field and showing the reason
     * passed in.
     */
    public final void showErrorDialog(String reason) {
        if (warningDialog != null && warningDialog.isShowing()) return;
        if (warningDialog == null) {
            warningDialog = WarningDialog.create();
        }
        warningDialog.setTitle(getString(R.string.com_warning));
        warningDialog.setMessage(reason);
        warningDialog.setDismissible(false);
        warningDialog.setPositiveText(getString(R.string.com_sure));
        warningDialog.setOnDismissListener(dialog -> warningDialog = null);
        warningDialog.setCallback(new WarningDialog.Callback() {
            @Override
            public void onClose() {

            }

            @Override
            public void onConfirm() {
                navigateToSettingsDelayed();
            }
        });
        warningDialog.show(getParentFragmentManager(), "QuestionGameFragment");
    }

    /**
     * 页面加载
     */
    public static class GamePagerAdapter extends FragmentStateAdapter {

        /**
         * Shared reference set by setFragments; it stays null until the first match event.
         */
        public SparseArray<Fragment> fragments;

        public GamePagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Keys were appended as 0 to n-1, so each position maps directly to its page.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            // Returns zero while no fragments are set, which keeps the pager empty before a match
            // starts.
            return fragments == null ? 0 : fragments.size();
        }

        public void setFragments(@NonNull SparseArray<Fragment> fragments) {
            // Only the reference is stored; callers must call notifyDataSetChanged afterwards, as
            // matchObserver does.
            this.fragments = fragments;
        }
    }

    /**
     * 回答计时器
     */
    public class QuestionTimer extends CountDownTimer {

        public QuestionTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 4500 ms remaining gives (4500 + 999) / 1000 = 5 seconds on screen.
            binding.tvTimer.setText(String.format(getString(R.string.com_second_), (millisUntilFinished + 999) / 1000));
        }

        @Override
        public void onFinish() {
            binding.tvTimer.setText(String.format(getString(R.string.com_second_), 0));
            // The timeout submits for the page currently shown, passing 12.
            questionModel.submitAnswer(currentPage, 12);
            // Only practice rounds show the skip button on timeout; in other modes it stays
            // hidden.
            if (gameType == 0) {
                binding.fabSkip.show();
            }
        }
    }
}
