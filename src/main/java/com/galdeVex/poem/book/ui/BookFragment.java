/*
 * Hosts a two-page pager, with the theme page first and the poet page second, under two tab labels
 * and a search icon. onCreateView inflates the binding, wires the pager and then the click
 * listeners. selectTab keeps the labels' selected state in step with the pager, and it is reached
 * from label clicks, from swipes through the page listener, and once at startup with initialIndex.
 * The inner adapter keeps a position-to-fragment map of the pages it has instantiated and drops
 * entries when pages are destroyed.
 */
package com.galdevex.poem.book.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.poem.book.R;
import com.galdevex.poem.book.databinding.BookFragmentMainBinding;

import unnamed.BasePermissionFragment;
import unnamed.BookThemeFragment;
import unnamed.DebouncedClickListener;
import unnamed.PoetFragment;

@Route(path = "/book/BooKFragment", group = "book")
public class BookFragment extends BasePermissionFragment {

    /**
     * Holds the inflated views only between onCreateView and onDestroyView; every method below
     * reads it, so none of them may run outside that window.
     */
    public BookFragmentMainBinding binding;

    /**
     * Filled from the route argument "index" when injected; an int field stays 0 otherwise, which
     * opens the theme page.
     */
    @Autowired(name = "index")
    public int initialIndex;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
             @Nullable Bundle savedInstanceState) {
        this.binding = BookFragmentMainBinding.inflate(inflater, container, false);
        setupViewPager();
        setupClickListeners();
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding lets the view hierarchy be collected while the fragment itself
        // lives on; the next onCreateView inflates a fresh one.
        this.binding = null;
    }


    public final void setupClickListeners() {
        binding.tvTheme.setOnClickListener(clickListener);
        binding.tvPoet.setOnClickListener(clickListener);
        binding.ivSearch.setOnClickListener(clickListener);
    }


    public final void setupViewPager() {
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        binding.viewPager.setAdapter(new BookPagerAdapter(getChildFragmentManager()));
        // Runs after setAdapter so the pager already has its two pages when it is moved to the
        // starting one.
        selectTab(initialIndex);
    }
    /**
     * Accepts only 0 or 1; any other index changes neither the labels nor the page. Both branches
     * set the label states before moving the pager.
     */
    public final void selectTab(int index) {
        if (index == 0) {
            binding.tvTheme.setSelected(true);
            binding.tvPoet.setSelected(false);
            binding.viewPager.setCurrentItem(0);
        }else if (index == 1) {
            binding.tvTheme.setSelected(false);
            binding.tvPoet.setSelected(true);
            binding.viewPager.setCurrentItem(1);
        }

    }

    /**
     * Initialised as a field, so it exists before onCreateView hands it to the three views.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(@NonNull View v) {
            final int id = v.getId();
            if (id == R.id.tv_theme) {
                selectTab(0);
            }else if(id == R.id.tv_poet) {
                selectTab(1);
            }else if(id == R.id.iv_search) {
                // Opens the search screen through ARouter with FLAG_ACTIVITY_CLEAR_TOP instead of
                // switching a page.
                ARouter.getInstance().build("/app/SearchActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
            }
        }
    };

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the labels in step when the user swipes; position is 0 or 1 because the
            // adapter reports two pages.
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public class BookPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Maps a pager position to the fragment instantiateItem returned for it, so getItem can
         * hand back a live page instead of making a new one.
         */
        public final SparseArray<Fragment> fragmentCache = new SparseArray<>();

        public BookPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing the entry here keeps the map limited to pages the pager has not destroyed.
            fragmentCache.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 yields the theme page and every other position the poet page, reusing a
            // cached fragment when one is stored.
            if (position == 0) {
                return getCachedFragment(position) == null ? BookThemeFragment.newInstance() : getCachedFragment(position);
            }else {
                return getCachedFragment(position) == null ? PoetFragment.newInstance() : getCachedFragment(position);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The cast requires both page fragments to extend BasePermissionFragment; whether the
            // base class returns an existing fragment or one from getItem, it is recorded under
            // its position.
            final BasePermissionFragment fragment = (BasePermissionFragment) super.instantiateItem(container, position);
            fragmentCache.put(position, fragment);
            return fragment;
        }

        public Fragment getCachedFragment(int position) {
            return fragmentCache.get(position);
        }
    }
}
