/*
 * Runs a two-player poem game in a chat room, where the two sides take turns sending lines.
 * onCreate inflates the layout, and initViews builds the dialogs, the 80-second turn timer, the
 * chat adapter and the menu. initGameData then copies the match into fields, starts a GameNoteInfo
 * record, decides who moves first and posts the opponent and round-start actions. Outgoing lines
 * are posted as GameMsgInfo events on EventBus, and incoming events reach onMessageEvent, which
 * advances the shared token, sentence count and turn, or ends the game through endGame.
 * getCurrentLine combines token, gameSequence and sentenceCount to choose the part the next line
 * must contain.
 */
package com.galdevex.poem.study.ui.game;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.view.chatroom.InputLayout;
import com.galdevex.poem.data.bean.GameMatchEventInfo;
import com.galdevex.poem.data.bean.GameMsgInfo;
import com.galdevex.poem.data.bean.GameNoteInfo;
import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyActivityPoemGameBinding;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlertDialog2;
import unnamed.BaseEvent;
import unnamed.ChatAdapter;
import unnamed.DebouncedClickListener;
import unnamed.GameActionFactory;
import unnamed.GameResultDialog;
import unnamed.MenuItemClickHolder;
import unnamed.NetworkExceptionEvent;
import unnamed.MenuItem;
import unnamed.MenuPopup;
import unnamed.ResourceHelper;
import unnamed.StringUtils;
import unnamed.TipDialogFragment;
import unnamed.ToastUtils;

@Route(path = "/study/PoemGameActivity", group = "study")
public class PoemGameActivity extends GameBaseActivity {
    /**
     * When this is null, initGameData returns at once, so no game state is set and nothing is
     * posted.
     */
    @Autowired(name = "match_info")
    GameMatchEventInfo matchInfo;
    /**
     * Shown as web-view content by menu item 3; that item does nothing when this is null.
     */
    @Autowired(name = "game_rule")
    String gameRule;

    /**
     * Counts lines rejected with status 2 in training mode; onMessageEvent ends training when it
     * reaches the limit.
     */
    private int wrongCount;

    /**
     * Only kinds 1 and 3 get a title, a turn order and sentence counting, and incoming messages of
     * any other kind are dropped.
     */
    private int gameKind;
    //游戏模式 为0时是训练模式
    private int mode;

    private TipDialogFragment warningDialog;
    private TipDialogFragment networkDialog;

    private int roomId;
    /**
     * Index that getCurrentLine rotates through the token parts. The non-host adds one when its
     * own line is echoed back, and the host adds one when an opponent line arrives, so on both
     * sides it rises with each non-host line.
     */
    private int sentenceCount = 0;
    /**
     * True when the match host uid equals this user's id; it picks the first mover and the side
     * that counts which events.
     */
    private boolean isHost;
    /**
     * Result record passed to the result dialog. A result of 0 means the game is still running,
     * which the back button and the admit-defeat item check before offering to quit.
     */
    private GameNoteInfo gameNote;
    private GameCountdownTimer countDownTimer;
    private MenuPopup popupMenu;
    private ChatAdapter chatAdapter;

    /**
     * Chooses how getCurrentLine picks a token part, with separate rules for kind 3.
     */
    private int gameSequence;
    /**
     * In kind 3 this is replaced by the new token of each opponent message, so the required part
     * follows the game.
     */
    private String token;

    private final int maxWrongNum = 5;

    private StudyActivityPoemGameBinding binding;

    /**
     * Acts only on the iv_state icon, even though the head image is routed here too. Status 0 and
     * 1 show fixed texts, status 2 shows the message's own reason, and any other status shows the
     * not-passed text.
     */
    private void onStateIconClick(BaseQuickAdapter adapter, View view, int position) {
        final GameMsgInfo item = (GameMsgInfo) adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (view.getId() == R.id.iv_state) {
            switch (item.getStatus()) {
                case 0:
                    ToastUtils.show(getString(R.string.com_game_poem_forward));
                    break;
                case 1:
                    ToastUtils.show(getString(R.string.com_game_poem_check_pass));
                    break;
                case 2:
                    ToastUtils.show(item.getReason());
                    break;
                default:
                    ToastUtils.show(getString(R.string.com_game_poem_check_not_pass));
                    break;
            }
        }
    }

