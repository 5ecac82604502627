/*
 * Drives the game setup screen: it shows a project's description, collects a token when one is
 * needed, and starts a practice or competition round. Project changes come from an activity-scoped
 * GameViewModel and reset the selection, pick one of two lazily inflated stub layouts by kind id,
 * and pick the start buttons by mode. Text watchers and grid taps write selectedToken and toggle
 * the buttons. A start tap runs network, authorization, connection, balance and token checks
 * before opening StartGameDialog, and EventBus game messages later re-enable the buttons.
 */
package com.galdevex.poem.study.ui.game;

import org.greenrobot.eventbus.Subscribe;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.GameActionInfo;
import com.galdevex.poem.data.bean.GameMatchEventInfo;
import com.galdevex.poem.data.bean.GameMsgInfo;
import com.galdevex.poem.data.bean.GameProjectInfo;
import com.galdevex.poem.study.databinding.StudyFragmentGameSetBinding;
import com.galdevex.poem.study.databinding.StudyLayoutFhBinding;
import com.galdevex.poem.study.databinding.StudyLayoutJlBinding;

import java.util.Arrays;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AuthManager;
import unnamed.BaseAdapter;
import unnamed.BaseFragment;
import unnamed.EventMessage;
import unnamed.GameViewModel;
import unnamed.OnItemClickListener;
import unnamed.SpaceItemDecoration;
import unnamed.StartGameDialog;
import com.galdevex.poem.study.R;
import unnamed.TextBuilder;
import unnamed.ThemeManager;
import unnamed.TokenAdapter;
import unnamed.ToastUtils;
import unnamed.UrlUtils;
import unnamed.ViewClickListener;

public class SettingFragment extends BaseFragment {
    /**
     * View binding, usable only between onCreateView and onDestroyView, where it is set back to
     * null.
     */
    private StudyFragmentGameSetBinding binding;
    private TokenAdapter tokenAdapter;
    private StudyLayoutFhBinding fhBinding;
    private StudyLayoutJlBinding jlBinding;
    private GameViewModel viewModel;
    private GameProjectInfo.DataDTO projectInfo;
    /**
     * Roots of the two ViewStubs; null until first inflated and cleared in onDestroyView, so the
     * null checks in the show methods decide between inflating and re-showing.
     */
    private View fhView, jlView;
    /**
     * Token handed to StartGameDialog: null right after a project change, empty when the input is
     * blank, and required by startGame unless kindId is 2.
     */
    private String selectedToken;
    private int kindId;

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    /**
     * On connect it hides the progress indicator, runs onGameServiceConnected and shows a toast;
     * on loss it immediately asks for a new connection, so it keeps retrying for as long as the
     * view is alive.
     */
    private final AuthManager.AuthListener connectionListener = new AuthManager.AuthListener() {
        @Override
        public void onConnectionChanged(boolean connectionState) {
            super.onConnectionChanged(connectionState);
            if (connectionState) {
                progressHelper.dismissProgress();
                onGameServiceConnected();
                ToastUtils.show(getString(R.string.com_game_service_connected));
            } else {
                connectGameService();
            }
        }
    };

