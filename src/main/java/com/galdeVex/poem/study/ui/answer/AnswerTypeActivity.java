/*
 * Shows answer categories in a two-column staggered grid, fetched from PoemService. Tapping a
 * category opens AnswersActivity with its id and title. The header back button closes the screen,
 * and the menu button opens the answer history. onCreate calls init and then bindListeners, so the
 * adapter exists before bindListeners starts the first load and before any response or tap can use
 * it. If a ReloadEvent with state 2 arrives while the list is still empty, the categories are
 * fetched again.
 */
package com.galdevex.poem.study.ui.answer;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.StudyKindInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.study.databinding.StudyActivityAnswerTypeBinding;
import com.trello.rxlifecycle4.android.ActivityEvent;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ReloadEvent;
import unnamed.OO008O880;
import com.galdevex.poem.study.R;
import unnamed.OnItemClickListener;
import unnamed.QuickAdapter;
import unnamed.DrawableHelper;
import unnamed.BaseEvent;
import unnamed.HttpClient;
import unnamed.PoemService;
import unnamed.LoadingTransformer;
import unnamed.KindAdapter;

/**
 * <pre>
 *     desc  : 答题分类
 * </pre>
 */
@Route(group = "study", path = "/study/AnswerTypeActivity")
public class AnswerTypeActivity extends BaseActivity implements View.OnClickListener {

    public StudyActivityAnswerTypeBinding binding;
    public KindAdapter kindAdapter;

    /**
     * Looks up the item at the tapped position. A null item is ignored. Otherwise the item's id is
     * sent as "templateId" and its title as "kindName".
     */
    public OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(QuickAdapter adapter, View view, int position) {
            StudyKindInfo.DataBean kindInfo = kindAdapter.getItem(position);
            if (kindInfo != null) {
                ARouter.getInstance().build("/study/AnswersActivity")
                        .withInt("templateId", kindInfo.getId())
                        .withString("kindName", kindInfo.getTitle()).navigation();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar colour is set before super.onCreate, so the window already has it when
        // the base activity sets itself up.
        getWindow().setStatusBarColor(getResources().getColor(R.color.b_purple));
        super.onCreate(savedInstanceState);
        binding = StudyActivityAnswerTypeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        init();
        bindListeners();
    }

    /**
     * Styles the header white: back arrow, title, and a visible history icon in the menu slot. It
     * then attaches a new adapter to the grid.
     */
    public final void init(){
        binding.layoutHead.ivHeadBack.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        binding.layoutHead.tvPageTitle.setTextColor(getResources().getColor(R.color.white));
        binding.layoutHead.tvPageTitle.setText(R.string.study_app_name);
        Drawable historyIcon = DrawableHelper.getInstance().getDrawable(R.drawable.ic_history);
        binding.layoutHead.ivPageMenu.setImageDrawable(historyIcon);
        binding.layoutHead.ivPageMenu.setVisibility(View.VISIBLE);
        binding.layoutHead.ivPageMenu.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        kindAdapter = new KindAdapter();
        binding.recyclerView.setHasFixedSize(true);
        // Two spans laid out vertically give two columns. Each item's height comes from its own
        // content.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2
                , StaggeredGridLayoutManager.VERTICAL));
        kindAdapter.bindToRecyclerView(binding.recyclerView);
    }

    public final void bindListeners(){
        binding.layoutHead.ivHeadBack.setOnClickListener(this);
        binding.layoutHead.ivPageMenu.setOnClickListener(this);
        binding.recyclerView.addOnItemTouchListener(itemClickListener);
        loadKinds();
    }

    public final void loadKinds(){
        // The request runs on the io scheduler and its callbacks run on the main thread.
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so later
        // callbacks don't touch views that are gone. LoadingTransformer is given this activity.
        HttpClient.create(PoemService.class).getKinds()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(LoadingTransformer.create(this))
                .subscribe(new DefaultObserver<StudyKindInfo>() {
                    @Override
                    public void onSuccess(StudyKindInfo studyKindInfo) {
                        super.onSuccess(studyKindInfo);
                        // On success the no-data panel is hidden and the adapter's list is
                        // replaced with the response data.
                        binding.RLNoData.setVisibility(View.GONE);
                        kindAdapter.setData(studyKindInfo.getData());
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure only the no-data panel is shown. Any categories loaded
                        // earlier stay in the adapter.
                        binding.RLNoData.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id. Ids other than the back and menu buttons do nothing.
        int viewId = v.getId();
        if(viewId == R.id.iv_head_back){
            finish();
        } else if(viewId == R.id.iv_page_menu){
            ARouter.getInstance().build("/study/AnswerHistoryActivity").navigation();
        }
    }

    @OO008O880(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        // The base class handles the event first. Here, only a ReloadEvent whose state is 2 goes
        // on to reloadIfEmpty.
        super.onMessageEvent(event);
        if(event instanceof ReloadEvent){
            ReloadEvent reloadEvent = (ReloadEvent) event;
            if(reloadEvent.getState() == 2) {
                reloadIfEmpty(reloadEvent.getType(), reloadEvent.getState());
            }
        }
    }

    // Reloads the kinds only when the list is still empty
    public final void reloadIfEmpty(int type, int state){
        // With state 2, an adapter holding 0 items triggers loadKinds, while one holding 5 items
        // is left as it is. Any other state does nothing.
        if(state == 2 && kindAdapter.getData().size() == 0){
            loadKinds();
        }
    }
}
