/*
 * Menu screen that shows six tool entries in a two-column staggered grid and opens the chosen tool
 * through ARouter. onCreate inflates the shared list layout, then initViews sets the header,
 * builds the adapter and fills it, and initListeners wires item clicks. Each entry carries a Menu
 * constant as its tag, and onMenuItemClick switches on that tag to choose a route. Four of the
 * tools first check login and show a tip instead of opening.
 */
package com.galdevex.poem.find.ui.help;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.databinding.ComLayoutListBinding;
import com.galdevex.poem.data.bean.BoxMenuInfo;
import com.galdevex.poem.data.bean.BoxMenuInfo.Menu;
import com.galdevex.poem.find.R;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebouncedClickListener;
import unnamed.GridSpaceDecoration;
import unnamed.BoxMenuAdapter;
import unnamed.ResourceHelper;

@Route(group = "find", path = "/find/TreasureBoxActivity")
public class TreasureBoxActivity extends BaseActivity {

    public ComLayoutListBinding binding;
    public BoxMenuAdapter menuAdapter;

    /**
     * Checks the clicked view's id, so only the header back button closes the screen even if this
     * listener is attached elsewhere.
     */
    public final DebouncedClickListener backClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            if (view.getId() == R.id.iv_head_back) {
                finish();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ComLayoutListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initViews must run first, because it creates menuAdapter and initListeners calls a
        // method on it.
        initViews();
        initListeners();
    }

    public final void initViews() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.treasure_box));
        binding.layoutHead.ivHeadBack.setOnClickListener(backClickListener);

        menuAdapter = new BoxMenuAdapter();
        // Two vertical columns, so the six menu entries fill three rows.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        binding.recyclerView.addItemDecoration(new GridSpaceDecoration(24,2,1));
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself when items update.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(menuAdapter);

        // Fills the adapter before the click listener is attached; this works because clicks only
        // arrive after layout.
        loadMenuItems();
    }

    /**
     * Field initializers run at construction, before onCreate, so this listener already exists
     * when initListeners reads it.
     */
    public final BaseQuickAdapter.OnItemClickListener<BoxMenuInfo> itemClickListener = (adapter, view, position) -> {
        onMenuItemClick(adapter, view, position);
    };

    public final void initListeners() {
        menuAdapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * Builds a fixed list in display order; each entry's name and tag come from the same Menu
     * constant, keeping the label and the route chosen on click in step.
     */
    public final void loadMenuItems() {
        List<BoxMenuInfo> menuList = new ArrayList<>();

        BoxMenuInfo boxMenuInfo = new BoxMenuInfo();
        boxMenuInfo.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_sticky_note));
        boxMenuInfo.setName(Menu.CI_PAI.getName());
        boxMenuInfo.setTag(Menu.CI_PAI);
        menuList.add(boxMenuInfo);

        BoxMenuInfo boxMenuInfo1 = new BoxMenuInfo();
        boxMenuInfo1.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_couplets));
        boxMenuInfo1.setName(Menu.COUPLETS.getName());
        boxMenuInfo1.setTag(Menu.COUPLETS);
        menuList.add(boxMenuInfo1);

        BoxMenuInfo boxMenuInfo2 = new BoxMenuInfo();
        boxMenuInfo2.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_print));
        boxMenuInfo2.setName(Menu.SPLICING.getName());
        boxMenuInfo2.setTag(Menu.SPLICING);
        menuList.add(boxMenuInfo2);

        BoxMenuInfo boxMenuInfo3 = new BoxMenuInfo();
        boxMenuInfo3.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_design_services));
        boxMenuInfo3.setName(Menu.METRIC_CHECK.getName());
        boxMenuInfo3.setTag(Menu.METRIC_CHECK);
        menuList.add(boxMenuInfo3);

        BoxMenuInfo boxMenuInfo4 = new BoxMenuInfo();
        boxMenuInfo4.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_code));
        boxMenuInfo4.setName(Menu.YUN_WORD.getName());
        boxMenuInfo4.setTag(Menu.YUN_WORD);
        menuList.add(boxMenuInfo4);

        BoxMenuInfo boxMenuInfo5 = new BoxMenuInfo();
        boxMenuInfo5.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_repeat));
        boxMenuInfo5.setName(Menu.CHINESE_CONVERT.getName());
        boxMenuInfo5.setTag(Menu.CHINESE_CONVERT);
        menuList.add(boxMenuInfo5);

        // submitList hands the whole list to the adapter, replacing whatever it showed before.
        menuAdapter.submitList(menuList);
    }

    private void onMenuItemClick(BaseQuickAdapter<BoxMenuInfo, ?> adapter, View view, int position) {
        BoxMenuInfo menuInfo = adapter.getItem(position);
        // getItem can return null for a position the adapter no longer holds, for example after
        // the list changes; such clicks are ignored.
        if (menuInfo == null) {
            return;
        }

        // some tools are only opened for logged-in users
        switch (menuInfo.getTag()) {
            case CI_PAI: {
                if (!isLoggedIn()) {
                    showLoginTip();
                    return;
                }
                // CLEAR_TOP brings an existing instance of the target activity to the front and
                // closes the activities above it, rather than stacking a duplicate.
                ARouter.getInstance().build("/book/CiPaiListActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
                break;
            }
            case COUPLETS: {
                if (!isLoggedIn()) {
                    showLoginTip();
                    return;
                }
                ARouter.getInstance().build("/book/CoupletsKindActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
                break;
            }
            case SPLICING: {
                if (!isLoggedIn()) {
                    showLoginTip();
                    return;
                }
                ARouter.getInstance().build("/find/SplicingPoemActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
                break;
            }
            // Metric check and Chinese conversion open without a login check, unlike the other
            // four tools.
            case METRIC_CHECK: {
                ARouter.getInstance().build("/find/CheckPoetryActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
                break;
            }
            case CHINESE_CONVERT: {
                ARouter.getInstance().build("/find/ChineseActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
                break;
            }
            case YUN_WORD: {
                if (!isLoggedIn()) {
                    showLoginTip();
                    return;
                }
                ARouter.getInstance().build("/find/YunWordActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
                break;
            }
        }
    }
}
