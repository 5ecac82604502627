/*
 * Shows the user's points, a list of point tasks and entries to the points detail, rules and
 * redeem pages. initView builds the header and list, shows the loading view, then reads
 * "user_sign_in_flag" from the "user_tb" MMKV store. When the flag is not set, requestSignIn runs
 * first and chains into loadIntegralInfo; otherwise loadIntegralInfo runs alone. A successful
 * query stores the response in data, and refreshUi then caches the score, posts an InfoBean on
 * EventBus, shows the score and submits the list from buildIntegralItems. The rule click and the
 * list both depend on data, which stays null until that query succeeds.
 */
package com.galdevex.poem.mine.ui.person;

import org.greenrobot.eventbus.EventBus;
import unnamed.DebouncedClickListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.UserIntegralInfo;
import com.galdevex.poem.data.bean.UserTaskInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityIntegralBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DeviceUtils;
import unnamed.HttpClient;
import unnamed.IntegralAdapter;
import unnamed.IntegralRuleDialog;
import unnamed.ListDividerDecoration;
import unnamed.LogUtil;
import unnamed.ResourceHelper;
import unnamed.TipDialogFragment;
import unnamed.InfoBean;
import unnamed.PoemService;

@Route(group = "mine", path = "/mine/IntegralActivity")
public class IntegralActivity extends BaseActivity {

