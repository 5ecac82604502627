/*
 * Shows a fixed, non-cancelable wait dialog while a game match is requested, and closes it when
 * the wait ends. After the view is created it observes the activity-scoped GameViewModel; each
 * project value it delivers posts a match request on EventBus and restarts a one-second timer that
 * shows the elapsed wait. Match events on the main thread either dismiss the dialog or turn it
 * into a failure notice. A socket disconnect or the cancel button posts a user action and
 * dismisses. Every dismiss passes resultClass to the optional DismissCallback.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galdevex.poem.data.bean.GameMatchEventInfo;
import com.galdevex.poem.data.bean.GameProjectInfo;
import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyLayoutDialogGameWaitBinding;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameWaitDialog extends BaseUserFragment {

    public StudyLayoutDialogGameWaitBinding binding;

    /**
     * Seconds counted by the timer task, shown as time / 60 and time % 60; for example 75 shows 1
     * and 15.
     */
    public long time;

    public Timer timer;
    /**
     * Passed with requestTag into the project action in startMatch, so it must be set before the
     * view model delivers data.
     */
    public int type;
    public GameViewModel gameViewModel;
    public TimerTask task;


    public static GameWaitDialog newInstance() {
        return new GameWaitDialog();
    }

    public GameWaitDialog() {
        super();
    }

    public Class<?> resultClass;

    public DismissCallback dismissListener;

    /**
     * Every close path in this class goes through here, so the callback sees them all; after
     * onDestroyView clears dismissListener, later calls notify no one.
     */
    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        if (dismissListener != null) {
            dismissListener.onDismissed(resultClass);
        }

    }

    public interface DismissCallback {
        void onDismissed(Class<?> resultClass);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the no-title style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.MyMiddleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = StudyLayoutDialogGameWaitBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the timer and task here ends the ticks that post text updates into this view's
        // binding.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        // Undoes the listener and observer registered in observeViewModel; the observer is tied to
        // the activity's lifecycle, so it would otherwise outlive this view.
        ConnectionManager.getInstance().removeListener(socketConnectionListener);
        gameViewModel.getDataLiveData().removeObserver(dataInfoObserver);
        dismissListener = null;
        gameViewModel = null;

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof GameMatchEventInfo) {
            GameMatchEventInfo eventInfo = (GameMatchEventInfo) event;
            int action = eventInfo.getAction();
            int order = eventInfo.getOrder();
            if (action == 16) {
                // Order 18 closes the dialog without posting a user action, unlike cancel and
                // disconnect.
                if (order == 18) {
                    binding.btCancel.setEnabled(false);
                    timer.cancel();
                    dismissAllowingStateLoss();

                } else if (order == 19) {
                    // Order 19 keeps the dialog open as a failure notice; the relabelled button
                    // still runs cancelClickListener, which posts a user action and dismisses.
                    timer.cancel();
                    binding.tvTip.setText(getString(R.string.warning));
                    binding.tvWaitTime.setVisibility(View.GONE);
                    binding.tvFailReason.setVisibility(View.VISIBLE);
                    binding.btCancel.setText(getString(R.string.com_sure));
                    int orderResult = eventInfo.getCode();
                    // Codes 1 to 3 select specific reasons; any other code gets the generic
                    // match-failure text.
                    switch (orderResult) {
                        case 1: {
                            binding.tvFailReason.setText(getString(R.string.com_game_match_timeout));
                            break;
                        }

                        case 2: {
                            binding.tvFailReason.setText(getString(R.string.com_game_not_exist));
                            break;
                        }

                        case 3: {
                            //积分不够，推荐vip
                            binding.tvFailReason.setText(getString(R.string.integral_not_enough_and_recommend_vip));
                            break;
                        }

                        default: {
                            binding.tvFailReason.setText(getString(R.string.com_game_match_fail));
                            break;
                        }


                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // The int cast truncates, so a 1080-pixel-wide display gives 907 pixels (907.2).
                params.width = (int) (dm.widthPixels * 0.84);
                window.setAttributes(params);
            }
        }
        // Back presses and outside touches can't close the dialog, so only the code paths above
        // end it.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
        bindClickListeners();
    }

    /**
     * 观察viewModel
     */
    public final void observeViewModel() {
        // Scoped to the activity, so the dialog shares the instance other parts of that activity
        // use.
        gameViewModel = new ViewModelProvider(requireActivity()).get(GameViewModel.class);
        gameViewModel.getDataLiveData().observe(requireActivity(), dataInfoObserver);
        ConnectionManager.getInstance().addListener(socketConnectionListener);
    }

    /**
     * LiveData also hands a newly active observer its current value, so an existing project starts
     * a match as soon as observation begins.
     */
    public final Observer<GameProjectInfo.DataDTO> dataInfoObserver = project -> {
        startMatch(project);
    };

    public final void startMatch(GameProjectInfo.DataDTO itemModel) {

        // The request goes out before the old timer is replaced, so at most one timer ticks at a
        // time.
        EventBus.getDefault().post(GameActionFactory.buildProjectAction(getStoredUserName(), itemModel, type, requestTag));

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread; the text change is posted to the view because
                // views must be updated on the UI thread.
                time++;
                binding.tvWaitTime.post(this::updateTimerText);

            }

            private void updateTimerText() {
                binding.tvWaitTime.setText(String.format(getString(R.string.com_date_hm_format), (time / 60), (time % 60)));
            }

        };
        timer = new Timer();
        // No initial delay and a 1000 ms period, so the first tick runs at once and shows one
        // second.
        timer.schedule(task, 0, 1000);
    }

    public final ConnectionManager.ConnectionListener socketConnectionListener = new ConnectionManager.ConnectionListener() {
        @Override
        public void onConnectionChanged(boolean isConnected) {
            super.onConnectionChanged(isConnected);
            // Losing the connection ends the wait the same way cancel does, after a toast.
            if (!isConnected) {
                ToastUtils.show(getString(R.string.com_im_socket_disconnected));
                EventBus.getDefault().post(GameActionFactory.buildUserAction(getStoredUserName()));
                dismissAllowingStateLoss();
            }
        }
    };

    /**
     * The setters return this so they can be chained before the dialog is shown.
     */
    public GameWaitDialog setMatchType(int type) {
        this.type = type;
        return this;
    }

    public GameWaitDialog setDismissListener(DismissCallback dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public final DebouncedClickListener cancelClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int vid = v.getId();
            // Only the cancel button's id is acted on.
            if (vid == R.id.bt_cancel) {
                timer.cancel();
                EventBus.getDefault().post(GameActionFactory.buildUserAction(getStoredUserName()));
                dismissAllowingStateLoss();

            }
        }
    };

    public final void bindClickListeners() {
        binding.btCancel.setOnClickListener(cancelClickListener);
    }

    /**
     * Passed into the project action together with type.
     */
    public String requestTag;

    public GameWaitDialog setRequestTag(String requestTag) {
        this.requestTag = requestTag;
        return this;
    }

    /**
     * Passed unchanged to DismissCallback.onDismissed on each dismiss.
     */
    public GameWaitDialog setResultClass(Class<?> resultClass) {
        this.resultClass = resultClass;
        return this;

    }
}
