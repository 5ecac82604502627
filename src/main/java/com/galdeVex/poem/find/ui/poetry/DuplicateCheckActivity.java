/*
 * Sends the user's text to a remote duplicate-check service and shows the similar ancient and
 * modern works it returns in two collapsible lists. Route extras fill workId, workGroupId and
 * content. The radio group sets searchType, and these values together form the request. A toolbar
 * text button starts the check after a login check, an empty-text check and the click-frequency
 * check. It stays disabled until the request completes or fails. A group tap expands or collapses
 * that group, a child tap opens the matching detail screen, and tapping a section header hides or
 * shows its whole list.
 */
package com.galdevex.poem.find.ui.poetry;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.DuplicateCheckInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.find.R;
import com.galdevex.poem.find.databinding.FindActivityDuplicateCheckBinding;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.HashMap;

import unnamed.PoemService;
import unnamed.Logger;
import unnamed.DebouncedClickListener;
import unnamed.DialogHelper;
import unnamed.AncientAdapter;
import unnamed.TipDialogFragment;
import unnamed.StringUtils;
import unnamed.GroupedAdapter;
import unnamed.HttpClient;
import unnamed.ToastUtils;
import unnamed.ModernAdapter;

@Route(path = "/find/DuplicateCheckActivity", group = "find")
public class DuplicateCheckActivity extends BaseActivity {

    /**
     * Filled from route extras by the injector for this activity; workId and workGroupId are sent
     * as-is in every check request.
     */
    @Autowired(name = "id")
    public int workId;
    @Autowired(name = "work_group_id")
    public int workGroupId;
    @Autowired(name = "content")
    public String content;

    private FindActivityDuplicateCheckBinding binding;
    private AncientAdapter ancientAdapter;
    private ModernAdapter modernAdapter;

    //查询类型
    private int searchType = 2;

