/*
 * Runs a search screen: a text field with a suggestion dropdown, a list of past searches, and a
 * tabbed pager of result pages. Typing, buttons, the keyboard action and list taps all end in one
 * of two actions, which go through uiHandler or straight to saveAndSearch: reloading history
 * (message 1) or searching a term (message 2, checked against a word list first). A search hides
 * the history block, shows the pager, asks SearchViewModel to search, and saves or updates a
 * HistoryInfo row for the term. The keyword survives recreation through the saved state, and
 * bindListeners replays it. The view model's tab LiveData moves the pager.
 */
package com.galdeVex.poem.ui.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdeVex.poem.R;
import com.galdeVex.poem.databinding.ActivitySearchBinding;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.common.view.tablayout.TabLayout;
import com.galdevex.poem.data.bean.HistoryInfo;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.AlertDialog2;
import unnamed.BasePermissionFragment;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.HistoryAdapter;
import unnamed.HotPoemFragment;
import unnamed.KeyboardUtils;
import unnamed.ListDividerDecoration;
import unnamed.Logger;
import unnamed.ResourceHelper;
import unnamed.AuthorListFragment;
import unnamed.SearchPoetFragment;
import unnamed.SearchPoemFragment;
import unnamed.SearchViewModel;
import unnamed.SearchableListAdapter;
import unnamed.TagListFragment;
import unnamed.ToastUtils;
import unnamed.WordTrieMatcher;