    private void initView() {
        // The ViewModel is scoped to the activity, so project data set there by other screens of
        // the same activity reaches this fragment.
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(GameViewModel.class);
        // The activity is the lifecycle owner here, so the observer would outlive this view;
        // onDestroyView removes it before binding is cleared.
        viewModel.getProjectData().observe(requireActivity(), projectObserver);
        binding.btRBegin.setOnClickListener(clickListener);
        binding.btHBegin.setOnClickListener(clickListener);

        // The compound drawable tints come from ThemeManager and are applied only on API 23 and
        // above; older devices keep the drawables' own colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ColorStateList colorStateList = ThemeManager.getInstance().getColorStateList(R.color.tv_simple_selector);
            TextViewCompat.setCompoundDrawableTintList(binding.btRBegin, colorStateList);
            ColorStateList colorStateList1 = ThemeManager.getInstance().getColorStateList(R.color.tv_submit_selector);
            TextViewCompat.setCompoundDrawableTintList(binding.btHBegin, colorStateList1);
        }
        AuthManager.getInstance().addListener(connectionListener);
    }

    private final Observer<GameProjectInfo.DataDTO> projectObserver = this::onProjectChanged;

    /**
     * Each project change clears selectedToken and hides both stub layouts before the kind id
     * shows the one that fits, so no input from a previous project stays visible or selected.
     */
    private void onProjectChanged(GameProjectInfo.DataDTO project) {
        projectInfo = project;
        kindId = projectInfo.getKindId();
        selectedToken = null;
        if (fhView != null) {
            fhView.setVisibility(View.GONE);
        }
        if (jlView != null) {
            jlView.setVisibility(View.GONE);
        }
        // Kind 1 shows the token grid, 2 only the description, 3 the starting-line input; any
        // other value shows the no-data view.
        switch (projectInfo.getKindId()) {
            case 1:
                showFhLayout(project);
                break;
            case 2:
                showSelectTipOnly(project);
                break;
            case 3:
                showJlLayout(project);
                break;
            default:
                showNoData(binding.layoutViewStub.noDataView, "没有查到相关信息");
        }
        // Mode picks the start buttons: mode 1 shows only btRBegin, mode 2 only btHBegin, and any
        // other value shows both. For example, kind 3 with mode 2 shows the line input and just
        // the btHBegin button.
        switch (projectInfo.getMode()) {
            case 1: /*练习*/
                binding.btRBegin.setVisibility(View.VISIBLE);
                binding.btHBegin.setVisibility(View.GONE);
                break;
            case 2: /*比赛*/
                binding.btRBegin.setVisibility(View.GONE);
                binding.btHBegin.setVisibility(View.VISIBLE);
                break;
            default: /*全部*/
                binding.btRBegin.setVisibility(View.VISIBLE);
                binding.btHBegin.setVisibility(View.VISIBLE);
                break;
        }
    }


    private final ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View view) {
            // btRBegin starts type 0 and btHBegin type 1; only type 1 is gated by
            // canStartCompetition.
            int id = view.getId();
            if (id == R.id.bt_r_begin) {
                startGame(0);
            } else if (id == R.id.bt_h_begin) {
                if (!canStartCompetition()) {
                    onCompetitionUnavailable();
                    return;
                }
                startGame(1);
            }
        }
    };

    /**
     * Checks run in order and the first failure shows a toast and returns, leaving the buttons
     * enabled so the user can tap again.
     */
    private void startGame(int type) {
        // <0-练习,1-比赛>
        if (!NetWorkTool.isNetworkAvailable(requireContext())) {
            ToastUtils.show(getString(R.string.com_network_unused));
            return;
        }
        if (!isAuthorized()) {
            ToastUtils.show(getString(R.string.no_unauthorized));
            return;
        }
        // A missing connection only triggers a reconnect; the user has to tap again once
        // connectionListener reports success.
        if (!AuthManager.getInstance().isConnected()) {
            connectGameService();
            return;
        }
        // 检查用户账户余额是否够用
        if (getIntegral() < (type == 0 ? isTrainingFree() ? 0 : projectInfo.getTraining_cost() : projectInfo.getCompetition_cost())) {
            // Reached when the balance is below the cost: type 0 costs zero when isTrainingFree is
            // true and training_cost otherwise, type 1 costs competition_cost. For example, with a
            // balance of 5, a training cost of 10 and free training off, a practice tap ends here.
            ToastUtils.show(getString(R.string.com_game_integral_not_enough));
            return;
        }
        // kindId 为 2 时不需要选择 token
        if (kindId != 2 && TextUtils.isEmpty(selectedToken)) {
            ToastUtils.show(getString(R.string.com_select_token_tip));
            return;
        }

        // 先禁用掉按键
        binding.btRBegin.setEnabled(false);
        // Both buttons stay disabled while the dialog runs; the game events in onMessageEvent or a
        // new text change enable them again.
        binding.btHBegin.setEnabled(false);
        // mode<0-练习,1-比赛>
        StartGameDialog instance = StartGameDialog.newInstance();
        // selectedToken may be null or empty here when kindId is 2.
        instance.setToken(selectedToken);
        instance.setMode(type);
        instance.showDialog(getChildFragmentManager(), "SettingFragment");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance line is rebuilt on every resume so it reflects the current integral, with
        // only the number drawn bold in the theme color.
        int color = ThemeManager.getInstance().getColor(R.color.theme_color);
        TextBuilder.Builder builder = TextBuilder.from("当前拥有 ");
        builder.append(String.valueOf(getIntegral()));
        builder.setForegroundColor(color);
        builder.setBold();
        builder.append(" 诗豆");
        binding.tvIntegralTip.setText(builder.create());
        // Coming back to the screen also re-establishes a dropped game connection without waiting
        // for a start tap.
        if (!AuthManager.getInstance().isConnected()) {
            connectGameService();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StudyFragmentGameSetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AuthManager.getInstance().removeListener(connectionListener);
        // Both registrations must go before binding is nulled, because their callbacks write to
        // binding.
        viewModel.getProjectData().removeObserver(projectObserver);
        progressHelper.dismissProgress();
        viewModel = null;
        fhView = null;
        jlView = null;
        fhBinding = null;
        jlBinding = null;
        binding = null;
    }

    /**
     * Delivered on the main thread, so the handlers can touch views directly; event types other
     * than the three checked here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage event) {
        if (event instanceof GameMatchEventInfo) {
            GameMatchEventInfo eventInfo = (GameMatchEventInfo) event;
            int action = eventInfo.getAction();
            int order = eventInfo.getOrder();
            // Only these specific action and order pairs change the buttons; the first pair
            // disables them and the second enables them.
            if (action == 16) {
                if (order == 18) {
                    binding.btRBegin.setEnabled(false);
                    binding.btHBegin.setEnabled(false);
                } else if (order == 19) {
                    binding.btRBegin.setEnabled(true);
                    binding.btHBegin.setEnabled(true);
                }
            }
        } else if (event instanceof GameActionInfo) {
            GameActionInfo actionEvent = (GameActionInfo) event;
            int action = actionEvent.getAction();
            int order = actionEvent.getOrder();
            // The action-info event re-enables the buttons only when its uid matches the current
            // user, so other players' events of the same kind leave them as they are.
            if (action == 16 && order == 20 && Objects.equals(actionEvent.getUid(), getUserId())) {
                binding.btRBegin.setEnabled(true);
                binding.btHBegin.setEnabled(true);
            }
        } else if (event instanceof GameMsgInfo) {
            GameMsgInfo msgEvent = (GameMsgInfo) event;
            int action = msgEvent.getAction();
            int order = msgEvent.getOrder();
            if (action == 96 && order == 99) {
                binding.btRBegin.setEnabled(true);
                binding.btHBegin.setEnabled(true);
            }
        }
    }


    /**
     * No token is needed for this kind, so both buttons are enabled as soon as the description is
     * shown.
     */
    private void showSelectTipOnly(GameProjectInfo.DataDTO project) {
        binding.tvSelectTip.setText(project.getDesc());
        binding.btRBegin.setEnabled(true);
        binding.btHBegin.setEnabled(true);
    }

    /**
     * 显示 token 选择布局
     */
    private void showFhLayout(GameProjectInfo.DataDTO project) {
        binding.tvSelectTip.setText(project.getDesc());
        // A ViewStub can be inflated only once. Later project changes show the view again and
        // refresh the token list, the type handling and selectedToken.
        if (fhView != null) {
            fhView.setVisibility(View.VISIBLE);
        } else {
            // First showing inflates the stub and builds the six-column grid with its adapter
            // once; the adapter is reused on later projects.
            fhView = binding.fhView.inflate();
            fhBinding = StudyLayoutFhBinding.bind(fhView);
            fhBinding.fhRecyclerView.setHasFixedSize(true);
            fhBinding.fhRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 6));
            fhBinding.fhRecyclerView.addItemDecoration(new SpaceItemDecoration(8, 6));
            tokenAdapter = new TokenAdapter();
            tokenAdapter.bindToRecyclerView(fhBinding.fhRecyclerView);
        }
        // A comma-separated token string becomes one entry per comma part, otherwise one entry per
        // character: "春风,夏雨" gives two entries, "春夏秋" gives three.
        String[] tokenValues = project.getToken().contains(",") ? project.getToken().split(",") : project.getToken().split("");
        tokenAdapter.setNewData(Arrays.asList(tokenValues));
        // Removing first keeps exactly one watcher and one item listener attached.
        fhBinding.etToken.removeTextChangedListener(tokenWatcher);
        fhBinding.fhRecyclerView.removeOnItemTouchListener(itemTouchListener);
        // Filters run in order. Inserts with invalid characters are rejected, then the field
        // is capped at the longest token ("春风,夏雨" gives two characters, "春夏秋" one).
        int longest = 1;
        // Starting from 1 keeps the cap at one character or more even when every entry is empty.
        for (String value : tokenValues) {
            longest = Math.max(longest, value.length());
        }
        fhBinding.etToken.setFilters(new InputFilter[]{lengthFilter, new InputFilter.LengthFilter(longest)});
        // Type 0 lets the user pick or type a token; setting empty text after adding the watcher
        // runs it once, which clears the selection and disables both buttons until something is
        // entered. Any other type value besides 0 and 1 leaves the input and buttons as they were.
        if (project.getType() == 0) {
            fhBinding.fhRecyclerView.addOnItemTouchListener(itemTouchListener);
            fhBinding.etToken.setVisibility(View.VISIBLE);
            fhBinding.etToken.addTextChangedListener(tokenWatcher);
            fhBinding.etToken.setText("");
            binding.btRBegin.setEnabled(false);
            binding.btHBegin.setEnabled(false);
        } else if (project.getType() == 1) {
            // Type 1 needs no choice: the whole raw token string, commas included, becomes the
            // selection and the buttons are enabled straight away.
            fhBinding.etToken.setVisibility(View.GONE);
            binding.btRBegin.setEnabled(true);
            binding.btHBegin.setEnabled(true);
            selectedToken = project.getToken();
        }
    }

    private OnItemClickListener itemTouchListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseAdapter adapter, View view, int position) {
            // Empty entries are ignored, so tapping one keeps the current selection.
            String token = tokenAdapter.getItem(position);
            if (TextUtils.isEmpty(token)) {
                return;
            }
            tokenAdapter.setSelectedPosition(position);
            // Writing the item into the field passes it through the filters and fires
            // tokenWatcher, which sets selectedToken and enables the buttons; the cursor is then
            // moved to the end.
            fhBinding.etToken.setText(token);
            fhBinding.etToken.setSelection(token.length());
        }
    };

    private final TextWatcher tokenWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String poemName = s.toString();
            // Whitespace-only input counts as empty, but a non-blank value is stored untrimmed;
            // for example "  " disables both buttons while " 春" is kept with its leading space.
            if (poemName.trim().length() > 0) {
                tokenAdapter.setSelectedToken(poemName);
                selectedToken = poemName;
                binding.btRBegin.setEnabled(true);
                binding.btHBegin.setEnabled(true);
            } else {
                tokenAdapter.setSelectedToken("");
                selectedToken = "";
                binding.btRBegin.setEnabled(false);
                binding.btHBegin.setEnabled(false);
            }
        }
    };

    private final TextWatcher poemWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same rule as tokenWatcher, but without a grid to update.
            String poemName = s.toString();
            if (poemName.trim().length() > 0) {
                selectedToken = poemName;
                binding.btRBegin.setEnabled(true);
                binding.btHBegin.setEnabled(true);
            } else {
                selectedToken = "";
                binding.btRBegin.setEnabled(false);
                binding.btHBegin.setEnabled(false);
            }
        }
    };

    // 拒绝不合规的输入内容
    private final InputFilter lengthFilter = (source, start, end, dest, dstart, dend) -> {
        // Returning an empty string drops the whole inserted text; returning null accepts it as
        // typed. A deletion has start equal to end, so the loop never runs and it is always
        // accepted.
        for (int i = start; i < end; i++) {
            if (UrlUtils.containsInvalidChars(source.toString())) {
                return "";
            }
        }
        return null;
    };

    /**
     * 显示起始诗句输入布局
     */
    private void showJlLayout(GameProjectInfo.DataDTO project) {
        binding.tvSelectTip.setText(project.getDesc());
        if (jlView != null) {
            jlView.setVisibility(View.VISIBLE);
            // Clearing the field fires poemWatcher, which empties selectedToken and disables both
            // buttons until a new starting line is typed.
            jlBinding.etStartPoem.setText("");
        } else {
            jlView = binding.jlView.inflate();
            jlBinding = StudyLayoutJlBinding.bind(jlView);
            // Filters and the watcher are attached only when the stub is first inflated, since the
            // inflated view is kept and reused on later projects; input is capped at 12 characters
            // after the invalid-character check.
            jlBinding.etStartPoem.setFilters(new InputFilter[]{lengthFilter, new InputFilter.LengthFilter(12)});
            jlBinding.etStartPoem.removeTextChangedListener(poemWatcher);
            jlBinding.etStartPoem.addTextChangedListener(poemWatcher);
        }
    }
}
