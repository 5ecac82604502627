/*
 * Fetches one record for the cpId passed in the launch intent and fills the screen with it.
 * onCreate inflates the binding, sets the title, wires the back button and starts loadDetail,
 * whose successful response goes to showDetail. showDetail builds the name header, the
 * pattern-and-alias line, the description, a count tip and a spinner of variant titles. Variants
 * that have a title are kept in demoList in spinner order, and each spinner selection passes its
 * position to showDemo to fill the variant views. binding must be set before any of these run,
 * since every step writes through it.
 */
package com.galdevex.poem.book.ui.rhyme;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.book.R;
import com.galdevex.poem.book.databinding.BookActivityCiPaiDetailBinding;
import com.galdevex.poem.data.bean.CiPaiDetailInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.DebouncedClickListener;
import unnamed.DialogHelper;
import unnamed.HttpClient;
import unnamed.Logger;
import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.SpannableBuilder;
import unnamed.StringUtils;

/**
 * 词牌详情界面
 */
@Route(group = "book", path = "/book/CiPaiDetailActivity")
public class CiPaiDetailActivity extends BaseActivity {

    /**
     * Filled from the "cp_id" extra by the companion injector; stays at its default of 0 when
     * nothing injects it.
     */
    @Autowired(name = "cp_id")
    int cpId;

    BookActivityCiPaiDetailBinding binding;
    /**
     * Holds only the variants with a non-empty title, in the same order as the spinner entries, so
     * a spinner position indexes it directly; null until the first successful response.
     */
    private List<CiPaiDetailInfo.DataBean.DemoBean> demoList;

