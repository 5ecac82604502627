/*
 * Shows the entry screen for one study game: it fetches the project for groupId, builds an input
 * area that fits the project's kind, and starts matchmaking when a begin button is pressed. The
 * fetched project is handed to GameViewModel, and the observer on its project LiveData records
 * rule, kindId and projectDto, then inflates the token grid, shows the description or inflates the
 * opening-line input. The token field is shared state written by the grid, the two text watchers
 * or the whole project token. startMatch checks network, login, connection, cost and input, then
 * passes token as the request tag of a GameWaitDialog. A match-success EventBus event opens the
 * poem or question game screen once, guarded by matchStarted, and the begin buttons stay disabled
 * while a request is pending until an event, the dialog callback or a delayed handler enables them
 * again.
 */
package com.galdevex.poem.study.ui.game;

import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.GameMatchEventInfo;
import com.galdevex.poem.data.bean.GameProjectInfo;
import com.galdevex.poem.data.dialog.DialogUtils;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyActivityGameIntranceBinding;
import com.galdevex.poem.study.databinding.StudyLayoutFhBinding;
import com.galdevex.poem.study.databinding.StudyLayoutJlBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.Arrays;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseEvent;
import unnamed.ConnectionManager;
import unnamed.DebouncedClickListener;
import unnamed.GameViewModel;
import unnamed.GameWaitDialog;
import unnamed.GridSpaceDecoration;
import unnamed.HttpClient;
import unnamed.InfoBean;
import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.SpannableBuilder;
import unnamed.StringUtils;
import unnamed.TipDialogFragment;
import unnamed.TokenAdapter;
import unnamed.ToastUtils;

@Route(group = "study", path = "/study/EntranceActivity")
public class EntranceGameActivity extends GameBaseActivity {

    /**
     * Read from the group_id extra by the Autowired injector; loadProjectInfo requests the project
     * with this id.
     */
    @Autowired(name = "group_id")
    public int groupId;

    /**
     * Read from the title extra and shown as the screen title in initViews.
     */
    @Autowired(name = "title")
    public String gameTitle;

    private StudyActivityGameIntranceBinding binding;
    private StudyLayoutJlBinding jlBinding;
    private StudyLayoutFhBinding fhBinding;

    /**
     * Set in onProjectLoaded; startMatch reads the training and competition costs from it, so a
     * begin click relies on a project having been loaded.
     */
    private GameProjectInfo.DataDTO projectDto;
    /**
     * Set in onSuccess of the project request; the menu button shows its rule and does nothing
     * while it is null.
     */
    private GameProjectInfo.DataDTO gameData;

    private GameViewModel viewModel;

    /**
     * Reset to false by startMatch before each request and set true by the first match-success
     * event, so repeated success events for the same request open the game only once.
     */
    private boolean matchStarted = false;
    private String rule;
    /**
     * Copied from the project; it picks the input layout, whether startMatch requires a token
     * (every kind except 2) and which game screen opens on a match.
     */
    private int kindId;

    /**
     * Holds the inflated opening-line stub; non-null means it was already inflated and only needs
     * to be shown again.
     */
    private View jlLayout;

    /**
     * Holds the inflated token-grid stub; non-null means it was already inflated.
     */
    private View fhLayout;
    private TokenAdapter tokenAdapter;
    /**
     * Text sent as the match request tag: a tapped or typed token, a typed opening line, or the
     * whole project token when the project type is 1. Empty means nothing is chosen.
     */
    private String token;

    /**
     * Receives the project from the view model's LiveData and routes it to onProjectLoaded.
     */
    private final Observer<GameProjectInfo.DataDTO> dataObserver = data -> onProjectLoaded(data);

