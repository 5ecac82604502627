/*
 * Builds a discovery screen with a banner of notices, a daily-answer card, a ranking card and a
 * list of games. onCreateView inflates the binding, then initViews wires the cards, creates the
 * game adapter and starts three independent network loads. Each load runs on the IO scheduler,
 * delivers on the main thread and is disposed when the view is destroyed. The notice load fills
 * the shared notices list used by both the banner and its click handler. The template load sets
 * questionCount, templateId and dailyDone, which drive the daily-answer dialog. Daily answer, type
 * 2 banners and game items all require a login first.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.poem.data.bean.GameListInfo;
import com.galdevex.poem.data.bean.KnowledgeTemplateInfo;
import com.galdevex.poem.data.bean.StudyNoticeInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.find.R;
import com.galdevex.poem.find.databinding.FindFragmentFindBinding;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(group = "find", path = "/find/FindFragment")
public class FindFragment extends BasePermissionFragment {

    /**
     * Assigned in onCreateView; every load callback dereferences it, so it must be set before any
     * load starts.
     */
    public FindFragmentFindBinding binding;
    /**
     * The same list instance is handed to the banner's setPages and read by onBannerClick, so
     * banner positions index straight into it.
     */
    public final List<StudyNoticeInfo.DataBean> notices = new ArrayList<>();
    /**
     * Null until initViews runs; setAdapterListeners and gameItemClickListener both assume it
     * exists.
     */
    public GameAdapter adapter;

    /**
     * 每日答题需要
     */
    public int questionCount = 0;
    /**
     * Stays 0 until a template load succeeds, and is then passed to the answers screen as
     * "templateId".
     */
    public int templateId = 0;
    /**
     * Comes from the server flag but is also set to true locally on confirm, so a second tap
     * before any reload shows the completed tip.
     */
    public boolean dailyDone = false;
    /**
     * Dispatches by view id between the daily-answer card and the ranking card; any other id does
     * nothing.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.cv_daily_answer) {
                if (!isLoggedIn()) {
                    goLogin();
                    return;
                }
                if (dailyDone) {
                    TipDialogFragment.newInstance().setMessage("今日答题已完成").show(getParentFragmentManager(), "FindFragment");
                } else {
                    // Formats questionCount into the start tip with Locale.CHINA; if the template
                    // has not loaded yet, the count shown is 0.
                    AlertDialog2.newInstance().setIconRes(R.mipmap.ic_launcher).setTitle(getString(R.string.warm_notice))
                            .setMessage(String.format(Locale.CHINA, getString(R.string.dialy_answer_start_tip), questionCount))
                            .setSureText(getString(R.string.start_answer))
                            .setCancelText(getString(R.string.com_cancel))
                            .setInputListener(new AlertDialog2.Callback() {
                                @Override
                                public void onSureClick() {
                                    super.onSureClick();
                                    // Marked done before navigating, so coming back to this
                                    // fragment without a template reload blocks a second attempt.
                                    dailyDone = true;
                                    ARouter.getInstance().build("/study/AnswersActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            .withInt("templateId", templateId)
                                            .navigation();
                                }
                            })
                            .withCancelable(false)
                            .showDialog(getParentFragmentManager(), "FindFragment");
                }
            } else if (id == R.id.cv_rank) {
                ARouter.getInstance().build("/find/ASRankingListActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
            }
        }
    };
    /**
     * Dispatches on the notice type: type 0 sends the html and type 1 sends the url, both under
     * the same "webContent" key. Type 2 opens a group entrance. Other types are ignored, and a
     * position outside the current list does nothing.
     */
    public final OnItemClickListener onBannerClick = position -> {
        if (notices.size() > position) {
            StudyNoticeInfo.DataBean data = notices.get(position);
            if (data != null) {
                if (data.getType() == 0) {
                    StudyNoticeInfo.DataBean.Params params = data.getParams();
                    if (params != null && !TextUtils.isEmpty(params.getHtml())) {
                        ARouter.getInstance().build("/app/WebDisplayActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .withString("webContent", params.getHtml()).navigation();
                    }
                } else if (data.getType() == 1) {
                    StudyNoticeInfo.DataBean.Params params = data.getParams();
                    if (params != null && !TextUtils.isEmpty(params.getUrl())) {
                        ARouter.getInstance().build("/app/WebDisplayActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .withString("webContent", params.getUrl()).navigation();
                    }
                } else if (data.getType() == 2) {
                    // Only type 2 needs a login; types 0 and 1 open the web page without one.
                    if (!isLoggedIn()) {
                        goLogin();
                        return;
                    }
                    StudyNoticeInfo.DataBean.Params params = data.getParams();
                    // A group id of 0 counts as absent, so no navigation happens.
                    if (params != null && params.getGroupId() != 0) {
                        ARouter.getInstance().build("/study/EntranceActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .withInt("group_id", params.getGroupId())
                                .withString("title", data.getTitle())
                                .navigation();
                    }
                }
            }
        }
    };
    /**
     * Order is login check, then item lookup, then state check; a state of 2 shows a full-house
     * toast instead of opening the entrance.
     */
    public BaseQuickAdapter.OnItemClickListener<GameListInfo.DataBean> gameItemClickListener = (adapter, view, position) -> {
        if (!isLoggedIn()) {
            goLogin();
            return;
        }
        // The lambda parameter named adapter hides the field, so this.adapter is used to reach the
        // GameAdapter.
        GameListInfo.DataBean item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (item.getState() == 2) {
            ToastUtils.show(getString(R.string.game_full_house_warn));
        } else {
            openGameEntrance(item);
        }
    };

    /**
     * Uses the same route and extras as a type 2 banner, passing the game's id as group_id.
     */
    public final void openGameEntrance(GameListInfo.DataBean item) {
        ARouter.getInstance().build("/study/EntranceActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withInt("group_id", item.getId())
                .withString("title", item.getTitle())
                .navigation();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Uses attachToRoot false because the container attaches the returned root itself.
        binding = FindFragmentFindBinding.inflate(inflater, container, false);
        // initViews must run first because it creates the adapter that setAdapterListeners
        // registers on.
        initViews();
        setAdapterListeners();
        return binding.getRoot();
    }

    /**
     * Delivered on the main thread; an InfoBean event reloads the template so the count, id and
     * done flag refresh, while other events only reach super.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof InfoBean) {
            loadKnowledgeTemplate();
        }
    }

    public final void setAdapterListeners() {
        adapter.setOnItemClickListener(gameItemClickListener);
    }

    /**
     * Creates one BannerViewHolder per banner page, using the com_layout_banner layout as its item
     * type.
     */
    public final ViewHolderFactory bannerHolderCreator = new ViewHolderFactory() {
        @Override
        public BindingViewHolder createViewHolder(View itemView) {
            return new BannerViewHolder(itemView, getContext());
        }

        @Override
        public int getItemType() {
            return R.layout.com_layout_banner;
        }
    };

    public final void initViews() {
        binding.cvDailyAnswer.setOnClickListener(clickListener);
        binding.cvRank.setOnClickListener(clickListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setHasFixedSize(true);
        adapter = new GameAdapter();
        adapter.setAnimationEnable(true);
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn);
        binding.recyclerView.setAdapter(adapter);
        // The three loads are started back to back and may finish in any order, since each updates
        // separate state.
        loadStudyNotices();
        loadKnowledgeTemplate();
        loadGameList();
    }

    public final void loadKnowledgeTemplate() {
        HttpClient.create(PoemService.class).queryKnowledgeTemplate(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<KnowledgeTemplateInfo>() {
                    @Override
                    public void onSuccess(KnowledgeTemplateInfo data) {
                        super.onSuccess(data);
                        questionCount = data.getData().getNum();
                        templateId = data.getData().getId();
                        // Only a daily value of 1 counts as done; any other value leaves the card
                        // open for answering.
                        dailyDone = data.getData().getDaily() == 1;
                        // The knowledge section is shown only after a successful load; a failure
                        // leaves its visibility unchanged.
                        binding.llKnowledge.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                    }
                });
    }

    public final void loadGameList() {
        HttpClient.create(PoemService.class).studyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<GameListInfo>() {
                    @Override
                    public void onSuccess(GameListInfo data) {
                        super.onSuccess(data);
                        // Replaces the whole list with the server data on each successful load.
                        adapter.submitList(data.getData());
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                    }
                });
    }

    public final void loadStudyNotices() {
        // Sends "1" for tablets and "0" otherwise, passed as a string.
        HttpClient.create(PoemService.class).queryAnnouncement(String.valueOf(DeviceUtils.isTablet(requireContext()) ? 1 : 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<StudyNoticeInfo>() {
                    @Override
                    public void onSuccess(StudyNoticeInfo data) {
                        super.onSuccess(data);
                        // Cleared first so repeated loads replace the list rather than append
                        // duplicates.
                        notices.clear();
                        for (StudyNoticeInfo.DataBean item : data.getData()) {
                            // Keeps only notices that are live now: one starting yesterday and
                            // ending tomorrow is kept, while one whose end time has already passed
                            // is dropped.
                            if (DateUtils2.isPast(item.getStartTime()) && DateUtils2.isFuture(item.getEndTime())) {
                                notices.add(item);
                            }
                        }
                        binding.ivExploreBanner.setPages(bannerHolderCreator, notices)
                                .setOnItemClickListener(onBannerClick);
                        // setCanLoop(false) runs on every load, so a reload down to one notice undoes a
                        // previous multi-page setup.
                        binding.ivExploreBanner.setCanLoop(false);
                        // Indicators, setCanLoop(true) and startTurning are applied only when more than one
                        // notice remains.
                        if (notices.size() > 1) {
                            binding.ivExploreBanner.setPageIndicator(new int[]{R.drawable.iv_point_indicator, R.drawable.iv_point_indicator_focused});
                            binding.ivExploreBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                            binding.ivExploreBanner.setCanLoop(true);
                            // Turns pages every 8000 ms, which is 8 seconds.
                            binding.ivExploreBanner.startTurning(8000L);
                        }
                    }

                    // A failure leaves the previous banner pages and notices untouched.
                    @Override
                    public void onFailure(int errorCode, String msg) {
                    }
                });
    }
}
