/*
 * Builds a test screen with two custom views. A fill-in-the-blank view gets a sentence with two 【】
 * markers and the answer "我是", and the button later passes the two characters "我" and "是" as a
 * list through setAnswers. A pinyin view shows a poem converted by PinyinUtils, and each character
 * click is reported in a toast by logCharClick.
 */
package com.galdeVex.poem.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdeVex.poem.databinding.ActivityTestBinding;
import com.galdevex.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.PinyinUtils;
import unnamed.ToastUtils;

@Route(group = "app", path = "/app/TestActivity")
public class TestActivity extends BaseActivity {
    public ActivityTestBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.fillBlankView.setText("实践证明，【】【】当代中国发展进步的活力之源");
        binding.fillBlankView.setAnswer("我是");
        // Each click builds a fresh two-element list, so pressing again sends the same inputs
        // rather than adding to them.
        binding.btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> inputs = new ArrayList<>();
                inputs.add("我");
                inputs.add("是");
                binding.fillBlankView.setAnswers(inputs);
            }
        });

        binding.pingView.setData(PinyinUtils.getPinyinPairs("客路那知岁序移，忽惊春到小桃枝。天涯海角悲凉地，记得当年全盛时。花弄影，月流辉，水晶宫殿五云飞。分明一觉华胥梦，回首东风泪满衣。"), 2);
        // The method reference only compiles against a listener whose callback takes (int, String,
        // String), in the order line, text and pinyin.
        binding.pingView.setOnCharClickListener(TestActivity::logCharClick);
    }

    public static void logCharClick(int line, String text, String pingYin) {
        ToastUtils.show("点击了第" + line + "行字符：" + text + "，拼音：" + pingYin);
    }
}