    //折叠状态
    private boolean ancientExpanded = true;
    private boolean modernExpanded = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=FindActivityDuplicateCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.layoutHead.tvPageTitle.setText(getString(R.string.duplicate_check));
        // 设置Toolbar右边按钮
        binding.layoutHead.tvPageMenu.setVisibility(View.VISIBLE);
        binding.layoutHead.tvPageMenu.setTextColor(getSkinColor(R.color.tag_text_color));
        binding.layoutHead.tvPageMenu.setText(getString(R.string.check));
        //初始化搜索范围 单选按钮
        binding.radioGroup.check(R.id.rb_work);
        // The listener is attached after checking rb_work, so that initial check does not run it;
        // the default searchType of 2 already matches rb_work.
        binding.radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);

        // Prefills the input with the routed content. If none was passed, the field stays null.
        binding.etContent.setText(content);

        //古代作品适配器
        ancientAdapter = new AncientAdapter(appContext);
        LinearLayoutManager ancientLayoutManager = new LinearLayoutManager(appContext);
        binding.aRecyclerView.setLayoutManager(ancientLayoutManager);
        binding.aRecyclerView.setAdapter(ancientAdapter);
        ancientAdapter.setOnItemClickListener(ancientSelectListener);
        ancientAdapter.setOnChildClickListener(ancientItemClickListener);

        //现代作品适配器
        modernAdapter = new ModernAdapter(appContext);
        LinearLayoutManager modernLayoutManager = new LinearLayoutManager(appContext);
        binding.wRecyclerView.setLayoutManager(modernLayoutManager);
        binding.wRecyclerView.setAdapter(modernAdapter);
        modernAdapter.setOnItemClickListener(modernSelectListener);
        modernAdapter.setOnChildClickListener(modernItemClickListener);

        binding.layoutHead.tvPageMenu.setOnClickListener(clickListener);
        binding.llA.setOnClickListener(clickListener);
        binding.llW.setOnClickListener(clickListener);
    }

    /**
     * 查询范围
     */
    private final RadioGroup.OnCheckedChangeListener onCheckedChangeListener = (group, checkedId) -> {
        // Maps each radio button to the value sent as "type": rb_poem gives 1, rb_work gives 2 and
        // rb_all gives 0. Any other id leaves searchType unchanged.
        if (checkedId == R.id.rb_poem) {
            //古诗文
            searchType = 1;
        } else if (checkedId == R.id.rb_work) {
            //现代原创作品
            searchType = 2;
        } else if (checkedId == R.id.rb_all) {
            searchType = 0;
        }
    };

    /**
     * 古代推荐选择点击
     */
    private final GroupedAdapter.OnItemClickListener ancientSelectListener = (adapter, holder, position) -> {
        //切换点击位置的展开状态
        AncientAdapter groupAdapter = (AncientAdapter) adapter;
        // Tapping a group header flips only that group. For example, an expanded group 2 collapses
        // while groups 0 and 1 keep their state.
        if (groupAdapter.isExpanded(position)) {
            groupAdapter.collapseGroup(position);
        } else {
            groupAdapter.expandGroup(position);
        }
    };

    /**
     * 古代推荐列表点击
     */
    private final GroupedAdapter.OnChildClickListener ancientItemClickListener = (adapter, holder, groupPosition, childPosition) -> {
        // The adapter may return null for a child, so navigation is skipped in that case.
        DuplicateCheckInfo.DataBean.AncientBean.SimilarityBean info = ancientAdapter.getChild(groupPosition, childPosition);
        if (info != null) {
            ARouter.getInstance().build("/book/DetailActivity")
                    .withInt("id", info.getId()).navigation();
        }
    };

    /**
     * 现代推荐选择点击
     */
    private final GroupedAdapter.OnItemClickListener modernSelectListener = (adapter, holder, position) -> {
        //切换点击位置的展开状态
        ModernAdapter groupAdapter = (ModernAdapter) adapter;
        if (groupAdapter.isExpanded(position)) {
            groupAdapter.collapseGroup(position);
        } else {
            groupAdapter.expandGroup(position);
        }
    };

    /**
     * 现代推荐列表点击
     */
    private final GroupedAdapter.OnChildClickListener modernItemClickListener = (adapter, holder, groupPosition, childPosition) -> {
        DuplicateCheckInfo.DataBean.ModernBean.SimilarityBean info = modernAdapter.getChild(groupPosition, childPosition);
        if (info != null) {
            // CLEAR_TOP reuses an existing work-detail screen in the back stack, clearing those
            // above it. greenChannel sends this navigation past ARouter interceptors.
            ARouter.getInstance().build("/core/WorkDetailActivity")
                    .withInt("id", info.getId())
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .greenChannel().navigation();
        }
    };

    /**
     * 切换展开
     * 1：古代推荐，2：现代推荐
     */
    private void toggleSection(int type) {
        // Only 1 selects the ancient section; every other value toggles the modern one.
        if (type == 1) {
            ancientExpanded = !ancientExpanded;
            binding.aRecyclerView.setVisibility(ancientExpanded ? View.VISIBLE : View.GONE);
            // The arrow is rotated 0 degrees when the list is shown and -90 when it is hidden, so
            // it follows the toggled flag.
            binding.ivAState.setRotation(ancientExpanded ? 0 : -90);
        } else {
            modernExpanded = !modernExpanded;
            binding.wRecyclerView.setVisibility(modernExpanded ? View.VISIBLE : View.GONE);
            binding.ivWState.setRotation(modernExpanded ? 0 : -90);
        }
    }


    /**
     * 防止按钮频繁点击 间隔时间
     */
    private static final long INTERVAL_TIME = 2200L;

    /**
     * 单击事件
     */
    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.iv_head_back) {
                finish();
            } else if (viewId == R.id.ll_a) {
                //古代推荐标题
                toggleSection(1);
            } else if (viewId == R.id.ll_w) {
                //现代推荐标题
                toggleSection(2);
            } else if (viewId == R.id.tv_page_menu) {
                //查重
                if(!isLoggedIn()){
                    // Login is checked before anything else, so a logged-out user gets the login
                    // prompt even with empty input.
                    showLoginTip();
                    return;
                }
                String content = binding.etContent.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.show(getString(R.string.com_no_content_tip));
                    return;
                }
                // Uses the same base-class frequency check as other screens with a 2200 ms window.
                // It runs after the cheaper input checks, so rejected empty clicks never reach it.
                boolean isFrequent = checkFrequency(INTERVAL_TIME);
                if (isFrequent) {
                    ToastUtils.show(getString(R.string.forbid_frequent_click));
                    return;
                }
                binding.etContent.clearFocus();
                // The button stays disabled until onComplete or onFailure re-enables it below.
                binding.layoutHead.tvPageMenu.setEnabled(false);
                // Sends the raw text from the box. Normalising happens inside the request method.
                requestDuplicateCheck(content);
            }
        }
    };

    //查询抄袭接口
    private void requestDuplicateCheck(String content) {
        // The keys and the group_id/workId naming must match what the service expects. The content
        // is sent through StringUtils.normalize, not raw.
        HashMap<String, Object> map = new HashMap<>();
        // workId and group_id come from route extras, and type is the current radio selection read
        // at send time.
        map.put("workId", workId);
        map.put("content", StringUtils.normalize(content));
        map.put("group_id", workGroupId);
        map.put("type", searchType);
        // The request runs on an IO thread and results arrive on the main thread. It is bound to
        // the activity's DESTROY event, and the dialog helper's transformer attaches a dialog to
        // this activity around the call.
        HttpClient.create(PoemService.class).duplicateCheck(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(DialogHelper.attachDialog(this))
                .subscribe(new DefaultObserver<DuplicateCheckInfo>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Re-enables the check button on success, after the base observer's
                        // completion handling.
                        binding.layoutHead.tvPageMenu.setEnabled(true);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        binding.layoutHead.tvPageMenu.setEnabled(true);
                        // For this error code, the server's message is shown in a tip dialog and
                        // the base observer's default failure handling is skipped. Every other
                        // code falls through to the base handling.
                        if (errCode == 10011) {
                            TipDialogFragment.newInstance()
                                    .setMessage(errMsg)
                                    .show(getSupportFragmentManager(), "DuplicateCheckActivity");
                        } else {
                            super.onFailure(errCode, errMsg);
                        }
                        Logger.e("DuplicateCheckActivity", "duplicateCheck onFailure: " + errMsg);
                    }

                    @Override
                    public void onSuccess(DuplicateCheckInfo dataInfo) {
                        // The base observer's handling runs first, then the payload is logged and
                        // its data passed on for display.
                        super.onSuccess(dataInfo);
                        Logger.i("DuplicateCheckActivity", dataInfo.toString());
                        //展示结果
                        showResults(dataInfo.getData());
                    }
                });
    }

    /**
     * 展示结果
     */
    private void showResults(DuplicateCheckInfo.DataBean dataInfo) {
        // A null payload or section leaves that section's previous results and header visibility
        // untouched. An empty list hides the header but is still passed to the adapter, which
        // clears older rows.
        if (dataInfo != null) {
            if (dataInfo.getAncient() != null) {
                //古代
                binding.llA.setVisibility(dataInfo.getAncient().isEmpty() ? View.GONE : View.VISIBLE);
                ancientAdapter.setData(dataInfo.getAncient());
            }
            if (dataInfo.getModern() != null) {
                // Mirrors the ancient branch: header visibility follows emptiness, and the modern
                // adapter receives the list as-is.
                binding.llW.setVisibility(dataInfo.getModern().isEmpty() ? View.GONE : View.VISIBLE);
                modernAdapter.setData(dataInfo.getModern());
            }
        }
    }

}
