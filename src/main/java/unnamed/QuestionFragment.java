/*
 * Shows one quiz question, taken by its index from an activity-scoped AnswersViewModel, and builds
 * the answer widget for the question's type: a ChoiceButtonGroup for single-choice,
 * multiple-choice and judge questions, an EditSpanManager for fill-in blanks, or a 9- or 12-cell
 * GongGeEditText. The chained setters supply site, total, robot and questionId, onCreate restores
 * them, and onViewCreated then runs bindQuestion and bindSureButton. The sure button appears once
 * the user gives input. Pressing it, or a type-12 event for this site on the shared answer
 * LiveData, runs submitAnswer, which scores the answer, records it in both view models, shows the
 * outcome and posts a GameMsgInfo on EventBus. A question that already holds an answer is replayed
 * through showMineAnswer instead.
 */
package unnamed;

import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.EventBus;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galdevex.common.view.ChoiceButton;
import com.galdevex.common.view.ChoiceButtonGroup;
import com.galdevex.common.view.GongGeEditText;
import com.galdevex.poem.data.bean.GameMsgInfo;
import com.galdevex.poem.data.bean.QuestionInfo;
import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyFragmentQuestionBinding;

/**
 * Shows one question, number site of total, builds the answer widget for its type, and reports the
 * scored answer through EventBus.
 */
public class QuestionFragment extends BasePermissionFragment implements View.OnClickListener {

    /*----------------# Constant #----------------*/
    private static final String TAG = "AnswerFragment";
    /**
     * Set in onCreateView and nulled in onDestroyView, so every method that touches views is only
     * valid between those two calls.
     */
    public StudyFragmentQuestionBinding binding;
    /**
     * Created only for fill-in questions (type 3). submitAnswer and showMineAnswer choose the
     * scoring widget by which of these widget fields is non-null.
     */
    public EditSpanManager fillSpansManager;
    public AnswersViewModel answerViewModel;
    public GameViewModel resultViewModel;
    /**
     * Like fillSpansManager, each widget field is assigned only by its own setup method, and
     * setupQuestionType calls exactly one of those per bind.
     */
    public ChoiceButtonGroup judgeGroup;
    public GongGeEditText gongGeEditText;
    public ChoiceButtonGroup multipleChoiceGroup;
    public ChoiceButtonGroup singleChoiceGroup;
    /**
     * Assigned only for the 9- and 12-cell grid types, where it echoes the current cell selection.
     */
    public AppCompatTextView answerText;
    /**
     * Loaded from AnswersViewModel in bindQuestion. submitAnswer writes the user's answer back
     * into it, which lets a later bind replay that answer.
     */
    public QuestionInfo questionInfo;


    /*----------------# Variable #----------------*/

    public int questionId;
    /**
     * Zero-based position of the question, so site 0 is shown as "1". A value of -1, the restore
     * default, makes bindQuestion stop before drawing anything.
     */
    public int site;
    /**
     * A value of -1 likewise stops bindQuestion.
     */
    public int total;
    /**
     * Not read here except to be passed through unchanged into the scored message.
     */
    public int robot;
    /**
     * Once an event clears this flag, setSureButtonVisible ignores every later call, so the button
     * cannot come back for this fragment instance.
     */
    public boolean sureEnabled = true;

    /**
     * Registered on the shared AnswersViewModel LiveData, so every live QuestionFragment receives
     * each event and must filter by type and site itself.
     */
    public final Observer<StudyStateEvent> answerObserver = new Observer<StudyStateEvent>() {
        @Override
        public void onChanged(StudyStateEvent event) {
            switch (event.getType()) {
                // Type 13 hides the button and locks it hidden through sureEnabled.
                case 13:
                    // 不再显示确定按钮
                    sureEnabled = false;
                    setSureButtonVisible(false);
                    break;

                case 12:
                    // 提交当前题目的答案
                    int eventSite = event.getSite();
                    // Only the fragment whose site matches submits. For example, an event with
                    // site 3 submits in the fragment bound to site 3 and is ignored by all others.
                    if (eventSite == site) {
                        submitAnswer();
                        setSureButtonVisible(false);
                    }
                    break;
                default:

            }
        }
    };

