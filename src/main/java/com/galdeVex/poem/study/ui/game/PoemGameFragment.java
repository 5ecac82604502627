/*
 * Runs a turn-based poem game inside a chat screen against an opponent. A match event from the
 * activity-scoped GameViewModel sets the room, kind, mode, token and who moves first, saves a game
 * note and posts a turn message on EventBus. Player input becomes a word message that is shown at
 * once and posted on the bus. Incoming GameMsgInfo events either confirm the player's own move,
 * add the opponent's move and hand back the turn, or end the game with a result dialog. Fields
 * such as token, turnCount, gameKind and isPlaying are shared by these paths, and initView must
 * run first because it creates the timer, adapter and view model.
 */
package com.galdevex.poem.study.ui.game;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.galdevex.common.view.chatroom.InputLayout;
import com.galdevex.poem.data.bean.GameMatchEventInfo;
import com.galdevex.poem.data.bean.GameMsgInfo;
import com.galdevex.poem.data.bean.GameNoteInfo;
import com.galdevex.poem.study.databinding.StudyFragmentPoemGameBinding;

import java.util.Objects;
import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;

import com.galdevex.poem.study.R;
import unnamed.BaseFragment;
import unnamed.BaseRecyclerAdapter;
import unnamed.CommonDialog;
import unnamed.ConfirmDialog;
import unnamed.EventMessage;
import unnamed.GameMessages;
import unnamed.GameResultDialog;
import unnamed.GameViewModel;
import unnamed.MessageAdapter;
import unnamed.MessageItemListener;
import unnamed.NetworkMonitor;
import unnamed.NetworkStateEvent;
import unnamed.ToastUtils;
import unnamed.TokenUtils;

public class PoemGameFragment extends BaseFragment {

