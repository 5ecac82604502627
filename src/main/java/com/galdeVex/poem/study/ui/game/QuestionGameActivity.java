/*
 * Runs a question race for one match, as a pager of prebuilt question fragments. onCreate inflates
 * the layout and calls initView, which creates the view models, the 20-second AnswerTimer and the
 * adapter, and then startGame. startGame builds a GameNoteInfo from the injected matchInfo, fills
 * the pager, starts the timer outside mode 0 and posts an action to the opponent. EventBus
 * messages reach onMessageEvent, which updates scores, advances pages through the shared
 * myAnswered and otherAnswered flags, and ends the game through finishGame. finishGame writes the
 * result into the note and shows GameResultDialog.
 */
package com.galdevex.poem.study.ui.game;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.poem.data.bean.GameMatchEventInfo;
import com.galdevex.poem.data.bean.GameMsgInfo;
import com.galdevex.poem.data.bean.GameNoteInfo;
import com.galdevex.poem.data.bean.QuestionInfo;
import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyActivityQuestionGameBinding;
import com.bumptech.glide.Glide;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DebouncedClickListener;
import unnamed.GameResultDialog;
import unnamed.GameViewModel;
import unnamed.MenuItem;
import unnamed.MenuItemClickHolder;
import unnamed.MenuPopup;
import unnamed.QuestionFragment;
import unnamed.AnswersViewModel;
import unnamed.ResourceHelper;
import unnamed.AlertDialog2;
import unnamed.BaseEvent;
import unnamed.BasePermissionFragment;
import unnamed.NetworkExceptionEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.GameActionFactory;
import unnamed.GameSettingsDialog;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.TipDialogFragment;

@Route(path = "/study/QuestionGameActivity", group = "study")
public class QuestionGameActivity extends GameBaseActivity {
    /**
     * Released to null in onDestroy; AnswerTimer and the listeners reach it through the static
     * getBinding accessor.
     */
    public StudyActivityQuestionGameBinding binding;
    // fragment 容器适配器
    public QuestionPagerAdapter pagerAdapter;
    // 当前试题页下标
    public int currentPage = 0;
    // 是否最后一题
    public boolean lastPage;
    // 比赛模式标识 0：练习赛
    public int mode;
    // 是否已回答
    public boolean myAnswered;
    // 对方是否已回答
    public boolean otherAnswered;
    // 答题计时器
    public AnswerTimer timer;
    // 对战信息
    @Autowired(name = "match_info")
    public GameMatchEventInfo matchInfo;
    // 游戏规则
    @Autowired(name = "game_rule")
    public String gameRule;
    /**
     * Receives the question list in startGame and postResult calls keyed by the current page
     * index.
     */
    public AnswersViewModel questionViewModel;
    /**
     * Holds the GameNoteInfo LiveData for the match. The menu observer, back handling, the result
     * dialog, recordEndTime and finishGame all read its current value.
     */
    public GameViewModel noteViewModel;
    public MenuPopup popupMenu;

    // fragment 列表
    public final SparseArray<BasePermissionFragment> pageFragments = new SparseArray<>();

    /**
     * Set from matchInfo in startGame and left at 0 if startGame returned early. It is sent in the
     * leave and room actions from onMessageEvent and onDestroy.
     */
    public int roomId; // 房间id
    /**
     * Both dialog fields are reused while non-null and reset to null by their dismiss listeners,
     * so a show method builds a fresh dialog only after the previous one has closed.
     */
    public TipDialogFragment warningDialog;
    public TipDialogFragment networkDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView reaches every view through
        // binding.
        binding = StudyActivityQuestionGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * Order matters here. The view models, timer and adapter exist before showPopupMenu observes
     * noteViewModel, and before startGame fills the adapter and may start the timer.
     */
    public final void initView() {
         binding.layoutHead.tvPageTitle.setText(getString(R.string.com_answer_race));
         binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);

