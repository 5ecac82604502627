/*
 * Shows a server-defined questionnaire, lets the user answer it and uploads the answers. onCreate
 * inflates the layout and calls initViews, which wires the header and submit button and then
 * starts loadSurvey; its success callback fills questions and replies and calls renderQuestions,
 * which builds one view per visible question inside llBasic. Every rendered question bean is
 * stored in questionMap by id, and each widget's listener writes the answer straight into that
 * bean through setResVal, usually followed by saveAnswer. The submit button runs validateAnswers
 * over questionMap, asks for confirmation, and then submitSurvey sends one code/value pair per
 * entry. If the server returns earlier replies, the form is shown prefilled but disabled and
 * cannot be submitted again.
 */
package com.galdevex.poem.find.ui.helper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.databinding.LayoutCheckboxBinding;
import com.galdevex.common.databinding.LayoutContainBinding;
import com.galdevex.common.databinding.LayoutContentBinding;
import com.galdevex.common.databinding.LayoutInputBinding;
import com.galdevex.common.databinding.LayoutRadioBinding;
import com.galdevex.common.databinding.LayoutRadioGroupBinding;
import com.galdevex.common.databinding.LayoutRateBinding;
import com.galdevex.common.databinding.LayoutSeekbarBinding;
import com.galdevex.common.databinding.LayoutSpinnerBinding;
import com.galdevex.common.view.imagewatcher.ImageWatcherConfig;
import com.galdevex.common.view.imagewatcher.ImageWatcherHelper;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.SurveyInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.find.R;
import com.galdevex.poem.find.databinding.FindActivitySurveyBinding;
import com.galdevex.view.InputCheckEditText;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AlertDialog2;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.Logger;
import unnamed.PoemService;
import unnamed.SpinnerItemAdapter;
import unnamed.SpinnerSelection;
import unnamed.StringUtils;
import unnamed.TextMapViewModel;
import unnamed.TipDialogFragment;
import unnamed.HttpClient;
import unnamed.ToastUtils;

/**
 * 调查问卷
 */
@Route(path = "/find/SurveyActivity", group = "find")
public class SurveyActivity extends BaseActivity {

    /**
     * Built in initViews with the status bar height and an error drawable; onBackPressed consults
     * it to decide whether the activity may close, so it must exist before the first back press.
     */
    public ImageWatcherHelper imageWatcher;

    public FindActivitySurveyBinding binding;

    /**
     * 现将递归生成的布局与控件对应记录
     */
    public final HashMap<Integer, ViewBinding> viewBindings = new HashMap<>();

    /**
     * Filled from the "id" Intent extra by the generated ARouter injector; it selects the survey
     * queried in loadSurvey and is sent as survey_id in submitSurvey.
     */
    @Autowired(name = "id")
    public int surveyId;

    /**
     * Shared by every multiple-choice question: each one pushes its own selection map through
     * setTexts, and every observer registered in renderQuestions rebuilds its own bean's answer
     * when the value changes.
     */
    public TextMapViewModel viewModel;

    /**
     * Replaced wholesale on each successful load; renderQuestions walks it in order and skips
     * beans whose isVisible is false.
     */
    public List<SurveyInfo.DataBean.SurveyQuestionsBean> questions = new ArrayList();

    /**
     * Earlier answers from the server, matched to questions by code in renderQuestions; a
     * non-empty list means the survey was already submitted and makes the form read-only.
     */
    public List<SurveyInfo.DataBean.SurveyAnswerBean.ReplyBean> replies = new ArrayList();


    /**
     * 下拉框
     */
    public final HashMap<Integer, SpinnerItemAdapter<SurveyInfo.DataBean.SurveyQuestionsBean.SurveyOptionsBean.ContentBean>> spinnerAdapters = new HashMap<>();

    /**
     * Sub-type compared with getType_next: for SELECT, SINGLE gives radio buttons and any other
     * value checkboxes; for INPUT, SINGLE gives the smaller minimum height. MULIT and MORE are not
     * tested by name anywhere in this class.
     */
    public enum TypeNext {
        SINGLE(1),
        MULIT(2),
        MORE(3);

        public final int Next;

        TypeNext(int n) {
            this.Next = n;
        }
    }

    /**
     * Compared by Num against getType in renderQuestions and validateAnswers. UPLOAD has no branch
     * in either, so such a question is numbered and stored in questionMap but gets no view and is
     * never reported as unanswered.
     */
    public enum Type {
        // 题目类型，与服务器返回的 type 对应
        SELECT(1),
        INPUT(2),
        DROPDOWN(3),
        DATE(4),
        DATETIME(5),
        TIME(6),
        RATE(7),
        PROGRESS(8),
        UPLOAD(9);

        public final int Num;

        Type(int n) {
            this.Num = n;
        }
    }

    /**
     * 记录答案内容
     */
    public final LinkedHashMap<Integer, SurveyInfo.DataBean.SurveyQuestionsBean> questionMap = new LinkedHashMap<>();

