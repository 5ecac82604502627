/*
 * Lists items that can be bought with points and redeems them. onCreate inflates the binding and
 * calls initView. initView wires the adapter, pull-to-refresh with load-more off and the click
 * listener on each row's exchange button, then starts a refresh, which reaches loadExchangeList
 * through refreshListener. A successful load fills the adapter and ends the refresh. A failed load
 * ends it as failed and shows either the no-data or the error view. Tapping exchange checks login
 * and the locally stored balance, then asks for confirmation in a dialog before exchangeGift sends
 * the redeem request.
 */
package com.galdevex.poem.mine.ui.person;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.IntegralExchangeInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityRedeemCenterBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.AlertDialog2;
import unnamed.DebouncedClickListener;
import unnamed.ExchangeAdapter;
import unnamed.HttpClient;
import unnamed.Logger;
import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.SpannableBuilder;
import unnamed.ToastUtils;

@Route(group = "mine", path = "/mine/RedeemCenterActivity")
public class RedeemCenterActivity extends BaseActivity {

    public MineActivityRedeemCenterBinding binding;
    public ExchangeAdapter adapter;

    /**
     * Registered in initView only for R.id.tv_exchange. It looks up the row's item by adapter
     * position and ignores the tap when that position yields no item.
     */
    public final BaseQuickAdapter.OnItemChildClickListener<IntegralExchangeInfo.DataBean.ExchangeBean> exchangeClickListener = new BaseQuickAdapter.OnItemChildClickListener<IntegralExchangeInfo.DataBean.ExchangeBean>() {

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<IntegralExchangeInfo.DataBean.ExchangeBean, ?> adapter,
                           @NonNull View view, int position) {
            IntegralExchangeInfo.DataBean.ExchangeBean model = adapter.getItem(position);
            if (model == null) return;
            // The login check comes before the balance check, so a logged-out user sees the login
            // tip rather than a points message.
            if (!isLoggedIn()) {
                showLoginTip();
                return;
            }
            if (view.getId() == R.id.tv_exchange) {
                // the user's current points balance
                int user_g = MMKV.mmkvWithID("user_tb").decodeInt("USER_G", 0);
                // Compares against the absolute cost, so an item stored with points -50 costs 50.
                // With a balance of 30, the toast is shown and no dialog opens. A missing USER_G
                // key reads as 0, which rejects any item with a non-zero cost.
                if (user_g < Math.abs(model.getPoints())) {
                    ToastUtils.show(getString(R.string.com_integral_not_enough));
                    return;
                }
                // Builds the confirmation text with styled spans: the cost in the tag colour and
                // the item name in the theme colour, both in bold.
                SpannableStringBuilder message = SpannableBuilder.builder("确认花费 ")
                        .append(String.valueOf(Math.abs(model.getPoints())))
                        .setForegroundColor(ResourceHelper.getInstance().getColor(R.color.tag_text_color)).setBold()
                        .append(" 诗豆来兑换 ").append(model.getName())
                        .setForegroundColor(ResourceHelper.getInstance().getColor(R.color.theme_color)).setBold()
                        .append(" 吗？").create();
                AlertDialog2.newInstance()
                        .setIconRes(R.mipmap.ic_launcher)
                        .setTitle(getString(R.string.com_notice))
                        .setMessage(message)
                        .setSureText(getString(R.string.com_sure))
                        .setCancelText(getString(R.string.com_cancel))
                        .setInputListener(new AlertDialog2.Callback() {
                            @Override
                            public void onSureClick() {
                                // Uses the id of the item captured when the row was tapped, so it
                                // still uses that item even if the list refreshes while the dialog
                                // is open.
                                exchangeGift(model.getId());
                            }
                        })
                        .showDialog(getSupportFragmentManager(), "redeemCenterActivity");
            }
        }
    };

    public final DebouncedClickListener backClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            if (view.getId() == R.id.iv_head_back) {
                finish();
            }
        }
    };

    /**
     * Sends the redeem request only after the dialog's confirm button is pressed. It is bound to
     * the activity's destroy event, like the loads.
     */
    public final void exchangeGift(int id) {
        HttpClient.create(PoemService.class).exchangeIntegralGift(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        Logger.e("redeemCenterActivity", "exchangeGift onFailure: "
                                + errorMsg);
                    }

                    @Override
                    public void onSuccess(SimpleInfo data) {
                        super.onSuccess(data);
                        // On success this callback only shows a toast. It neither reloads the list
                        // nor changes the USER_G balance read by the click check.
                        ToastUtils.show(getString(R.string.mine_exchange_success));
                    }
                });
    }

    public final void initView() {
        binding.layoutHead.ivHeadBack.setOnClickListener(backClickListener);
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_redeem_center));
        adapter = new ExchangeAdapter();
        binding.layoutRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        binding.layoutRecycler.recyclerView.setHasFixedSize(true);
        binding.layoutRecycler.recyclerView.setAdapter(adapter);
        // Load-more is off, so each refresh fetches the whole list in one request.
        binding.layoutRecycler.refreshLayout.setEnableLoadMore(false);
        binding.layoutRecycler.refreshLayout.setOnRefreshListener(refreshListener);
        adapter.addOnItemChildClickListener(R.id.tv_exchange, exchangeClickListener);
        // Starts a refresh with no delay. This fires refreshListener and so performs the first
        // load, and it shows the refresh header while that load runs.
        binding.layoutRecycler.refreshLayout.autoRefresh(0);
    }

    public final void loadExchangeList() {
        HttpClient.create(PoemService.class).queryIntegralExchangeList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<IntegralExchangeInfo>() {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // Ends the refresh as failed only if one is running, so the pull state
                        // does not stay stuck after an error.
                        if (binding.layoutRecycler.refreshLayout.isRefreshing())
                            binding.layoutRecycler.refreshLayout.finishRefresh(false);
                        // 204: the server has no records to show
                        if (code == 204) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "");
                        } else {
                            showDefaultLoadError(binding.layoutViewStub.dataErrorView, "");
                        }
                        Logger.e("redeemCenterActivity", "queryExchangeList onFailure: "
                                + errorMsg);
                    }

                    @Override
                    public void onSuccess(IntegralExchangeInfo data) {
                        super.onSuccess(data);
                        // Clears both failure views, since either one may be left over from an
                        // earlier failed load.
                        hideLoadError();
                        hideLoadNoData();
                        adapter.submitList(data.getData().getExchange());
                        // Ends the pull-to-refresh animation only after the new list has been
                        // submitted.
                        binding.layoutRecycler.refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityRedeemCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * Field initialisers run when the activity object is constructed, before onCreate, so this is
     * already set when initView registers it even though it appears later in the class.
     */
    public OnRefreshListener refreshListener = layout -> onRefresh();

    /**
     * Every pull or auto refresh reloads the full exchange list.
     */
    private void onRefresh() {
        loadExchangeList();
    }
}