    /**
     * Taken from the activity's ViewModelStore, so fragments of the same activity share one
     * instance; set to null in onDestroyView.
     */
    public GameViewModel gameViewModel;
    /**
     * Passed as the first argument to addSystemMessage when the opponent's move announces the next
     * word.
     */
    public int gameType;
    public int mode;
    /**
     * Only values 1 and 3 get their own branches: they decide scroll behaviour, who moves first,
     * whether the token is replaced by opponent messages, and how pickWord picks.
     */
    public int gameKind;
    /**
     * Selects the indexing rule in pickWord; its meaning differs between gameKind 3 and the other
     * kinds.
     */
    public int gameSequence;
    public int roomId;
    /**
     * Source of the current word. It is either comma-separated or split by TokenUtils, and in kind
     * 3 it is replaced with each opponent message.
     */
    public String token;
    /**
     * Rises only when the server echoes the player's own word, so it counts confirmed own moves.
     * It is used as the scroll position, as the word index in pickWord and as the total saved in
     * the game note.
     */
    public int turnCount = 0;
    /**
     * True when the match's host uid equals the current uid; decides first move and which side
     * scrolls in onMessageEvent.
     */
    public boolean isHost;
    public StudyFragmentPoemGameBinding binding;
    public MessageAdapter messageAdapter;
    public GameCountDownTimer timer;
    /**
     * Set on a match and cleared by every end-of-game path; onBackPressed asks for confirmation
     * only while it is true.
     */
    public boolean isPlaying;
    /**
     * Both dialogs null their own field on dismiss, so the show methods recreate them when needed.
     */
    public CommonDialog warningDialog;
    public CommonDialog networkDialog;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StudyFragmentPoemGameBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView runs before onDestroy, so the cancel there still finds the timer.
        timer = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPlaying = false;
        resetCountdown(0);
        timer.cancel();
        // The observer was registered with the activity as lifecycle owner, so without removal it
        // would keep firing after this view is gone and touch a null binding.
        gameViewModel.getMatchEvent().removeObserver(matchEventObserver);
        NetworkMonitor.getInstance().removeListener(networkStateListener);
        if (warningDialog != null && warningDialog.isShowing()) {
            warningDialog.dismiss();
        }
        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.dismiss();
        }
        gameViewModel = null;
        binding = null;
    }

    /**
     * Delivered on the main thread, so the handlers below can touch views and start or cancel the
     * CountDownTimer directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage eventMessage) {
        if (eventMessage instanceof GameMsgInfo) {
            GameMsgInfo msgInfo = (GameMsgInfo) eventMessage;
            int order = msgInfo.getOrder();
            switch (msgInfo.getAction()) {
                // Action 64 with order 66 carries a word. If the sender is the current user, it is
                // the echo of a move already shown by inputSendListener, so the existing bubble is
                // updated by gid. Otherwise it is the opponent's move and the turn passes back.
                case 64:
                    if (order == 66) {
                        if (Objects.equals(msgInfo.getSender(), getCurrentUid())) {
                            updateMessage(msgInfo);
                            turnCount++;
                            // Which side scrolls depends on kind and role. In kind 1 the non-host
                            // scrolls after its own move and the host after the opponent's; kind 3
                            // reverses this. Either way each player scrolls to turnCount once per
                            // round.
                            if (gameKind == 1) {
                                if (!isHost) {
                                    messageAdapter.scrollToPosition(turnCount);
                                }
                            } else if (gameKind == 3) {
                                if (isHost) {
                                    messageAdapter.scrollToPosition(turnCount);
                                }
                            }
                        } else {
                            if (gameKind == 3) {
                                // In kind 3 the opponent's message supplies the next token, so the
                                // pickWord call just below already works from it.
                                token = msgInfo.getNew_token().trim();
                            }
                            msgInfo.setViewType(2);
                            messageAdapter.addMessage(msgInfo);
                            // Announces the word for the coming turn, using the token just set and
                            // the current turnCount.
                            gameViewModel.addSystemMessage(gameType, String.format(getString(R.string.com_flower_), pickWord()));
                            binding.chatRoom.setInputLayoutEnable(true);
                            if (gameKind == 1) {
                                if (isHost) {
                                    messageAdapter.scrollToPosition(turnCount);
                                }
                            } else if (gameKind == 3) {
                                if (!isHost) {
                                    messageAdapter.scrollToPosition(turnCount);
                                }
                            }
                            // Mode 0 gets no countdown here, so only modes other than 0 limit the
                            // reply time.
                            if (mode != 0) {
                                timer.start();
                            }
                        }
                    }
                    break;

                // Action 96 ends the game. Each order below stops the countdown and clears
                // isPlaying, but they differ in who sees a result and with what reason.
                case 96:
                    if (order == 100) {
                        handleOpponentConcede(msgInfo);
                    } else if (order == 99) {
                        // Order 99 shows a result only to the winner; the other side just has its
                        // input disabled.
                        resetCountdown(0);
                        binding.tvTimer.setText(String.format(getString(R.string.com_timing_all_), "--"));
                        isPlaying = false;
                        timer.cancel();
                        binding.chatRoom.setInputLayoutEnable(false);
                        if (Objects.equals(msgInfo.getWinner(), getCurrentUid())) {
                            showGameResult(2, "对方已逃跑", turnCount);
                        }
                    } else if (order == 98) {
                        resetCountdown(0);
                        binding.tvTimer.setText(String.format(getString(R.string.com_timing_all_), "--"));
                        isPlaying = false;
                        timer.cancel();
                        binding.chatRoom.setInputLayoutEnable(false);
                        if (Objects.equals(msgInfo.getWinner(), getCurrentUid())) {
                            showGameResult(2, "对方超时失败", turnCount);
                        } else {
                            // The loser's own pending bubble is updated from this message before
                            // the result, so its final status and reason show.
                            msgInfo.setViewType(2);
                            updateMessage(msgInfo);
                            showGameResult(1, "超时失败", turnCount);
                        }
                    } else if (order == 101) {
                        resetCountdown(0);
                        binding.tvTimer.setText(String.format(getString(R.string.com_timing_all_), "--"));
                        isPlaying = false;
                        timer.cancel();
                        // Order 101 does not show a game result. It tells the bus the player is
                        // leaving and shows a warning whose confirm button runs leaveGame.
                        EventBus.getDefault().post(GameMessages.createLeaveMessage(getCurrentUid(), roomId));
                        showWarningDialog(msgInfo.getReason());

                    } else if (order == 97) {
                        if (mode != 0) {
                            // The opponent's closing message is added as a new bubble; the loser's
                            // own bubble is instead updated in place below.
                            if (!Objects.equals(msgInfo.getSender(), getCurrentUid())) {
                                msgInfo.setViewType(2);
                                messageAdapter.addMessage(msgInfo);
                            }
                            resetCountdown(0);
                            binding.tvTimer.setText(String.format(getString(R.string.com_timing_all_), "--"));
                            isPlaying = false;
                            timer.cancel();
                            if (Objects.equals(msgInfo.getWinner(), getCurrentUid())) {
                                showGameResult(2, "赢得比赛", turnCount);
                            } else {
                                updateMessage(msgInfo);
                                showGameResult(1, "遗憾败北", turnCount);
                            }
                            binding.chatRoom.setInputLayoutEnable(false);
                        } else {
                            // In mode 0 only the winner reacts, with the reason text carried by
                            // the message.
                            if (Objects.equals(msgInfo.getWinner(), getCurrentUid())) {
                                showGameResult(2, msgInfo.getReason(), turnCount);
                                resetCountdown(0);
                                isPlaying = false;
                                binding.chatRoom.setInputLayoutEnable(false);
                            }
                        }
                    }
                    break;
            }
        } else if (eventMessage instanceof NetworkStateEvent) {
            NetworkStateEvent event = (NetworkStateEvent) eventMessage;
            //网络中断
            if (event.getState() == 0) {
                isPlaying = false;
                timer.cancel();
                resetCountdown(0);
                EventBus.getDefault().post(GameMessages.createLeaveMessage(getCurrentUid(), roomId));
                showNetworkLostDialog();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, so back presses are consumed here. While playing, leaving needs
        // confirmation, and the text depends on whether mode is 0.
        progressHelper.dismissProgress();
        if (isPlaying) {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance();
            confirmDialog.setIcon(R.mipmap.com_ic_launcher);
            confirmDialog.setTitle(getString(R.string.com_warm_notice));
            confirmDialog.setMessage(getString(mode == 0 ? R.string.study_leave_train_game_tip : R.string.study_leave_game_tip));
            confirmDialog.setPositiveText(getString(R.string.com_sure));
            confirmDialog.setNegativeText(getString(R.string.com_cancel));
            confirmDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    isPlaying = false;
                    timer.cancel();
                    binding.chatRoom.setInputLayoutEnable(false);
                    // The leave message is posted before navigation so the other side learns of it
                    // even though leaveGame waits 200 ms.
                    EventBus.getDefault().post(GameMessages.createLeaveMessage(getCurrentUid(), roomId));
                    leaveGame();
                }
            });
            confirmDialog.showDialog(getChildFragmentManager(), "PoemGameFragment");
        } else {
            leaveGame();
        }
        return true;
    }

    public final void initView() {
        warningDialog = CommonDialog.newInstance();
        networkDialog = CommonDialog.newInstance();
        // 80 seconds per turn with one tick per second; the same instance is restarted each turn.
        timer = new GameCountDownTimer(80000, 1000);
        messageAdapter = new MessageAdapter();
        gameViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(GameViewModel.class);
        messageAdapter.attachTo(binding.chatRoom.getChatLayout().getMessageLayout());
        // Tapping empty space in the message list hides the input.
        binding.chatRoom.getChatLayout().setMsgEmptySpaceClickListener(() -> binding.chatRoom.getInputLayout().hideInput());
        binding.chatRoom.getChatLayout().setMessageItemListener(messageItemListener);
        binding.chatRoom.getInputLayout().init();
        binding.chatRoom.getInputLayout().setInputListener(inputSendListener);
        // Bound to the activity lifecycle, which is why onDestroyView removes it by hand.
        gameViewModel.getMatchEvent().observe(requireActivity(), matchEventObserver);
        NetworkMonitor.getInstance().addListener(networkStateListener);
    }

    public final Observer<GameMatchEventInfo> matchEventObserver = new Observer<GameMatchEventInfo>() {
        @Override
        public void onChanged(GameMatchEventInfo gameMatchEventInfo) {
            // Each match event resets the game fields. turnCount is not reset here, so it starts
            // at 0 only on a fresh fragment.
            roomId = gameMatchEventInfo.getRoomId();
            gameKind = gameMatchEventInfo.getGame_kind();
            gameType = gameMatchEventInfo.getGameType();
            gameSequence = gameMatchEventInfo.getGameSequence();
            // Trimmed so the contains and length checks in pickWord are not affected by
            // surrounding spaces.
            token = gameMatchEventInfo.getToken().trim();
            mode = gameMatchEventInfo.getMode();
            isPlaying = true;
            GameNoteInfo noteInfo = new GameNoteInfo();
            noteInfo.setOwner(getCurrentUid());
            noteInfo.setKindId(gameMatchEventInfo.getGame_kind());
            noteInfo.setGroupId(gameMatchEventInfo.getGame_group());
            noteInfo.setRoomId(roomId);
            noteInfo.setMode(gameMatchEventInfo.getMode());
            noteInfo.setStartTime(System.currentTimeMillis());
            noteInfo.setCreateTime(System.currentTimeMillis());
            noteInfo.setTraining_cost(gameMatchEventInfo.getTraining_cost());
            noteInfo.setCompetition_cost(gameMatchEventInfo.getCompetition_cost());
            noteInfo.setP_reward(gameMatchEventInfo.getP_reward());
            noteInfo.setWin_reward(gameMatchEventInfo.getWin_reward());
            // The note stores start data; showGameResult later reads it back from the view model
            // and adds the end time, result and move count.
            gameViewModel.saveNote(noteInfo);
            binding.tvTimer.setText(String.format(getString(R.string.com_timing_all_), "--"));
            messageAdapter.scrollToPosition(turnCount);
            isHost = Objects.equals(gameMatchEventInfo.getHost(), getCurrentUid());

            if (mode != 0) {
                binding.tvTimer.setVisibility(View.VISIBLE);
            }

            // Kind 1 announces the first word from pickWord, and the host moves first. Kind 3
            // announces the whole token as the opening line; the host moves first in mode 0, and
            // in other modes the non-host does.
            if (gameKind == 1) {
                gameViewModel.addSystemMessage(1, String.format(getString(R.string.com_flower_), pickWord()));
                //设置先后手状态
                setTurnActive(isHost);
            } else if (gameKind == 3) {
                gameViewModel.addSystemMessage(1, String.format(getString(R.string.com_start_poem_), token));
                if (mode == 0) {
                    setTurnActive(isHost);
                } else {
                    setTurnActive(!isHost);
                }
            }

            // Takes the first listed user whose uid differs from the current one; it stays empty
            // if no such user is present.
            String opponentId = "";
            for (GameMatchEventInfo.UsersBean userInfo : gameMatchEventInfo.getUsers()) {
                if (!Objects.equals(userInfo.getUid(), getCurrentUid())) {
                    opponentId = userInfo.getUid();
                    break;
                }
            }
            EventBus.getDefault().post(GameMessages.createTurnMessage(roomId, getCurrentUid(), opponentId, mode));
            onRoomMatched(roomId);
        }
    };

    /**
     * The active side gets enabled input, the first-input tip and a fresh 80-second countdown. The
     * other side only gets the waiting tip and disabled input, and no timer runs.
     */
    public final void setTurnActive(boolean active) {
        if (active) {
            binding.chatRoom.setInputLayoutEnable(true);
            binding.chatRoom.getChatLayout().setTipText(getString(R.string.com_fh_jl_first_input));
            timer.start();
        } else {
            binding.chatRoom.getChatLayout().setTipText(getString(R.string.com_fh_jl_next_input));
            binding.chatRoom.setInputLayoutEnable(false);
        }
    }

    /**
     * Finds the local bubble by gid and copies only token, poem data, status and reason onto it,
     * so a viewType set on the incoming message is not carried over. If no bubble has that gid,
     * nothing changes.
     */
    public final void updateMessage(GameMsgInfo msgInfo) {
        String gid = msgInfo.getGid();
        int indexOfGid = messageAdapter.findPositionByGid(gid);
        if (indexOfGid != -1) {
            GameMsgInfo msg = messageAdapter.getItem(indexOfGid);
            if (msg != null) {
                msg.setToken(msgInfo.getToken());
                msg.setPoemData(msgInfo.getPoemData());
                msg.setStatus(msgInfo.getStatus());
                msg.setReason(msgInfo.getReason());
            }
            // The empty Bundle is passed as the refresh argument for this one position.
            messageAdapter.refreshItem(indexOfGid, new Bundle());
        }
    }

    public final void showWarningDialog(String message) {
        // A warning already on screen is left as is, so repeated events don't stack dialogs.
        if (warningDialog != null && warningDialog.isShowing()) {
            return;
        }
        if (warningDialog == null) {
            warningDialog = CommonDialog.newInstance();
        }
        warningDialog.setTitle(getString(R.string.com_warning));
        warningDialog.setMessage(message);
        warningDialog.setOutsideCancelable(false);
        warningDialog.setPositiveText(getString(R.string.com_sure));
        // Clearing the field on dismiss makes the next call build a new dialog instead of reusing
        // a dismissed one.
        warningDialog.setOnDismissListener(dialog -> warningDialog = null);
        warningDialog.setListener(new CommonDialog.Listener() {
            @Override
            public void onConfirm() {
                leaveGame();
            }

            @Override
            public void onClose() {
            }
        });
        warningDialog.show(getParentFragmentManager(), "PoemGameFragment");
    }

    /**
     * 发送消息
     */
    public final InputLayout.OnSendListener inputSendListener = input -> {
        // The timer stops and input is disabled before sending, so a player can't send twice in
        // one turn. turnCount is not raised here; that waits for the server echo handled in
        // onMessageEvent.
        timer.cancel();
        binding.tvTimer.setText(String.format(getString(R.string.com_timing_all_), "--"));
        binding.chatRoom.setInputLayoutEnable(false);
        // The word is chosen at the current turnCount, which matches the word announced for this
        // turn in kinds other than 3 when gameSequence is 0, 1 or default.
        GameMsgInfo msgInfo = GameMessages.createWordMessage(roomId, getCurrentUid(), pickWord(), input, turnCount);
        messageAdapter.addMessage(msgInfo);
        EventBus.getDefault().post(msgInfo);
    };

    /**
     * 获取当前飞花/接龙令
     *
     */
    public final String pickWord() {
        String currentWord;
        String[] wordSet;
        // A comma list is split on commas; for token "a,b,c" wordSet is [a, b, c]. A longer token
        // without commas is split by TokenUtils, and a one-character token becomes a one-element
        // array. Index 0 is the fallback for every later branch.
        if (token.contains(",")) {
            wordSet = token.trim().split(",");
        } else if (token.length() > 1) {
            wordSet = TokenUtils.split(token);
        } else {
            wordSet = new String[]{token};
        }
        currentWord = wordSet[0];
        // Kind 3 ignores turnCount. Sequence 0 takes the last element, sequence 1 the first, and
        // sequence 2 a random one; any other sequence keeps element 0.
        if (gameKind == 3) {
            switch (gameSequence) {
                case 0:
                    if (wordSet.length > 1) {
                        currentWord = wordSet[wordSet.length - 1];
                    }
                    break;

                case 1:
                    if (wordSet.length > 1) {
                        currentWord = wordSet[0];
                    }
                    break;
                case 2:
                    if (wordSet.length > 1) {
                        currentWord = wordSet[new Random().nextInt(wordSet.length)];
                    }
                    break;
            }
        } else {
            // Other kinds cycle through the words by turnCount. With [a, b, c] and turnCount 2,
            // sequence 0 and default give index 2 ("c"), and sequence 1 gives 3 - 1 - 2 = 0 ("a").
            switch (gameSequence) {
                case 0:
                    if (wordSet.length > 1) {
                        currentWord = wordSet[turnCount % wordSet.length];
                    }
                    break;
                case 1:
                    if (wordSet.length > 1) {
                        currentWord = wordSet[wordSet.length - 1 - turnCount % wordSet.length];
                    }
                    break;
                case 2:
                    if (wordSet.length > 1) {
                        // nextInt(length) returns 0 to length - 1, so any word can be picked here.
                        currentWord = wordSet[new Random().nextInt(wordSet.length)];
                    }
                    break;
                default:
                    if (wordSet.length > 1) {
                        currentWord = wordSet[turnCount % wordSet.length];
                    }
                    break;

            }
        }
        return currentWord;
    }

    public final MessageItemListener messageItemListener = new MessageItemListener() {

        @Override
        public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
            super.onItemClick(adapter, view, position);
            GameMsgInfo clickMessage = messageAdapter.getItem(position);
            if (clickMessage == null) {
                return;
            }
            // Only a checked message (status 1) with poem data in mode 0 opens the poem detail
            // route, with the poem id parsed as an int.
            if (clickMessage.getPoemData() != null &&
                    clickMessage.getStatus() == 1 &&
                    mode == 0) {
                ARouter.getInstance().build("/book/DetailActivity")
                        .withInt("ancient_poemId", Integer.parseInt(clickMessage.getPoemData().getId()))
                        .navigation();
            }
        }

        @Override
        public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
            GameMsgInfo butMessage = messageAdapter.getItem(position);
            if (butMessage == null) {
                return;
            }
            // Only the state icon reacts. Status 2 shows the message's own reason, and any status
            // other than 0, 1 or 2 falls into default.
            if (view.getId() == R.id.iv_state) {
                switch (butMessage.getStatus()) {
                    case 0:
                        ToastUtils.show(getString(R.string.com_game_poem_forward));
                        break;
                    case 1:
                        ToastUtils.show(getString(R.string.com_game_poem_check_pass));
                        break;
                    case 2:
                        ToastUtils.show(butMessage.getReason());
                        break;
                    default:
                        ToastUtils.show(getString(R.string.com_game_poem_check_not_pass));
                        break;
                }
            }
        }
    };

    /**
     * An inner class, so it reads the fragment's binding and ids directly; it must not tick after
     * binding is cleared, which is why onDestroyView cancels it.
     */
    public class GameCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public GameCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds the remaining time up to whole seconds, so 1500 ms shows 2 and 80000 ms shows
            // 80.
            binding.tvTimer.setText(String.format(getString(R.string.com_timing_), (millisUntilFinished + 999) / 1000));
        }

        @Override
        public void onFinish() {
            // Expiry only disables input and posts a timeout message. isPlaying and the result
            // dialog are handled later in onMessageEvent.
            binding.tvTimer.setText(String.format(getString(R.string.com_timing_), 0));
            binding.chatRoom.setInputLayoutEnable(false);
            EventBus.getDefault().post(GameMessages.createTimeoutMessage(getCurrentUid(), roomId));
        }
    }


    /**
     * A second network path besides NetworkStateEvent. Reconnecting clears the progress and
     * lost-network dialog and shows a toast; a loss is left to showNetworkLostDialogIfNeeded.
     */
    public final NetworkMonitor.Listener networkStateListener = new NetworkMonitor.Listener() {
        @Override
        public void onNetworkChanged(boolean connected) {
            super.onNetworkChanged(connected);
            if (connected) {
                progressHelper.dismissProgress();
                hideNetworkLostDialog();
                ToastUtils.show(getString(R.string.com_game_service_connected));
            } else {
                showNetworkLostDialogIfNeeded();
            }
        }
    };

    /**
     * A result of 2 is a win and 1 a loss. The input hint changes to match, and the note saved at
     * match time is completed and saved again if the view model still holds it.
     */
    public void showGameResult(int result, String reason, int totalNum) {
        binding.chatRoom.getInputLayout().setInputHint(getString(result == 2 ? R.string.com_game_poem_won : R.string.com_game_overed));
        GameNoteInfo noteInfo = gameViewModel.getNoteInfo().getValue();
        if (noteInfo != null) {
            noteInfo.setTotalNum(totalNum);
            noteInfo.setEndTime(System.currentTimeMillis());
            noteInfo.setResult(result);
            noteInfo.setReason(reason);
            gameViewModel.saveNote(noteInfo);
        }
        GameResultDialog resultDialog = GameResultDialog.newInstance();
        resultDialog.setListener(gameResultListener);
        resultDialog.showDialog(getChildFragmentManager(), "PoemGameFragment");
    }

    public final GameResultDialog.Listener gameResultListener = new GameResultDialog.Listener() {
        @Override
        public void onConfirm() {
            // Confirm closes the whole activity, while cancel only navigates away from this
            // screen.
            requireActivity().finish();
        }

        @Override
        public void onCancel() {
            leaveGame();
        }
    };

    public final void showNetworkLostDialog() {
        // Same guard-and-recreate pattern as showWarningDialog; confirming also leaves the game.
        if (networkDialog != null && networkDialog.isShowing()) {
            return;
        }
        if (networkDialog == null) {
            networkDialog = CommonDialog.newInstance();
        }
        networkDialog.setTitle(getString(R.string.com_notice));
        networkDialog.setMessage(getString(R.string.com_loss_network));
        networkDialog.setOutsideCancelable(false);
        networkDialog.setPositiveText(getString(R.string.com_sure));
        networkDialog.setOnDismissListener(dialog -> networkDialog = null);
        networkDialog.setListener(new CommonDialog.Listener() {
            @Override
            public void onConfirm() {
                leaveGame();
            }

            @Override
            public void onClose() {
            }
        });
        networkDialog.show(getParentFragmentManager(), "PoemGameFragment");
    }

    public final void handleOpponentConcede(GameMsgInfo msgInfo) {
        resetCountdown(0);
        binding.tvTimer.setText(String.format(getString(R.string.com_timing_all_), "--"));
        isPlaying = false;
        timer.cancel();
        binding.chatRoom.setInputLayoutEnable(false);
        // The winner sees a result of 2 and the other side a result of 1, each with its own reason
        // text.
        if (Objects.equals(msgInfo.getWinner(), getCurrentUid())) {
            showGameResult(2, "对方主动认输", turnCount);
        } else {
            showGameResult(1, "认输", turnCount);
        }
    }

    public final void leaveGame() {
        // Navigation waits 200 ms on a Handler bound to the calling thread's looper and uses the
        // parent fragment's NavController, so this fragment must sit inside a NavHostFragment.
        new Handler().postDelayed(() ->
                NavHostFragment.findNavController(requireParentFragment()).navigate(R.id.action_poem_to_set), 200);
    }

}
