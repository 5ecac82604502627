/*
 * Runs a quiz page. It fetches knowledge and questions for templateId, stores them in
 * AnswersViewModel, and feeds a ViewPager whose AnswerPagerAdapter exposes only the pages unlocked
 * so far. The header button has two modes, tracked by its selected state: a tap either confirms
 * the current answer or moves to the next question. Page selection, button clicks and
 * StudyStateEvent messages from the event bus all update that state. Each confirmation unlocks one
 * more page, and the last confirmation opens AnalysisDialog. Leaving asks for confirmation unless
 * every question is answered.
 */
package com.galdevex.poem.study.ui.answer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.StudyQuestionInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyActivityAnswersBinding;
import com.trello.rxlifecycle4.android.ActivityEvent;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.PoemService;
import unnamed.StudyAnswerFragment;
import unnamed.StudyStateEvent;
import unnamed.DialogHelper;
import unnamed.TipDialogFragment;
import unnamed.BaseEvent;
import unnamed.AlertDialog2;
import unnamed.ZoomOutPageTransformer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AnalysisDialog;
import unnamed.BasePermissionFragment;
import unnamed.HttpClient;
import unnamed.AnswersViewModel;

/**
 * 答题页面
 */

/**
 * 离开页面时，弹窗提示
 */
