/*
 * Screen that shows one poem in detail. The poem id arrives in the "ancient_poemId" extra, or from
 * saved state after recreation, and is handed to the view model. init() builds the tabs and pager
 * and posts a request message to a main-looper handler. The handler runs loadPoem(), whose success
 * stores the result in the view model and posts a second message that fills the header and
 * collection state. Collecting and uncollecting write LitePal rows keyed by poem id and owner. The
 * sliding panel's state drives the title fade and arrow icon, and Back collapses an open panel
 * before closing the screen.
 */
package com.galdevex.poem.book.ui.detail;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.view.tablayout.TabLayout;
import com.galdevex.poem.book.databinding.BookActivityDetailBinding;
import com.galdevex.poem.data.bean.AncientPoemInfo;
import com.galdevex.poem.data.bean.LocalCollectionInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.List;

import org.litepal.LitePal;

import unnamed.AnnotationFragment;
import unnamed.ScrollableViewHelper;
import unnamed.TextFragment;
import unnamed.ToastUtils;
import unnamed.PopupMenuHelper;
import unnamed.ResArray;
import unnamed.ResString;
import unnamed.ResId;
import unnamed.PoemFragment;
import unnamed.AppreciationFragment;
import unnamed.PopupMenuItem;
import unnamed.ResDrawable;
import unnamed.Logger;
import unnamed.HttpClient;
import unnamed.PoemService;
import unnamed.TranslationFragment;
import unnamed.PoemDetailViewModel;
import unnamed.ViewClickListener;

@Route(group = "book", path = "/book/DetailActivity")
public class DetailActivity extends BaseActivity {

  @Autowired(name = "ancient_poemId")
  public int poemId;
  /**
   * Zero means the normal entry path; any other value disables the collection button in init().
   */
  public int fromSite = 0;

  public BookActivityDetailBinding binding;
  public PopupMenuHelper popupMenu;
  public PoemDetailViewModel viewModel;

  public AncientPoemInfo.DataBean poemData;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = BookActivityDetailBinding.inflate(LayoutInflater.from(this));
    setContentView(binding.getRoot());
    if (getIntent() != null) {
      fromSite = getIntent().getIntExtra("fromSite", 0);
    }

    // On recreation the saved values replace the injected ones, and poemId falls back to -1 when
    // absent, which the collection and errata code treats as "no poem".
    if (savedInstanceState != null) {
      poemId = savedInstanceState.getInt("poemId", -1);
      fromSite = savedInstanceState.getInt("fromSite", 0);
    }
    viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(PoemDetailViewModel.class);
    // The id is set before init(), because init() starts the request that reads poemId.
    viewModel.setPoemId(poemId);