    /**
     * Ends this user's turn: it stops the timer, blanks the display and locks input until the
     * opponent's line re-enables it. The message carries the current required part and
     * sentenceCount, is shown locally at once and is then posted on EventBus. When an order-66
     * event with this user as sender arrives, updateLocalMessage finds the entry by gid and fills
     * in its status.
     */
    private void sendMessage(String message) {
        countDownTimer.cancel();
        binding.tvTimer.setText(String.format(getString(R.string.com_timing_all_), "--"));
        binding.chatRoom.setInputLayoutEnable(false);
        GameMsgInfo info = GameActionFactory.buildGameMessage(roomId, gameKind,
                getUserId(), getCurrentLine(), message, sentenceCount, mode);
        chatAdapter.addMessage(info);
        EventBus.getDefault().post(info);
    }

    /**
     * Ids here must match those added in showPopupMenu; item 2 is never added there.
     */
    private void onPopupMenuClick(MenuItemClickHolder holder, MenuItem item) {
        switch (item.getId()) {
            case 1:
                if (gameNote != null) {
                    // Admitting defeat is refused once a result has been recorded.
                    if (gameNote.getResult() != 0) {
                        ToastUtils.show(getString(R.string.com_game_overed));
                    } else {
                        // Copied into a final local so the dialog callback can use it.
                        final int rid = gameNote.getRoomId();
                        AlertDialog2.newInstance()
                                .setIconRes(R.mipmap.ic_launcher)
                                .setTitle(getString(R.string.com_warm_notice))
                                .setMessage(getString(R.string.com_admit_defeat_this_game_tip))
                                .setSureText(getString(R.string.com_sure_defeat))
                                .setCancelText(getString(R.string.com_keep_fighting))
                                .setInputListener(new AlertDialog2.Callback() {
                                    @Override
                                    public void onSureClick() {
                                        // Posts the buildRoomAction100 action for the recorded
                                        // room; the local result is set later by handleOpponentWin
                                        // when order 100 comes back.
                                        EventBus.getDefault().post(GameActionFactory.buildRoomAction100(getUserId(), rid));
                                    }
                                }).show(getSupportFragmentManager(), "PoemGameActivity");
                    }
                }
                break;
            case 2:
                break;
            case 3:
                // Without rule text the menu tap does nothing.
                if (gameRule != null) {
                    TipDialogFragment
                            .newInstance()
                            .setMessage(gameRule)
                            .setUseWebView(true)
                            .show(getSupportFragmentManager(), "PoemGameActivity");
                }
                break;
        }
    }

