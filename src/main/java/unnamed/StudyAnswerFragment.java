/*
 * Displays one question of a study test and grades it. onCreateView fetches the view model shared
 * with the activity, and initPage then observes the question list. When the list arrives,
 * loadQuestion takes the entry at index site, and setupQuestionType builds the input widget for
 * that question's type. If an answer was saved earlier, showAnswerResult replays it. While the
 * user works, the widget listeners post state events for this page. A type-3 event grades
 * whichever widget field is set, updates the shared count and score, and saves the question with
 * its answer.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.galdevex.common.view.ChoiceButton;
import com.galdevex.common.view.ChoiceButtonGroup;
import com.galdevex.common.view.GongGeEditText;
import com.galdevex.poem.data.bean.QuestionInfo;
import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyFragmentAnswerBinding;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one question of a study test. State events posted for this page carry
 * 1 once an answer has been entered and 2 once it has been cleared; an incoming
 * event with type 3 for this page grades the current answer.
 */
public class StudyAnswerFragment extends BasePermissionFragment implements View.OnClickListener {

    /**
     * Set in onCreateView. Every setup and display method reads it, so none may run before the
     * view is inflated.
     */
    public StudyFragmentAnswerBinding binding;
    /**
     * Shared by both grid question types (5 and 6). It is assigned only by setupJiuGongGe or
     * setupShiErGongGe, and it is null for every other type.
     */
    public GongGeEditText gongGeInput;
    /**
     * site is the zero-based index of this page's question in the shared list, and it is also the
     * key that incoming events must match. Both fields fall back to -1 when neither the arguments
     * nor the saved state supply a value.
     */
    public int site, totalCount;

    /**
     * Obtained from the activity, so every page sees the same question list, answer counts and
     * running score.
     */
    public AnswersViewModel viewModel;

    public QuestionInfo question;
    /**
     * Each group is assigned only by its own setup method. Grading and replay test these fields
     * for null to decide which widget holds the answer.
     */
    public ChoiceButtonGroup singleChoiceGroup, multipleChoiceGroup, judgeGroup;
    public AppCompatTextView answerTextView;
    /**
     * Created by setupFillBlank for fill-in questions only. Its null check elsewhere stands for
     * "this page is not a fill-in question".
     */
    public EditSpanManager fillBlankHelper;

    /**
     * Switches editing between blanks. Whatever is in the shared input is first stored into the
     * blank that was selected until now. The clicked blank then becomes selected, and its text is
     * moved into the input.
     */
    public final EditSpan.OnSpanClickListener fillSpanListener = new EditSpan.OnSpanClickListener() {
        @Override
        public void onSpanClick(TextView textView, int clickIndex, EditSpan span) {
            // A span click can only be meaningful after setupFillBlank has run. Before that the
            // click is logged and ignored.
            if (fillBlankHelper == null) {
                Logger.log("AnswerFragment", "mFillSpansManager == null");
                return;
            }
            // Store the edited text into the previously selected blank before switching
            fillBlankHelper.setSpanText(
                    binding.etInput.getText().toString(),
                    fillBlankHelper.selectedIndex
            );

            fillBlankHelper.selectedIndex = clickIndex;

            // For example, if the user typed "月" while blank 0 was selected and then clicks blank
            // 2, blank 0 keeps "月" and the input now shows blank 2's earlier text.
            binding.etInput.setText(TextUtils.isEmpty(span.text) ? "" : span.text);
            binding.etInput.setSelection(span.text.length());

            // While a blank is being edited, its text lives only in the input. getFillAnswer or
            // the next span click writes it back.
            span.text = "";
            RectF rect = fillBlankHelper.getSpanRect(span);
            fillBlankHelper.showEditor(rect);
            fillBlankHelper.selectSpan(clickIndex);
        }
    };