    /**
     * Values come from the chained setters rather than arguments. Only site, total, robot and
     * questionId are carried across recreation, via onSaveInstanceState.
     */
    public static QuestionFragment newInstance() {
        return new QuestionFragment();
    }

    /*----------------# Lifecycle Methods #----------------*/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The defaults of -1 for site and total make bindQuestion bail out if the bundle lacks
        // them, while robot and questionId fall back to 0.
        if (savedInstanceState != null) {
            site = savedInstanceState.getInt("site", -1);
            total = savedInstanceState.getInt("total", -1);
            robot = savedInstanceState.getInt("robot", 0);
            questionId = savedInstanceState.getInt("questionId", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is not attached here because the fragment manager attaches the returned root
        // itself.
        binding = StudyFragmentQuestionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both calls need the binding created in onCreateView. bindQuestion also builds the answer
        // widgets that the sure button later scores.
        bindQuestion();
        bindSureButton();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer is tied to the activity's lifecycle, not the view's, so it must be removed
        // here. Otherwise a later event would reach this fragment after binding is nulled.
        answerViewModel.getAnswerResult().removeObserver(answerObserver);
        binding = null;
        answerViewModel = null;
        resultViewModel = null;
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putInt("site", site);
        outState.putInt("total", total);
        outState.putInt("robot", robot);
        outState.putInt("questionId", questionId);
    }

    /*----------------# Binding Methods #----------------*/

    public final void bindQuestion() {
        // Scoped to the activity, so all question fragments in that activity share the same two
        // view model instances.
        resultViewModel = new ViewModelProvider(requireActivity()).get(GameViewModel.class);
        answerViewModel = new ViewModelProvider(requireActivity()).get(AnswersViewModel.class);

        if (site != -1) {
            questionInfo = answerViewModel.getQuestion(site);
        }


        // Returning here leaves the layout unfilled and skips registering answerObserver, so this
        // fragment never reacts to submit events.
        if (questionInfo == null || site == -1 || total == -1) {
            return;
        }
        // setupQuestionType both returns the label and inflates and fills the answer widget, so it
        // must run before showMineAnswer, which reads those widget fields.
        binding.tvQuestionType.setText(setupQuestionType(questionInfo));
        binding.tvQuestionSite.setText(String.valueOf(site + 1));
        binding.tvQuestionPages.setText(String.format(getString(R.string.study_poem_total_page_), total));
        // Multiple answers are separated by ';' and shown two spaces apart. For example, "A;C" is
        // displayed as "A  C".
        binding.tvRightAnswer.setText(String.format(getString(R.string.study_right_answer_), questionInfo.getResult().replaceAll(";","  ")));
        // A non-empty stored answer means this question was already answered, so the result is
        // shown instead of waiting for input.
        if (!TextUtils.isEmpty(questionInfo.getMineAnswer())) {
            showMineAnswer(questionInfo);
        }

        answerViewModel.getAnswerResult().observe(requireActivity(), answerObserver);
    }

    public final void bindSureButton() {
        binding.btSure.setOnClickListener(this);
    }

    /*----------------# Event Handlers #----------------*/

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the sure button is registered with this listener, in bindSureButton.
        if (id == R.id.bt_sure) {
            submitAnswer();
            setSureButtonVisible(false);
        }
    }


    /*----------------# Core Business Logic #----------------*/