    /**
     * Used both as the log tag and as the fragment tag for the dialogs this page shows.
     */
    private static final String TAG = "IntegralActivity";
    /**
     * 页面 binding
     */
    public MineActivityIntegralBinding binding;
    /**
     * 列表 adapter
     */
    public IntegralAdapter adapter;
    /**
     * 用户等级积分信息
     */
    public UserIntegralInfo.DataBean data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityIntegralBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    public final void initView() {


        // 绑定相关事件
        binding.layoutHead.ivHeadBack.setOnClickListener(viewClickListener);
        // The header's menu text is made visible here and serves as the points detail entry that
        // viewClickListener routes to PointsDetailActivity.
        binding.layoutHead.tvPageMenu.setVisibility(View.VISIBLE);
        binding.layoutHead.tvPageMenu.setText(getString(R.string.com_integral_points_detail));
        binding.layoutHead.tvPageMenu.setOnClickListener(viewClickListener);
        binding.tvRule.setOnClickListener(viewClickListener);
        binding.rlExchange.setOnClickListener(viewClickListener);
        // 设置标题
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_integral));

        // 设置RecyclerView
        adapter = new IntegralAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        // 如果子视图的大小保证不变，可设置以提升性能
        binding.recyclerView.setHasFixedSize(true);
        // 设置分割线
        int lineColor = ResourceHelper.getInstance().getColor(R.color.line_color);
        int lineSize = getResources().getDimensionPixelSize(R.dimen.dp_1);
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(
                appContext, 0, 2, lineColor, lineSize
        );
        binding.recyclerView.addItemDecoration(listDividerDecoration);
        binding.recyclerView.setAdapter(adapter);
        // Only the bt_state child view of each row is registered, so taps elsewhere in a row do
        // not reach itemClickListener.
        adapter.addOnItemChildClickListener(R.id.bt_state, itemClickListener);
        // Every branch below ends in loadIntegralInfo, either directly or from the sign-in
        // observer's onFinish, and that query's onFinish hides this view.
        showLoading(binding.layoutViewStub.loadingView);
        // 只有上次没有成功签到才调用加分接口
        MMKV meTb = MMKV.mmkvWithID("user_tb");
        // requestSignIn's success stores true under this key, and nothing on this page resets it.
        // Because a missing key reads as false, a first visit runs sign-in before the points
        // query.
        boolean signInFlag = meTb.decodeBool("user_sign_in_flag", false);
        if (!signInFlag) {
            requestSignIn();
        } else {
            // 加载积分信息
            loadIntegralInfo();
        }
    }

    /**
     * 页面点击事件监听
     */
    public final DebouncedClickListener viewClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            int id = view.getId();
            // 关闭
            if (id == R.id.iv_head_back) {
                finish();
            } else if (id == R.id.tv_page_menu) {
                // 点击 积分明细
                ARouter.getInstance().build("/mine/PointsDetailActivity").navigation();
            } else if (id == R.id.tv_rule) {
                // The rule dialog needs the loaded task list, so taps before the first successful
                // query do nothing.
                if (data == null) {
                    return;
                }
                // 规则
                IntegralRuleDialog
                        .newInstance(data.getAllIntegral())
                        .show(getSupportFragmentManager(), TAG);
            } else if (id == R.id.rl_exchange) {
                // 兑换中心
                ARouter.getInstance().build("/mine/RedeemCenterActivity").navigation();
            }
        }
    };

    /**
     * 列表 item 子view点击
     */
    public final BaseQuickAdapter.OnItemChildClickListener<UserIntegralInfo.DataBean.AllIntegralBean> itemClickListener = new BaseQuickAdapter.OnItemChildClickListener<UserIntegralInfo.DataBean.AllIntegralBean>() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<UserIntegralInfo.DataBean.AllIntegralBean, ?> adapter, @NonNull View view, int position) {
            int id = view.getId();
            if (id == R.id.bt_state) {
                UserIntegralInfo.DataBean.AllIntegralBean bean = adapter.getItem(position);
                if (bean != null && !TextUtils.isEmpty(bean.getLink())) {
                    if (URLUtil.isNetworkUrl(bean.getLink())) {
                        // 点击跳转到内置浏览器访问网页
                        ARouter.getInstance().build("/app/WebDisplayActivity").withString("webContent", bean.getLink()).navigation();
                    } else {
                        // 跳转到 指定页面
                        ARouter.getInstance().build(bean.getLink()).navigation();
                    }
                }
            }
        }
    };

    /**
     * 刷新界面
     */
    public final void refreshUi() {
        if (data == null) {
            return;
        }
        // 刷新本地缓存积分
        MMKV meTb = MMKV.mmkvWithID("user_tb");
        // The score goes under "USER_G", the same key the sign-in success writes, so the cache
        // follows the latest query.
        meTb.encode("USER_G", data.getIntegral());

        // 通知刷新积分
        InfoBean user = new InfoBean();
        user.setSummary("");
        EventBus.getDefault().post(user);
        // 刷新积分
        binding.tvIntegral.setText(String.valueOf(data.getIntegral()));
        // 刷新 列表
        adapter.submitList(buildIntegralItems());
    }


    /**
     * 组装成员
     */
    public final List<UserIntegralInfo.DataBean.AllIntegralBean> buildIntegralItems() {
        // 未获取所有数据
        if (data == null) {
            return new ArrayList<>();
        }
        // 标记今日已完成的任务
        List<UserIntegralInfo.DataBean.AllIntegralBean> allIntegral = data.getAllIntegral();
        // Each task is compared by id against every entry of today's finished list, so the work is
        // tasks times finished entries. A match sets finish to true, and nothing here sets it back
        // to false. For tasks with ids 1, 2 and 3 and today's list holding id 2, only task 2 is
        // marked.
        for (UserIntegralInfo.DataBean.AllIntegralBean integral : allIntegral) {
            for (UserIntegralInfo.DataBean.TodayFinishIntegralBean bean : data.getToday_finish_integral()) {
                if (integral.getId() == bean.getId()) {
                    // 判断是否当日已做
                    integral.setFinish(true);
                }
            }
        }
        // The returned list is the same one mutated above, not a copy.
        return data.getAllIntegral();
    }

    /**
     * 获取积分信息
     */
    public final void loadIntegralInfo() {
        // The request runs on the io scheduler and its callbacks run on the main thread.
        // bindUntilEvent ends the subscription at DESTROY, so callbacks do not touch views after
        // the page is destroyed.
        HttpClient.create(PoemService.class).queryUserIntegral()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<UserIntegralInfo>() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The loading view is hidden once the request is answered.
                        hideLoading();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);

                        showDefaultLoadError(binding.layoutViewStub.dataErrorView, "");
                        LogUtil.e(TAG, "query_level_info onFailure: " + msg);
                    }

                    @Override
                    public void onSuccess(UserIntegralInfo model) {
                        super.onSuccess(model);
                        // Any error view left from an earlier failure is hidden before the new
                        // data is shown.
                        hideLoadError();

                        // data is replaced before refreshUi, which reads it.
                        data = model.getData();
                        refreshUi();
                    }
                });
    }

    /**
     * 请求签到
     */
    public final void requestSignIn() {
        // 未登录时获取一次积分信息
        if (!isLoggedIn()) {
            // Without login no sign-in is sent, but the points query still runs, so its onFinish
            // clears the loading view and the page is filled.
            loadIntegralInfo();
            return;
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        // imei，唯一识别码
        paramMap.put("imei", DeviceUtils.getCachedAndroidId(appContext, 1));
        // kind，1平板，0手机
        paramMap.put("kind", String.valueOf(DeviceUtils.isTablet(appContext)? 1:0));

        // Uses the same threading and lifecycle binding as loadIntegralInfo.
        HttpClient.create(PoemService.class).signIn(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<UserTaskInfo>() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The integral query starts once the sign-in is answered, so the loaded
                        // score counts this sign-in.
                        loadIntegralInfo();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // On failure only a log is written; the sign-in flag stays unset, so the
                        // next visit tries sign-in again.
                        LogUtil.e(TAG, "singIn onFailure: " + msg + ",code=" + code);
                    }

                    @Override
                    public void onSuccess(UserTaskInfo model) {
                        super.onSuccess(model);
                        // 签到成功
                        LogUtil.d(TAG, model.toString());
                        // 记录本地存储积分
                        MMKV meTb = MMKV.mmkvWithID("user_tb");
                        meTb.encode("USER_G", model.getData().getIntegral());
                        // Setting the flag makes later opens of this page skip sign-in and go
                        // straight to loadIntegralInfo.
                        meTb.encode("user_sign_in_flag", true);

                        // 通知刷新积分
                        InfoBean user = new InfoBean();
                        // This event carries the user id and the score returned by sign-in.
                        user.setSummary(getUserId());
                        user.setPageCount(model.getData().getIntegral());
                        EventBus.getDefault().post(user);

                        // The notice dialog appears only on success, while the points list still
                        // refreshes through onFinish in either case.
                        TipDialogFragment
                                .newInstance()
                                .setTitle(getString(R.string.warm_notice))
                                .setMessage(getString(R.string.sign_auto_notice))
                                .setSureText(getString(R.string.com_sure))
                                .show(getSupportFragmentManager(), TAG);
                    }
                });
    }
}