    private void initGameData() {
        if (matchInfo == null) {
            return;
        }
        roomId = matchInfo.getRoomId();
        gameKind = matchInfo.getGame_kind();
        gameSequence = matchInfo.getGameSequence();
        // Trimmed so the comma split in getCurrentLine sees no leading or trailing spaces.
        token = matchInfo.getToken().trim();
        mode = matchInfo.getMode();

        // Start and create times are both stamped now; endGame or the training error limit later
        // sets the end time, result and total.
        gameNote = new GameNoteInfo();
        gameNote.setOwner(getUserId());
        gameNote.setKindId(matchInfo.getGame_kind());
        gameNote.setGroupId(matchInfo.getGame_group());
        gameNote.setRoomId(roomId);
        gameNote.setMode(matchInfo.getMode());
        gameNote.setStartTime(System.currentTimeMillis());
        gameNote.setCreateTime(System.currentTimeMillis());
        gameNote.setTraining_cost(matchInfo.getTraining_cost());
        gameNote.setCompetition_cost(matchInfo.getCompetition_cost());
        gameNote.setP_reward(matchInfo.getP_reward());
        gameNote.setWin_reward(matchInfo.getWin_reward());

        binding.tvTimer.setText(String.format(getString(R.string.com_timing_all_), "--"));
        // The adapter gets the starting count of 0 so the first bubbles match the first token
        // part.
        chatAdapter.setSentenceCount(sentenceCount);
        String host = matchInfo.getHost();
        // Objects.equals tolerates a null host; a null host gives false unless the user id is null
        // too.
        isHost = Objects.equals(host, getUserId());
        if (mode != 0) {
            binding.tvTimer.setVisibility(View.VISIBLE);
        }
        // In kind 1 the host always starts, and the title and hint show the part the first line
        // must contain.
        if (gameKind == 1) {
            binding.layoutHead.tvPageTitle.setText(String.format(getString(R.string.com_flower_), getCurrentLine()));
            binding.chatRoom.getInputLayout().setInputHint(String.format(Locale.CHINA, "请输入带'%1$s'的诗句", getCurrentLine()));
            setTurnState(isHost);
        } else if (gameKind == 3) {
            binding.layoutHead.tvPageTitle.setText(String.format(getString(R.string.com_start_poem_), token));
            if (mode == 0) {
                setTurnState(isHost);
            } else {
                setTurnState(!isHost);
            }
        }

        //通知我的对手是谁
        String opponentUid = "";
        // Takes the first user whose uid differs from this user; if every uid matches, the empty
        // string is posted as the opponent.
        List<GameMatchEventInfo.UsersBean> users = matchInfo.getUsers();
        for (GameMatchEventInfo.UsersBean bean : users) {
            if (!Objects.equals(bean.getUid(), getUserId())) {
                opponentUid = bean.getUid();
                break;
            }
        }
        // The opponent notice is posted before the round-start request, and both use the room and
        // mode copied above.
        EventBus.getDefault().post(GameActionFactory.buildOtherUserAction(roomId, getUserId(), opponentUid, mode));
        postStartRound(roomId, gameKind);
    }

    /**
     * 更新聊天内容
     *
     * @param data 数据对象
     */
    private void updateLocalMessage(GameMsgInfo data) {
        String gid = data.getGid();
        // Entries are matched by gid; when none has it, findPosition gives -1 and the update is
        // dropped.
        int position = chatAdapter.findPosition(gid);
        if (position != -1) {
            GameMsgInfo info = chatAdapter.getItem(position);
            if (info != null) {
                info.setToken(data.getToken());
                info.setPoemData(data.getPoemData());
                info.setStatus(data.getStatus());
                info.setReason(data.getReason());
            }
            // A non-null payload asks the adapter for a partial rebind of that row instead of a
            // full redraw.
            chatAdapter.notifyItemChanged(position, new Bundle());
        }
    }