    public final void submitAnswer() {
        // Each widget is checked in turn, and a later branch would overwrite an earlier one.
        // Because only one widget exists per bind, one branch runs. For an unknown type, none
        // runs, and the answer is scored wrong with empty strings.
        boolean isRight = false;
        String answerAll = "";
        String result = "";
        if (singleChoiceGroup != null) {
            isRight = singleChoiceGroup.verifyAnswer();
            answerAll = singleChoiceGroup.getMineAnswer();
            result = singleChoiceGroup.getQuestionResult();
        }
        if (fillSpansManager != null) {
            // getFillAnswer first copies the editor text into the current span. The joined text is
            // read again after submitCurrentSpan, so answerAll reflects the state after
            // submission.
            String fillAnswer = getFillAnswer();
            isRight = fillSpansManager.submitCurrentSpan(fillAnswer);
            answerAll = getFillAnswer();
            result = fillSpansManager.getAnswer();
        }
        if (multipleChoiceGroup != null) {
            isRight = multipleChoiceGroup.verifyAnswer();
            answerAll = multipleChoiceGroup.getMineAnswer();
            result = multipleChoiceGroup.getQuestionResult();
        }
        if (judgeGroup != null) {
            isRight = judgeGroup.verifyAnswer();
            answerAll = judgeGroup.getMineAnswer();
            result = judgeGroup.getQuestionResult();
        }
        if (gongGeEditText != null) {
            isRight = gongGeEditText.isAnswerCorrect();
            // Spaces are removed from the selected cell text before it is stored and sent.
            answerAll = gongGeEditText.getSelectedData().replaceAll(" ", "");
            result = gongGeEditText.getQuestionResult();
        }
        questionInfo.setMineAnswer(answerAll);
        // Both counters use 1 for a right answer and 2 for a wrong one, the same codes passed to
        // recordResult below.
        answerViewModel.countAnswer(isRight ? 1 : 2);

        //显示用户答案
        binding.cvAnswer.setVisibility(View.VISIBLE);
        binding.tvYourAnswer.setVisibility(View.VISIBLE);
        binding.tvYourAnswer.setText(String.format(getString(R.string.study_your_answer_), questionInfo.getMineAnswer().replaceAll(";","  ")));
        if (isRight) {
            binding.tvAnswerResult.setText(getString(R.string.study_answer_right));
            binding.tvAnswerResult.setTextColor(getResources().getColor(R.color.b_green));
            // The correct answer, set in bindQuestion, is shown only when the user was wrong.
            binding.tvRightAnswer.setVisibility(View.GONE);
            resultViewModel.recordResult(1);
        } else {
            binding.tvAnswerResult.setText(getString(R.string.study_answer_wrong));
            binding.tvAnswerResult.setTextColor(getResources().getColor(R.color.b_red));
            binding.tvRightAnswer.setVisibility(View.VISIBLE);
            resultViewModel.recordResult(2);
        }
        // The message carries the expected result and the user's answer side by side, along with
        // position, total, robot and the question's score. The second argument is always 2 here.
        GameMsgInfo msg = GameActionFactory.buildScoredMessage(questionId, 2, getUserId(), result, answerAll, total, site, robot, questionInfo.getScore());
        EventBus.getDefault().post(msg);
    }

    /*----------------# Logic Helper Methods #----------------*/

    // 设置题目中的对应图片
    public final void bindQuestionContent(QuestionInfo questionInfo) {
        // The picture is shown only for a non-empty path. Otherwise ivPicture keeps its layout
        // visibility.
        if (!TextUtils.isEmpty(questionInfo.getPicture())) {
            binding.ivPicture.setVisibility(View.VISIBLE);
            String imageUrl = StringUtils.toImageUrl(questionInfo.getPicture());
            Glide.with(this)
                    .load(imageUrl)
                    .error(R.drawable.ic_picture_error)
                    .into(binding.ivPicture);
        }
        binding.tvQuestionContent.setText(questionInfo.getSubject());
    }

    // 设置题型显示
    public final String setupQuestionType(QuestionInfo questionInfo) {
        // Type codes 1 to 6 select the widget, and showMineAnswer uses the same codes. Any other
        // code posts StudyStateEvent(site, 1), builds no widget and labels the question "N/A".
        int type = questionInfo.getType();
        switch (type) {
            case 1:
                setupSingleChoice(questionInfo);
                return getString(R.string.study_question_type_single_choice);
            case 2:
                setupMultipleChoice(questionInfo);
                return getString(R.string.study_question_type_multiple_choice);
            case 3:
                setupFillBlank(questionInfo);
                return getString(R.string.study_question_type_fill);
            case 4:
                setupJudge(questionInfo);
                return getString(R.string.study_question_type_judge);
            case 5:
                setupJiuGongGe(questionInfo);
                return getString(R.string.study_question_type_jiuGongGe);
            case 6:
                setupShiErGongGe(questionInfo);
                return getString(R.string.study_question_type_shiErGongGe);
            default:
                EventBus.getDefault().post(new StudyStateEvent(site, 1));
                return "N/A";
        }
    }

