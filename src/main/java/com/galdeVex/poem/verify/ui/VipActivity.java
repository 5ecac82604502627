/*
 * Lets an operator grant VIP membership to a user picked from PeopleActivity, for a date range and
 * a grant type, by calling PoemService.openVip. The user, range and type land in the fields
 * userId, startTime/endTime and typeId through a result launcher, a radio group or calendar
 * picker, and a spinner. The confirm button checks all three before a confirmation dialog calls
 * submitVip. initViews must run after the binding is inflated in onCreate, since every listener
 * dereferences binding.
 */
package com.galdevex.poem.verify.ui;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.SpinnerItemInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.verify.R;
import com.galdevex.poem.verify.databinding.VerifyActivityVipBinding;
import com.github.gzuliyujiang.calendarpicker.CalendarPicker;
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.PoemService;
import unnamed.DebouncedClickListener;
import unnamed.DialogHelper;
import unnamed.TipDialogFragment;
import unnamed.DateUtils2;
import unnamed.AlertDialog2;
import unnamed.SpinnerItemAdapter;
import unnamed.HttpClient;
import unnamed.ToastUtils;

@Route(group = "verify", path = "/verify/VipActivity")
public class VipActivity extends BaseActivity {
    /**
     * Set in onCreate before initViews; every listener below assumes it is non-null.
     */
    public VerifyActivityVipBinding binding;
    public String userId;
    /**
     * Epoch milliseconds; 0 means no range chosen yet, which the confirm check rejects.
     */
    public long startTime;
    public long endTime;
    /**
     * -1 is the "nothing chosen" sentinel, matching the id of the placeholder item in
     * buildTypeItems.
     */
    public int typeId = -1;
    public SpinnerItemAdapter<SpinnerItemInfo> typeAdapter;