    /**
     * One debounced handler for the back arrow and the submit button, told apart by view id.
     * Submitting shows the confirmation dialog only after validateAnswers passes, and the upload
     * starts only from the dialog's sure button.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                finish();
            } else if (id == R.id.bt_submit) {
                if (validateAnswers()) {
                    AlertDialog2.newInstance()
                            .setIconRes(R.mipmap.ic_launcher)
                            .setTitle(getString(R.string.com_notice))
                            .setMessage(getString(R.string.sure_submit_survey_tip))
                            .setSureText(getString(R.string.com_sure))
                            .setCancelText(getString(R.string.com_cancel))
                            .setInputListener(new AlertDialog2.Callback() {
                                @Override
                                public void onSureClick() {
                                    super.onSureClick();
                                    submitSurvey();
                                }
                            }).showDialog(getSupportFragmentManager(), "SurveyActivity");
                }
            }
        }
    };

    /**
     * The binding must be inflated and set as content before initViews, which reads binding fields
     * and starts the network load.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FindActivitySurveyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
    }

    /**
     * Clears the collections that rendering, validation and submission read, after the base class
     * has run its own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        questionMap.clear();
        viewBindings.clear();
        spinnerAdapters.clear();
        questions.clear();
        replies.clear();
    }

    /**
     * While the image viewer is showing, the press is swallowed here instead of closing the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (!imageWatcher.isShowing()) super.onBackPressed();
    }

    /**
     * viewModel is fetched before loadSurvey starts because renderQuestions, run from the load
     * callback, registers observers on it.
     */
    public final void initViews() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.survey));
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.btSubmit.setOnClickListener(clickListener);
        imageWatcher = ImageWatcherHelper.create(this, new ImageWatcherConfig())
                .setTranslucentStatus(DeviceUtils.getStatusBarHeight(appContext)) // 配置状态栏高度
                .setErrorImageRes(R.drawable.ic_picture_error);

        viewModel = new ViewModelProvider(this).get(TextMapViewModel.class);

        loadSurvey();
    }

    /**
     * Splits a multi-choice value on the literal "$$" separator that joinCheckedValues writes. For
     * example "a$$b" gives ["a", "b"]; null, empty or blank input gives an empty list. The list
     * returned for non-blank input is fixed-size.
     */
    public final List<String> splitValues(String input) {
        if (input == null || input.trim().isEmpty()) {
            return new ArrayList<>();
        }
        return Arrays.asList(input.split("\\$\\$"));
    }

    /**
     * Rebuilds the whole form: llBasic is emptied first, so calling it again does not duplicate
     * views. i numbers only visible questions and is incremented after every visible bean whatever
     * its type, so visible, hidden, visible are shown as 1 and 2. Entries already in questionMap
     * are not removed here.
     */
    public final void renderQuestions() {
        // With no questions the no-data placeholder is shown and no views are built.
        if (questions == null || questions.isEmpty()) {
            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "无信息数据");
            return;
        }

        binding.llBasic.removeAllViews();
        int i = 1;
        for (SurveyInfo.DataBean.SurveyQuestionsBean bean : questions) {
            if (!bean.isVisible()) continue;
            // Replies with no matching code are ignored; if several replies share a code, the last
            // one wins.
            for (SurveyInfo.DataBean.SurveyAnswerBean.ReplyBean item : replies) {
                // 设置老数据的值（若有）
                if (Objects.equals(bean.getCode(), item.getCode())) {
                    bean.setResVal(item.getVal());
                }
            }
            // setNum stores the displayed number so validateAnswers can name the question in its
            // toast.
            bean.setNum(i);
            // The bean itself is stored, so later setResVal calls from listeners update this entry
            // even where saveAnswer is not called. The LinkedHashMap keeps render order, which is
            // the order of validation and of the reply array; a duplicate id overwrites the
            // earlier bean but keeps the first position.
            questionMap.put(bean.getId(), bean); // questionMap默认答案数据
            if (bean.getType() == Type.SELECT.Num){
                if (bean.getType_next() == TypeNext.SINGLE.Next) { // 单选
                    LayoutRadioGroupBinding layoutRadioGroupBinding = LayoutRadioGroupBinding.inflate(getLayoutInflater());

                    // The title's compound drawables are kept only on required questions; optional
                    // ones have them cleared. The same step repeats in every branch.
                    if (!bean.isRequired())
                        layoutRadioGroupBinding.rlTitle.tvTitle.setCompoundDrawables(null, null, null, null);
                    layoutRadioGroupBinding.rlTitle.tvTitle.setText(String.format(getString(R.string.num_title), i, bean.getTitle()));
                    // 给题头添加提示
                    bindTipIcon(bean.getTip(), layoutRadioGroupBinding.rlTitle.ivInfo);
                    // 禁用答案选项展示
                    layoutRadioGroupBinding.getRoot().setEnabled(!bean.isReadOnly());
                    // index is each option's position and becomes its RadioButton id, so
                    // onRadioChecked can use checkedId directly as a list index. select stays -1
                    // when nothing matches, and RadioGroup.check(-1) clears the selection.
                    int index = 0, select = -1;
                    // A null option object or empty content renders no buttons and leaves select
                    // at -1.
                    if (bean.getSurvey_options() != null && !bean.getSurvey_options().getContent().isEmpty()) {
                        for (SurveyInfo.DataBean.SurveyQuestionsBean.SurveyOptionsBean.ContentBean item : bean.getSurvey_options().getContent()) {
                            // A saved reply takes precedence over default_val. default_val is
                            // compared with the option name, a saved reply with its id.
                            if (TextUtils.isEmpty(bean.getResVal())){
                                if (Objects.equals(item.getName(), bean.getDefault_val()))
                                    select = index;
                            }else{
                                if (Objects.equals(String.valueOf(item.get_sp_id()), bean.getResVal()))
                                    select = index;
                            }
                            LayoutRadioBinding layoutRadioBinding = LayoutRadioBinding.inflate(getLayoutInflater());
                            layoutRadioBinding.getRoot().setId(index);
                            layoutRadioBinding.getRoot().setText(item.getName());
                            layoutRadioBinding.getRoot().setEnabled(!bean.isReadOnly());
                            layoutRadioGroupBinding.radioGroup.addView(layoutRadioBinding.getRoot());
                            index++;
                        }
                    }
                    // check runs before the change listener is attached, so the preset choice does
                    // not trigger onRadioChecked; the preset is stored explicitly just below.
                    layoutRadioGroupBinding.radioGroup.check(select);
                    // 设置被选中的默认值
                    if (select >= 0) {
                        // For example, a default matching the third option gives select 2, so that
                        // option's _sp_id becomes the answer before the user touches the group.
                        bean.setResVal(bean.getSurvey_options().getContent().get(select).get_sp_id());
                    }
                    saveAnswer(bean.getId(), bean);
                    // 监听
                    layoutRadioGroupBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                        onRadioChecked(bean, group, checkedId);
                    });
                    binding.llBasic.addView(layoutRadioGroupBinding.getRoot());
                }
                else { // 多选
                    // Multiple choice uses a plain container of checkboxes, with one selection map
                    // per question.
                    LayoutContainBinding layoutContainBinding = LayoutContainBinding.inflate(getLayoutInflater());
                    if (!bean.isRequired())
                        layoutContainBinding.rlTitle.tvTitle.setCompoundDrawables(null, null, null, null);
                    layoutContainBinding.rlTitle.tvTitle.setText(String.format(getString(R.string.num_title), i, bean.getTitle()));
                    // 给题头添加提示
                    bindTipIcon(bean.getTip(), layoutContainBinding.rlTitle.ivInfo);

                    // Per-question set of checked options, keyed by _sp_id with _sp_code as value;
                    // the empty map is pushed to the shared view model before any box is checked.
                    HashMap<Integer, String> selectionMap = new HashMap<>();
                    viewModel.setTexts(selectionMap);
                    // 默认勾选
                    int index = 1;
                    if (bean.getSurvey_options() != null && !bean.getSurvey_options().getContent().isEmpty()) {
                        for (SurveyInfo.DataBean.SurveyQuestionsBean.SurveyOptionsBean.ContentBean item : bean.getSurvey_options().getContent()) {
                            boolean defaultSelection = false;
                            // Defaults and saved replies are both matched on _sp_code after
                            // splitting on "$$", so "b$$c" pre-checks the options coded b and c.
                            if (TextUtils.isEmpty(bean.getResVal())){
                                defaultSelection = splitValues(bean.getDefault_val()).contains(item.get_sp_code());
                            }else{
                                defaultSelection = splitValues(bean.getResVal()).contains(item.get_sp_code());
                            }
                            LayoutCheckboxBinding layoutCheckboxBinding = LayoutCheckboxBinding.inflate(getLayoutInflater());
                            // Checkbox ids start at 1 and are not read back; the listener works
                            // from the captured option instead.
                            layoutCheckboxBinding.checkbox.setId(index);
                            layoutCheckboxBinding.checkbox.setText(item.getName());
                            layoutCheckboxBinding.checkbox.setEnabled(!bean.isReadOnly());
                            layoutCheckboxBinding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckboxChanged(selectionMap, item, buttonView, isChecked));
                            // The listener is attached before setChecked, so each pre-checked
                            // option runs onCheckboxChanged and enters selectionMap just like a
                            // user tick.
                            layoutCheckboxBinding.checkbox.setChecked(defaultSelection);
                            layoutContainBinding.llContain.addView(layoutCheckboxBinding.getRoot());
                            index++;
                        }
                    }
                    // Whichever question triggered the change, this observer joins this bean's own
                    // selectionMap into its answer; no saveAnswer is needed because the bean is
                    // already the questionMap entry.
                    viewModel.getTexts().observe(this,
                            selectedNames -> joinCheckedValues(bean, selectionMap));
                    binding.llBasic.addView(layoutContainBinding.getRoot());
                }
            } else if (bean.getType() == Type.INPUT.Num){
                // 单行 输入input
                LayoutInputBinding layoutInputBinding = LayoutInputBinding.inflate(getLayoutInflater());

                if (!bean.isRequired())
                    layoutInputBinding.rlTitle.tvTitle.setCompoundDrawables(null, null, null, null);
                layoutInputBinding.rlTitle.tvTitle.setText(String.format(getString(R.string.num_title), i, bean.getTitle()));
                // 给题头添加提示
                bindTipIcon(bean.getTip(), layoutInputBinding.rlTitle.ivInfo);

                // type_next SINGLE gives the smaller minimum height; other values give the taller
                // one.
                if (bean.getType_next() == TypeNext.SINGLE.Next) {
                    layoutInputBinding.etInput.setMinHeight(getResources().getDimensionPixelSize(R.dimen.dp_18));
                } else {
                    layoutInputBinding.etInput.setMinHeight(getResources().getDimensionPixelSize(R.dimen.dp_34));
                }
                if (!TextUtils.isEmpty(bean.getHint()))
                    layoutInputBinding.etInput.setHint(bean.getHint());
                // A saved reply is shown in preference to the default value. The value listener is
                // attached only after this setText, so the initial text is in place before any
                // edit callback exists.
                if (TextUtils.isEmpty(bean.getResVal())){
                    layoutInputBinding.etInput.setText(bean.getDefault_val());
                }else{
                    layoutInputBinding.etInput.setText(bean.getResVal());
                }

                // Each edit updates the bean immediately; onValueCommitted only re-stores it in
                // questionMap, so validation sees the latest text even if no commit happened.
                InputCheckEditText.ValueListenerAdapter valueListenerAdapter = new InputCheckEditText.ValueListenerAdapter() {
                    @Override
                    public void onTextEdited(String text) {
                        super.onTextEdited(text);
                        bean.setResVal(text);
                    }

                    @Override
                    public void onValueCommitted(String text) {
                        super.onValueCommitted(text);
                        saveAnswer(bean.getId(), bean);
                    }
                };

                layoutInputBinding.etInput.setValueListener(valueListenerAdapter);
                layoutInputBinding.etInput.setEnabled(!bean.isReadOnly());

                binding.llBasic.addView(layoutInputBinding.getRoot());
            } else if (bean.getType() == Type.DROPDOWN.Num){

                LayoutSpinnerBinding layoutSpinnerBinding = LayoutSpinnerBinding.inflate(getLayoutInflater());

                if (!bean.isRequired())
                    layoutSpinnerBinding.rlTitle.tvTitle.setCompoundDrawables(null, null, null, null);
                layoutSpinnerBinding.rlTitle.tvTitle.setText(String.format(getString(R.string.num_title), i, bean.getTitle()));
                // 给题头添加提示
                bindTipIcon(bean.getTip(), layoutSpinnerBinding.rlTitle.ivInfo);

                // The adapter gets the question's options, then addFirst puts a placeholder with
                // id 0, the hint as name and an empty code at the front.
                SpinnerItemAdapter spinnerItemAdapter = new SpinnerItemAdapter(
                        appContext, R.layout.com_spinner_item, bean.getSurvey_options().getContent());
                SurveyInfo.DataBean.SurveyQuestionsBean.SurveyOptionsBean.ContentBean contentBean = new SurveyInfo.DataBean.SurveyQuestionsBean.SurveyOptionsBean.ContentBean();
                contentBean.setId(0);
                contentBean.setName(bean.getHint());
                contentBean.setCode("");
                spinnerItemAdapter.addFirst(contentBean);

                spinnerItemAdapter.bindSpinner(layoutSpinnerBinding.spinner);
                spinnerItemAdapter.setItemSelectedListener((selection, position, view) ->
                        onSpinnerItemSelected(bean, selection, position, view)
                );

                // select stays 0, the first entry, when no saved code matches; a matched index is
                // used directly as the spinner position.
                int select = 0;
                if (!TextUtils.isEmpty(bean.getResVal())){ // 老数据回显
                    for (int j = 0; j < bean.getSurvey_options().getContent().size(); j++) {
                        if (Objects.equals(bean.getSurvey_options().getContent().get(j).get_sp_code(), bean.getResVal())) { // 按服务器返回的code匹配
                            // Saved replies arrive as codes and stay in that form, the one
                            // onSpinnerItemSelected stores and this loop matches.
                            bean.setResVal(bean.getSurvey_options().getContent().get(j).get_sp_code()); // 用_sp_code赋值
                            select = j;
                            break;
                        }
                    }
                }else{
                    // With no saved reply, the code of the first entry is preset. addFirst put the
                    // placeholder there, so its empty code leaves a required dropdown unanswered.
                    if (!bean.getSurvey_options().getContent().isEmpty()) { // 正常逻辑
                        bean.setResVal(bean.getSurvey_options().getContent().get(0).get_sp_code());
                    }
                }
                layoutSpinnerBinding.spinner.setSelection(select);
                spinnerAdapters.put(layoutSpinnerBinding.hashCode(), spinnerItemAdapter);
                viewBindings.put(bean.getId(), layoutSpinnerBinding);

                // A read-only question keeps its restored or preset selection but the spinner
                // cannot be opened.
                layoutSpinnerBinding.spinner.setEnabled(!bean.isReadOnly());
                binding.llBasic.addView(layoutSpinnerBinding.getRoot());
            } else if (bean.getType() == Type.DATE.Num){
                // 日期 date
                LayoutContentBinding layoutContentBinding = LayoutContentBinding.inflate(getLayoutInflater());

                if (!bean.isRequired())
                    layoutContentBinding.rlTitle.tvTitle.setCompoundDrawables(null, null, null, null);
                layoutContentBinding.rlTitle.tvTitle.setText(String.format(getString(R.string.num_title), i, bean.getTitle()));
                // 给题头添加提示
                bindTipIcon(bean.getTip(), layoutContentBinding.rlTitle.ivInfo);

                // With no answer the hint, or a fixed prompt when there is no hint, fills the text
                // view; a saved answer is shown as stored, which is the same string onDateSelected
                // writes.
                if (TextUtils.isEmpty(bean.getResVal())){
                    if (!TextUtils.isEmpty(bean.getHint()))
                        layoutContentBinding.tvContent.setText(bean.getHint());
                    else
                        layoutContentBinding.tvContent.setText("点击选择日期");
                }else{
                    layoutContentBinding.tvContent.setText(bean.getResVal());
                }
                // The binding and bean are captured so the chosen date is written to both the text
                // view and the answer.
                layoutContentBinding.tvContent.setOnClickListener(v -> showDatePicker(layoutContentBinding, bean, v));
                viewBindings.put(bean.getId(), layoutContentBinding);

                layoutContentBinding.tvContent.setEnabled(!bean.isReadOnly());
                binding.llBasic.addView(layoutContentBinding.getRoot());
            } else if (bean.getType() == Type.DATETIME.Num){
                // 日期选择器 dateTime
                LayoutContentBinding layoutContentBinding = LayoutContentBinding.inflate(getLayoutInflater());

                if (!bean.isRequired())
                    layoutContentBinding.rlTitle.tvTitle.setCompoundDrawables(null, null, null, null);
                layoutContentBinding.rlTitle.tvTitle.setText(String.format(getString(R.string.num_title), i, bean.getTitle()));
                // 给题头添加提示
                bindTipIcon(bean.getTip(), layoutContentBinding.rlTitle.ivInfo);

                // Same pattern as the date branch, with its own prompt and the combined date-time
                // picker.
                if (TextUtils.isEmpty(bean.getResVal())){
                    if (!TextUtils.isEmpty(bean.getHint()))
                        layoutContentBinding.tvContent.setText(bean.getHint());
                    else
                        layoutContentBinding.tvContent.setText("点击选择日期时间");
                }else{
                    layoutContentBinding.tvContent.setText(bean.getResVal());
                }
                layoutContentBinding.tvContent.setOnClickListener(v -> showDatetimePicker(layoutContentBinding, bean, v));
                viewBindings.put(bean.getId(), layoutContentBinding);

                layoutContentBinding.tvContent.setEnabled(!bean.isReadOnly());
                binding.llBasic.addView(layoutContentBinding.getRoot());
            } else if (bean.getType() == Type.TIME.Num){
                // 时间 time
                LayoutContentBinding layoutContentBinding = LayoutContentBinding.inflate(getLayoutInflater());

                if (!bean.isRequired())
                    layoutContentBinding.rlTitle.tvTitle.setCompoundDrawables(null, null, null, null);
                layoutContentBinding.rlTitle.tvTitle.setText(String.format(getString(R.string.num_title), i, bean.getTitle()));
                // 给题头添加提示
                bindTipIcon(bean.getTip(), layoutContentBinding.rlTitle.ivInfo);

                // Same pattern again for a time-only answer, filled by onTimeSelected.
                if (TextUtils.isEmpty(bean.getResVal())){
                    if (!TextUtils.isEmpty(bean.getHint()))
                        layoutContentBinding.tvContent.setText(bean.getHint());
                    else
                        layoutContentBinding.tvContent.setText("点击选择时间");
                }else{
                    layoutContentBinding.tvContent.setText(bean.getResVal());
                }
                layoutContentBinding.tvContent.setOnClickListener(v -> showTimePicker(layoutContentBinding, bean, v));
                viewBindings.put(bean.getId(), layoutContentBinding);

                layoutContentBinding.tvContent.setEnabled(!bean.isReadOnly());
                binding.llBasic.addView(layoutContentBinding.getRoot());
            } else if (bean.getType() == Type.RATE.Num){
                // 评分rate
                LayoutRateBinding layoutRateBinding = LayoutRateBinding.inflate(getLayoutInflater());

                if (!bean.isRequired())
                    layoutRateBinding.rlTitle.tvTitle.setCompoundDrawables(null, null, null, null);
                layoutRateBinding.rlTitle.tvTitle.setText(String.format(getString(R.string.num_title), i, bean.getTitle()));
                // 给题头添加提示
                bindTipIcon(bean.getTip(), layoutRateBinding.rlTitle.ivInfo);

                // The listener is attached before the saved rating is restored below.
                layoutRateBinding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onRatingChanged(bean, ratingBar, rating, fromUser));
                if (!TextUtils.isEmpty(bean.getResVal())){
                    // The saved reply must be numeric text; it is read as a float for the bar.
                    layoutRateBinding.ratingBar.setRating(Float.parseFloat(bean.getResVal()));
                }
                viewBindings.put(bean.getId(), layoutRateBinding);

                layoutRateBinding.ratingBar.setEnabled(!bean.isReadOnly());
                binding.llBasic.addView(layoutRateBinding.getRoot());
            } else if (bean.getType() == Type.PROGRESS.Num){
                // 评分进度progress
                LayoutSeekbarBinding layoutSeekbarBinding = LayoutSeekbarBinding.inflate(getLayoutInflater());

                if (!bean.isRequired())
                    layoutSeekbarBinding.rlTitle.tvTitle.setCompoundDrawables(null, null, null, null);
                layoutSeekbarBinding.rlTitle.tvTitle.setText(String.format(getString(R.string.num_title), i, bean.getTitle()));
                // 给题头添加提示
                bindTipIcon(bean.getTip(), layoutSeekbarBinding.rlTitle.ivInfo);

                // The label shows the bar's progress before any saved value is restored; the
                // change listener keeps it current from then on.
                layoutSeekbarBinding.tvPro.setText(String.format(getString(R.string.current_pro_), layoutSeekbarBinding.seekBar.getProgress()));
                // Every progress change, including programmatic ones from the +/- buttons and the
                // restore below, writes the bean and the label; saveAnswer runs only when a drag
                // ends.
                layoutSeekbarBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        bean.setResVal(progress);
                        layoutSeekbarBinding.tvPro.setText(String.format(getString(R.string.current_pro_), progress));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        saveAnswer(bean.getId(), bean);
                    }
                });
                layoutSeekbarBinding.ivPAdd.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        // The buttons step by one and stop at 0 and 100, the max set below.
                        if (layoutSeekbarBinding.seekBar.getProgress() == 100) {
                            return;
                        }
                        int progress = layoutSeekbarBinding.seekBar.getProgress();
                        layoutSeekbarBinding.seekBar.setProgress(progress + 1);
                    }
                });
                layoutSeekbarBinding.ivPReduce.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        if (layoutSeekbarBinding.seekBar.getProgress() == 0) {
                            return;
                        }
                        int progress = layoutSeekbarBinding.seekBar.getProgress();
                        layoutSeekbarBinding.seekBar.setProgress(progress - 1);
                    }
                });

                if (!TextUtils.isEmpty(bean.getResVal())){
                    // Restored after the listener is attached, so the label and the bean follow
                    // the saved value; the text must parse as an integer.
                    layoutSeekbarBinding.seekBar.setProgress(Integer.parseInt(bean.getResVal()));
                }
                layoutSeekbarBinding.seekBar.setMax(100);
                viewBindings.put(bean.getId(), layoutSeekbarBinding);

                layoutSeekbarBinding.seekBar.setEnabled(!bean.isReadOnly());
                binding.llBasic.addView(layoutSeekbarBinding.getRoot());
            }

            i++;
        }
    }

    /**
     * Shows the info icon only for a non-empty tip and a non-null view; otherwise the icon keeps
     * its layout visibility. Tapping opens a dialog with the tip text.
     */
    public final void bindTipIcon(String tip, View ivInfo) {
        if (!TextUtils.isEmpty(tip) && ivInfo != null){
            ivInfo.setVisibility(View.VISIBLE);
            ivInfo.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    TipDialogFragment.newInstance()
                            .setTitle(getString(R.string.com_notice))
                            .setMessage(tip)
                            .show(getSupportFragmentManager(), "SurveyActivity");
                }
            });
        }
    }

    /**
     * Fetches the survey plus this user's earlier answer on an IO thread and handles the result on
     * the main thread; the subscription is bound to end at the DESTROY event.
     */
    public final void loadSurvey() {
        showLoading(binding.layoutViewStub.loadingView);
        HttpClient.create(PoemService.class)
                .querySurveyWithAnswer(surveyId, getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SurveyInfo>(){
            @Override
            public void onError(int code, String errMsg) {
                super.onError(code, errMsg);
                // On failure the views already in llBasic are disabled so nothing can be answered.
                disableViews(binding.llBasic);
                hideLoading();
            }

            @Override
            public void onSuccess(SurveyInfo surveyInfo) {
                super.onSuccess(surveyInfo);
                hideLoading();
                // Server title and remind text replace the defaults only when non-empty.
                if (!TextUtils.isEmpty(surveyInfo.getData().getTitle()))
                    binding.layoutHead.tvPageTitle.setText(surveyInfo.getData().getTitle());

                if (!TextUtils.isEmpty(surveyInfo.getData().getRemind()))
                    binding.tvRemind.setText(String.format(getString(R.string.indent_txt_), surveyInfo.getData().getRemind()));

                // Both lists are reset before refilling, so a repeated success does not append
                // duplicates.
                questions.clear();
                questions.addAll(surveyInfo.getData().getSurvey_questions());
                replies.clear();
                // alReads becomes true only for a non-null answer with a non-empty reply list,
                // which marks the survey as already submitted.
                boolean alReads = false;
                if (surveyInfo.getData().getSurvey_answer() != null
                        && surveyInfo.getData().getSurvey_answer().getReply() != null
                        && !surveyInfo.getData().getSurvey_answer().getReply().isEmpty()
                ){
                    alReads = true;
                    replies.addAll(surveyInfo.getData().getSurvey_answer().getReply());
                }

                // Must run after both lists are filled, since it matches replies to questions by
                // code.
                renderQuestions();

                hideLoading();

                // An already answered survey hides submit, explains why, and disables the form;
                // disableViews runs after rendering so the new widgets are covered.
                if (alReads){
                    binding.btSubmit.setVisibility(View.GONE);
                    TipDialogFragment.newInstance()
                            .setMessage(getString(R.string.not_again_submit_tip))
                            .showDialog(getSupportFragmentManager(), "SurveyActivity");
                    disableViews(binding.llBasic);
                }
            }
        });

    }

    /**
     * Moves the current date back by whole years through Calendar.add, keeping month and day: 10
     * gives the same calendar day ten years earlier, and a 29 February start lands on 28 February
     * in a non-leap year.
     */
    public final DateEntity createDateYearsAgo(int yearsAgo) {
        Date now = new Date();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.add(Calendar.YEAR, -yearsAgo);

        Date date = calendar.getTime();
        return DateEntity.target(date);
    }

    /**
     * 展示日期时间选择器
     */
    private void showDatetimePicker(LayoutContentBinding layoutContentBinding, SurveyInfo.DataBean.SurveyQuestionsBean bean, View v){
        // setRange takes start, end and default values in that order, so the wheel spans from ten
        // years back at the current time up to now and opens at now.
        DatimePicker picker = new DatimePicker(this);
        DatimeWheelLayout wheelLayout = picker.getWheelLayout();
        picker.setOnDatimePickedListener((year, month, day, hour, minute, second) -> {
            onDatetimeSelected(layoutContentBinding, bean, year, month, day, hour, minute, second);
        });
        wheelLayout.setDateMode(0);
        wheelLayout.setTimeMode(0);
        DatimeEntity defaultTime = new DatimeEntity();
        defaultTime.setDate(createDateYearsAgo(10));
        defaultTime.setTime(TimeEntity.now());
        DatimeEntity minTime = DatimeEntity.now();
        DatimeEntity maxTime = DatimeEntity.now();
        wheelLayout.setRange(defaultTime, minTime, maxTime);
        wheelLayout.setDateLabel("年", "月", "日");
        wheelLayout.setTimeLabel("时", "分", "秒");
        picker.show();
    }

    /**
     * Shows and stores one string, so the text view and the answer always match; renderQuestions
     * displays that string unchanged on reload.
     */
    private void onDatetimeSelected(LayoutContentBinding layoutContentBinding, SurveyInfo.DataBean.SurveyQuestionsBean bean,
                                    int year, int month, int day, int hour, int minute, int second) {
        String dateTime = year + "-" + formatTwoDigits(month) + "-" + formatTwoDigits(day) + " "
                + formatTwoDigits(hour) + ":" + formatTwoDigits(minute) + ":" + formatTwoDigits(0);
        layoutContentBinding.tvContent.setText(dateTime);
        bean.setResVal(dateTime);
        saveAnswer(bean.getId(), bean);
    }

    /**
     * 展示时间选择器
     */
    private void showTimePicker(LayoutContentBinding layoutContentBinding, SurveyInfo.DataBean.SurveyQuestionsBean bean, View v){
        // Opens at the current time; the chosen hour, minute and second go to onTimeSelected.
        TimePicker picker = new TimePicker(this);
        TimeWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setTimeMode(0);
        wheelLayout.setDefaultValue(TimeEntity.now());
        wheelLayout.setTimeLabel("时", "分", "秒");
        picker.setOnTimePickedListener((hour, minute, second) -> onTimeSelected(layoutContentBinding, bean, hour, minute, second));
        picker.show();
    }

    /**
     * The displayed text and the stored answer are the same string, then the bean is re-stored in
     * questionMap.
     */
    private void onTimeSelected(LayoutContentBinding layoutContentBinding, SurveyInfo.DataBean.SurveyQuestionsBean bean, int hour, int minute, int second) {
        String time = formatTwoDigits(hour) + ":" + formatTwoDigits(minute) + ":" + formatTwoDigits(second);
        layoutContentBinding.tvContent.setText(time);
        bean.setResVal(time);
        saveAnswer(bean.getId(), bean);
    }

    /**
     * 展示日期选择器
     */
    private void showDatePicker(LayoutContentBinding layoutContentBinding, SurveyInfo.DataBean.SurveyQuestionsBean bean, View v){
        // setRange receives start, end and default: 1 January ten years before the current year,
        // today built from Calendar, and today again.
        DatePicker picker = new DatePicker(this);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        picker.setOnDatePickedListener((year, month, day) -> onDateSelected(layoutContentBinding, bean, year, month, day));
        wheelLayout.setDateMode(0);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so January reads 0 and becomes 1 here.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        wheelLayout.setRange(DateEntity.target(year - 10, 1, 1), DateEntity.target(year, month, day), DateEntity.today());
        wheelLayout.setDateLabel("年", "月", "日");
        picker.show();
    }

    /**
     * The date string is both displayed and stored, then the bean is re-stored in questionMap.
     */
    private void onDateSelected(LayoutContentBinding layoutContentBinding, SurveyInfo.DataBean.SurveyQuestionsBean bean, int year, int month, int day) {
        String date = year + "-" + formatTwoDigits(month) + "-" + formatTwoDigits(day);
        layoutContentBinding.tvContent.setText(date);
        bean.setResVal(date);
        saveAnswer(bean.getId(), bean);
    }

    /**
     * Relies on checkedId being a 0-based option position; rendering attaches this listener only
     * after the initial check, so only user choices reach it.
     */
    private void onRadioChecked(SurveyInfo.DataBean.SurveyQuestionsBean bean, RadioGroup group, int checkedId) {
        // 选择项checkedId与layoutRadioBinding.getRoot().setId(index)相关
        bean.setResVal(bean.getSurvey_options().getContent().get(checkedId).get_sp_id());
        saveAnswer(bean.getId(), bean);
    }

    /**
     * Picking the placeholder stores its empty code, which validateAnswers treats as unanswered.
     */
    private void onSpinnerItemSelected(SurveyInfo.DataBean.SurveyQuestionsBean bean, SpinnerSelection selection, int position, View view) {
        // Stores the selection's code, the form a preset or restored dropdown value holds too.
        bean.setResVal(selection.get_sp_code());
        saveAnswer(bean.getId(), bean);
    }

    /**
     * Keeps selectionMap in step with one checkbox: ticking adds its _sp_id with its _sp_code,
     * unticking removes that id; setTexts then notifies the observers that rebuild answers.
     */
    private void onCheckboxChanged(HashMap<Integer, String> selectionMap, SurveyInfo.DataBean.SurveyQuestionsBean.SurveyOptionsBean.ContentBean item, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectionMap.put(item.get_sp_id(), item.get_sp_code());
        } else {
            selectionMap.remove(item.get_sp_id());
        }
        // 更新选中集合并通知 ViewModel 的 LiveData 发生变化
        viewModel.setTexts(selectionMap);
    }

    /**
     * Joins the non-empty codes in selectionMap with "$$" in HashMap iteration order, which need
     * not be the tick order: codes a and b give "a$$b" or "b$$a". An empty map gives "", which
     * validateAnswers treats as unanswered.
     */
    public static void joinCheckedValues(SurveyInfo.DataBean.SurveyQuestionsBean bean, HashMap<Integer, String> selectionMap) {
        StringBuilder values = new StringBuilder();
        for (Map.Entry<Integer, String> entry : selectionMap.entrySet()) {
            if (!StringUtils.isEmpty(entry.getValue())){
                if (values.length() != 0) {
                    values.append("$$");
                }
                values.append(entry.getValue());
            }
        }
        bean.setResVal(values.toString());
    }

    /**
     * The float rating is truncated to int, so 3.5 stars are stored as 3; saveAnswer then
     * re-stores the bean.
     */
    private void onRatingChanged(SurveyInfo.DataBean.SurveyQuestionsBean bean, RatingBar ratingBar, float rating, boolean fromUser) {
        bean.setResVal((int) rating);
        saveAnswer(bean.getId(), bean);
    }

    /**
     * Recursively disables every visible descendant, skipping views that are GONE or tagged "tip"
     * together with their children, so tip icons stay tappable.
     */
    public final void disableViews(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View childView = container.getChildAt(i);
            if (childView.getVisibility() == View.GONE || Objects.equals(childView.getTag(), "tip"))
                continue; // 跳过不展示的View和提示View
            childView.setEnabled(false);
            childView.setClickable(false);
            if (childView instanceof ViewGroup) {
                disableViews((ViewGroup) childView);
            }
        }
    }

    /**
     * Builds the request body from survey, user and device fields plus a reply array of code/val
     * objects, one per questionMap entry in render order, such as [{"code":"q1","val":"3"}].
     * phone_os is always 1 here, and the whole body is logged before the upload.
     */
    public final void submitSurvey() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("survey_id", surveyId);
        hashMap.put("uid", getUserId());
        hashMap.put("app_version_code", DeviceUtils.getAppVersionCode(appContext));
        hashMap.put("phone_brand", DeviceUtils.getBrand());
        hashMap.put("phone_os", 1);

        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<Integer, SurveyInfo.DataBean.SurveyQuestionsBean> entry : questionMap.entrySet()){
            HashMap<String, Object> map = new HashMap<>();
            map.put("code", entry.getValue().getCode());
            map.put("val", entry.getValue().getResVal());
            JSONObject jsonObject = new JSONObject(map);
            jsonArray.put(jsonObject);
        }
        hashMap.put("reply", jsonArray);
        Logger.d("SurveyActivity", new JSONObject(hashMap).toString());

        HttpClient.create(PoemService.class)
                .upSurvey(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>(){
            @Override
            public void onSuccess(SimpleInfo result) {
                super.onSuccess(result);
                // On success submit is disabled so the survey cannot be posted twice, and
                // confirming the dialog closes the activity.
                binding.btSubmit.setEnabled(false);
                TipDialogFragment.newInstance()
                        .setMessage(getString(R.string.com_push_success))
                        .setSureText(getString(R.string.com_sure))
                        .setCallback(new TipDialogFragment.DefaultTipDialogListener(){
                            @Override
                            public void onConfirm() {
                                super.onConfirm();
                                finish();
                            }
                        })
                        .showDialog(getSupportFragmentManager(), "SurveyActivity");
            }

            @Override
            public void onError(int code, String errMsg) {
                // Failures are left to the base observer; the form stays enabled so the user can
                // submit again.
                super.onError(code, errMsg);
            }
        });
    }


    /**
     * Walks questionMap in render order and stops at the first visible, required question whose
     * answer is empty, toasting its number with a type-specific message; if question 3 is a
     * required empty date, the toast names 3 and submission stops. Types without a branch, such as
     * UPLOAD, fall through and do not block.
     */
    public final boolean validateAnswers() {
        for (Map.Entry<Integer, SurveyInfo.DataBean.SurveyQuestionsBean> entry : questionMap.entrySet()) {
            SurveyInfo.DataBean.SurveyQuestionsBean item = entry.getValue();
            if (item.isVisible() && item.isRequired()){
                if (TextUtils.isEmpty(item.getResVal())){
                    if (item.getType() == Type.SELECT.Num){
                        ToastUtils.show("第" + item.getNum() + "题还未选择");
                        return false;
                    }else if (item.getType() == Type.INPUT.Num){
                        ToastUtils.show("第" + item.getNum() + "题还未输入");
                        return false;
                    }else if (item.getType() == Type.DROPDOWN.Num){
                        ToastUtils.show("第" + item.getNum() + "题还未下拉选择");
                        return false;
                    }else if (item.getType() == Type.DATE.Num){
                        ToastUtils.show("第" + item.getNum() + "题还未选择日期");
                        return false;
                    }else if (item.getType() == Type.DATETIME.Num){
                        ToastUtils.show("第" + item.getNum() + "题还未选择日期时间");
                        return false;
                    }else if (item.getType() == Type.TIME.Num){
                        ToastUtils.show("第" + item.getNum() + "题还未选择时间");
                        return false;
                    }else if (item.getType() == Type.RATE.Num){
                        ToastUtils.show("第" + item.getNum() + "题还未选择评分");
                        return false;
                    }else if (item.getType() == Type.PROGRESS.Num){
                        ToastUtils.show("第" + item.getNum() + "题还未选择进度");
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Re-puts the bean under its id, ignoring an id of 0 or a null bean. The bean is usually
     * already the entry under that id, so the put keeps its position and the log records the new
     * state.
     */
    public final void saveAnswer(Integer id, SurveyInfo.DataBean.SurveyQuestionsBean bean) {
        if (id != 0 && bean != null) {
            questionMap.put(id, bean);
            Logger.i("SurveyActivity", "updateVal,bean.name:" + bean.toString());
        }
    }

}
