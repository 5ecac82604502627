/*
 * Shows an update prompt built from an AppCheckUpdateEvent that newInstance passes through the
 * fragment arguments. onCreateView inflates the binding and calls initViews. initViews reads the
 * event back, switches to the forced-update wording when needed, and fills in the log and version
 * lines. The agree button posts an AppDownloadWorkEvent on the default EventBus and dismisses, but
 * only when the network is up and a path exists. The refuse button either ends the app for a
 * forced update, or records the refusal time and dismisses.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.common.R;
import com.galdevex.common.databinding.ComLayoutDialogUpdateBinding;
import com.galdevex.common.event.AppCheckUpdateEvent;
import com.galdevex.common.event.AppDownloadWorkEvent;
import com.galdevex.common.tool.NetWorkTool;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

/**
 * 软件更新弹框
 */
public class AppUpdateDialog extends BaseDialog {
    public static final String TAG = "i1\u4e28LLIi";
    public AppCheckUpdateEvent updateEvent;//更新信息
    public String apkPath; //apk下载地址

    public ComLayoutDialogUpdateBinding binding;
    /**
     * Stores the event in the argument bundle so it is kept when the fragment is recreated;
     * initViews reads it back under the same "updateEvent" key.
     */
    public static AppUpdateDialog newInstance(AppCheckUpdateEvent event) {
        AppUpdateDialog fragment = new AppUpdateDialog();
        Bundle args = new Bundle();
        args.putSerializable("updateEvent", event);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MyMiddleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initViews runs, since initViews dereferences it;
        // onDestroyView clears it again.
        binding = ComLayoutDialogUpdateBinding.inflate(inflater , container , false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views held by the binding once the dialog's view is destroyed.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置dialog的宽度为屏幕宽度的0.84倍
        DisplayMetrics dm = new DisplayMetrics();
        Window window = getDialog().getWindow();
        if (window != null) {
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getMetrics(dm);
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // For example, a 1080-pixel-wide display gives a 907-pixel dialog, because the int
                // cast truncates 907.2.
                params.width = (int) (dm.widthPixels * 0.84);
                window.setAttributes(params);
            }
            // Back presses and outside touches no longer close the dialog.
            setCancelable(false);
        }
    }

    public final void initViews() {
        binding.btAgree.setOnClickListener(clickListener);
        binding.btRefuse.setOnClickListener(clickListener);
        if (getArguments() != null) {
            updateEvent = (AppCheckUpdateEvent) getArguments().getSerializable("updateEvent");
            if (updateEvent == null) {
                Logger.w(TAG, "updateEvent is null");
                // With no event there is nothing to show, so the dialog closes at once.
                dismiss();
                return;
            }

            // The update is forced when the flag is 1 or the installed version code is below the
            // minimum; for example, installed 40 with minimum 42 forces it even when the flag is
            // 0. The refuse handler repeats this test.
            if (updateEvent.getFlag() == 1
                    || DeviceUtils.getAppVersionCode(requireContext()) < updateEvent.getMinVersion()) {
                //强制更新
                binding.title.setText(getString(R.string.com_important_update));
                binding.btAgree.setText(getString(R.string.com_update_now));
                binding.btRefuse.setText(getString(R.string.com_exit_app));
            }
            updateEvent.getApkSize();
            String log = updateEvent.getLog();
            // A null or empty log hides the whole scroll area instead of showing an empty box.
            if (!TextUtils.isEmpty(log)) {
                binding.scrollView.setVisibility(View.VISIBLE);
                binding.content.setText(log);
            } else {
                binding.scrollView.setVisibility(View.GONE);
            }
            binding.version.setText(
                    String.format(getString(R.string.update_version_), DeviceUtils.getAppVersionName(requireContext()) , updateEvent.getVersionName()));
            // Kept for the agree handler, which ignores the tap when this is empty.
            apkPath = updateEvent.getPath();
        }
    }

    /**
     * One listener serves both buttons, which it tells apart by view id.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.bt_agree) {
                //自动下载
                if (NetWorkTool.isNetworkAvailable(requireContext())){
                    // With no path the tap is ignored and the dialog stays open.
                    if (TextUtils.isEmpty(apkPath)) return;
                    ToastUtils.show(getString(R.string.com_downloading_apk));
                    AppDownloadWorkEvent workEvent = new AppDownloadWorkEvent();
                    workEvent.setUrl(updateEvent.getPath());
                    workEvent.setType(1);
                    workEvent.setApkId(updateEvent.getApkId());
                    EventBus.getDefault().post(workEvent);
                    dismiss();
                }else {
                    ToastUtils.show(getString(R.string.com_network_unused));
                }
            } else if (id == R.id.bt_refuse) {
                //如果是强制更新
                if (updateEvent != null && (updateEvent.getFlag() == 1 || DeviceUtils.getAppVersionCode(requireContext()) < updateEvent.getMinVersion())) {
                    //退出应用
                    ActivityStack.getInstance().finishAll();
                    // Ends the process after all activities are finished.
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    //非强制更新
                    //记录用户点击时间
                    MMKV mmkv = MMKV.mmkvWithID("init_tb");
                    // Records when the user postponed the update, as epoch milliseconds, in the
                    // "init_tb" store.
                    mmkv.encode("update_app_delay_time", System.currentTimeMillis());
                    dismiss();
                }

            }
        }
    };

}