    // 初始化填空题
    public final void setupFillBlank(QuestionInfo questionInfo) {
        // An existing manager is reused, and its answer, listeners and content are replaced below.
        if (fillSpansManager == null) {
            fillSpansManager = new EditSpanManager(requireContext(), binding.tvQuestionContent, binding.etInput);
        }
        fillSpansManager.setAnswer(questionInfo.getResult());
        // The edit listener is cleared and then set again, so a reused manager is left with
        // exactly this fragment's callback.
        fillSpansManager.setEditListener(null);
        fillSpansManager.setSpanClickListener(fillSpanListener);
        fillSpansManager.setEditListener(this::onFillTextChanged);
        fillSpansManager.setHtml(questionInfo.getSubject());
    }

    // 初始化判断题
    public final void setupJudge(QuestionInfo questionInfo) {
        //添加布局
        View root = binding.judgeView.inflate();
        // Judge, single-choice and multiple-choice questions show the subject and picture this
        // way. Fill-in questions render the subject through setHtml, and grid questions show a
        // fixed prompt instead.
        bindQuestionContent(questionInfo);

        judgeGroup = root.findViewById(R.id.cb_group);
        ChoiceButton a = root.findViewById(R.id.bt_a);
        ChoiceButton b = root.findViewById(R.id.bt_b);

        judgeGroup.setQuestionResult(questionInfo.getResult());

        // Only the first two options are used, and buttons for missing options keep their layout
        // visibility. For example, "Yes;No" labels a as "Yes" and b as "No". An empty options
        // string still yields one empty entry, so a is shown blank.
        String[] options = questionInfo.getOptions().split(";");

        if (options.length > 0) {
            a.setVisibility(View.VISIBLE);
            a.setText(options[0].trim());
        }
        if (options.length > 1) {
            b.setVisibility(View.VISIBLE);
            b.setText(options[1].trim());
        }

        // The listener is removed before clearCheck, so that any callback fired by the reset
        // cannot show the sure button.
        judgeGroup.setOnCheckedChangeListener(null);
        judgeGroup.clearCheck();

        judgeGroup.setOnCheckedChangeListener((group, key, answer) -> {
            setSureButtonVisible(true);
        });

    }