    /**
     * Debounced, and it only reacts to the header's back icon, so attaching it to other views has
     * no effect.
     */
    private final DebouncedClickListener backClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.iv_head_back) {
                finish();
            }
        }
    };

    private void initTitle() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_detail));
    }

    /**
     * Called once, from bindListeners. The detail for cpId is fetched on the IO scheduler,
     * delivered on the main thread, and bound to the DESTROY event. onFailure logs the error and
     * leaves the default handling to show the server's message; the views stay as inflated.
     */
    private void loadDetail() {
        HttpClient.create(PoemService.class).queryCiPaiDetail(cpId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(DialogHelper.attachDialog(CiPaiDetailActivity.this))
                .subscribe(new DefaultObserver<CiPaiDetailInfo>() {

                    @Override
                    public void onFailure(int code, String message) {
                        Logger.d("CiPaiDetailActivity", "queryCiPaiDetail failed::: " + code + " " + message);
                        super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(CiPaiDetailInfo data) {
                        super.onSuccess(data);
                        Logger.d("CiPaiDetailActivity", "searchDetail::: " + data.toString());
                        showDetail(data.getData());
                    }
                });
    }

    /**
     * A null payload returns early and leaves every view as inflated.
     */
    private void showDetail(CiPaiDetailInfo.DataBean cipai) {
        if (cipai == null) {
            return;
        }
        int tagColor = ResourceHelper.getInstance().getColor(R.color.tag_text_color);
        int summaryColor = ResourceHelper.getInstance().getColor(R.color.summary_color);
        String yunStr;
        // y_g picks the pattern label: values 1 to 4 map to four string resources, and any other
        // value, including 0, falls back to a literal label.
        if (cipai.getY_g() == 1) {
            yunStr = getString(R.string.yun_ge_p);
        } else if (cipai.getY_g() == 2) {
            yunStr = getString(R.string.yun_ge_z);
        } else if (cipai.getY_g() == 3) {
            yunStr = getString(R.string.yun_ge_pz_trans);
        } else if (cipai.getY_g() == 4) {
            yunStr = getString(R.string.yun_ge_pz);
        } else {
            yunStr = "韵";
        }
        // The name is bold in the tag color, followed by ci_pu_name in full-width parentheses in
        // the summary color.
        binding.tvName.setText(SpannableBuilder.of(cipai.getName()).bold().color(tagColor)
                .append("（").color(summaryColor)
                .append(cipai.getCi_pu_name()).color(summaryColor)
                .append("）").color(summaryColor)
                .build());

        StringBuilder builder = new StringBuilder();
        // Aliases are split on single spaces and any equal to the name are skipped; for name "A"
        // and alias "A B", only "B" is formatted and appended.
        if (!StringUtils.isEmpty(cipai.getAlias())) {
            String[] split = cipai.getAlias().split(" ");
            for (String s : split
            ) {
                if (Objects.equals(s, cipai.getName())) {
                    continue;
                }
                builder.append(String.format(getString(R.string.com_s_), s));
            }

        }
        // With no alias left, only the pattern label shows; otherwise com_s_other_ combines the
        // label with the joined alias text.
        if (StringUtils.isEmpty(builder.toString())) {
            binding.tvAlias.setText(yunStr);
        } else {
            binding.tvAlias.setText(String.format(getString(R.string.com_s_other_), yunStr, builder.toString()));
        }
        binding.tvDesc.setText(cipai.getDesc());

        // size counts every variant, including those dropped below for an empty title, so the tip
        // can show more variants than the spinner offers.
        int size = cipai.getDemo().size();
        List<String> tabList = new ArrayList<>();

        demoList = new ArrayList<>();
        // tabList and demoList are appended together, keeping index i of the spinner and of
        // demoList on the same variant.
        for (int i = 0; i < size; i++) {
            String demoTitle = cipai.getDemo().get(i).getP_title();
            if (TextUtils.isEmpty(demoTitle)) continue;
            tabList.add(demoTitle);
            demoList.add(cipai.getDemo().get(i));
        }

        binding.tvTip.setText(SpannableBuilder.of("共收录 ")
                .bold()
                .append(String.valueOf(size))
                .bold()
                .color(getResources().getColor(R.color.tag_text_color))
                .append(" 种变体")
                .bold()
                .build());

        // The selection listener is attached before the adapter, so the spinner's initial
        // selection of position 0 also reaches showDemo and the first variant is shown without a
        // tap.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.com_spinner_item, tabList);
        binding.spDemo.setOnItemSelectedListener(spinnerListener);
        binding.spDemo.setAdapter(adapter);

        // The text background is cleared only when the response has no variants at all, not when
        // every variant lacks a title.
        if (size == 0) {
            binding.tvText.setBackground(null);
        }
    }

    /**
     * Forwards each selected position to showDemo; a position outside demoList is ignored there.
     */
    private final AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            //当点击数据项时会返回，即选中状态
            showDemo(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Runs from onCreate after the binding is inflated, and starts the network load right after
     * wiring the back button.
     */
    private void bindListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(backClickListener);

        loadDetail();
    }

    /**
     * Guards against a null list, a position past the end and a null entry, so a stale spinner
     * position leaves the views unchanged.
     */
    private void showDemo(int position) {
        if (demoList != null && position <= demoList.size() - 1 && demoList.get(position) != null) {
            // Feature and pt_name are combined through the sentence_line_sentence format string.
            binding.tvDemoFeature.setText(String.format(getString(R.string.sentence_line_sentence), demoList.get(position).getFeature(), demoList.get(position).getPt_name()));
            binding.tvText.setText(demoList.get(position).getPz_g());
            // The pattern text is set first, then colorize receives the summary color, the yun_tag
            // array and the tag color to style it.
            binding.tvText.colorize(getString(R.string.summary_color), getYunTags(), getString(R.string.com_tag_color));
            binding.tvDemoDesc.setText(demoList.get(position).getDesc());
        }

    }

    private String[] getYunTags() {
        return getResources().getStringArray(R.array.yun_tag);
    }

    /**
     * Title and listeners need the inflated binding, so both calls must stay after setContentView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BookActivityCiPaiDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTitle();
        bindListeners();
    }
}