    private final DebouncedClickListener clickListener = new DebouncedClickListener() {

        @Override
        public void onDebouncedClick(View view) {
            // Dispatches by view id: the back arrow closes the screen, the menu shows the rule,
            // and the two begin buttons request a match of type 0 or type 1.
            int id = view.getId();
            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.iv_menu) {
                if (gameData != null) {
                    TipDialogFragment.newInstance()
                            .setMessage(gameData.getRule())
                            .setUseWebView(true)
                            .show(getSupportFragmentManager(), EntranceGameActivity.class.getSimpleName());
                }
            } else if (id == R.id.bt_r_begin) {
                startMatch(0);
            } else if (id == R.id.bt_h_begin) {
                startMatch(1);
            }
        }
    };
    /**
     * Tapping a grid cell selects it and copies its text into the token field, which fires
     * tokenTextWatcher to update token and the buttons.
     */
    private final BaseQuickAdapter.OnItemClickListener<String> tokenItemClickListener = new BaseQuickAdapter.OnItemClickListener<String>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<String, ?> adapter, @NonNull View view, int position) {
            String token = adapter.getItem(position);
            // Empty cells are ignored; splitting the token string into characters can yield such
            // items.
            if (TextUtils.isEmpty(token)) {
                return;
            }
            tokenAdapter.setSelectedPosition(position);
            fhBinding.etToken.setText(token);
            fhBinding.etToken.setSelection(token.length());
        }
    };

    private final TextWatcher tokenTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String token = s.toString();
            // Whitespace-only text counts as empty: it clears the selection and token and disables
            // both begin buttons.
            if (!token.trim().isEmpty()) {
                tokenAdapter.setSelectedToken(token);
                EntranceGameActivity.this.token = token;
                binding.btRBegin.setEnabled(true);
                binding.btHBegin.setEnabled(true);
            } else {
                tokenAdapter.setSelectedToken("");
                EntranceGameActivity.this.token = "";
                binding.btRBegin.setEnabled(false);
                binding.btHBegin.setEnabled(false);
            }
        }
    };

    /**
     * Called when the GameWaitDialog is dismissed, with the result class the dialog was given.
     */
    private final GameWaitDialog.DismissCallback matchCallback = resultClass -> onReturnToSelf(resultClass);

    private void onReturnToSelf(Class resultClass) {
        // Only reacts when the dialog reports this activity's class, the one startMatch passes to
        // setResultClass; the buttons are enabled again after 1500 ms.
        if (resultClass == EntranceGameActivity.class) {
            new Handler().postDelayed(()->{
                enableBeginButtonsDelayed();
            }, 1500);
        }
    }

    // 起始诗句输入文本监听
    private final TextWatcher poemTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Mirrors tokenTextWatcher for the opening-line field, but there is no grid selection
            // to update.
            String poem = s.toString();
            if (!poem.trim().isEmpty()) {
                EntranceGameActivity.this.token = poem;
                binding.btRBegin.setEnabled(true);
                binding.btHBegin.setEnabled(true);
            } else {
                EntranceGameActivity.this.token = "";
                binding.btRBegin.setEnabled(false);
                binding.btHBegin.setEnabled(false);
            }
        }
    };

    /**
     * Shared by the token field and the opening-line field, ahead of their length filters.
     */
    private final InputFilter invalidInputFilter = (source, start, end, dest, dstart, dend) -> {
        return filterInvalidInput(source, start, end, dest, dstart, dend);
    };

    /**
     * Attached to the no-network view so a tap reloads the project.
     */
    private final View.OnClickListener retryClickListener = view -> {
        onRetryClick(view);
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is visible, so the screen does not dim during the
        // wait for a match.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = StudyActivityGameIntranceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run after setContentView because initViews uses binding's views.
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
    }

    /**
     * Runs on the main thread through EventBus: a user-info event refreshes the point count, and
     * match events with action 16 drive the match outcome.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof InfoBean) {
            refreshIntegralTip();
        } else if (event instanceof GameMatchEventInfo) {
            GameMatchEventInfo matchEventInfo = (GameMatchEventInfo) event;
            int action = matchEventInfo.getAction();
            int order = matchEventInfo.getOrder();
            if (action == 16) {
                if (order == 18) {
                    // 接收匹配成功结果
                    if (matchStarted) {
                        return;
                    }
                    matchStarted = true;
                    viewModel.setMatchInfo(matchEventInfo);

                    // 调用游戏
                    if (kindId == 1 || kindId == 3) {
                        ARouter.getInstance().build("/study/PoemGameActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .withSerializable("match_info", matchEventInfo)
                                .withString("game_rule", rule)
                                .navigation();
                    } else if (kindId == 2) {
                        ARouter.getInstance().build("/study/QuestionGameActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .withSerializable("match_info", matchEventInfo)
                                .withString("game_rule", rule)
                                .navigation();
                    }
                    // The begin buttons are enabled again 200 ms after navigation, so they work
                    // when the user returns to this screen.
                    new Handler().postDelayed(() -> {
                        enableBeginButtons();
                    }, 200);
                } else if (order == 19
                        || order == 20) {
                    // Orders 19 and 20 enable the buttons again right away, without opening a
                    // game.
                    binding.btRBegin.setEnabled(true);
                    binding.btHBegin.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume, so the point count reflects a game that was just played; a
        // lost connection shows the disconnect dialog at once.
        refreshIntegralTip();
        if (!ConnectionManager.getInstance().isConnected()) {
            showDisconnectDialog();
        }
    }

    private void initViews() {
        binding.tvTitle.setText(gameTitle);
        binding.ivBack.setOnClickListener(clickListener);

        // The view model must exist before its LiveData is observed and before loadProjectInfo can
        // hand it data.
        viewModel = new ViewModelProvider(this).get(GameViewModel.class);
        Drawable helper = ResourceHelper.getInstance().getDrawable(R.drawable.ic_helper);
        binding.ivMenu.setImageDrawable(helper);
        binding.ivMenu.setOnClickListener(clickListener);

        ColorStateList simpleColor = ResourceHelper.getInstance().getColorStateList(R.color.tv_simple_selector);
        TextViewCompat.setCompoundDrawableTintList(binding.btRBegin, simpleColor);
        ColorStateList competitionColor = ResourceHelper.getInstance().getColorStateList(R.color.tv_submit_selector);
        TextViewCompat.setCompoundDrawableTintList(binding.btHBegin, competitionColor);
        binding.btRBegin.setOnClickListener(clickListener);
        binding.btHBegin.setOnClickListener(clickListener);

        // Registered as a lifecycle observer so it receives this activity's lifecycle events.
        dialogUtils = new DialogUtils();
        getLifecycle().addObserver(dialogUtils);

        // Observed with this activity as owner, so data arrives only while the screen is active.
        viewModel.getProjectLiveData().observe(this, dataObserver);

        // 加载信息
        loadProjectInfo();
    }

    private void onProjectLoaded(GameProjectInfo.DataDTO data) {
        this.projectDto = data;
        rule = data.getRule();
        kindId = data.getKindId();
        // The kind chooses the input area; an unknown kind shows the no-data view, but the mode
        // switch below still sets button visibility.
        switch (data.getKindId()) {
            case 1:
                showTokenGrid(data);
                break;
            case 2:
                showDescription(data);
                break;
            case 3:
                showPoemLayout(data);
                break;
            default:
                showDefaultLoadNoData(binding.layoutViewStub.noDataView, "没有查到相关信息");
                break;
        }

        // Mode 1 shows only the type-0 begin button, mode 2 only the type-1 button, and any other
        // value shows both.
        switch (data.getMode()) {
            case 1:
                binding.btRBegin.setVisibility(View.VISIBLE);
                binding.btHBegin.setVisibility(View.GONE);
                break;
            case 2:
                binding.btRBegin.setVisibility(View.GONE);
                binding.btHBegin.setVisibility(View.VISIBLE);
                break;
            default:
                binding.btRBegin.setVisibility(View.VISIBLE);
                binding.btHBegin.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void startMatch(int type) {
        // Checks run in order and the first failure shows a toast or the disconnect dialog and
        // returns with the buttons unchanged.
        if (!NetWorkTool.isNetworkAvailable(appContext)) {
            ToastUtils.show(getString(R.string.com_network_unused));
            return;
        }
        if (!isLoggedIn()) {
            ToastUtils.show(getString(R.string.no_unauthorized));
            return;
        }
        // 检查是否连接
        if (!ConnectionManager.getInstance().isConnected()) {
            showDisconnectDialog();
            return;
        }

        // 检查用户积分
        int costType = 0;
        // Type 0 uses the training cost, which is 0 when isVip2 is true; type 1 always uses the
        // competition cost. For example, a competition cost of 5 with 3 points fails the check
        // below.
        if (type == 0) {
            costType = (isVip2()) ? 0 : projectDto.getTraining_cost();
        } else {
            costType = projectDto.getCompetition_cost();
        }
        if (getUserGroup() < costType) {
            ToastUtils.show(getString(R.string.integral_not_enough_and_recommend_vip));
            return;
        }

        // 检查是否输入
        if (kindId != 2) {
            if (TextUtils.isEmpty(token)) {
                ToastUtils.show(getString(R.string.com_select_token_tip));
                return;
            }
        }

        // Both buttons stay disabled until a match event, the dialog callback or the
        // post-navigation handler enables them again.
        binding.btRBegin.setEnabled(false);
        binding.btHBegin.setEnabled(false);

        // 请求匹配
        matchStarted = false;
        GameWaitDialog.newInstance()
                .setRequestTag(token)
                .setMatchType(type)
                .setResultClass(EntranceGameActivity.class)
                .setDismissListener(matchCallback)
                .show(getSupportFragmentManager(), EntranceGameActivity.class.getSimpleName());
    }

    private void loadProjectInfo() {
        // The loading view stays up until onComplete calls hideLoading.
        showLoading(binding.layoutViewStub.loadingView);

        HttpClient.create(PoemService.class)
                .studyProject(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<GameProjectInfo>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }

                    @Override
                    public void onError(int code, String errorMessage) {
                        // Checked in order: no network shows the retry view, code 204 shows the
                        // "game does not exist" message, and any other failure shows the generic
                        // error view.
                        if (!NetWorkTool.isNetworkAvailable(appContext)) {
                            showNoNetView(binding.layoutViewStub.badNetworkView, retryClickListener);
                        } else if (code == 204) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "当前游戏不存在");
                        } else {
                            showDefaultLoadError(binding.layoutViewStub.dataErrorView, "信息查询失败");
                        }
                    }

                    @Override
                    public void onSuccess(GameProjectInfo info) {
                        // Clears any earlier failure views left by a retry before the new data is
                        // shown.
                        super.onSuccess(info);
                        hideLoadNoData();
                        hideNoNetView();
                        hideLoadError();

                        gameData = info.getData();
                        viewModel.setProjectData(info.getData());
                    }
                });
    }

    private void showDescription(GameProjectInfo.DataDTO data) {
        binding.tvSelectTip.setText(data.getDesc());
        // A description-only project needs no input, so both buttons are enabled at once.
        binding.btRBegin.setEnabled(true);
        binding.btHBegin.setEnabled(true);
    }

    private void showTokenGrid(GameProjectInfo.DataDTO data) {
        binding.tvSelectTip.setText(data.getDesc());

        // ViewStub.inflate can only succeed once, so a later load only shows the existing view
        // again.
        if (fhLayout != null) {
            fhLayout.setVisibility(View.VISIBLE);
            return;
        }

        fhLayout = binding.fhView.inflate();
        fhBinding = StudyLayoutFhBinding.bind(fhLayout);

        fhBinding.fhRecyclerView.setHasFixedSize(true);
        // Six columns; the decoration takes the same column count.
        fhBinding.fhRecyclerView.setLayoutManager(new GridLayoutManager(appContext, 6));
        fhBinding.fhRecyclerView.addItemDecoration(new GridSpaceDecoration(8, 6));
        tokenAdapter = new TokenAdapter();
        fhBinding.fhRecyclerView.setAdapter(tokenAdapter);

        // 有逗号按逗号分割，否则逐字分割
        String token = data.getToken();
        // For example, "ab,cd" becomes ["ab", "cd"], while "abcd" is split by the empty pattern
        // into single characters.
        String[] tokens = (token.contains(",") ? token.split(",") : token.split(""));
        tokenAdapter.submitList(Arrays.asList(tokens));

        // Removing first keeps the watcher registered at most once; the typed token is limited to
        // one character and passes invalidInputFilter first.
        fhBinding.etToken.removeTextChangedListener(tokenTextWatcher);
        InputFilter lengthFilter = new InputFilter.LengthFilter(1);
        fhBinding.etToken.setFilters(new InputFilter[]{this.invalidInputFilter, lengthFilter});
        // Type 0 lets the user tap or type one token; type 1 hides the field and uses the whole
        // project token string, so the buttons are enabled at once.
        if (data.getType() == 0) {
            tokenAdapter.setOnItemClickListener(tokenItemClickListener);
            // 手动输入 只允许输入1个字符
            fhBinding.etToken.addTextChangedListener(tokenTextWatcher);
        } else if (data.getType() == 1) {
            tokenAdapter.setOnItemClickListener(null);
            fhBinding.etToken.setVisibility(View.GONE);
            binding.btRBegin.setEnabled(true);
            binding.btHBegin.setEnabled(true);
            this.token = data.getToken();
        }
    }

    private void showPoemLayout(GameProjectInfo.DataDTO data) {
        binding.tvSelectTip.setText(data.getDesc());
        // Same one-time ViewStub inflation rule as the token grid.
        if (jlLayout != null) {
            // 已加载则不重复加载，直接显示
            jlLayout.setVisibility(View.VISIBLE);
            return;
        }
        jlLayout = binding.jlView.inflate();
        jlBinding = StudyLayoutJlBinding.bind(jlLayout);

        // Opening lines are limited to 12 characters, after the invalid-input filter.
        jlBinding.etStartPoem.setFilters(
                new InputFilter[]{this.invalidInputFilter, new InputFilter.LengthFilter(12)});

        // Removing before adding keeps a single poemTextWatcher on the field.
        jlBinding.etStartPoem.removeTextChangedListener(poemTextWatcher);
        jlBinding.etStartPoem.addTextChangedListener(poemTextWatcher);
    }

    private void refreshIntegralTip() {
        // Builds "当前拥有 N 诗豆", where N is the getUserGroup value startMatch compares against the
        // cost, and styles N with the theme color and bold.
        int primaryColor = ResourceHelper.getInstance().getColor(R.color.theme_color);
        SpannableBuilder.Builder builder = SpannableBuilder.create("当前拥有 ")
                .append(String.valueOf(getUserGroup()))
                .setForegroundColor(primaryColor)
                .setBold()
                .append(" 诗豆");

        binding.tvIntegralTip.setText(builder.build());
    }

    /**
     * Used 200 ms after a match screen opens.
     */
    private void enableBeginButtons() {
        binding.btRBegin.setEnabled(true);
        binding.btHBegin.setEnabled(true);
    }

    /**
     * Used 1500 ms after the wait dialog reports this activity's class.
     */
    private void enableBeginButtonsDelayed() {
        binding.btRBegin.setEnabled(true);
        binding.btHBegin.setEnabled(true);
    }

    // 输入内容不合法时拒绝输入
    private static CharSequence filterInvalidInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning "" drops the whole inserted text when StringUtils rejects it; returning null
        // keeps the insertion as typed, per the InputFilter contract.
        for (; start < end; start++) {
            if (StringUtils.isIllegalInput(source.toString())) {
                return "";
            }
        }
        return null;
    }

    /**
     * Repeats the full project request, including the loading view.
     */
    private void onRetryClick(View view) {
        loadProjectInfo();
    }

}