    // 初始化九宫格题
    public final void setupJiuGongGe(QuestionInfo questionInfo) {
        //添加布局
        View root = binding.jiuGongGeView.inflate();
        // The prompt is fixed text with the cell count highlighted, and the grid itself is filled
        // from the subject below.
        binding.tvQuestionContent.setText(SpannableBuilder.append("请从以下").append("9").startHighlight().append("个字中组成一句诗。").build());
        gongGeEditText = root.findViewById(R.id.et_gong_ge);
        answerText = root.findViewById(R.id.tv_answer);
        // The sure button follows the echoed selection text: it is shown while the trimmed text is
        // non-empty and hidden otherwise.
        answerText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString().trim();
                setSureButtonVisible(!s.isEmpty());
            }
        });

        // Mode 0 selects the 9-cell layout, while the 12-cell setup uses mode 1.
        gongGeEditText.setGongGeType(0); //设置九宫格模式
        gongGeEditText.setAnswer(questionInfo.getResult());
        gongGeEditText.setShowView(questionInfo.getSubject());
        // Selecting and deselecting a cell both rebuild the label from the whole current
        // selection, not from the single cell that changed.
        gongGeEditText.setTextSelectedListener(new GongGeEditText.OnCellChangeListener() {
            @Override
            public void onCellSelected(int index, String text) {
                answerText.setText(SpannableBuilder.append(getString(R.string.study_your_selected)).startHighlight().append(gongGeEditText.getSelectedData()).endHighlight().build());
            }
            @Override
            public void onCellDeselected(int index, String text) {
                answerText.setText(SpannableBuilder.append(getString(R.string.study_your_selected)).startHighlight().append(gongGeEditText.getSelectedData()).endHighlight().build());
            }
        });
    }

    // 初始化十二宫格题
    public final void setupShiErGongGe(QuestionInfo questionInfo) {
        //添加布局
        View root = binding.shiErGongGeView.inflate();
        // The same flow as the 9-cell setup, with 12 highlighted in the prompt and grid mode 1.
        binding.tvQuestionContent.setText(SpannableBuilder.append("请从以下").append("12").startHighlight().append("个字中组成一句诗。").build());
        gongGeEditText =  root.findViewById(R.id.et_gong_ge);
        answerText = root.findViewById(R.id.tv_answer);
        answerText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }
            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString().trim();
                setSureButtonVisible(!s.isEmpty());
            }
        });
        gongGeEditText.setGongGeType(1); //设置十二宫格模式
        gongGeEditText.setAnswer(questionInfo.getResult());
        gongGeEditText.setShowView(questionInfo.getSubject());
        gongGeEditText.setTextSelectedListener(new GongGeEditText.OnCellChangeListener() {
            @Override
            public void onCellSelected(int index, String text) {
                answerText.setText(SpannableBuilder.append(getString(R.string.study_your_selected)).startHighlight().append(gongGeEditText.getSelectedData()).endHighlight().build());
            }
            @Override
            public void onCellDeselected(int index, String text) {
                answerText.setText(SpannableBuilder.append(getString(R.string.study_your_selected)).startHighlight().append(gongGeEditText.getSelectedData()).endHighlight().build());
            }
        });
    }

    // 初始化多选题
    public final void setupMultipleChoice(QuestionInfo questionInfo) {
        //添加布局
        View root = binding.multipleChoiceView.inflate();
        bindQuestionContent(questionInfo);

        multipleChoiceGroup = root.findViewById(R.id.cb_group);
        multipleChoiceGroup.setQuestionResult(questionInfo.getResult());

        // Old children and checks are cleared before the options are rebuilt, so a repeated bind
        // does not stack duplicate buttons.
        multipleChoiceGroup.removeAllViews();
        multipleChoiceGroup.clearCheck();
        multipleChoiceGroup.setOnCheckedChangeListener(null);


        String[] options = questionInfo.getOptions().split(";");
        // Options are lettered from 'A' by incrementing a char. For example, three options become
        // A, B and C.
        char index = 'A';
        for (String option : options) {
            // The button is inflated without a parent, so its layout params are built by hand:
            // full width with small side and top margins.
            ChoiceButton choiceButton = (ChoiceButton) LayoutInflater.from(requireContext()).inflate(R.layout.study_item_choice, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_1);
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_1);
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_01);
            choiceButton.setOptions(String.valueOf(index));
            choiceButton.setText(option.trim());
            // Mode 1 lets several buttons stay checked, while setupSingleChoice uses mode 0.
            choiceButton.setMode(1); //多选模式
            multipleChoiceGroup.addView(choiceButton);
            choiceButton.setLayoutParams(params);
            index++;
        }
        multipleChoiceGroup.setOnCheckedChangeListener((group, key, answer) -> {
            setSureButtonVisible(true);
        });
        // Unchecking an option hides the sure button again through onAnswerCancelled.
        multipleChoiceGroup.setOnCheckedCancelListener(null);
        multipleChoiceGroup.setOnCheckedCancelListener(this::onAnswerCancelled);
    }

    // 初始化单选题
    public final void setupSingleChoice(QuestionInfo questionInfo) {
        View root = binding.singleChoiceView.inflate();

        bindQuestionContent(questionInfo);

        singleChoiceGroup = root.findViewById(R.id.cb_group);
        singleChoiceGroup.setQuestionResult(questionInfo.getResult());

        String[] options = questionInfo.getOptions().split(";");

        singleChoiceGroup.setOnCheckedChangeListener(null);
        // The change listener is detached before children are removed and rebuilt, and it is
        // reattached only after clearCheck. This keeps the reset from showing the sure button.
        singleChoiceGroup.removeAllViews();
        char index = 'A';
        for (String option : options) {
            ChoiceButton choiceButton = (ChoiceButton) LayoutInflater.from(requireContext()).inflate(R.layout.study_item_choice, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_1);
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_1);
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_01);
            choiceButton.setOptions(String.valueOf(index));
            choiceButton.setText(option.trim());
            choiceButton.setMode(0);
            singleChoiceGroup.addView(choiceButton);
            choiceButton.setLayoutParams(params);
            index++;
        }
        singleChoiceGroup.clearCheck();

        singleChoiceGroup.setOnCheckedChangeListener((group, key, answer) -> {
            setSureButtonVisible(true);
        });
    }

    // 显示用户答案
    public final void showMineAnswer(QuestionInfo questionInfo) {
        if (questionInfo == null) {
            return;
        }
        boolean isRight = false;
        switch (questionInfo.getType()) {
            case 1:
                if (singleChoiceGroup != null) {
                    isRight = singleChoiceGroup.setAnswerAndVerify(questionInfo.getMineAnswer());
                }
                break;
            case 2:
                if (multipleChoiceGroup != null) {
                    isRight = multipleChoiceGroup.setAnswerAndVerify(questionInfo.getMineAnswer());
                }
                break;
            case 3:
                if (fillSpansManager != null) {
                    isRight = fillSpansManager.checkAnswer(questionInfo.getMineAnswer());
                }
                break;
            case 4:
                if (judgeGroup != null) {
                    isRight = judgeGroup.setAnswerAndVerify(questionInfo.getMineAnswer());
                }
                break;
            case 5:
            // Both grid sizes share one GongGeEditText path, and the echo label is refreshed from
            // the restored selection.
            case 6:
                if (gongGeEditText != null) {
                    isRight = gongGeEditText.checkAnswer(questionInfo.getMineAnswer());
                    answerText.setText(SpannableBuilder.append(getString(R.string.study_your_selected)).startHighlight().append(gongGeEditText.getSelectedData()).endHighlight().build());
                }
                break;
        }

        //显示用户答案
        binding.cvAnswer.setVisibility(View.VISIBLE);
        binding.tvYourAnswer.setVisibility(View.VISIBLE);
        // This reads the field rather than the parameter. When called from bindQuestion, both
        // refer to the same object.
        binding.tvYourAnswer.setText(String.format(getString(R.string.study_your_answer_), this.questionInfo.getMineAnswer().replaceAll(";","  ")));
        if (isRight) {
            binding.tvAnswerResult.setText(getString(R.string.study_answer_right));
            binding.tvAnswerResult.setTextColor(getResources().getColor(R.color.b_green));

            binding.tvRightAnswer.setVisibility(View.GONE);

            // Each replay records the result again in GameViewModel, just as a live submission
            // does.
            resultViewModel.recordResult(1);
        } else {
            binding.tvAnswerResult.setText(getString(R.string.study_answer_wrong));
            binding.tvAnswerResult.setTextColor(getResources().getColor(R.color.b_red));

            binding.tvRightAnswer.setVisibility(View.VISIBLE);

            resultViewModel.recordResult(2);
        }
    }

    // 设置确定按钮可见性
    public final void setSureButtonVisible(boolean visible) {
        // Once sureEnabled is false, this becomes a no-op for every caller.
        if (!sureEnabled) {
            return;
        }
        binding.btSure.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // 获取填空题答案
    public final String getFillAnswer() {
        // The editor text is written into the current span first, so the joined answer includes
        // what the user is still typing.
        fillSpansManager.setCurrentSpanText(binding.etInput.getText().toString());
        return fillSpansManager.joinSpanTexts();
    }

    private void onFillTextChanged(EditText editText, boolean show) {
        // The show flag passed by EditSpanManager directly decides the button's visibility.
        setSureButtonVisible(show);
    }

    private void onAnswerCancelled() {
        setSureButtonVisible(false);
    }


    /*----------------# Fill Blank Span Click Listener #----------------*/

    public final EditSpan.OnSpanClickListener fillSpanListener = new EditSpan.OnSpanClickListener() {
        @Override
        public void onSpanClick(TextView widget, int index, EditSpan span) {
            if (fillSpansManager == null) {
                Logger.e(TAG, "mFillSpansManager == null");
                return;
            }
            fillSpansManager.setSpanText(binding.etInput.getText().toString(), fillSpansManager.selectedIndex);
            fillSpansManager.selectedIndex = index;
            binding.etInput.setText(TextUtils.isEmpty(span.text) ? "" : span.text);
            // Puts the cursor at the end of the text that was just loaded.
            binding.etInput.setSelection(span.text.length());
            span.text = "";
            RectF rect = fillSpansManager.getSpanRect(span);
            fillSpansManager.showEditor(rect);
            fillSpansManager.selectSpan(index);
        }
    };

    // 保存总题目数
    public QuestionFragment setTotal(int total) {
        this.total = total;
        return this;
    }

    // 保存索引
    public QuestionFragment setSite(int site) {
        this.site = site;
        return this;
    }

    public QuestionFragment setRobot(int robot) {
        this.robot = robot;
        return this;
    }

    public QuestionFragment setQuestionId(int questionId) {
        this.questionId = questionId;
        return this;
    }
}