    init();
    initListeners();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleared so that late async callbacks can detect a destroyed screen; saveCollection's
    // listener checks for null before touching views.
    binding = null;
  }

  @Override
  public void onBackPressed() {
    // Back first collapses an expanded or anchored panel and only leaves the screen when the panel
    // is already collapsed.
    if (binding.slidingLayout.getPanelState() == PanelState.EXPANDED
        || binding.slidingLayout.getPanelState() == PanelState.ANCHORED) {
      binding.slidingLayout.setPanelState(PanelState.COLLAPSED);
    } else {
      super.onBackPressed();
    }
  }

  public final void init() {

    binding.tvTitle.setSelected(true);
    binding.fabVoice.hide();
    binding.ibCollection.setVisibility(canCollect() ? View.VISIBLE : View.GONE);

    binding.ivSlidUp.setSelected(true);
    binding.ivSlidUp.setImageResource(ResDrawable.ic_arrow_up);
    String[] tabName = getResources().getStringArray(ResArray.book_poemTab);
    for (String name : tabName) {
      TabLayout.Tab tab = binding.tabLayout.newTab();
      tab.setText(name);
      binding.tabLayout.addTab(tab);
    }
    // A limit of 3 keeps all four poem tabs alive at once, so their fragments stay in the
    // adapter's cache.
    binding.viewPager.setOffscreenPageLimit(3);
    binding.viewPager.setAdapter(new DetailPagerAdapter(getSupportFragmentManager()));
    binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
    binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
    binding.tabLayout.setupWithViewPager(binding.viewPager);

    binding.ibCollection.setEnabled(fromSite == 0);

    showLoading(binding.layoutViewStub.loadingView);

    // Loading goes through the handler, so the request starts on a later main-loop turn, after
    // onCreate has finished wiring listeners.
    handler.sendEmptyMessage(BOOK_POEM_MSG_REQUEST_DATA);
    setupMoreMenu(binding.ibMore);
  }

  public final void setupMoreMenu(View view) {
    popupMenu = new PopupMenuHelper(context, view);
    PopupMenuItem menuItem = new PopupMenuItem();
    menuItem.setId(MENU_VOICE_RECITATION);
    // Recitation starts disabled in the menu.
    menuItem.setEnabled(false);
    menuItem.setTitle(getString(ResString.com_voice_recite));
    popupMenu.addItem(menuItem);

    PopupMenuItem menuItem1 = new PopupMenuItem();
    menuItem1.setId(MENU_ERROR_CORRECTION);
    menuItem1.setTitle(getString(ResString.com_errata));
    popupMenu.addItem(menuItem1);

    popupMenu.setOnItemClickListener((menuHelper, item) -> {
      switch (item.getId()) {
        case MENU_VOICE_RECITATION:// 朗读
          checkPoemContent();
          break;
        case MENU_ERROR_CORRECTION:// 纠错
          // Errata needs a real id and a loaded title; the title is still empty until the prepare
          // message has filled it.
          if (poemId == -1 || binding.poemTitle.getText().toString().trim().length() == 0) {
            Logger.w("DetailActivity", "ib_bug can not use! poemId= " + poemId);
            return;
          }
          ARouter.getInstance().build("/book/CorrectActivity")
              .withInt("ancient_poemId", poemId)
              .withString("ancient_poemTitle", binding.poemTitle.getText().toString())
              .navigation();
          break;
        default:
          break;
      }
    });
  }

  public final void initListeners() {
    binding.slidingLayout.setScrollableViewHelper(new NestedScrollHelper());
    binding.slidingLayout.Oo(new SlidingUpPanelLayout.u3007o0u3007o0() {

      @Override
      public void onPanelSlide(View panel, float slideOffset) {
        // The title stays hidden for the first half of the slide and then fades in linearly, e.g.
        // offset 0.75 gives alpha 0.5 and offset 1.0 gives alpha 1.
        if (slideOffset >= 0.5) {
          binding.tvTitle.setAlpha((slideOffset - 0.5f) * 2);
        } else {
          binding.tvTitle.setAlpha(0.0f);
        }
      }

      @Override
      public void onPanelStateChanged(View view, PanelState previousState, PanelState newState) {
        // The arrow's selected flag records "collapsed"; the iv_slidUp click handler reads it to
        // choose the next panel state.
        if (newState == PanelState.COLLAPSED) {
          binding.ivSlidUp.setSelected(true);
          binding.ivSlidUp.setImageResource(ResDrawable.ic_arrow_up);
        } else {
          binding.ivSlidUp.setSelected(false);
          binding.ivSlidUp.setImageResource(ResDrawable.ic_arrow_down);
        }
      }
    });

    // Tapping the faded area outside the panel collapses it.
    binding.slidingLayout.setFadeOnClickListener(view -> binding.slidingLayout.setPanelState(PanelState.COLLAPSED));

    binding.ivBack.setOnClickListener(clickListener);
    binding.ibMore.setOnClickListener(clickListener);
    binding.ibShare.setOnClickListener(clickListener);
    binding.ibListen.setOnClickListener(clickListener);
    binding.fabVoice.setOnClickListener(clickListener);
    binding.ibCollection.setOnClickListener(clickListener);
    binding.ivSlidUp.setOnClickListener(clickListener);

  }

  private final static int BOOK_POEM_MSG_REQUEST_DATA = 0x1;
  private final static int BOOK_POEM_MSG_PREPARE_DATA = 0x2;

  private final static int MENU_VOICE_RECITATION = 1;
  private final static int MENU_ERROR_CORRECTION = 2;

  public final Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        // The first message starts the network request; the second is sent from its success
        // callback once the data is in the view model.
        case BOOK_POEM_MSG_REQUEST_DATA:
          loadPoem();
          break;
        case BOOK_POEM_MSG_PREPARE_DATA:
          // The poem is read back from the view model's LiveData rather than passed in the
          // message; if it is null the header keeps its text but the collection state, content and
          // menu are still refreshed.
          poemData = viewModel.getPoemLiveData().getValue();
          if (poemData != null) {
            binding.tvTitle.setText(poemData.getTitle());
            binding.poemTitle.setText(poemData.getTitle());
            binding.poemFrom.setText(String.format(getString(ResString.com_point_link), poemData.getDynasty(), poemData.getPoetName()));
            binding.poemContent.setText(poemData.getContent());
          }
          binding.ibCollection.setSelected(queryCollected());
          updateContent();
          updateMenu();
          break;
      }
    }
  };
  public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
      binding.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
      binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }
  };

  public final void loadPoem() {
    // The request runs on the IO scheduler, results come back on the main thread, and the
    // subscription is tied to the DESTROY event so no callback arrives after the screen is gone.
    HttpClient.create(PoemService.class)
        .getPoemDetail(poemId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new DefaultObserver<AncientPoemInfo>() {
          @Override
          public void onSuccess(AncientPoemInfo ancientPoemInfo) {
            super.onSuccess(ancientPoemInfo);
            Logger.d("DetailActivity", ancientPoemInfo.toString());
            viewModel.postPoemData(ancientPoemInfo.getData());
            handler.sendEmptyMessage(BOOK_POEM_MSG_PREPARE_DATA);
          }

          @Override
          public void onFailure(int code, String msg) {
            // On failure, More, Share and Listen are disabled and the stub shows a no-data
            // message.
            binding.ibMore.setEnabled(false);
            binding.ibShare.setEnabled(false);
            binding.ibListen.setEnabled(false);
            showStubText(binding.layoutViewStub.noDataView, "未查询到相关诗词");
          }

          @Override
          public void onFinish() {
            // Runs after success or failure, so the menu is refreshed in both cases.
            super.onFinish();
            updateMenu();
          }
        });
  }

  public final void startListening() {
  }

  public final void removeCollectionRecord() {
    if (poemId == -1) {
      return;
    }
    // Deletes every row for this poem and owner and returns the number removed.
    int deleteRecordNum = LitePal.deleteAll(LocalCollectionInfo.class, "poemid=? and owner=?", poemId + "", getOwner());
    Logger.i("DetailActivity", "toAbandon: num: " + deleteRecordNum);
    // The button only turns off when exactly one row was removed; with two duplicate rows,
    // deleteRecordNum is 2, the button stays selected and no toast is shown.
    binding.ibCollection.setSelected(deleteRecordNum != 1);
    if (deleteRecordNum == 1) {
      ToastUtils.show(getString(ResString.com_cancel_collection));
    }
  }
  public final void saveCollection() {
    // Saving needs both the loaded poem and a valid id; note that the stored id comes from
    // poemData, not from the poemId field.
    if (poemData == null) {
      return;
    }
    if (poemId == -1) {
      return;
    }
    LocalCollectionInfo info = new LocalCollectionInfo();
    info.setOwner(getOwner());
    info.setPoemId(poemData.getId());
    info.setDigest(poemData.getDigest());
    info.setSaveDate(System.currentTimeMillis());
    info.setDynasty(poemData.getDynasty());
    info.setPoetName(poemData.getPoetName());
    info.setTheme(poemData.getTheme());
    info.setTitle(poemData.getTitle());
    // The save is asynchronous, so the listener can fire after onDestroy; hence the null check on
    // binding.
    info.saveAsync().listen(isSuccess -> {
      ToastUtils.show(getString(isSuccess ? ResString.com_collection_success : ResString.com_collection_fail));
      if (binding != null) {
        binding.ibCollection.setSelected(isSuccess);
      }
    });
  }

  /**
   * Returns false for the -1 id without querying; otherwise true if any row returned by the
   * poem-and-owner filter carries this id, and false for an empty result.
   */
  public final boolean queryCollected() {
    if (poemId == -1) {
      return false;
    }
    List<LocalCollectionInfo> dataList = LitePal.where("poemid=? and owner=?", poemId + "", getOwner()).find(LocalCollectionInfo.class);

    for (LocalCollectionInfo info : dataList) {
      if (info.getPoemId() == poemId) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  public final void checkPoemContent() {
    if (poemData == null) {
      return;
    }
    StringBuilder builder = new StringBuilder();
    // Joins title, dynasty, poet and content with " 。 " separators into one string.
    builder.append(poemData.getTitle())
        .append(" 。 ")
        .append(poemData.getDynasty())
        .append(" 。 ")
        .append(poemData.getPoetName())
        .append(" 。 ")
        .append(poemData.getContent());
    if (TextUtils.isEmpty(builder.toString())) {
      return;
    }
  }

  public final ViewClickListener clickListener = new ViewClickListener() {
    @Override
    public void onViewClick(View view) {
      int viewId = view.getId();
      if (viewId == ResId.iv_back) {
        DetailActivity.this.finish();
      } else if (viewId == ResId.ib_more) {
        popupMenu.show();
      } else if (viewId == ResId.ib_share) {
        if (poemData == null) {
          ToastUtils.show(getString(ResString.com_request_fail));
          return;
        }
        ARouter.getInstance().build("/book/LongCreatePicShareActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withSerializable("ancientPoem", poemData)
                .navigation();
      } else if (viewId == ResId.ib_listen) {
        startListening();
      } else if (viewId == ResId.ib_collection) {
        // Every tap asks the database whether this poem is collected, then saves or removes
        // accordingly, so the button toggles against stored state rather than against its own
        // selected flag.
        if (!queryCollected()) {
          saveCollection();
        } else {
          removeCollectionRecord();
        }
      } else if (viewId == ResId.iv_slidUp) {
        // Selected means the panel is collapsed, as set in onPanelStateChanged, so a tap expands
        // it; otherwise a tap collapses it.
        if (binding.ivSlidUp.isSelected()) {
          binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        } else {
          binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
      } else if (viewId == ResId.fab_voice) {
        binding.fabVoice.hide();
      }
    }
  };

  /*=================================================inner class================================================*/
  public class DetailPagerAdapter extends FragmentStatePagerAdapter {

    public String[] titles;
    /**
     * Filled by instantiateItem and keyed by position, so getItem can hand back a fragment that
     * already exists instead of creating a new one.
     */
    public final SparseArray<Fragment> fragments = new SparseArray<>();
    public DetailPagerAdapter(@NonNull FragmentManager fm) {
      super(fm);
      titles = getResources().getStringArray(ResArray.book_poemTab);
    }

    public Fragment getCachedFragment(int position) {
      return fragments.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container,
                            int position, @NonNull Object object) {
      super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
      return titles.length;
    }

    @Override
    public Fragment getItem(int position) {

      // Positions 0 to 3 map to text, annotation, translation and appreciation; any further
      // position gets an empty Fragment.
      if (position == 0) {
        return getCachedFragment(position) == null ? TextFragment.newInstance() : getCachedFragment(position);
      } else if (position == 1) {
        return getCachedFragment(position) == null ? AnnotationFragment.newInstance() : getCachedFragment(position);
      } else if (position == 2) {
        return getCachedFragment(position) == null ? TranslationFragment.newInstance() : getCachedFragment(position);
      } else if (position == 3) {
        return getCachedFragment(position) == null ? AppreciationFragment.newInstance() : getCachedFragment(position);
      } else {
        return new Fragment();
      }
    }

    @Override
    public @NonNull
    Object instantiateItem(@NonNull ViewGroup container, int position) {
      // The fragment the base class creates or restores is cast to PoemFragment and cached under
      // its position.
      PoemFragment fragment = (PoemFragment) super.instantiateItem(container, position);
      fragments.put(position, fragment);
      return fragment;
    }

    @Override
    public @Nullable
    CharSequence getPageTitle(int position) {
      return titles[position];
    }
  }

  /**
   * Tells the sliding panel how far the nested scroll view has scrolled, so the panel and the
   * inner content share drag gestures.
   */
  public class NestedScrollHelper extends ScrollableViewHelper {

    @Override
    public int getScrollableViewScrollPosition(View panel, boolean panelShown) {
      // With the panel shown this is the distance scrolled from the top; otherwise it is the
      // distance left to the content's bottom, e.g. child bottom 1500, height 800 and scrollY 200
      // give 500.
      if (panelShown) {
        return binding.nestedSV.getScrollY();
      } else {
        FrameLayout scrollView = binding.nestedSV;
        View view = scrollView.getChildAt(0);
        int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
            .getScrollY()));
        return diff;
      }
    }
  }


  @Override
  public void onSaveInstanceState(Bundle outState) {
    // These keys are the ones onCreate reads back when savedInstanceState is not null.
    outState.putInt("poemId", poemId);
    outState.putInt("fromSite", fromSite);
    super.onSaveInstanceState(outState);
  }

}