    private void showPopupMenu(View anchor) {
        // Built once in initViews, then only shown again, so the items below are fixed for the
        // activity's life.
        popupMenu = new MenuPopup(appContext, anchor);

        MenuItem opponent = new MenuItem();
        opponent.setId(1);
        opponent.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_run));
        opponent.setTitle(getString(R.string.com_admit_defeat));
        popupMenu.addItem(opponent);

        MenuItem help = new MenuItem();
        help.setId(3);
        help.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_live_help));
        help.setTitle(getString(R.string.com_rule_say));
        popupMenu.addItem(help);

        // Item 1 must keep its id, because the click listener looks it up with findItemView(1).
        popupMenu.setListener(this::onPopupMenuClick);
    }

    /**
     * Debounced so that rapid repeated taps do not open several back dialogs or menus.
     */
    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                onBackPressed();
            } else if (id == R.id.iv_page_menu) {
                if (popupMenu != null) {
                    if (gameNote != null) {
                        // The admit-defeat entry is disabled once gameNote has a non-zero result.
                        popupMenu.findItemView(1).setEnabled(gameNote.getResult() == 0);
                    }
                    popupMenu.show();
                }
            }
        }
    };

    private void initViews() {
        warningDialog = TipDialogFragment.newInstance();
        networkDialog = TipDialogFragment.newInstance();
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_answer_race));
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        Drawable menu = ResourceHelper.getInstance().getDrawable(R.drawable.ic_more_vert);
        binding.layoutHead.ivPageMenu.setVisibility(View.VISIBLE);
        binding.layoutHead.ivPageMenu.setImageDrawable(menu);
        binding.layoutHead.ivPageMenu.setOnClickListener(clickListener);

        // 80-second turn limit ticking each second; it runs only when mode is non-zero and is
        // restarted by setTurnState or an incoming opponent line.
        countDownTimer = new GameCountdownTimer(80 * 1000L, 1000L);

        chatAdapter = new ChatAdapter(appContext);
        binding.chatRoom.getChatLayout().getMessageLayout().setAdapter(chatAdapter);
        binding.chatRoom.getChatLayout().setMsgEmptySpaceClickListener(this::onEmptySpaceClick);
        // Both child views go to one handler, which reacts only to iv_state.
        chatAdapter.addOnItemChildClickListener(R.id.iv_state, itemChildClickListener);
        chatAdapter.addOnItemChildClickListener(R.id.iv_headImg, itemChildClickListener);
        chatAdapter.setOnItemClickListener(itemClickListener);

        binding.chatRoom.getInputLayout().hideImageSwitch();
        binding.chatRoom.getInputLayout().setMessageSender(inputListener);

        // The menu, adapter and timer must exist before initGameData, which uses chatAdapter and
        // may start countDownTimer.
        showPopupMenu(binding.layoutHead.ivPageMenu);
        initGameData();
    }

    private void onEmptySpaceClick() {
        binding.chatRoom.getInputLayout().hideKeyboard();
    }

    /**
     * In training mode only, tapping an accepted line (status 1) that carries poem data opens its
     * detail page. The poem id string must parse as a decimal integer for parseInt.
     */
    private final BaseQuickAdapter.OnItemClickListener<GameMsgInfo> itemClickListener = new BaseQuickAdapter.OnItemClickListener<GameMsgInfo>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<GameMsgInfo, ?> adapter, @NonNull View view, int position) {
            GameMsgInfo item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            if (item.getPoemData() != null && item.getStatus() == 1 && mode == 0) {
                ARouter.getInstance().build("/book/DetailActivity")
                        .withInt("id", Integer.parseInt(item.getPoemData().getId()))
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
            }
        }
    };

    private final BaseQuickAdapter.OnItemChildClickListener<GameMsgInfo> itemChildClickListener = (adapter, view, position) -> onStateIconClick(adapter, view, position);

    /**
     * Splits the token on commas when it has any, otherwise into single characters when it is
     * longer than one, otherwise keeps it whole. For kinds other than 3, sequence 0 and unknown
     * values step forward, 1 steps backward and 2 is random. Example with token "春,花,月": at count
     * 0 sequence 0 gives "春" and sequence 1 gives "月"; at count 4, sequence 0 gives index 4%3=1,
     * "花", and sequence 1 gives 3-1-1=1, "花".
     */
    private String getCurrentLine() {
        String token = this.token;
        String[] tokenArr;
        if (token.contains(",")) {
            tokenArr = token.trim().split(",");
        } else if (token.length() > 1) {
            tokenArr = StringUtils.splitChars(token);
        } else {
            tokenArr = new String[]{token};
        }
        String result = tokenArr[0];
        // sentenceCount is taken modulo the part count, so the index stays in range however high
        // the count climbs.
        if (gameKind != 3) {
            if (gameSequence == 0) {
                if (tokenArr.length > 1) result = tokenArr[sentenceCount % tokenArr.length];
            } else if (gameSequence == 1) {
                if (tokenArr.length > 1) {
                    int index = tokenArr.length - 1 - sentenceCount % tokenArr.length;
                    result = tokenArr[index];
                }
            } else if (gameSequence == 2) {
                if (tokenArr.length > 1) {
                    // A new random index is drawn on each call, so separate calls may return
                    // different parts.
                    int index = new Random().nextInt(tokenArr.length);
                    result = tokenArr[index];
                }
            } else {
                if (tokenArr.length > 1) result = tokenArr[sentenceCount % tokenArr.length];
            }
        } else {
            // In kind 3, sequence 0 takes the last part, 1 and unknown values keep the first, and
            // 2 picks at random; sentenceCount plays no part.
            if (gameSequence == 0) {
                if (tokenArr.length > 1) result = tokenArr[tokenArr.length - 1];
            } else if (gameSequence == 1) {
                // the first token stays
            } else if (gameSequence == 2) {
                if (tokenArr.length > 1) {
                    int index = new Random().nextInt(tokenArr.length);
                    result = tokenArr[index];
                }
            }
        }
        return result;
    }

    private final InputLayout.MessageSender inputListener = message -> sendMessage(message);

    /**
     * Shows at most one warning at a time: it returns while one is showing and rebuilds the dialog
     * after dismissal has cleared the field. Confirming closes the activity.
     */
    private void showReasonDialog(String reason) {
        if (warningDialog != null && warningDialog.isDialogShowing()) {
            return;
        }
        if (warningDialog == null) {
            warningDialog = TipDialogFragment.newInstance();
        }
        warningDialog.setTitle(getString(R.string.warning))
                .setMessage(reason)
                .setShowCancel(false)
                .setSureText(getString(R.string.com_sure))
                .setOnDismissListener(this::onWarningDialogDismiss)
                .setCallback(new TipDialogFragment.TipDialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        finishGameActivity();
                    }
                }).show(getSupportFragmentManager(), "PoemGameActivity");
    }

    private void onWarningDialogDismiss(DialogInterface dialog) {
        // Clearing the field makes the next showReasonDialog build a fresh dialog instead of
        // reusing a dismissed one.
        warningDialog = null;
    }

    /**
     * Same single-instance pattern as showReasonDialog, with a fixed lost-network message;
     * confirming closes the activity.
     */
    private void showNetworkLossDialog() {
        if (networkDialog != null && networkDialog.isDialogShowing()) {
            return;
        }
        if (networkDialog == null) {
            networkDialog = TipDialogFragment.newInstance();
        }
        networkDialog.setTitle(getString(R.string.com_notice))
                .setMessage(getString(R.string.com_loss_network))
                .setShowCancel(false)
                .setSureText(getString(R.string.com_sure))
                .setOnDismissListener(this::onNetworkDialogDismiss)
                .setCallback(new TipDialogFragment.TipDialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        finishGameActivity();
                    }
                }).show(getSupportFragmentManager(), "PoemGameActivity");
    }

    private void onNetworkDialogDismiss(DialogInterface dialog) {
        // Cleared so the next loss notice creates a new dialog.
        networkDialog = null;
    }

    /**
     * @param isPlay true表示轮到我出，false表示轮到对方出
     */
    private void setTurnState(boolean isPlay) {
        // The countdown starts only on this user's turn and only outside training; the else branch
        // does not cancel it.
        if (isPlay) {
            binding.chatRoom.setInputLayoutEnable(true);
            binding.chatRoom.getChatLayout().showWarningNotice(getString(R.string.com_fh_jl_first_input));
            if (mode != 0) {
                countDownTimer.start();
            }
        } else {
            binding.chatRoom.getChatLayout().showWarningNotice(getString(R.string.com_fh_jl_next_input));
            binding.chatRoom.setInputLayoutEnable(false);
        }
    }

    /**
     * @param msgInfo 数据
     */
    private void handleOpponentWin(GameMsgInfo msgInfo) {
        postLeaveRoom(0, gameKind);
        binding.tvTimer.setText(String.format(getString(R.string.com_timing_all_), "--"));
        countDownTimer.cancel();
        binding.chatRoom.setInputLayoutEnable(false);
        if (Objects.equals(msgInfo.getWinner(), getUserId())) {
            endGame(2, "对方主动认输", sentenceCount);
        } else {
            endGame(1, "认输", sentenceCount);
        }
    }

    @Override
    public void onBackPressed() {
        // Without a game note, or once a result exists, the activity closes without asking.
        if (gameNote != null) {
            if (gameNote.getResult() != 0) {
                finish();
            } else {
                final int rid = gameNote.getRoomId();
                AlertDialog2.newInstance()
                        .setIconRes(R.mipmap.ic_launcher)
                        .setTitle(getString(R.string.com_warm_notice))
                        .setMessage(getString(mode == 0 ? R.string.study_leave_train_game_tip : R.string.study_leave_game_tip))
                        .setSureText(getString(R.string.com_sure))
                        .setCancelText(getString(R.string.com_cancel))
                        .setInputListener(new AlertDialog2.Callback() {
                            @Override
                            public void onSureClick() {
                                // The buildRoomAction99 action is posted before finish so the room
                                // hears of the exit; onDestroy posts it again.
                                EventBus.getDefault().post(GameActionFactory.buildRoomAction99(getUserId(), rid));
                                finish();
                            }
                        }).show(getSupportFragmentManager(), "PoemGameActivity");
            }
        } else {
            finish();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before initViews, which reaches every view through it.
        binding = StudyActivityPoemGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dialogUtils comes from the base activity and is dismissed here.
        dialogUtils.dismiss();
        // Cancelled and cleared so no tick or finish touches the views after binding is nulled
        // below.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        wrongCount = 0;
        // Posted on every destroy, including after a finished game, together with postLeaveRoom.
        EventBus.getDefault().post(GameActionFactory.buildRoomAction99(getUserId(), roomId));
        finishGameActivity();
        postLeaveRoom(0, gameKind);
        // dismissAllowingStateLoss avoids the exception a plain dismiss may throw once instance
        // state has been saved.
        if (warningDialog != null && warningDialog.isDialogShowing()) {
            warningDialog.dismissAllowingStateLoss();
        }
        if (networkDialog != null && networkDialog.isDialogShowing()) {
            networkDialog.dismissAllowingStateLoss();
        }
        binding = null;
    }

    /**
     * Runs on the main thread because it changes views. Messages with from equal to 1, or of
     * another game kind, are dropped. Action 64 with order 66 carries game lines, action 96 with
     * orders 97 to 101 ends or aborts the game, and a NetworkExceptionEvent with state 0 abandons
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent baseEvent) {
        super.onMessageEvent(baseEvent);
        if (baseEvent instanceof GameMsgInfo) {
            GameMsgInfo msgInfo = (GameMsgInfo) baseEvent;
            if (msgInfo.getFrom() == 1) {
                return;
            }
            if (msgInfo.getGame_kind() != gameKind) {
                return;
            }
            int action = msgInfo.getAction();
            int order = msgInfo.getOrder();
            if (action == 64) {
                switch (order) {
                    case 66:
                        // This user's own line echoed back: the local bubble gets its checked
                        // status, and the non-host counts it.
                        if (Objects.equals(msgInfo.getSender(), getUserId())) {
                            updateLocalMessage(msgInfo);
                            if (gameKind == 1 || gameKind == 3) {
                                if (!isHost) {
                                    sentenceCount++;
                                    chatAdapter.setSentenceCount(sentenceCount);
                                }
                            }
                            if (mode == 0) {
                                if (msgInfo.getStatus() == 2) {
                                    wrongCount++;
                                    // isVip2 users get 10 wrong lines instead of maxWrongNum.
                                    int max = isVip2() ? 10 : maxWrongNum;
                                    if (wrongCount >= max) {
                                        // Ends training locally without endGame: the note is
                                        // filled in directly and a tip dialog replaces the result
                                        // dialog. Cancel leaves the activity open with input
                                        // locked.
                                        EventBus.getDefault().post(GameActionFactory.buildRoomAction99(getUserId(), roomId));
                                        gameNote.setResult(1);
                                        gameNote.setReason(getString(R.string.error_more_time_tip));
                                        gameNote.setTotalNum(sentenceCount);
                                        gameNote.setEndTime(System.currentTimeMillis());
                                        postLeaveRoom(0, gameKind);
                                        binding.tvTimer.setText(String.format(getString(R.string.com_timing_all_), "--"));
                                        countDownTimer.cancel();
                                        binding.chatRoom.setInputLayoutEnable(false);
                                        TipDialogFragment.newInstance()
                                                .setTitle(getString(R.string.warning))
                                                .setMessage(getString(R.string.train_game_more_error_num_tip))
                                                .setSureText(getString(R.string.exit_train))
                                                .setShowCancel(true)
                                                .setCallback(new TipDialogFragment.TipDialogListener() {
                                                    @Override
                                                    public void onCancel() {

                                                    }

                                                    @Override
                                                    public void onConfirm() {
                                                        finishGameActivity();
                                                    }
                                                }).show(getSupportFragmentManager(), "PoemGameActivity");
                                    } else if (max - wrongCount <= 3) {
                                        binding.chatRoom.getChatLayout()
                                                .showErrorNotice(String.format(getString(R.string.warn_least_num_chance), max - wrongCount));
                                    }
                                }
                            }
                            //自己的内存中的token还是原来的值，这里不必再去修改变更
                        } else {
                            // 使用对方发来的新token
                            if (gameKind == 3) {
                                token = msgInfo.getNew_token().trim();
                                if (gameSequence == 0) {
                                    binding.chatRoom.getInputLayout().setInputHint(String.format(Locale.CHINA, "请输入开头带'%1$s'或者读音相同的诗句", getCurrentLine()));
                                } else {
                                    binding.chatRoom.getInputLayout().setInputHint(String.format(Locale.CHINA, "请输入结尾带'%1$s'或者读音相同的诗句", getCurrentLine()));
                                }
                            }
                            // The message is added with view type 2, the same type other incoming
                            // bubbles get in this handler.
                            msgInfo.setViewType(2);
                            chatAdapter.addMessage(msgInfo);
                            // Receiving the opponent's line passes the turn to this user.
                            binding.chatRoom.setInputLayoutEnable(true);
                            if (gameKind == 1) {
                                if (isHost) {
                                    sentenceCount++;
                                    chatAdapter.setSentenceCount(sentenceCount);
                                }
                            } else if (gameKind == 3) {
                                if (isHost) {
                                    sentenceCount++;
                                    chatAdapter.setSentenceCount(sentenceCount);
                                }
                            }
                            // Updated after the host's increment, so getCurrentLine already
                            // reflects the new sentenceCount.
                            binding.layoutHead.tvPageTitle.setText(String.format(getString(R.string.com_flower_), getCurrentLine()));
                            if (mode != 0) {
                                countDownTimer.start();
                            }
                        }
                        break;
                }
            } else if (action == 96) {
                switch (order) {
                    // In training, only the named winner reacts; otherwise both sides stop. An
                    // opponent's closing message is shown, and the game ends as a win or a loss.
                    case 97:
                        if (mode == 0) {
                            String winner = msgInfo.getWinner();
                            if (Objects.equals(winner, getUserId())) {
                                endGame(2, msgInfo.getReason(), sentenceCount);
                                postLeaveRoom(0, gameKind);
                                binding.chatRoom.setInputLayoutEnable(false);
                            }
                        } else {
                            if (!Objects.equals(msgInfo.getSender(), getUserId())) {
                                msgInfo.setViewType(2);
                                chatAdapter.addMessage(msgInfo);
                            }
                            postLeaveRoom(0, gameKind);
                            binding.tvTimer.setText(String.format(getString(R.string.com_timing_all_), "--"));
                            countDownTimer.cancel();
                            if (Objects.equals(msgInfo.getWinner(), getUserId())) {
                                endGame(2, "赢得比赛", sentenceCount);
                            } else {
                                // The loser's own bubble matching this gid gets the final status
                                // and reason before the result dialog opens.
                                updateLocalMessage(msgInfo);
                                endGame(1, "遗憾败北", sentenceCount);
                            }
                            binding.chatRoom.setInputLayoutEnable(false);
                        }
                        break;
                    // Order 98 is the kind of action the timer's onFinish posts; the named winner
                    // is told the opponent timed out, and the loser's bubble is updated and marked
                    // as a timeout loss.
                    case 98:
                        postLeaveRoom(0, gameKind);
                        binding.tvTimer.setText(String.format(getString(R.string.com_timing_all_), "--"));
                        countDownTimer.cancel();
                        binding.chatRoom.setInputLayoutEnable(false);
                        if (Objects.equals(msgInfo.getWinner(), getUserId())) {
                            endGame(2, "对方超时失败", sentenceCount);
                        } else {
                            msgInfo.setViewType(2);
                            updateLocalMessage(msgInfo);
                            endGame(1, "超时失败", sentenceCount);
                        }
                        break;
                    // Only the named winner gets a result dialog here; the other side just has its
                    // timer and input stopped.
                    case 99:
                        postLeaveRoom(0, gameKind);
                        binding.tvTimer.setText(String.format(getString(R.string.com_timing_all_), "--"));
                        countDownTimer.cancel();
                        binding.chatRoom.setInputLayoutEnable(false);
                        if (Objects.equals(msgInfo.getWinner(), getUserId())) {
                            endGame(2, "对方已逃跑", sentenceCount);
                        }
                        break;
                    case 100:
                        handleOpponentWin(msgInfo);
                        break;
                    // Leaves the room, posts buildRoomAction99 and shows the message's reason in a
                    // warning whose confirm closes the activity.
                    case 101:
                        postLeaveRoom(0, gameKind);
                        binding.tvTimer.setText(String.format(getString(R.string.com_timing_all_), "--"));
                        countDownTimer.cancel();
                        EventBus.getDefault().post(GameActionFactory.buildRoomAction99(getUserId(), roomId));
                        showReasonDialog(msgInfo.getReason());
                        break;
                    default:
                        //不处理
                        break;
                }
            }
        } else if (baseEvent instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent event = (NetworkExceptionEvent) baseEvent;
            // Only state 0 abandons the game; other network states are ignored here.
            if (event.getState() == 0) {
                countDownTimer.cancel();
                postLeaveRoom(0, gameKind);
                EventBus.getDefault().post(GameActionFactory.buildRoomAction99(getUserId(), roomId));
                showNetworkLossDialog();
            }
        }
    }

    private void finishGameActivity() {
        finish();
    }

    /**
     * @param result 0表示正在进行中，1标识失败，2表示胜利
     * @param reason 输赢原因
     */
    public void endGame(int result, String reason, int totalNum) {
        String inputHint;
        if (result == 2) {
            inputHint = getString(R.string.com_game_poem_won);
        } else {
            inputHint = getString(R.string.com_game_overed);
        }
        binding.chatRoom.getInputLayout().setInputHint(inputHint);
        if (gameNote != null) {
            gameNote.setTotalNum(totalNum);
            gameNote.setEndTime(System.currentTimeMillis());
            gameNote.setResult(result);
            gameNote.setReason(reason);
        }
        // The dialog is given gameNote even when it is null.
        GameResultDialog.getInstance()
                .setGameNote(gameNote)
                .setListener(dialogListener)
                .show(getSupportFragmentManager(), "PoemGameActivity");
    }

    /**
     * Confirming the result dialog closes the activity, while cancel leaves it open with input
     * locked.
     */
    private final GameResultDialog.ResultListener dialogListener = new GameResultDialog.ResultListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onConfirm() {
            finishGameActivity();
        }
    };

    /**
     * 这只是一个超时计时器
     */
    private class GameCountdownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总计时长
         * @param countDownInterval 间隔时长
         */
        GameCountdownTimer(long millisInFuture, long countDownInterval) {
            // Takes the total and tick interval in milliseconds; initViews passes 80,000 and
            // 1,000.
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            binding.tvTimer.setText(String.format(getString(R.string.com_timing_), 0));
            binding.chatRoom.setInputLayoutEnable(false);
            EventBus.getDefault().post(GameActionFactory.buildRoomAction98(getUserId(), roomId));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining time is rounded up so the display counts 80 down to 1. Example: 80,000
            // and 79,900 ms left both show 80.
            binding.tvTimer.setText(String.format(getString(R.string.com_timing_), (millisUntilFinished + 999) / 1000));
        }
    }
}