    /**
     * site and total travel in the arguments so that initPage can read them again after the
     * fragment is recreated.
     */
    public static StudyAnswerFragment newInstance(int site, int total) {
        StudyAnswerFragment fragment = new StudyAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("site", site);
        bundle.putInt("total", total);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both callbacks rebuild the label from the grid's whole current selection, not from the
     * single cell passed in, so the label always matches the grid. Setting the label text in turn
     * fires the watcher that posts state 1 or 2.
     */
    private final class CellSelectionListener implements GongGeEditText.OnCellChangeListener {
        @Override
        public void onCellSelected(int position, String data) {
            answerTextView.setText(SpannableBuilder.from(getString(R.string.study_your_selected))
                    .highlight()
                    .append(gongGeInput.getSelectedData())
                    .resetStyle()
                    .build());
        }

        @Override
        public void onCellDeselected(int position, String data) {
            answerTextView.setText(SpannableBuilder.from(getString(R.string.study_your_selected))
                    .highlight()
                    .append(gongGeInput.getSelectedData())
                    .resetStyle()
                    .build());
        }
    }

    /**
     * Runs each time the observed list changes. site must be a valid index into the list. The
     * correct answer's ";" separators are shown as double spaces, so "A;C" displays as "A  C". A
     * non-empty saved answer means the question was already answered, and its result is shown
     * again.
     */
    private void loadQuestion(List<QuestionInfo> sublist) {
        if (site != -1 && sublist != null) {
            question = sublist.get(site);
            if (question != null && totalCount != -1) {
                // setupQuestionType both builds the widget and returns the label. It must run
                // before showAnswerResult, which reads the widget fields this call assigns.
                binding.tvQuestionType.setText(setupQuestionType(question));
                binding.tvRightAnswer.setText(String.format(
                        getString(R.string.study_right_answer_),
                        question.getResult().replaceAll(";", "  "))
                );
                binding.tvScore.setText(String.format(
                        Locale.CHINA,
                        getString(R.string.study_score_),
                        question.getScore())
                );
                if (!TextUtils.isEmpty(question.getMineAnswer())) {
                    showAnswerResult(question);
                }
            }
        }
    }

    /**
     * Values from the arguments override those restored in onCreate. The header shows site + 1, so
     * index 0 reads as question 1.
     */
    public final void initPage() {
        if (getArguments() != null) {
            site = getArguments().getInt("site", -1);
            totalCount = getArguments().getInt("total", -1);
        }
        binding.tvQuestionSite.setText(String.valueOf(site + 1));
        binding.tvQuestionPages.setText(String.format(getString(R.string.study_poem_total_page_), totalCount));
        // With the view as lifecycle owner, this observer follows this fragment's view lifecycle.
        viewModel.getQuestions().observe(getViewLifecycleOwner(), this::loadQuestion);
    }

    /**
     * Used as the fill-in edit listener. Gaining focus posts state 1 and losing focus posts state
     * 2. Only the focus flag decides which is posted.
     */
    private void postFocusChange(EditText editText, boolean hasFocus) {
        if (hasFocus) {
            EventBus.getDefault().post(new StudyStateEvent(site, 1));
        } else {
            EventBus.getDefault().post(new StudyStateEvent(site, 2));
        }
    }

    /**
     * Splits the options on ";" and adds one button per option, labelled with successive letters.
     * For example, "春;夏;秋" becomes A 春, B 夏, C 秋. The change listener is detached while the
     * buttons are rebuilt and cleared, and it is attached again at the end.
     */
    public final void setupSingleChoice(QuestionInfo info) {
        View view = binding.singleChoiceView.inflate();
        showQuestionContent(info);
        singleChoiceGroup = view.findViewById(R.id.cb_group);
        singleChoiceGroup.setQuestionResult(info.getResult());

        String[] options = info.getOptions().split(";");
        singleChoiceGroup.setOnCheckedChangeListener(null);
        singleChoiceGroup.removeAllViews();
        // Options are labelled A, B, C, ...
        int initialAscii = 65;
        for (String option : options) {
            // The item is inflated without a parent, so the layout params built below are the only
            // ones it gets.
            ChoiceButton choiceButton = (ChoiceButton) LayoutInflater.from(requireContext()).inflate(R.layout.study_item_choice, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_1);
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_1);
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_01);
            // The letter is the char at code 65 plus the option's position, so 65 gives 'A' and 66
            // gives 'B'.
            choiceButton.setOptions(String.valueOf((char) initialAscii));
            choiceButton.setText(option.trim());
            // The mode is 0 here and 1 in setupMultipleChoice. That value is the only per-button
            // difference between the two builders.
            choiceButton.setMode(0);
            singleChoiceGroup.addView(choiceButton);
            choiceButton.setLayoutParams(params);
            initialAscii++;
        }
        // The check is cleared before the listener is attached again, so resetting the group posts
        // no state event.
        singleChoiceGroup.clearCheck();
        singleChoiceGroup.setOnCheckedChangeListener(this::onSingleChoiceChanged);
    }

    /**
     * Builds buttons the same way as single choice. It also registers a cancel listener, so
     * unchecking a choice posts state 2 through onChoiceCancelled.
     */
    public final void setupMultipleChoice(QuestionInfo info) {
        View view = binding.multipleChoiceView.inflate();
        showQuestionContent(info);
        multipleChoiceGroup = view.findViewById(R.id.cb_group);
        multipleChoiceGroup.setQuestionResult(info.getResult());
        multipleChoiceGroup.removeAllViews();
        multipleChoiceGroup.clearCheck();
        multipleChoiceGroup.setOnCheckedChangeListener(null);
        String[] options = info.getOptions().split(";");
        // Options are labelled A, B, C, ...
        int initialAscii = 65;
        for (String option : options) {
            ChoiceButton choiceButton = (ChoiceButton) LayoutInflater.from(requireContext()).inflate(R.layout.study_item_choice, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_1);
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_1);
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_01);
            choiceButton.setOptions(String.valueOf((char) initialAscii));
            choiceButton.setText(option.trim());
            choiceButton.setMode(1);
            multipleChoiceGroup.addView(choiceButton);
            choiceButton.setLayoutParams(params);
            initialAscii++;
        }
        multipleChoiceGroup.setOnCheckedChangeListener(this::onMultipleChoiceChanged);
        // The cancel listener is cleared before it is set, so exactly one remains registered.
        multipleChoiceGroup.setOnCheckedCancelListener(null);
        multipleChoiceGroup.setOnCheckedCancelListener(this::onChoiceCancelled);
    }

    /**
     * The span manager is created for the current view on each call. The edit listener is cleared
     * before being set, so only one focus listener is active.
     */
    public final void setupFillBlank(QuestionInfo info) {
        // No view stub is inflated here. The manager works on the question text view and the
        // shared input field of the main layout.
        fillBlankHelper = new EditSpanManager(requireContext(), binding.tvQuestionContent, binding.etInput);
        showQuestionContent(info);
        fillBlankHelper.setAnswer(info.getResult());
        fillBlankHelper.setEditListener(null);
        fillBlankHelper.setSpanClickListener(fillSpanListener);
        fillBlankHelper.setEditListener(this::postFocusChange);
        fillBlankHelper.setHtml(info.getSubject());
    }

    /**
     * Uses the two fixed buttons from the layout, so only the first two options are shown. A
     * button becomes visible only if its option exists; with the single option "对", only button A
     * appears.
     */
    public final void setupJudge(QuestionInfo info) {
        View view = binding.judgeView.inflate();
        showQuestionContent(info);
        judgeGroup = view.findViewById(R.id.cb_group);
        ChoiceButton optionA = view.findViewById(R.id.bt_a);
        ChoiceButton optionB = view.findViewById(R.id.bt_b);
        judgeGroup.setQuestionResult(info.getResult());

        String[] options = info.getOptions().split(";");
        if (options.length > 0) {
            optionA.setVisibility(View.VISIBLE);
            optionA.setText(options[0].trim());
        }
        if (options.length > 1) {
            optionB.setVisibility(View.VISIBLE);
            optionB.setText(options[1].trim());
        }
        judgeGroup.setOnCheckedChangeListener(null);
        judgeGroup.clearCheck();
        judgeGroup.setOnCheckedChangeListener(this::onJudgeChanged);
    }

    /**
     * Any check posts state 1. Judge questions register no cancel listener, so state 2 is never
     * posted for them.
     */
    private void onJudgeChanged(View view, int position, String data) {
        EventBus.getDefault().post(new StudyStateEvent(site, 1));
    }

    /**
     * Writes its own prompt instead of calling showQuestionContent, so no picture is loaded. The
     * subject is given to the grid through setShowView. Grid type 0 goes with the nine-character
     * prompt.
     */
    public final void setupJiuGongGe(QuestionInfo info) {
        View view = binding.jiuGongGeView.inflate();
        SpannableBuilder.Builder from = SpannableBuilder.from("请从以下");
        binding.tvQuestionContent.setText(from.append("9").highlight().append("个字中组成一句诗。").build());
        gongGeInput = view.findViewById(R.id.et_gong_ge);
        answerTextView = view.findViewById(R.id.tv_answer);
        // The label changes whenever a cell is selected or deselected. Non-blank text posts state
        // 1 and blank text posts state 2.
        answerTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().trim().isEmpty()) {
                    EventBus.getDefault().post(new StudyStateEvent(site, 1));
                } else {
                    EventBus.getDefault().post(new StudyStateEvent(site, 2));
                }
            }
        });
        gongGeInput.setGongGeType(0);
        gongGeInput.setAnswer(info.getResult());
        gongGeInput.setShowView(info.getSubject());
        gongGeInput.setTextSelectedListener(new CellSelectionListener());
    }

    /**
     * Same flow as setupJiuGongGe, but with the twelve-character prompt and grid type 1.
     */
    public final void setupShiErGongGe(QuestionInfo info) {
        View view = binding.shiErGongGeView.inflate();
        SpannableBuilder.Builder from = SpannableBuilder.from("请从以下");
        binding.tvQuestionContent.setText(from.append("12").highlight().append("个字中组成一句诗。").build());
        gongGeInput = view.findViewById(R.id.et_gong_ge);
        answerTextView = view.findViewById(R.id.tv_answer);
        answerTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().trim().isEmpty()) {
                    EventBus.getDefault().post(new StudyStateEvent(site, 1));
                } else {
                    EventBus.getDefault().post(new StudyStateEvent(site, 2));
                }
            }
        });
        gongGeInput.setGongGeType(1);
        gongGeInput.setAnswer(info.getResult());
        gongGeInput.setShowView(info.getSubject());
        gongGeInput.setTextSelectedListener(new CellSelectionListener());
    }

    /**
     * Types 1 to 6 each build their widget and return a localized label. Any other type posts
     * state 1 at once and returns "N/A". No widget field is set in that case, so grading later
     * records an empty answer counted as wrong.
     */
    public final String setupQuestionType(QuestionInfo info) {
        switch (info.getType()) {
            case 1: {
                setupSingleChoice(info);
                return getString(R.string.study_question_type_single_choice);
            }
            case 2: {
                setupMultipleChoice(info);
                return getString(R.string.study_question_type_multiple_choice);
            }
            case 3: {
                setupFillBlank(info);
                return getString(R.string.study_question_type_fill);
            }
            case 4: {
                setupJudge(info);
                return getString(R.string.study_question_type_judge);
            }
            case 5: {
                setupJiuGongGe(info);
                return getString(R.string.study_question_type_jiuGongGe);
            }
            case 6: {
                setupShiErGongGe(info);
                return getString(R.string.study_question_type_shiErGongGe);
            }
            default: {
                EventBus.getDefault().post(
                        new StudyStateEvent(site, 1)
                );
                return "N/A";
            }
        }
    }

    /**
     * First writes the input text back into the selected blank, because that blank's own text was
     * emptied when it was selected. It then joins the texts of all blanks. Calling it twice writes
     * the same input text again.
     */
    public final String getFillAnswer() {
        fillBlankHelper.setCurrentSpanText(binding.etInput.getText().toString());
        return fillBlankHelper.joinSpanTexts();
    }

    /**
     * The picture view is shown only when a picture path is present. If loading fails, the error
     * drawable is displayed instead.
     */
    public final void showQuestionContent(QuestionInfo info) {
        if (!TextUtils.isEmpty(info.getPicture())) {
            binding.ivPicture.setVisibility(View.VISIBLE);
            Glide.with(this).load(StringUtils.formatUrl(info.getPicture())).error(R.drawable.ic_picture_error).into(binding.ivPicture);
        }
        binding.tvQuestionContent.setText(info.getSubject());
    }

    /**
     * Replays a saved answer. The matching widget receives the stored answer and reports whether
     * it is correct, and the grid types also refresh their label. The view model's counts and
     * score are not touched and nothing is saved, so replaying a result never counts it twice. A
     * type outside 1 to 6 leaves the result as wrong.
     */
    public final void showAnswerResult(QuestionInfo info) {
        if (info == null) {
            return;
        }
        binding.tvTip.setVisibility(View.VISIBLE);
        boolean isCorrect = false;
        switch (info.getType()) {
            case 1:
                if (singleChoiceGroup != null) {
                    isCorrect = singleChoiceGroup.setAnswerAndVerify(info.getMineAnswer());
                }
                break;
            case 2:
                if (multipleChoiceGroup != null) {
                    isCorrect = multipleChoiceGroup.setAnswerAndVerify(info.getMineAnswer());
                }
                break;
            case 3:
                if (fillBlankHelper != null) {
                    isCorrect = fillBlankHelper.checkAnswer(info.getMineAnswer());
                }
                break;
            case 4:
                if (judgeGroup != null) {
                    isCorrect = judgeGroup.setAnswerAndVerify(info.getMineAnswer());
                }
                break;
            case 5:
                if (gongGeInput != null) {
                    isCorrect = gongGeInput.checkAnswer(info.getMineAnswer());
                    answerTextView.setText(SpannableBuilder.from(getString(R.string.study_your_selected))
                            .highlight()
                            .append(gongGeInput.getSelectedData())
                            .resetStyle()
                            .build());
                }
                break;
            case 6:
                if (gongGeInput != null) {
                    isCorrect = gongGeInput.checkAnswer(info.getMineAnswer());
                    answerTextView.setText(SpannableBuilder.from(getString(R.string.study_your_selected))
                            .highlight()
                            .append(gongGeInput.getSelectedData())
                            .resetStyle()
                            .build());
                }
                break;
        }
        binding.cvAnswer.setVisibility(View.VISIBLE);
        binding.tvYourAnswer.setVisibility(View.VISIBLE);
        binding.tvYourAnswer.setText(String.format(
                getString(R.string.study_your_answer_),
                info.getMineAnswer().replaceAll(";", "  "))
        );
        // The correct-answer line is hidden when the answer is right and shown when it is wrong.
        if (isCorrect) {
            binding.tvAnswerResult.setText(getString(R.string.study_answer_right));
            binding.tvAnswerResult.setTextColor(getResources().getColor(R.color.b_green));
            binding.tvRightAnswer.setVisibility(View.GONE);
        } else {
            binding.tvAnswerResult.setText(getString(R.string.study_answer_wrong));
            binding.tvAnswerResult.setTextColor(getResources().getColor(R.color.b_red));
            binding.tvRightAnswer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tip view's listener reads question, which only loadQuestion assigns. The tip view is
     * made visible only once an answer is graded or replayed.
     */
    public final void initViews() {
        binding.tvTip.setOnClickListener(this);
        initPage();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_tip) {
            ExplainDialog dialog = ExplainDialog.newInstance(question.getTip());
            dialog.show(getParentFragmentManager(), "AnswerFragment");
        }
    }

    /**
     * Restores site and total after recreation. initPage later overwrites them again whenever
     * arguments are present.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            site = savedInstanceState.getInt("site", -1);
            totalCount = savedInstanceState.getInt("total", -1);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("site", site);
        outState.putInt("total", totalCount);
    }

    /**
     * The view model must exist before initViews, because initPage observes it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = StudyFragmentAnswerBinding.inflate(inflater, container, false);
        initViewModel();
        initViews();
        return binding.getRoot();
    }

    /**
     * Acts only on type-3 events for this page's site. The widget checks run in the order single,
     * fill-in, multiple, judge, grid. Each set field overwrites isCorrect and answer, so the last
     * non-null one wins. If none is set, an empty answer is graded wrong.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof StudyStateEvent) {
            StudyStateEvent studyStateEvent = (StudyStateEvent) event;
            int eventSite = studyStateEvent.getSite();
            int eventType = studyStateEvent.getType();
            if (eventSite != site) {
                return;
            }
            if (eventType != 3) {
                return;
            }
            boolean isCorrect = false;
            String answer = "";
            binding.tvTip.setVisibility(View.VISIBLE);

            if (singleChoiceGroup != null) {
                isCorrect = singleChoiceGroup.verifyAnswer();
                answer = singleChoiceGroup.getMineAnswer();
            }
            if (fillBlankHelper != null) {
                // The first joined answer goes to submitCurrentSpan, whose result decides
                // correctness. A second call produces the stored answer.
                isCorrect = fillBlankHelper.submitCurrentSpan(getFillAnswer());
                answer = getFillAnswer();
            }
            if (multipleChoiceGroup != null) {
                isCorrect = multipleChoiceGroup.verifyAnswer();
                answer = multipleChoiceGroup.getMineAnswer();
            }
            if (judgeGroup != null) {
                isCorrect = judgeGroup.verifyAnswer();
                answer = judgeGroup.getMineAnswer();
            }
            if (gongGeInput != null) {
                isCorrect = gongGeInput.isAnswerCorrect();
                // Spaces are removed from the grid selection before it is stored as the answer.
                answer = gongGeInput.getSelectedData().replaceAll(" ", "");
            }
            question.setMineAnswer(answer);
            // The count is called with 1 for a correct answer and 2 for a wrong one. The score is
            // added only for a correct answer.
            viewModel.countAnswer(isCorrect ? 1 : 2);
            binding.cvAnswer.setVisibility(View.VISIBLE);
            binding.tvYourAnswer.setVisibility(View.VISIBLE);
            binding.tvYourAnswer.setText(String.format(
                    getString(R.string.study_your_answer_),
                    question.getMineAnswer().replaceAll(";", "  ")));
            if (isCorrect) {
                viewModel.addScore(question.getScore());
                binding.tvAnswerResult.setText(getString(R.string.study_answer_right));
                binding.tvAnswerResult.setTextColor(getResources().getColor(R.color.b_green));
                binding.tvRightAnswer.setVisibility(View.GONE);
            } else {
                binding.tvAnswerResult.setText(getString(R.string.study_answer_wrong));
                binding.tvAnswerResult.setTextColor(getResources().getColor(R.color.b_red));
                binding.tvRightAnswer.setVisibility(View.VISIBLE);
            }
            // Persists the answer, so a later loadQuestion finds it non-empty and replays the
            // result instead of reopening the question.
            question.save();
        }
    }

    private void onSingleChoiceChanged(View view, int position, String data) {
        EventBus.getDefault().post(new StudyStateEvent(site, 1));
    }

    private void onMultipleChoiceChanged(View view, int position, String data) {
        EventBus.getDefault().post(new StudyStateEvent(site, 1));
    }

    private void onChoiceCancelled() {
        EventBus.getDefault().post(new StudyStateEvent(site, 2));
    }

    /**
     * Scoped to the activity rather than this fragment, so all question pages share one instance.
     */
    public final void initViewModel() {
        viewModel = new ViewModelProvider(requireActivity()).get(AnswersViewModel.class);
    }
}
