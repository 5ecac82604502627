/*
 * Lets the user write and submit a correction for one poem, identified by poemId and poemTitle
 * from the launch extras. onCreate inflates the layout, init disables the submit button, and
 * setupListeners wires the back button, the submit button and the text watcher. The watcher and
 * onResume keep the button enabled only while the trimmed text is non-empty. A submit click checks
 * the network and the text before submitMessage posts the form through PoemService. Success clears
 * the field.
 */
package com.galdevex.poem.book.ui.correct;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.book.R;
import com.galdevex.poem.book.databinding.BookActivityCorrectBinding;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.DeviceUtils;
import unnamed.HttpClient;
import unnamed.Logger;
import unnamed.PoemService;
import unnamed.StringUtils;
import unnamed.ToastUtils;

@Route(group = "book",
        path = "/book/CorrectActivity")
public class CorrectActivity extends BaseActivity implements View.OnClickListener {


    public BookActivityCorrectBinding binding;

    /**
     * 0 is treated as "no poem", and submitMessage refuses to send in that case.
     */
    @Autowired(name = "id")
    public int poemId;

    @Autowired(name = "ancient_poemTitle")
    public String poemTitle;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BookActivityCorrectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
        setupListeners();
    }

    /**
     * Re-derives the button state from the current text on every resume, not only when the text
     * changes.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Whitespace alone counts as empty, so "   " leaves the button disabled.
        boolean hasText = !binding.etContent.getText().toString().trim().isEmpty();
        binding.btSubmit.setEnabled(hasText);
    }

    /**
     * Must run after onCreate has set binding, because every listener is attached to views in it.
     */
    public final void setupListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(this);
        binding.btSubmit.setOnClickListener(this);
        binding.etContent.addTextChangedListener(textWatcher);
    }

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            boolean hasText = !editable.toString().trim().isEmpty();
            Logger.d("CorrectActivity", "afterTextChanged: " + hasText + ",str: " + editable.toString().length());
            binding.btSubmit.setEnabled(hasText);

            // The toast fires only when the trimmed length is exactly 250: 250 characters do, 249
            // or 251 do not, and trailing spaces are not counted.
            int length = editable.toString().trim().length();
            if (length == 250) {
                ToastUtils.show(String.format(getString(R.string.com_push_et_maxLength), 250));
            }


        }
    };

    public final void init() {
        // Starts disabled because the field is empty when the screen opens.
        binding.btSubmit.setEnabled(false);
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_errata));
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_head_back) {
            finish();
        } else if (id == R.id.bt_submit) {
            // The network check comes before the content check, so with no connection the network
            // toast is shown even if the field is empty.
            if (!NetWorkTool.isNetworkAvailable(appContext)) {
                ToastUtils.show(getString(R.string.com_network_unused));
                return;
            }
            // Repeats the empty check as well as relying on the disabled button, so a click never
            // sends blank text.
            if (TextUtils.isEmpty(binding.etContent.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.com_no_content_tip));
                return;
            }

            submitMessage();
        }
    }


    public final void submitMessage() {
        // Returns silently apart from a log line, so the user gets no toast when poemId is 0 or
        // the title is empty.
        if (poemId == 0 || StringUtils.isEmpty(poemTitle)) {
            Logger.w("CorrectActivity", "submitMsg break! poemId: " + poemId + ",poemTitle : " + poemTitle);
            return;
        }

        HashMap map = new HashMap();
        // The trimmed text is passed through StringUtils.formatContent before it is sent.
        map.put("content", StringUtils.formatContent(binding.etContent.getText().toString().trim()));
        map.put("poemId", poemId);
        map.put("poemTitle", poemTitle);

        // The "IMEI" entry is filled from DeviceUtils.getCachedAndroidId.
        map.put("IMEI", DeviceUtils.getCachedAndroidId(appContext, 1));

        Logger.d("CorrectActivity", "submitMsg: " + new JSONObject(map).toString());


        // The request runs on the io scheduler and its callbacks on the main thread.
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // callback touches views after that.
        HttpClient.create(PoemService.class).pushCorrection(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo data) {
                        super.onSuccess(data);
                        ToastUtils.show(getString(R.string.com_push_success));
                        // Clearing the field triggers afterTextChanged, which disables the submit
                        // button again.
                        binding.etContent.setText("");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Shows only this toast, without calling super.onFail.
                        ToastUtils.show(getString(R.string.com_push_fail));
                    }
                });

    }


}
