/*
 * Shows a quiz result dialog. It observes the knowledge record in the activity-scoped
 * AnswersViewModel, stamps it with an end time, zero income and the stored user name, and fills in
 * the count, time, percentage, mood icon and tip views. It then saves the record asynchronously
 * and, when the save reports back, posts a summary to the server. The confirm button stays
 * disabled from display until the network observer starts. Because onStart makes the dialog
 * non-cancelable, that button's dismiss is the dialog's own way to close.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.galdevex.poem.data.bean.KnowledgeInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyLayoutDialogAnswerResultAnalyzeBinding;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.HashMap;

public class AnalysisDialog extends BaseUserFragment implements View.OnClickListener {

    public StudyLayoutDialogAnswerResultAnalyzeBinding binding;

    public static AnalysisDialog newInstance(){
        return new AnalysisDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is built, so it is applied here in onCreate
        // rather than in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.MyMiddleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = StudyLayoutDialogAnswerResultAnalyzeBinding.inflate(inflater, container, false);

        // The observer is registered only after the binding is inflated, because showResult writes
        // straight into binding views.
        observeResult();
        bindListeners();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references so the inflated layout is not held after its view is gone.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The width is applied in onStart because the dialog window exists by then. For example, a
        // 1080 px wide screen gives (int) 907.2 = 907 px.
        DisplayMetrics dm = new DisplayMetrics();
        if(getDialog() != null){
            Window window = getDialog().getWindow();
            if(window != null){
                window.getWindowManager().getDefaultDisplay().getMetrics(dm);

                WindowManager.LayoutParams params = window.getAttributes();
                if(params != null){
                    params.width = (int) (dm.widthPixels * 0.84);
                    window.setAttributes(params);
                }
            }
        }
        setCancelable(false);
    }

    public final void bindListeners() {
        binding.btSure.setOnClickListener(this);
    }

    public final void observeResult() {
        // The view model is scoped to the activity, so this dialog reads the same knowledge value
        // that the answering screen set. It is observed with the fragment as lifecycle owner.
        new ViewModelProvider(requireActivity()).get(AnswersViewModel.class).getKnowledge().observe(this, this::showResult);
    }

    private void showResult(KnowledgeInfo knowledgeInfo) {
        if(knowledgeInfo == null){
            return;
        }
        // These fields are set before the record is saved and submitted, so the stored copy
        // carries the finish time and user.
        knowledgeInfo.setEnd_time(DateUtils2.getNowDateTime());
        knowledgeInfo.setIncome(0);
        knowledgeInfo.setUid(getStoredUserName());

        // Kept in a field so that onSaveComplete can submit the same record after the save
        // callback.
        this.knowledgeInfo = knowledgeInfo;

        // Elapsed time is in seconds. For example, a start of 10:00:00 and an end of 10:03:25 give
        // 205 seconds, which is passed to formatHms.
        long startTime = DateUtils2.parseToSeconds(knowledgeInfo.getStart_time());
        long endTime = DateUtils2.parseToSeconds(knowledgeInfo.getEnd_time());
        long useTime = endTime - startTime;
        String sTime = DateUtils2.formatHms(useTime);

        binding.tvRightNum.setText(String.format(getString(R.string.study_answer_right_num_), knowledgeInfo.getRight_num()));
        binding.tvUseTime.setText(String.format(getString(R.string.study_answer_use_time_), sTime));
        binding.tvNum.setText(String.format(getString(R.string.study_answer_num_), knowledgeInfo.getTotal_num()));

        // The cast makes this float division, so 7 right of 10 gives 0.7 instead of integer 0.
        float percentage = (float) knowledgeInfo.getRight_num()/knowledgeInfo.getTotal_num();
        // The comparison is strictly greater. Exactly 6 of 10 gives 0.6F, which is not above 0.6F,
        // so it shows the red bad mood.
        if(percentage > 0.6F){
            Drawable drawable = ResourceHelper.getInstance().getDrawable(R.drawable.ic_mood);
            binding.ivExpress.setImageDrawable(drawable);
            binding.ivExpress.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.b_green)));
        }else {
            Drawable drawable = ResourceHelper.getInstance().getDrawable(R.drawable.ic_mood_bad);
            binding.ivExpress.setImageDrawable(drawable);
            binding.ivExpress.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.b_red)));
        }

        // The cast truncates. For example, 2 of 3 gives 0.666… and displays as 66.
        binding.tvPercentage.setText(String.format(getString(R.string.study_answer_right_percentage_), (int) (percentage*100)));

        String tip = getTipText(percentage);
        binding.tvTip.setText(tip);

        // This stays disabled until the submit observer's onStart runs, so the user can't close
        // the dialog before the request is under way.
        binding.btSure.setEnabled(false);

        // The save callback runs onSaveComplete, which submits the record whether or not the save
        // succeeded.
        knowledgeInfo.saveAsync().listen(this::onSaveComplete);
    }
    public KnowledgeInfo knowledgeInfo;

    private void onSaveComplete(boolean success) {
        submitResult(knowledgeInfo);
    }

    public final void submitResult(KnowledgeInfo knowledgeInfo) {
        // The request body carries only these five fields of the record, keyed by the server's
        // parameter names.
        HashMap<String, Object> noteMap = new HashMap<>();
        noteMap.put("gid", knowledgeInfo.getGid());
        noteMap.put("right_num", knowledgeInfo.getRight_num());
        noteMap.put("wrong_num", knowledgeInfo.getWrong_num());
        noteMap.put("income", knowledgeInfo.getIncome());
        noteMap.put("score", knowledgeInfo.getScore());

        // The request runs on the io scheduler, and results come back on the main thread.
        // bindUntilEvent ends the subscription when the fragment is destroyed.
        HttpClient.create(PoemService.class).noteKnowledge(noteMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .compose(DialogHelper.attachDialog(requireActivity()))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();

                        // The confirm button is re-enabled here, the first time after showResult
                        // disabled it.
                        binding.btSure.setEnabled(true);
                    }
                });
    }

    /**
     * An exact 0 gives the bad tip, above 0.9 the good tip, above 0.6 the normal tip, and anything
     * else the bad tip. For example, 9 of 10 is 0.9F, not above 0.9F, so it gets the normal tip.
     */
    public final String getTipText(float percentage) {
        if(percentage == 0F){
            return getString(R.string.study_answer_bad_tip);
        }else if(percentage > 0.9F){
            return getString(R.string.study_answer_good_tip);
        }else if(percentage > 0.6F){
            return getString(R.string.study_answer_normal_tip);
        }else {
            return getString(R.string.study_answer_bad_tip);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.bt_sure){
            dismiss();
        }
    }
}