    /**
     * Registered in a field initializer so registration happens before the activity reaches
     * STARTED, which the activity-result API requires.
     */
    public final ActivityResultLauncher<Intent> userPickLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            // userId is overwritten even when the "uid" extra is absent, so a
                            // result without it leaves userId null and blocks confirmation.
                            userId = data.getStringExtra("uid");
                            String userName = data.getStringExtra("nickName");
                            // The label only changes when a name came back; with an empty name the
                            // label keeps its previous text.
                            if (!TextUtils.isEmpty(userName)) {
                                binding.tvUser.setText(userName);
                            }
                        }
                    }
                }
            });
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                finish();
            } else if (id == R.id.tv_user) {
                Intent intent = new Intent(appContext, PeopleActivity.class);
                // CLEAR_TOP reuses an existing PeopleActivity in the task and drops activities
                // above it, instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                userPickLauncher.launch(intent);
            } else if (id == R.id.tv_date) {
                showCalendarPicker();
            }else if (id==R.id.bt_sure){
                // The three checks run in order and stop at the first failure, so only one toast
                // shows per tap.
                if (TextUtils.isEmpty(userId)) {
                    ToastUtils.show("请选择用户");
                    return;
                }
                if (startTime == 0L || endTime == 0L) {
                    ToastUtils.show("请选择日期");
                    return;
                }
                if (typeId == -1) {
                    ToastUtils.show("请选择类型");
                    return;
                }
                // Nothing is sent until the user taps the sure button of this dialog, which calls
                // submitVip.
                AlertDialog2.newInstance()
                        .setIconRes(R.mipmap.ic_launcher)
                        .setTitle(getString(R.string.warm_notice))
                        .setMessage("確定开通VIP")
                        .setSureText(getString(R.string.com_sure))
                        .setCancelText(getString(R.string.com_cancel))
                        .setInputListener(new AlertDialog2.Callback() {
                            @Override
                            public void onSureClick() {
                                submitVip();

                            }
                        })
                        .show(getSupportFragmentManager(), "VipActivity");



            }
        }
    };
    /**
     * Callback target of the calendar picker; it stores both ends as epoch milliseconds and shows
     * them as day strings joined by "至".
     */
    private void setDateRange(Date dateStart, Date dateEnd) {
        startTime = dateStart.getTime();
        endTime = dateEnd.getTime();

        binding.tvDate.setText(String.format(Locale.CHINA, "%1$s 至 %2$s", DateUtils2.formatDay(startTime), DateUtils2.formatDay(endTime)));
    }

    /**
     * Preset buttons compute the range from the current time and disable the date label so the
     * picker cannot override it. Custom clears both times to 0 and re-enables the label, so the
     * user must pick a range before confirming.
     */
    public final RadioGroup.OnCheckedChangeListener dateCheckListener = (group, checkedId) -> {
        if (checkedId == R.id.rb_1) {
            startTime = System.currentTimeMillis();
            endTime = DateUtils2.addDays(7).getTime();

            binding.tvDate.setText(String.format(Locale.CHINA, "%1$s 至 %2$s", DateUtils2.formatDay(startTime), DateUtils2.formatDay(endTime)));

            // A disabled view does not dispatch clicks, so showCalendarPicker cannot be reached
            // while a preset is chosen.
            binding.tvDate.setEnabled(false);
        } else if (checkedId == R.id.rb_2) {
            startTime = System.currentTimeMillis();
            endTime = DateUtils2.addMonths(1).getTime();

            binding.tvDate.setText(String.format(Locale.CHINA, "%1$s 至 %2$s", DateUtils2.formatDay(startTime), DateUtils2.formatDay(endTime)));

            binding.tvDate.setEnabled(false);
        } else if (checkedId == R.id.rb_3) {
            startTime = System.currentTimeMillis();
            endTime = DateUtils2.addYears(1).getTime();

            binding.tvDate.setText(String.format(Locale.CHINA, "%1$s 至 %2$s", DateUtils2.formatDay(startTime), DateUtils2.formatDay(endTime)));

            binding.tvDate.setEnabled(false);
        } else if (checkedId == R.id.rb_custom) {
            binding.tvDate.setText("");
            binding.tvDate.setHint(getString(R.string.click_to_select_date));
            // Resetting to 0 makes the bt_sure check fail until setDateRange runs again.
            startTime = 0L;
            endTime = 0L;

            binding.tvDate.setEnabled(true);
        }
    };
    public final void showCalendarPicker() {
        CalendarPicker calendarPicker = new CalendarPicker(this);
        // Seeds the picker with the current range; after a custom reset both values are 0.
        calendarPicker.setSelectedDate(startTime, endTime);
        ColorScheme colorScheme = new ColorScheme();
        colorScheme.daySelectBackgroundColor(getResources().getColor(R.color.theme_color));
        colorScheme.dayStressTextColor(getResources().getColor(R.color.thread_theme_color));
        calendarPicker.setColorScheme(colorScheme);
        // Selectable dates run from the value of addYears(0) to that of addYears(3).
        calendarPicker.setRangeDate(DateUtils2.addYears(0), DateUtils2.addYears(3));
        calendarPicker.setOnRangeDatePickListener((dateStart, dateEnd) -> setDateRange(dateStart, dateEnd));
        calendarPicker.getCalendarView().getAdapter().intervalNotes("开始", "结束");
        calendarPicker.show();
    }
    /**
     * Stores whatever get_sp_id reports for the chosen item; the confirm check compares it against
     * -1.
     */
    public final SpinnerItemAdapter.ItemSelectedListener typeSelectListener = (item, position, view) -> {
        typeId = item.get_sp_id();

    };
    /**
     * Builds the spinner entries: a placeholder with id -1 and four grant types with ids 0 to 3.
     * Each desc is the id written as a string, e.g. id 2 gives "2".
     */
    public final List<SpinnerItemInfo> buildTypeItems() {
        List<SpinnerItemInfo> list = new ArrayList<>();
        SpinnerItemInfo info1 = new SpinnerItemInfo();
        info1.setId(-1);
        info1.setName("点击选择类别");
        info1.setDesc(-1 + "");

        list.add(info1);

        SpinnerItemInfo info2 = new SpinnerItemInfo();
        info2.setId(0);
        info2.setName("系统赠予");
        info2.setDesc(0 + "");

        list.add(info2);

        SpinnerItemInfo info3 = new SpinnerItemInfo();
        info3.setId(1);
        info3.setName("积分兑换");
        info3.setDesc(1 + "");

        list.add(info3);

        SpinnerItemInfo info4 = new SpinnerItemInfo();
        info4.setId(2);
        info4.setName("兑换码兑换");
        info4.setDesc(2 + "");

        list.add(info4);

        SpinnerItemInfo info5 = new SpinnerItemInfo();
        info5.setId(3);
        info5.setName("购买");
        info5.setDesc(3 + "");

        list.add(info5);

        return list;
    }
    /**
     * Locks the confirm button so repeated taps cannot send duplicate requests; onComplete or
     * onError below turns it back on.
     */
    public final void submitVip() {
        binding.btSure.setEnabled(false);
        HashMap<String, Object> params = new HashMap<>();

        // Keys and value units must match what openVip expects: typeId is sent as an int, times as
        // whole seconds.
        params.put("tag_uid", userId);
        params.put("type", typeId);
        // Start and end times are sent in seconds
        params.put("s_time", startTime / 1000L);
        // Integer division truncates the milliseconds, e.g. 5,250 ms becomes 5.
        params.put("e_time", endTime / 1000L);

        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can touch views.
        HttpClient.create(PoemService.class)
                .openVip(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        binding.btSure.setEnabled(true);
                    }

                    @Override
                    public void onNext(SimpleInfo info) {
                        super.onNext(info);

                        // Shows the message text returned in the SimpleInfo to the operator.
                        TipDialogFragment.newInstance()
                                .setMessage(info.getMsg())
                                .setSureText(getString(R.string.com_sure))
                                .show(getSupportFragmentManager(), "VipActivity");
                    }

                    // Re-enables the button after a failure so the operator can retry.
                    @Override
                    public void onError(int errorCode, String msg) {
                        super.onError(errorCode, msg);
                        binding.btSure.setEnabled(true);
                    }
                });
    }
    public final void initViews() {
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);

        binding.layoutHead.tvPageTitle.setText(getString(R.string.vip_open));

        binding.tvUser.setOnClickListener(clickListener);
        binding.tvDate.setOnClickListener(clickListener);
        binding.btSure.setOnClickListener(clickListener);

        // Checked before the listener is attached, so dateCheckListener does not fire here. The
        // times therefore stay 0 and the date label keeps its initial enabled state.
        binding.rbCustom.setChecked(true);
        binding.rgDate.setOnCheckedChangeListener(dateCheckListener);
        typeAdapter = new SpinnerItemAdapter<>(appContext, R.layout.com_spinner_item, buildTypeItems());
        // Preselects the placeholder, whose id equals the initial typeId of -1.
        typeAdapter.setSelectedId(-1);
        typeAdapter.bindSpinner(binding.spType);
        typeAdapter.setItemSelectedListener(typeSelectListener);


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = VerifyActivityVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must follow inflate and setContentView, since initViews reads views from binding.
        initViews();
    }
}
