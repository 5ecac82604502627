/*
 * Collects a topic title and description, checks them on commit, and posts them through
 * publishTopic. The created topic's id and title go back to the caller as the activity result. The
 * commit button is disabled before the request starts and is enabled again only on failure, so
 * taps during a request do nothing. On success the screen shows a toast and closes 300 ms later.
 * The request runs on the io scheduler and results arrive on the main thread. The subscription is
 * disposed at DESTROY, so no callbacks run after the activity is destroyed.
 */
package com.galdevex.poem.work.ui.topic;

import unnamed.ToastUtils;
import unnamed.StringUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.TopicInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreActivityTopicAddBinding;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.DialogHelper;
import unnamed.LogUtil;
import unnamed.HttpClient;
import unnamed.PoemService;

/**
 * 添加主题
 */
@Route(group = "core", path = "/core/TopicAddActivity")
public class TopicAddActivity extends BaseActivity implements View.OnClickListener {
    public CoreActivityTopicAddBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoreActivityTopicAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
        bindClicks();
    }

    public final void init() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.create_topic));
    }

    public final void bindClicks() {
        binding.layoutHead.ivHeadBack.setOnClickListener(this);
        binding.btCommit.setOnClickListener(this);
    }

    /**
     * Non-empty fields are passed through StringUtils.encode, and empty ones go in unchanged.
     * onClick already rejects an empty title or description, so on the commit path both values are
     * encoded.
     */
    public final void submitTopic() {
        HashMap<String, Object> params = new HashMap<>();

        String title = binding.etTitle.getText().toString();
        if (!TextUtils.isEmpty(title)) {
            title = StringUtils.encode(title);
        }
        params.put("title", title);

        String desc = binding.etContent.getText().toString();
        if (!TextUtils.isEmpty(desc)) {
            desc = StringUtils.encode(desc);
        }
        params.put("desc", desc);

        LogUtil.d("TopicAddActivity", "createTopic: " + new JSONObject(
                params).toString());
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed. Without
        // it, a late response could call setResult, finish or findViewById on a dead activity.
        HttpClient.create(PoemService.class)
                .publishTopic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<TopicInfo>() {
                    @Override
                    public void onSuccess(TopicInfo topicInfo) {
                        super.onSuccess(topicInfo);
                        LogUtil.i("TopicAddActivity", topicInfo.toString());

                        ToastUtils.show(getString(R.string.com_submit_success));
                        // The result is set only after the 300 ms delay, and the activity then
                        // finishes. Callers must read the exact, case-sensitive keys "TopicId" and
                        // "topicTitle".
                        new Handler().postDelayed(() -> {
                            Intent intent = new Intent();
                            intent.putExtra("TopicId", topicInfo.getData().getId());
                            intent.putExtra("topicTitle", topicInfo.getData().getTitle());
                            setResult(RESULT_OK, intent);
                            finish();
                        }, 300);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        LogUtil.d("TopicAddActivity", "createTopic onFailure: " + msg);

                        // Re-enabling the button lets the user retry. The success path leaves it
                        // disabled because the activity finishes.
                        findViewById(R.id.bt_commit).setEnabled(true);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_head_back) {
            finish();

        } else if (id == R.id.bt_commit) {
            // Checks run in order: network, then title, then content. The first one that fails
            // shows its toast and returns, leaving the button enabled.
            if (!NetWorkTool.isConnected(appContext)) {
                ToastUtils.show(getString(R.string.com_network_unused));
                return;
            }

            if (TextUtils.isEmpty(binding.etTitle.getText())) {
                ToastUtils.show(getString(R.string.core_title_add_tip));
                return;
            }

            if (TextUtils.isEmpty(binding.etContent.getText())) {
                ToastUtils.show(getString(R.string.com_desc_add_tip));
                return;
            }

            // The button is disabled before the request is built, so a second tap cannot start a
            // duplicate publish.
            findViewById(R.id.bt_commit).setEnabled(false);
            submitTopic();
        }
    }
}