@Route(path = "/study/AnswersActivity", group = "study")
public class AnswersActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by the generated injector from the intent extra of the same name, and sent with the
     * knowledge query in loadQuestions.
     */
    @Autowired(name = "templateId")
    public int templateId;

    private StudyActivityAnswersBinding binding;

    private AnswersViewModel viewModel;

    /**
     * Static, so it is shared by every instance of this activity. Only onPageSelected writes and
     * reads it.
     */
    private static int currentPosition;

    /**
     * Created once in init(). Its page count, not the question total, limits how far the user can
     * swipe.
     */
    private AnswerPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置不锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = StudyActivityAnswersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Scoped to this activity, so anything requesting AnswersViewModel with this activity as
        // owner gets the same instance and state.
        viewModel = new ViewModelProvider(this).get(AnswersViewModel.class);;

        init();
    }

    private void init() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.daily_answer));
        binding.layoutHead.btPageMenu.setOnClickListener(this);
        binding.layoutHead.ivHeadBack.setOnClickListener(this);

        binding.viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        binding.viewPager.addOnPageChangeListener(pageChangeListener);

        pagerAdapter = new AnswerPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);

        loadQuestions();
    }

    /**
     * 加载知识点与题目列表
     */
    private void loadQuestions() {
        // Runs on the IO scheduler and delivers on the main thread. It is disposed on DESTROY, so
        // these callbacks never touch the views of a destroyed activity.
        HttpClient.create(PoemService.class).queryKnowledge(2, templateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(DialogHelper.attachDialog(this))
                .subscribe(new DefaultObserver<StudyQuestionInfo>() {

                    @Override
                    public void onError(int code, String msg) {
                        String tip = "";
                        // These two codes get a tip dialog whose confirm closes the page. Any
                        // other code goes to the default handling and leaves tip empty, so no
                        // dialog appears.
                        if (code == 204) {
                            tip = "未获取到相关题目，请联系客服";
                        } else if (code == 10108) {
                            tip = "今日答题已完成，明天可以再来挑战。";
                        } else {
                            super.onError(code, msg);
                        }

                        if (!TextUtils.isEmpty(tip)) {
                            TipDialogFragment.newInstance()
                                    .setTitle(tip)
                                    .setSureText(getString(R.string.com_sure))
                                    .setCallback(new TipDialogFragment.DefaultTipDialogListener() {
                                        @Override
                                        public void onConfirm() {
                                            super.onConfirm();
                                            finish();
                                        }
                                    })
                                    .showDialog(getSupportFragmentManager(), "AnswersActivity");
                        }
                    }

                    @Override
                    public void onSuccess(StudyQuestionInfo data) {
                        super.onSuccess(data);

                        hideLoadNoData();

                        viewModel.setKnowledge(data.getData().getKnowledge());
                        viewModel.setQuestions(data.getData().getQuestions());

                        // Set before any page is built, so each fragment receives the real
                        // question count.
                        pagerAdapter.setTotalQuestions(viewModel.getQuestionCount());
                        // Opens only the first page. With 5 questions, min(1, 5) gives 1; with 0
                        // questions, min(0, 0) gives 0 and the pager stays empty.
                        pagerAdapter.setPageCount(Math.min(viewModel.getQuestionCount() > 0 ? 1 : 0, viewModel.getQuestionCount()));
                        pagerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 全部答完直接退出，否则弹窗确认
     */
    private void confirmExit() {
        if (viewModel.isAllAnswered()) {
            // Disabling the back icon stops further taps from calling confirmExit again during the
            // 100 ms before finish runs.
            binding.layoutHead.ivHeadBack.setEnabled(false);
            new Handler().postDelayed(this::finish, 100);
        } else {
            AlertDialog2.newInstance()
                    .setIconRes(R.mipmap.ic_launcher)
                    .setTitle(getString(R.string.com_warm_notice))
                    .setMessage(getString(R.string.study_exit_answer_tip))
                    .setSureText(getString(R.string.com_close))
                    .setCancelText(getString(R.string.continue_answer))
                    .setInputListener(new AlertDialog2.Callback() {
                        @Override
                        public void onSureClick() {
                            binding.layoutHead.ivHeadBack.setEnabled(false);
                            new Handler().postDelayed(() -> closePage(), 100);
                        }

                        private void closePage() {
                            finish();
                        }
                    })
                    .showDialog(getSupportFragmentManager(), "AnswersActivity");
        }
    }

    @Override
    public void onClick(View v) {
        // The menu button's selected flag records its mode. When selected, the current page is
        // confirmed and a tap moves on; when unselected, a tap confirms the current answer.
        if (v.getId() == R.id.iv_head_back) {
            confirmExit();
        } else if (v.getId() == R.id.bt_page_menu) {
            if (binding.layoutHead.btPageMenu.isSelected()) {
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true);
            } else {
                int position = binding.viewPager.getCurrentItem();
                // Posts a type-3 state event for the current page. This activity itself handles
                // only types 1 and 2.
                EventBus.getDefault().post(new StudyStateEvent(position, 3));

                // Unlocks the next page. At position 2 with 5 questions, min(4, 5) gives 4 pages;
                // at the last position 4, min(6, 5) stays 5.
                pagerAdapter.setPageCount(Math.min(position + 2, viewModel.getQuestionCount()));
                pagerAdapter.notifyDataSetChanged();

                // If more questions remain, the button switches to next-question mode. On the last
                // question it disappears and the analysis dialog opens instead.
                if (binding.viewPager.getCurrentItem() < viewModel.getQuestionCount() - 1) {
                    binding.layoutHead.btPageMenu.setText(getString(R.string.study_next_question));
                    binding.layoutHead.btPageMenu.setSelected(true);
                } else {
                    binding.layoutHead.btPageMenu.setVisibility(View.GONE);

                    AnalysisDialog.newInstance()
                            .show(getSupportFragmentManager(), "AnswersActivity");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);

        // The position comes from the event, not the current page. Type 1 shows the button,
        // labelled next if that question is answered and confirm otherwise. Type 2 hides it, and
        // other types are ignored.
        if (event instanceof StudyStateEvent) {
            int position = ((StudyStateEvent) event).getSite();
            int action = ((StudyStateEvent) event).getType();
            if (action == 1) {
                if (viewModel.isAnswered(position)) {
                    binding.layoutHead.btPageMenu.setSelected(true);
                    binding.layoutHead.btPageMenu.setVisibility(View.VISIBLE);
                    binding.layoutHead.btPageMenu.setText(getString(R.string.study_next_question));
                } else {
                    binding.layoutHead.btPageMenu.setSelected(false);
                    binding.layoutHead.btPageMenu.setVisibility(View.VISIBLE);
                    binding.layoutHead.btPageMenu.setText(getString(R.string.com_sure));
                }
            } else if (action == 2) {
                binding.layoutHead.btPageMenu.setVisibility(View.GONE);
            }
        }
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            // An answered page offers next unless it is the last. The last answered page and any
            // unanswered page hide the button, so an unanswered page shows confirm only after a
            // type-1 event arrives.
            if (viewModel.isAnswered(position)) {
                if (currentPosition < viewModel.getQuestionCount() - 1) {
                    binding.layoutHead.btPageMenu.setVisibility(View.VISIBLE);
                    binding.layoutHead.btPageMenu.setText(getString(R.string.study_next_question));
                    binding.layoutHead.btPageMenu.setSelected(true);
                } else {
                    binding.layoutHead.btPageMenu.setSelected(false);
                    binding.layoutHead.btPageMenu.setVisibility(View.GONE);
                }
            } else {
                binding.layoutHead.btPageMenu.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Back presses go through the same exit check as the header back icon instead of closing
        // at once.
        confirmExit();
    }

    /**
     * Caches live fragments in a SparseArray keyed by position. Entries are added in
     * instantiateItem and dropped in destroyItem, so getItem can hand back an existing fragment.
     */
    public static class AnswerPagerAdapter extends FragmentStatePagerAdapter {

        private final SparseArray<Fragment> fragments = new SparseArray<>();

        private int totalQuestions;

        private int pageCount;

        public AnswerPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The cast requires every page fragment to be a BasePermissionFragment; any other type
            // throws ClassCastException.
            BasePermissionFragment fragment = (BasePermissionFragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public @NonNull
        Fragment getItem(int position) {
            // Reuses the cached fragment for the position when there is one. Otherwise it builds a
            // StudyAnswerFragment from the position and totalQuestions, which is 0 until
            // setTotalQuestions runs.
            return getFragment(position) == null ? StudyAnswerFragment.newInstance(position, totalQuestions) : getFragment(position);
        }

        Fragment getFragment(int key) {
            return fragments.get(key);
        }

        @Override
        public int getCount() {
            // Returns the unlocked count, which the activity raises from 1 toward the total. Each
            // change takes effect only after notifyDataSetChanged.
            return pageCount;
        }

        void setTotalQuestions(int totalQuestions) {
            this.totalQuestions = totalQuestions;
        }

        void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }
    }
}
