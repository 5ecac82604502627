/*
 * Hosts the literature screens in a Navigation component container and keeps a shared header in
 * step with the current destination. setupHead wires the header views to one debounced listener,
 * registers a destination listener and then sets the graph. On the list destination the header
 * shows an add icon and back finishes the activity. On the create destination it shows a confirm
 * text and back navigates up.
 */
package com.galdevex.poem.mine.ui.literature;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityLiteratureBinding;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BackPressHelper;
import unnamed.BaseEvent;
import unnamed.DebouncedClickListener;
import unnamed.IndexHolder2;
import unnamed.ResourceHelper;

/**
 *
 * <p>
 * Description: 我的文学创作宿主
 */
@Route(group = "mine", path = "/mine/LiteratureActivity")
public class LiteratureActivity extends BaseActivity {

    public MineActivityLiteratureBinding binding;

    public NavController navController;

    /**
     * Written only by updateHeadForDestination and read by navigateBackOrFinish to choose between
     * finishing the activity and navigating up.
     */
    public int pageMode = 0; // 0 列表模式，1 创建模式

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityLiteratureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupHead();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent message) {
        super.onMessageEvent(message);

        if (message instanceof IndexHolder2) {
            int index = ((IndexHolder2) message).index;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onBackPressed() {
        // When BackPressHelper does not consume back, navigateBackOrFinish decides by pageMode
        // instead of using the default handling.
        if (!BackPressHelper.handleBack(this)) {
            navigateBackOrFinish();
        }
    }

    public final void setupHead() {
        binding.layoutHead.ivHeadBack.setOnClickListener(headClickListener);
        binding.layoutHead.tvPageTitle.setText(getString(R.string.mine_literature_list));

        binding.layoutHead.ivPageMenu.setVisibility(View.VISIBLE);
        Drawable drawable = ResourceHelper.getInstance().getDrawable(R.drawable.ic_add_small);
        binding.layoutHead.ivPageMenu.setImageDrawable(drawable);
        binding.layoutHead.ivPageMenu.setOnClickListener(headClickListener);
        // Both menu views start hidden, and the destination listener shows the one that matches
        // the current screen once the graph is set.
        binding.layoutHead.ivPageMenu.setVisibility(View.GONE);

        binding.layoutHead.tvPageMenu.setText(getString(R.string.com_sure));
        binding.layoutHead.tvPageMenu.setOnClickListener(headClickListener);
        binding.layoutHead.tvPageMenu.setVisibility(View.GONE);


        // NavController和Fragment监听事件
        navController = Navigation.findNavController(this, R.id.nav_fragment_content);
        // Registered before setGraph, so the start destination chosen there also reaches
        // updateHeadForDestination and the header is configured.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            updateHeadForDestination(controller, destination, arguments);
        });

        navController.setGraph(R.navigation.mine_nav_literature);
    }

    /**
     * 根据当前目的地控制 head 显示
     */
    private void updateHeadForDestination(NavController controller, NavDestination destination, Bundle arguments) {
        // Any destination other than these two leaves the header and pageMode unchanged.
        if (destination.getId() == R.id.listLiterature) {
            pageMode = 0;
            binding.layoutHead.tvPageTitle.setText(getString(R.string.mine_literature_list));
            binding.layoutHead.ivPageMenu.setVisibility(View.VISIBLE);
            binding.layoutHead.tvPageMenu.setVisibility(View.GONE);
        } else if (destination.getId() == R.id.createLiterature) {
            pageMode = 1;
            binding.layoutHead.tvPageTitle.setText(getString(R.string.mine_create_literature_list));
            if (arguments != null) {
                // A non-empty "pageTitle" argument passed to the create destination replaces the
                // default create title.
                String pageTitle = arguments.getString("pageTitle");
                if (!TextUtils.isEmpty(pageTitle)) {
                    // 如果有 title 的话，更换文字
                    binding.layoutHead.tvPageTitle.setText(pageTitle);
                }
            }

            binding.layoutHead.ivPageMenu.setVisibility(View.GONE);
            binding.layoutHead.tvPageMenu.setVisibility(View.VISIBLE);
        }
    }

    public final void navigateBackOrFinish() {
        // For example, with pageMode 1 after going from list to create, navigateUp returns to the
        // list and the listener resets pageMode to 0. finish runs only when there is nothing to go
        // up to.
        if (pageMode == 0) {
            // 列表模式
            finish();
        } else {
            // 创建模式
            if (!navController.navigateUp()) {
                finish();
            }
        }
    }

    public final DebouncedClickListener headClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();

            if (id == R.id.iv_head_back) {
                // Sends the header back arrow through the same BackPressHelper and pageMode logic
                // as the system back key.
                LiteratureActivity.this.onBackPressed();
            } else if (id == R.id.tv_page_menu) {
                // Posts an IndexHolder2 with index 1 on the default EventBus for its subscribers,
                // including this activity's onMessageEvent.
                EventBus.getDefault().post(new IndexHolder2(1));
            } else if (id == R.id.iv_page_menu) {
                // 去创建作品
                new Handler().postDelayed(this::navigateToCreate, 200);
            }
        }

        private void navigateToCreate() {
            navController.navigate(R.id.action_list_to_create);
        }
    };
}