         Drawable menuIconDrawable = ResourceHelper.getInstance().getDrawable(R.drawable.ic_more_vert);
         binding.layoutHead.ivPageMenu.setVisibility(View.VISIBLE);
         binding.layoutHead.ivPageMenu.setImageDrawable(menuIconDrawable);
         binding.layoutHead.ivPageMenu.setOnClickListener(clickListener);

         noteViewModel = new ViewModelProvider(this).get(GameViewModel.class);
         questionViewModel = new ViewModelProvider(this).get(AnswersViewModel.class);

         // 20000 ms per question with a tick every 1000 ms. onTick shows the rounded-up seconds
         // and onFinish reports the timeout for the current page.
         timer = new AnswerTimer(20000, 1000);

         pagerAdapter = new QuestionPagerAdapter(this);

         binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
         // With swiping off, pages change only through goNextQuestion. finishGame turns swiping
         // back on so answered pages can be browsed.
         binding.viewPager.setUserInputEnabled(false);
         binding.viewPager.setAdapter(pagerAdapter);

         binding.fabSkip.setOnClickListener(clickListener);
         binding.fabSkip.hide();

         /**初始化菜单*/
         showPopupMenu(binding.layoutHead.ivPageMenu);

         /*启动数据*/
         startGame();
    }

    /**
     * 启动游戏
     */
    public final void startGame() {
        // With no match data nothing is prepared: fragments stay null, so getItemCount returns 0,
        // and the timer never starts.
        if (matchInfo == null)
            return;
        roomId = matchInfo.getRoomId();

        //开始前先创建游戏记录
        GameNoteInfo gameNote = new GameNoteInfo();
        gameNote.setOwner(getUserId());
        gameNote.setMode(matchInfo.getMode());
        gameNote.setRoomId(roomId);
        gameNote.setGroupId(matchInfo.getGame_group());
        gameNote.setKindId(matchInfo.getGame_kind());
        // Creation and start time are both taken now; recordEndTime or finishGame fills the end
        // time later.
        gameNote.setCreateTime(System.currentTimeMillis());
        gameNote.setStartTime(System.currentTimeMillis());
        gameNote.setTraining_cost(matchInfo.getTraining_cost());
        gameNote.setCompetition_cost(matchInfo.getCompetition_cost());
        gameNote.setP_reward(matchInfo.getP_reward());
        gameNote.setWin_reward(matchInfo.getWin_reward());

        mode = matchInfo.getMode();
        //预备数据
        if (mode != 0){
            // The host's own panel is red and the opponent's blue, and a guest sees the reverse.
            // As a result, the host's side is red on both devices.
            if (Objects.equals(matchInfo.getHost(),getUserId())){
                binding.flMineContain.setBackgroundTintList(ColorStateList.
                        valueOf(getResources().getColor(R.color.b_red)));
                binding.flOtherContain.setBackgroundTintList(ColorStateList.
                        valueOf(getResources().getColor(R.color.b_blue)));
            }else {
                binding.flMineContain.setBackgroundTintList(ColorStateList.
                        valueOf(getResources().getColor(R.color.b_blue)));
                binding.flOtherContain.setBackgroundTintList(ColorStateList.
                        valueOf(getResources().getColor(R.color.b_red)));
            }
            binding.tvMineName.setText(getUserName());
            binding.tvMineScore.setText(String.valueOf(0));
            binding.tvOtherScore.setText(String.valueOf(0));
            // The first user whose uid differs from this user is taken as the opponent. If no uid
            // differs, the opponent name and avatar stay unset.
            for (GameMatchEventInfo.UsersBean user : matchInfo.getUsers()){
                if (!Objects.equals(user.getUid(),getUserId())){
                    binding.tvOtherName.setText(user.getNickName());
                    Glide.with(appContext).load(StringUtils.formatUrl(user.getAvatar())).
                            dontAnimate().error(R.drawable.iv_default_avatar).into(binding.ivOtherAvatar);
                    break;
                }
            }
        }else {
            binding.rlContain.setVisibility(View.GONE);
        }
        // The sum of the question scores; the progress max is scaled by 10 to match the displayed
        // scores. For example, 5 questions worth 2 each give a sum of 10 and a bar max of 100.
        int max = 0;
        //计算最大成绩
        for (QuestionInfo question : matchInfo.getQuestions()){
            max += question.getScore();
        }
        binding.proScore.setMax(max*10);
        Glide.with(appContext).load(StringUtils.formatUrl(getUserHeadImage())).
                dontAnimate().error(R.drawable.iv_default_avatar).into(binding.ivMineAvatar);
        //预备试题
        questionViewModel.setQuestions(matchInfo.getQuestions());

        int qSize = matchInfo.getQuestions().size();

        gameNote.setTotalNum(qSize);

        // The note is published here. Later readers such as finishGame, recordEndTime and the menu
        // observer get it back through getNoteLiveData.
        noteViewModel.updateNote(gameNote);

        //预创建每个试题的Fragment
        for (int i = 0; i < qSize; i++){
            // Each fragment receives its index, the total count and roomId as its question id.
            // setRobot gets 0 in mode 0 and 1 in every other mode.
            BasePermissionFragment fragment = QuestionFragment.newInstance().setSite(i)
                    .setRobot(mode == 0 ? 0 : 1).setTotal(qSize).setQuestionId(roomId);
            pageFragments.append(i, fragment);
        }

        // 设置fragment总数
        pagerAdapter.setItemCount(qSize);
        // Both values are needed because getItemCount returns the smaller of itemCount and the
        // fragment count.
        pagerAdapter.setFragments(pageFragments);

        //房间开始计时
        if (mode != 0){
            timer.start();
            binding.tvTimer.setVisibility(View.VISIBLE);
        }

        //向对方发送消息
        String receiver = "";
        // receiver stays empty when no other user is found, and the action is still posted with
        // it.
        for (GameMatchEventInfo.UsersBean user : matchInfo.getUsers()){
            if (!Objects.equals(user.getUid(),getUserId())){
                receiver = user.getUid();
                break;
            }
        }
        EventBus.getDefault().post(GameActionFactory.buildOtherUserAction(roomId,getUserId(),receiver,mode));

        postStartRound(roomId,2);
    }

    /**
     * ViewPager2滚动监听
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // currentPage must follow the visible page, because goNextQuestion, finishGame and
            // AnswerTimer.onFinish all use it.
            currentPage = position;
            // 当前位置 + 1 == 总数时为最后一页
            lastPage = (position == pagerAdapter.getItemCount() - 1);
            // 修改文字
            binding.fabSkip.setText(isLastPage(QuestionGameActivity.this) ? getString(R.string.com_watch_assess) :
                    getString(R.string.com_next_question));
            // 修改图标
            Drawable nextDrawable = ResourceHelper.getInstance().getDrawable(R.drawable.ic_skip_next);
            // On the last page the button shows the tip icon and the assessment text; on other
            // pages it shows the skip icon and the next-question text.
            Drawable drawable = isLastPage(QuestionGameActivity.this) ? ResourceHelper.getInstance().
                    getDrawable(R.drawable.ic_tip) : nextDrawable;
            binding.fabSkip.setIcon(drawable);
            //延时刷新滚动布局
            Handler handler = new Handler();
            // The scroll view is asked to lay out again 300 ms after selection, once the page
            // change has settled. A new Handler is created on each selection.
            handler.postDelayed(this::refreshScroll,300);

        }
        private void refreshScroll(){
            binding.scrollView.requestLayout();
        }

    };

    /**
     * Shared by both result-dialog paths: confirm closes the activity and cancel keeps it open.
     * onDestroy detaches it from the dialog instance.
     */
    public final GameResultDialog.Listener dialogListener = new GameResultDialog.Listener() {
        @Override
        public void onConfirm() {
            finishSelf();
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * 初始化更多菜单
     */
    public final void showPopupMenu(View anchor){
        // The menu adds item 1 (admit defeat) and item 3 (rules); onPopupItemClick dispatches on
        // these ids.
        popupMenu = new MenuPopup(appContext,anchor);
        MenuItem item = new MenuItem();
        item.setId(1);
        item.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_run));
        item.setTitle(getString(R.string.com_admit_defeat));
        popupMenu.addItem(item);

        item = new MenuItem();
        item.setId(3);
        item.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_live_help));
        item.setTitle(getString(R.string.com_rule_say));
        popupMenu.addItem(item);
        popupMenu.setListener(this::onPopupItemClick);

        // 获取menu菜单
        MenuItemClickHolder defeatItem = popupMenu.findItemView(1);
        // 订阅Note 菜单
        noteViewModel.getNoteLiveData().observe(this, gameNoteInfo -> {
            // The defeat item view is looked up once, so every note change toggles that same view;
            // updateMenuItem ignores a null lookup.
            updateMenuItem(defeatItem, gameNoteInfo);
        });
    }

    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            // Clicks arrive through DebouncedClickListener, so rapid repeat taps on the back, menu
            // or skip views are not all delivered.
            int id = v.getId();
            if (id == R.id.iv_head_back){
                onBackPressed();
            }else if (id == R.id.iv_page_menu){
                if (popupMenu != null)
                    popupMenu.show();
            }
            else if (id == R.id.fab_skip){
                // On the last page the button opens the result dialog. In mode 0 the end time is
                // stamped first, and the dialog gets whatever note value is current, which may be
                // null.
                if (isLastPage(QuestionGameActivity.this)){
                    // 结束时间
                    if (getMode(QuestionGameActivity.this) == 0)
                        recordEndTime();
                    GameNoteInfo info = getNoteViewModel(QuestionGameActivity.this).getNoteLiveData().getValue();
                    GameResultDialog
                            .getInstance()
                            .setNoteInfo(info)
                            .setListener(dialogListener)
                            .show(getSupportFragmentManager(), "QuestionGameActivity");
                }else {
                    // The offscreen limit is raised to the question count so earlier pages stay
                    // alive as the player moves forward.
                    int count = getNoteViewModel(QuestionGameActivity.this).getQuestionCount();
                    // 设置缓存页面数
                    getBinding(QuestionGameActivity.this).viewPager.setOffscreenPageLimit(count);
                    goNextQuestion();
                }
            }
        }
    };

    private void onPopupItemClick(MenuItemClickHolder holder, MenuItem menuItem){
        // Defeat is refused if no note exists or a result is already recorded. Confirming only
        // posts the room action; nothing here ends the game locally.
        if (menuItem.getId() == 1){
            GameNoteInfo info = noteViewModel.getNoteLiveData().getValue();
            if (info == null)
                return;
            if (info.getResult() != 0){
                ToastUtils.showShort(getString(R.string.com_game_overed));
                return;
            }
            // This roomId comes from the note, which startGame filled from matchInfo, and shadows
            // the field.
            int roomId = info.getRoomId();
            AlertDialog2.newInstance()
                    .setIconRes(R.mipmap.ic_launcher)
                    .setTitle(getString(R.string.com_warm_notice))
                    .setMessage(getString(R.string.com_admit_defeat_this_game_tip))
                    .setSureText(getString(R.string.com_sure_defeat))
                    .setCancelText(getString(R.string.com_keep_fighting))
                    .setInputListener(new AlertDialog2.Callback() {
                        @Override
                        public void onSureClick() {
                            EventBus.getDefault().post(
                                    GameActionFactory.buildRoomAction100(getUid(QuestionGameActivity.this),roomId));
                        }
                    }).show(getSupportFragmentManager(),"QuestionGameActivity");
        }else if(menuItem.getId() == 2){
            GameSettingsDialog.newInstance()
                    .setListener(new GameSettingsDialog.SettingsListener() {
                        @Override
                        public void setCountdownEnabled(boolean enabled) {
                            super.setCountdownEnabled(enabled);
                        }
                    }).show(getSupportFragmentManager(),"QuestionGameActivity");
        }else if(menuItem.getId() == 3){
            // The rules entry does nothing unless game_rule was injected. The text is shown in a
            // WebView, so it may carry markup.
            if (gameRule != null)
                TipDialogFragment.newInstance()
                        .setMessage(gameRule)
                        .setUseWebView(true)
                        .show(getSupportFragmentManager(),"QuestionGameActivity");
        }
    }

    /**
     * 完成比赛
     */
    public final void finishGame(int result,String reason){
        // A null note is still passed to updateNote and to the dialog; only the field updates are
        // skipped.
        GameNoteInfo info = noteViewModel.getNoteLiveData().getValue();
        if (info != null){
            info.setEndTime(System.currentTimeMillis());
            info.setResult(result);
            info.setReason(reason);
        }
        noteViewModel.updateNote(info);

        //发送结果
        questionViewModel.postResult(currentPage,13);

        // Once the game is over, swiping replaces the skip button, which is disabled and hidden.
        binding.viewPager.setUserInputEnabled(true);
        binding.fabSkip.setEnabled(false);
        binding.fabSkip.hide();
        int questionCount = noteViewModel.getQuestionCount();
        // The page count stays at the question count once the game ends, and Math.max keeps it
        // from going below 0. For example, 5 questions leave 5 pages.
        pagerAdapter.setItemCount(Math.max(0, questionCount));
        pagerAdapter.notifyDataSetChanged();

        GameResultDialog
                .getInstance()
                .setNoteInfo(info)
                .setListener(dialogListener)
                .show(getSupportFragmentManager(), "QuestionGameActivity");

    }

    /**
     * 记录比赛结束时间
     */
    public final void recordEndTime(){
        // Only the end time changes and the result is left as is, so a mode 0 game keeps result 0
        // after this.
        GameNoteInfo info = noteViewModel.getNoteLiveData().getValue();
        if (info == null)
            return;
        info.setEndTime(System.currentTimeMillis());
        noteViewModel.updateNote(info);
    }

    /**
     * 进入下一道题
     */
    public final void goNextQuestion(){
        // The timer is cancelled even on the last page, where no page change or restart follows.
        timer.cancel();
        // With 5 pages, item 3 moves to 4 and the timer restarts outside mode 0; on item 4 the
        // page stays put and the timer remains stopped.
        if (binding.viewPager.getCurrentItem() < pagerAdapter.getItemCount() - 1){
            binding.fabSkip.hide();
            binding.viewPager.setCurrentItem(currentPage + 1);
            //开始新的计时
            if (mode != 0){
                timer.start();
            }
        }
    }

    public final void showErrorDialog(String reason){
        // A dialog that is already showing is left alone, so later reasons are dropped rather than
        // stacked.
        if (warningDialog != null && warningDialog.isDialogShowing())
            return;
        if (warningDialog == null){
            warningDialog = TipDialogFragment.newInstance();
        }
        warningDialog.setTitle(getString(R.string.warning))
                .setMessage(reason)
                .setShowCancel(false)
                .setSureText(getString(R.string.com_sure))
                .setOnDismissListener(this::onWarningDialogDismiss)
                .setCallback(new TipDialogFragment.TipDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming the warning closes the activity; there is no cancel button to
                        // keep it open.
                        finishSelf();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show(getSupportFragmentManager(), "QuestionGameActivity");

    }

    public final void showNetworkErrorDialog(){
        // The same guard as showErrorDialog, so repeated disconnect events show a single dialog.
        if (networkDialog != null && networkDialog.isDialogShowing())
            return;
        if (networkDialog == null){
            networkDialog = TipDialogFragment.newInstance();
        }
        networkDialog.setTitle(getString(R.string.com_notice))
                .setMessage(getString(R.string.com_loss_network))
                .setShowCancel(false)
                .setSureText(getString(R.string.com_sure))
                .setOnDismissListener(this::onNetworkDialogDismiss)
                .setCallback(new TipDialogFragment.TipDialogListener() {
                    @Override
                    public void onConfirm() {
                        finishSelf();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show(getSupportFragmentManager(), "QuestionGameActivity");

    }

    /**
     * 对方投降
     */
    public final void onOpponentAdmitDefeat(GameMsgInfo message) {
        // Leaves the room and clears the answer flags and the timer before finishing. The result
        // is 2 when this user is the reported winner and 1 otherwise.
        postLeaveRoom(0, 2);
        myAnswered = false;
        otherAnswered = false;
        timer.cancel();

        //判断是否为赢得比赛
        if (Objects.equals(message.getWinner(),getUserId())) {
            finishGame(2,"对方主动认输");
        }else{
            finishGame(1,"认输");
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving is immediate when no note exists or a result is recorded. During a live game,
        // confirming posts buildRoomAction99 with the note's roomId and then finishes.
        GameNoteInfo info = noteViewModel.getNoteLiveData().getValue();
        if (info == null){
            finish();
        }else if (info.getResult() != 0){
            finish();
        }else {
            AlertDialog2.newInstance()
                    .setIconRes(R.mipmap.ic_launcher)
                    .setTitle(getString(R.string.com_warm_notice))
                    .setMessage(mode == 0 ? getString(R.string.study_leave_train_game_tip) :
                            getString(R.string.study_leave_game_tip))
                    .setSureText(getString(R.string.com_sure))
                    .setCancelText(getString(R.string.com_cancel))
                    .setInputListener(new AlertDialog2.Callback() {
                        @Override
                        public void onSureClick() {
                            EventBus.getDefault().post(GameActionFactory.buildRoomAction99(
                                    getSelfUid(QuestionGameActivity.this), info.getRoomId()));
                            finish();
                        }
                    })
                    .show(getSupportFragmentManager(),"QuestionGameActivity");
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // The base class sees every event first; the code below handles only game messages and
        // network state.
        super.onMessageEvent(event);
        if (event instanceof GameMsgInfo){
            GameMsgInfo message = (GameMsgInfo) event;
            // 获取事件来源
            int from = message.getFrom();
            // 忽略来源为1的事件
            if (from == 1)
                return;
            // 不符合条件
            if (message.getGame_kind() != 2)
                return;
            // 事件类型
            int action = message.getAction();
            // 具体功能事件
            int order = message.getOrder();
            // Only order 66 under action 64 changes scores. After any action 96 message, whatever
            // its order, the skip button is disabled and hidden.
            if (action == 64){
                if (order == 66){
                    String sender = message.getSender();
                    // 自己得分
                    if (Objects.equals(sender, getUserId())){
                        // Scores arrive as raw totals and are shown multiplied by 10 to match the
                        // progress max; for example, a score of 7 shows 70.
                        binding.proScore.setProgress(message.getScore()*10,true);
                        binding.tvMineScore.setText(String.valueOf(message.getScore()*10));
                        myAnswered = true;
                        // In mode 0 an answer stops the clock, shows the button and resets both
                        // flags at once. In other modes the page advances only when the opponent
                        // has also answered; otherwise only the local timer stops.
                        if (mode == 0){
                            myAnswered = false;
                            otherAnswered = false;
                            timer.cancel();
                            binding.fabSkip.show();
                        }else if (otherAnswered){
                            myAnswered = false;
                            otherAnswered = false;
                            goNextQuestion();
                        }else
                            timer.cancel();
                    }else {
                        // The opponent's score updates only its label, because the progress bar
                        // tracks this user alone. The timer keeps running until this user answers
                        // too.
                        binding.tvOtherScore.setText(String.valueOf(message.getScore()*10));
                        otherAnswered = true;
                        if (myAnswered){
                            myAnswered = false;
                            otherAnswered = false;
                            goNextQuestion();
                        }
                    }
                }
            }else if (action == 96){
                if (order == 97){
                    postLeaveRoom(0, 2);
                    myAnswered = false;
                    otherAnswered = false;
                    timer.cancel();
                    // Result 1 with this user as winner finishes with 2, result 1 otherwise with
                    // 1, and any other result with 3.
                    if (message.getResult() == 1){
                        if (Objects.equals(message.getWinner(),getUserId())) {
                            finishGame(2,"赢得比赛");
                        }else{
                            finishGame(1,"遗憾败北");
                        }
                    }else {
                        finishGame(3,"互为平手");
                    }
                }else if (order == 98){
                    // Order 98 only leaves the room; timer and flags are untouched.
                    postLeaveRoom(0, 2);
                }else if (order == 99){
                    myAnswered = false;
                    otherAnswered = false;
                    timer.cancel();
                    // Only the winner's device finishes here. Otherwise the flags and timer are
                    // cleared but no result is recorded.
                    if (Objects.equals(message.getWinner(),getUserId())) {
                        finishGame(2,"对方已逃跑");
                    }
                }else if (order == 100){
                    onOpponentAdmitDefeat(message);
                }else if (order == 101){
                    postLeaveRoom(0, 2);
                    timer.cancel();
                    // Leaves the room, posts action 99 with the field roomId and shows the message
                    // reason; the activity closes when that dialog is confirmed.
                    EventBus.getDefault().post(GameActionFactory.buildRoomAction99(getUserId(),
                            roomId));
                    showErrorDialog(message.getReason());
                }
                binding.fabSkip.setEnabled(false);
                binding.fabSkip.hide();
            }
        }else if (event instanceof NetworkExceptionEvent){
            // 连接状态事件
            int state = ((NetworkExceptionEvent) event).getState();
            // 连接断开
            if (state == 0){
                // State 0 stops the timer, leaves the room, posts action 99 and shows a dialog
                // whose only button closes the activity.
                timer.cancel();
                postLeaveRoom(0, 2);
                EventBus.getDefault().post(GameActionFactory.buildRoomAction99(getUserId(),
                        roomId));
                showNetworkErrorDialog();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled and nulled before binding is released. Room action 99 and the
        // leave call are sent even after a finished game, with roomId 0 if startGame returned
        // early.
        dialogUtils.dismissAll();
        // 取消计时
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().post(GameActionFactory.buildRoomAction99(getUserId(),
                roomId));
        postLeaveRoom(0,2);
        pageFragments.clear();
        dismissErrorDialog();
        questionViewModel = null;
        // GameResultDialog comes from getInstance, so its listener is cleared to stop it calling
        // finishSelf on this destroyed activity.
        GameResultDialog.getInstance().setListener(null);
        noteViewModel = null;
        binding = null;
    }

    /**
     * info is read only when menuItem exists; the item stays enabled only while the result is 0.
     */
    public static void updateMenuItem(MenuItemClickHolder menuItem, GameNoteInfo info) {
        // 比赛进行中时才可认输
        if (menuItem != null) {
            menuItem.setEnabled(info.getResult() == 0);
        }
    }

    public final void finishSelf(){
        finish();
    }

    /**
     * Hands out fragments prebuilt in startGame instead of constructing new ones.
     */
    public static class QuestionPagerAdapter extends FragmentStateAdapter {

        public SparseArray<BasePermissionFragment> fragments;

        public int itemCount;

        public QuestionPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        /**
         * Positions run from 0 to getItemCount minus 1, matching the keys appended in startGame,
         * so each lookup hits a stored fragment.
         */
        @NonNull
        @Override
        public BasePermissionFragment createFragment(int position) {
            // 获取fragment
            return fragments.get(position);
        }

        /**
         * For example, 5 fragments with itemCount 3 give 3, and a null fragments array gives 0
         * before startGame runs.
         */
        @Override
        public int getItemCount() {
            // 取fragment数量与设定数量中的较小值
            return fragments == null ? 0 : Math.min(fragments.size(), itemCount);
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        public void setFragments(@NonNull SparseArray<BasePermissionFragment> fragments) {
            this.fragments = fragments;
        }
    }

    /**
     * These static accessors let the anonymous listeners and AnswerTimer reach fields through an
     * explicit activity. getUid and getSelfUid both return getUserId.
     */
    public static String getUid(final QuestionGameActivity activity) {
        return activity.getUserId();
    }

    public static int getCurrentPage(final QuestionGameActivity activity) {
        return activity.currentPage;
    }

    public static StudyActivityQuestionGameBinding getBinding(final QuestionGameActivity activity) {
        return activity.binding;
    }

    public static AnswersViewModel getAnswersViewModel(final QuestionGameActivity activity) {
        return activity.questionViewModel;
    }

    /**
     * Assigns lastPage and returns the assigned value, as setCurrentPage does for currentPage.
     */
    public static boolean setLastPage(final QuestionGameActivity activity, final boolean lastPage) {
        return activity.lastPage = lastPage;
    }

    public static boolean isLastPage(final QuestionGameActivity activity) {
        return activity.lastPage;
    }

    public static QuestionPagerAdapter getPagerAdapter(final QuestionGameActivity activity) {
        return activity.pagerAdapter;
    }

    public static int setCurrentPage(final QuestionGameActivity activity, final int currentPage) {
        return activity.currentPage = currentPage;
    }

    public static GameViewModel getNoteViewModel(final QuestionGameActivity activity) {
        return activity.noteViewModel;
    }

    public static int getMode(final QuestionGameActivity activity) {
        return activity.mode;
    }

    public static void callRecordEndTime(final QuestionGameActivity activity) {
        activity.recordEndTime();
    }

    public static void callFinishSelf(final QuestionGameActivity activity) {
        activity.finishSelf();
    }

    public static void callGoNextQuestion(final QuestionGameActivity activity) {
        activity.goNextQuestion();
    }

    public static GameResultDialog.Listener getDialogListener(final QuestionGameActivity activity) {
        return activity.dialogListener;
    }

    public static String getSelfUid(final QuestionGameActivity activity) {
        return activity.getUserId();
    }

    /**
     * Dropping the reference on dismiss lets the next showErrorDialog build a new dialog.
     */
    private void onWarningDialogDismiss(final DialogInterface dialog) {
        warningDialog = null;
    }

    private void onNetworkDialogDismiss(final DialogInterface dialog) {
        networkDialog = null;
    }

    /**
     * A single instance is reused for every question: goNextQuestion cancels it and starts it
     * again.
     */
    public class AnswerTimer extends CountDownTimer {

        public AnswerTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining time is rounded up. For example, 19500 ms gives 20, 20000 ms gives 20
            // and 400 ms gives 1, so the label never reads 0 while time is left. Only onFinish
            // writes 0.
            getBinding(QuestionGameActivity.this).tvTimer.setText(String.format(getString(R.string.com_second_),
                    (millisUntilFinished + 999) / 1000));
        }

        @Override
        public void onFinish() {
            getBinding(QuestionGameActivity.this).tvTimer.setText(String.format(getString(R.string.com_second_),
                    0));
            // A timeout posts code 12 for the current page, while finishGame posts 13; in mode 0
            // the button then appears so the player can move on.
            getAnswersViewModel(QuestionGameActivity.this).postResult(
                    getCurrentPage(QuestionGameActivity.this),
                    12
            );
            //练习赛超时后显示按钮
            if (getMode(QuestionGameActivity.this) == 0)
                getBinding(QuestionGameActivity.this).fabSkip.show();
        }
    }

}