@Route(path = "/app/SearchActivity", group = "app")
public class SearchActivity extends BaseActivity {
    private static final String TAG = "SearchActivity";
    /**
     * Backs the etSearch dropdown; its data is replaced with the history titles on every history
     * load, so suggestions are past search terms.
     */
    public SearchableListAdapter suggestAdapter;
    public HistoryAdapter historyAdapter;
    public ActivitySearchBinding binding;
    public SearchViewModel viewModel;
    /**
     * Loaded from R.array.tabs_discover; its length sets the tab count, the pager page count and
     * the offscreen limit.
     */
    public String[] tabTitles;
    /**
     * Last accepted or chosen term; empty means history mode. Stored under "key" on save and read
     * back in onCreate; the TextUtils.isEmpty checks treat a missing (null) value like empty.
     */
    public String keyword = "";
    /**
     * While false, clearing the field with iv_delete reloads history; saveAndSearch sets it to
     * false.
     */
    public boolean isSearching = false;
    public final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Calls saveAndSearch directly instead of posting message 2, so the chosen text is
            // searched at once.
            keyword = suggestAdapter.getEntry(position);
            saveAndSearch(keyword);
            binding.etSearch.clearFocus();
        }
    };
    public final TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Keeps the pager in step with tab taps, with a smooth scroll.
            binding.viewPager.setCurrentItem(tab.getPosition(), true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            // One listener serves four views, told apart by view id.
            int id = view.getId();
            if (id == R.id.iv_back) {
                SearchActivity.this.finish();
            } else if (id == R.id.iv_delete) {
                // setText fires the TextWatcher, which drops pending messages 1 and 2; the
                // zero-delay message 1 then runs on a later pass of the main looper.
                binding.etSearch.setText("");
                binding.ivDelete.setVisibility(View.INVISIBLE);
                if (!isSearching) {
                    uiHandler.sendEmptyMessageDelayed(1, 0);
                }
            } else if (id == R.id.tv_search) {
                startSearch();
            } else if (id == R.id.iv_delete_history) {
                // Removes every HistoryInfo row synchronously, then reloads, which empties the
                // list and suggestions and hides the history block.
                LitePal.deleteAll(HistoryInfo.class);
                loadHistory();
            }
        }
    };
    // what 1: show the search history, what 2: search for the keyword in obj
    public final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    loadHistory();
                    break;
                case 2:
                    String keyword = (String) msg.obj;
                    // The matcher is built from the raw word-list resource each time a message 2
                    // arrives, and the term is lowercased before matching.
                    WordTrieMatcher wordTrieMatcher = new WordTrieMatcher(R.raw.list_of_sensitive_words);
                    if (wordTrieMatcher.contains(keyword.toLowerCase(), WordTrieMatcher.matchType)) {
                        ToastUtils.show(getString(R.string.string_forbidden_search_words));
                        // Returning here leaves keyword and history untouched, so a blocked term
                        // is neither searched nor saved.
                        return;
                    }
                    // Assigned only after the word check passes, so the saved state holds accepted
                    // terms.
                    SearchActivity.this.keyword = keyword;
                    saveAndSearch(keyword);
                    break;
            }
        }
    };

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit cancels a pending history load or search; typing within 250 ms of pressing
            // search drops that search.
            uiHandler.removeMessages(1);
            uiHandler.removeMessages(2);
        }

        @Override
        public void afterTextChanged(Editable s) {
            String word = s.toString().trim();
            boolean hasWord = !word.isEmpty();
            // The clear icon shows only for non-blank text; INVISIBLE keeps its layout space.
            binding.ivDelete.setVisibility(hasWord ? View.VISIBLE : View.INVISIBLE);
        }
    };

    public final TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            startSearch();
        }
        // Returning false lets the editor's default handling of the action still run.
        return false;
    };

    public final BaseQuickAdapter.OnItemClickListener<HistoryInfo> historyItemClickListener = new BaseQuickAdapter.OnItemClickListener<HistoryInfo>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<HistoryInfo, ?> baseQuickAdapter, @NonNull View view, int position) {
            HistoryInfo historyInfo = baseQuickAdapter.getItem(position);
            // getItem can return null for a position outside the list; the tap is then ignored.
            if (historyInfo == null) {
                Logger.w(TAG, "onItemClick: historyInfo == null");
                return;
            }
            keyword = historyInfo.getTitle();
            // setText fires the TextWatcher, which clears queued messages; the cursor is moved to
            // the end and the dropdown that filtering may open is closed.
            binding.etSearch.setText(keyword);
            binding.etSearch.setSelection(keyword.length());
            binding.etSearch.dismissDropDown();
            saveAndSearch(keyword);
        }
    };

    public final BaseQuickAdapter.OnItemLongClickListener<HistoryInfo> historyItemLongClickListener = this::onHistoryLongClick;

    public final void startSearch() {
        // With no network the method returns before removing queued messages, so an earlier
        // pending action still runs.
        if (!NetWorkTool.isNetworkAvailable(appContext)) {
            ToastUtils.show(getString(R.string.string_no_network));
            return;
        }
        // Example: "  li bai " trims to "li bai", so history hides and message 2 carries "li bai"
        // after 250 ms; "   " trims to empty, so keyword is reset and history reloads after 250
        // ms.
        boolean hasWord = !binding.etSearch.getText().toString().trim().isEmpty();
        // Removing both kinds first leaves at most one pending action however often search is
        // pressed.
        uiHandler.removeMessages(2);
        uiHandler.removeMessages(1);
        if (hasWord) {
            binding.RLHistory.setVisibility(View.GONE);
            // The trimmed field text is what gets searched and saved.
            Message message = uiHandler.obtainMessage(2, binding.etSearch.getText().toString().trim());
            uiHandler.sendMessageDelayed(message, 250);
        } else {
            keyword = "";
            uiHandler.sendEmptyMessageDelayed(1, 250);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A restored non-empty keyword makes bindListeners refill the field and search again.
        if (savedInstanceState != null) {
            keyword = savedInstanceState.getString("key");
        }
        // init must run first: bindListeners uses historyAdapter and viewModel, which init
        // creates.
        init();
        bindListeners();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume; the keyboard opens only if keyword is still empty when it runs.
        uiHandler.postDelayed(this::showKeyboard, 500);
    }

    private void showKeyboard() {
        if (TextUtils.isEmpty(keyword)) {
            KeyboardUtils.showSoftInput(binding.etSearch, appContext);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("key", keyword);
        super.onSaveInstanceState(outState);
    }

    private boolean onHistoryLongClick(BaseQuickAdapter adapter, View view, int i) {
        // The adapter comes in untyped, so the item is cast.
        HistoryInfo historyInfo = (HistoryInfo) adapter.getItem(i);
        if (historyInfo == null) {
            Logger.w(TAG, "OnItemChildLongClickListener: historyInfo == null");
            return false;
        }
        confirmDeleteHistory(historyInfo, i);
        // True reports the long click as handled.
        return true;
    }

    public final void confirmDeleteHistory(HistoryInfo historyInfo, int pos) {
        AlertDialog2.newInstance()
               .setIconRes(R.mipmap.iv_delete_words_red)
               .setTitle(getString(R.string.title_delete_comment))
               .setMessage(getString(R.string.string_delete_history_tips))
               .setSureText(getString(R.string.string_delete))
               .setCancelText(getString(R.string.string_cancel))
               .setInputListener(new AlertDialog2.Callback() {
                   @Override
                   public void onSureClick() {
                       // Deletes every row with this title, then removes the row at pos from the
                       // adapter without a reload, and hides the block once the list is empty.
                       LitePal.deleteAll(HistoryInfo.class, "title = ?", historyInfo.getTitle());
                       historyAdapter.removeAt(pos);
                       historyAdapter.notifyDataSetChanged();
                       binding.RLHistory.setVisibility(historyAdapter.getItems().isEmpty() ? View.GONE : View.VISIBLE);
                   }
               })
               .show(getSupportFragmentManager(), TAG);
    }

    public final void loadHistory() {
        hideLoadNoData();
        binding.llViewPager.setVisibility(View.GONE);
        // Asynchronous query, newest first by time; updateHistory gets the result in the callback.
        LitePal.order("time desc").findAsync(HistoryInfo.class).listen(this::updateHistory);
    }

    private void updateHistory(List<HistoryInfo> historyInfos) {
        // A null result leaves the current list and suggestions as they are.
        if (historyInfos == null) {
            return;
        }
        // With no rows the block is hidden and the clear-all button is disabled.
        binding.RLHistory.setVisibility(historyInfos.isEmpty() ? View.GONE : View.VISIBLE);
        binding.ivDeleteHistory.setEnabled(!historyInfos.isEmpty());
        historyAdapter.submitList(historyInfos);
        List<String> data = new ArrayList<>();
        for (HistoryInfo historyInfo : historyInfos) {
            data.add(historyInfo.getTitle());
        }
        // Suggestions get the same titles in the same newest-first order.
        suggestAdapter.replaceData(data);
    }

    public final void init() {
        suggestAdapter = new SearchableListAdapter(appContext, R.layout.layout_list_item, new ArrayList<>());
        binding.etSearch.setAdapter(suggestAdapter);
        binding.recyclerHistory.setHasFixedSize(true);
        binding.recyclerHistory.setLayoutManager(new LinearLayoutManager(appContext));
        int color = ResourceHelper.getInstance().getColor(R.color.reader_divider);
        int skipMargin = getResources().getDimensionPixelSize(R.dimen.dp_36);
        binding.recyclerHistory.addItemDecoration(new ListDividerDecoration(appContext, 0, 2,
                color, skipMargin));
        historyAdapter = new HistoryAdapter();
        binding.recyclerHistory.setAdapter(historyAdapter);
        // ViewModelProvider(this) scopes the view model to this activity, so it outlives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        tabTitles = getResources().getStringArray(R.array.tabs_discover);
        // Tabs and pager adapter are cleared before rebuilding, so init starts from no tabs.
        binding.tabLayout.removeAllTabs();
        binding.viewPager.setAdapter(null);
        for (String title : tabTitles) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title));
        }
        // Limit equals the tab count, so pages are kept once created rather than torn down when
        // off screen.
        binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        binding.viewPager.setAdapter(new SearchPagerAdapter(getSupportFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    public final void saveAndSearch(String keyword) {
        // The keyboard is hidden 300 ms later.
        uiHandler.postDelayed(this::hideKeyboard, 300);
        isSearching = false;
        binding.RLHistory.setVisibility(View.GONE);
        binding.llViewPager.setVisibility(View.VISIBLE);
        viewModel.search(keyword);
        HistoryInfo historyInfo = new HistoryInfo();
        historyInfo.setTitle(keyword);
        historyInfo.setTime(System.currentTimeMillis());
        // saveOrUpdate with "title = ?" updates an existing row of the same title, refreshing its
        // time, or inserts one; a repeated term moves to the top of the time-descending list
        // instead of appearing twice. No callback is attached.
        historyInfo.saveOrUpdateAsync("title = ?", keyword)
                .listen(null);
    }

    private void hideKeyboard() {
        binding.etSearch.clearFocus();
        KeyboardUtils.hideSoftInput(appContext);
    }

    public final void bindListeners() {
        binding.ivBack.setOnClickListener(clickListener);
        binding.ivDelete.setOnClickListener(clickListener);
        binding.tvSearch.setOnClickListener(clickListener);
        binding.ivDeleteHistory.setOnClickListener(clickListener);
        binding.etSearch.addTextChangedListener(textWatcher);
        binding.etSearch.setOnEditorActionListener(editorActionListener);
        binding.etSearch.setOnItemClickListener(onItemClickListener);
        historyAdapter.setOnItemClickListener(historyItemClickListener);
        historyAdapter.setOnItemLongClickListener(historyItemLongClickListener);
        // Empty keyword: history loads after 250 ms. Otherwise the text is set before message 2 is
        // posted, because setText fires the TextWatcher, which would remove an already queued
        // message.
        if (TextUtils.isEmpty(keyword)) {
            binding.ivDelete.setVisibility(View.INVISIBLE);
            uiHandler.sendEmptyMessageDelayed(1, 250);
        } else {
            binding.ivDelete.setVisibility(View.VISIBLE);
            binding.RLHistory.setVisibility(View.GONE);
            binding.etSearch.setText(keyword);
            Message message = uiHandler.obtainMessage(2, keyword);
            uiHandler.sendMessageDelayed(message, 250);
        }
        // Observed with this activity as lifecycle owner; each emitted index moves the pager with
        // a smooth scroll.
        viewModel.getTabLiveData().observe(this, this::switchTab);
    }

    private void switchTab(Integer tabIndex) {
        binding.viewPager.setCurrentItem(tabIndex, true);
    }

    public class SearchPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Filled by instantiateItem, keyed by page position.
         */
        public final SparseArray<Fragment> fragmentCache = new SparseArray<>();

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Positions 0 to 3 map to their own fragment types and any higher position gets
         * TagListFragment; a cached fragment for that position is returned instead of a new one.
         */
        public final Fragment createFragment(int position) {
            if (position == 0) {
                return getCachedFragment(position) == null ? HotPoemFragment.newInstance() : getCachedFragment(
                        position);
            } else if (position == 1) {
                return getCachedFragment(position) == null ? SearchPoemFragment.newInstance() : getCachedFragment(
                        position);
            } else if (position == 2) {
                return getCachedFragment(position) == null ? SearchPoetFragment.newInstance() : getCachedFragment(
                        position);
            } else if (position == 3) {
                return getCachedFragment(position) == null ? AuthorListFragment.newInstance() : getCachedFragment(
                        position);
            } else {
                return getCachedFragment(position) == null ? TagListFragment.newInstance() : getCachedFragment(
                        position);
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Every page fragment must be a BasePermissionFragment, or this cast throws
            // ClassCastException.
            BasePermissionFragment fragment = (BasePermissionFragment) super.instantiateItem(container, position);
            fragmentCache.put(position, fragment);
            return fragment;
        }

        @Nullable
        public Fragment getCachedFragment(int position) {
            return fragmentCache.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // Page count follows tabTitles, so adding a title adds a page, served by
            // TagListFragment past position 3.
            return tabTitles.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

    }
}
