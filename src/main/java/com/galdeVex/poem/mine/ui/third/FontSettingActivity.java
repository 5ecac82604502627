/*
 * Shows the server's font list in a RecyclerView, previews a tapped font on three poem text views,
 * and applies it when the header menu button is pressed. loadFontList fetches the list, and
 * populateFonts merges it with locally stored FontInfo rows (downloaded path, selected flag) and
 * puts a system-default entry with gid "0" first. Row taps either start a download through
 * fontDownloader or set selectedFont. Download callbacks push state and progress payloads to the
 * adapter and persist finished files. The menu button applies the font after VIP and price checks,
 * which may first buy it through exchangeFont; applying goes through saveSelectedFont. Row states
 * used here: 1 downloadable, 2 downloading, 3 downloaded, 4 failed.
 */
package com.galdevex.poem.mine.ui.third;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.FontInfo;
import com.galdevex.poem.data.bean.FontListInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityFontSettingBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

import unnamed.DownloadTaskManager;
import unnamed.PoemService;
import unnamed.FontManager;
import unnamed.Logger;
import unnamed.DownloadTaskListener;
import unnamed.ActivityRouter;
import unnamed.SpannableBuilder;
import unnamed.ResourceHelper;
import unnamed.DebouncedClickListener;
import unnamed.DialogHelper;
import unnamed.TipDialogFragment;
import unnamed.DeviceUtils;
import unnamed.DownloadRecord;
import unnamed.AlertDialog2;
import unnamed.FontListAdapter;
import unnamed.FileUtils;
import unnamed.ListDividerDecoration;
import unnamed.HttpClient;
import unnamed.ToastUtils;

@Route(group = "mine", path = "/mine/FontSettingActivity")
public class FontSettingActivity extends BaseActivity {

    public MineActivityFontSettingBinding binding;
    public FontListAdapter adapter;

    /**
     * Set only by a tap on a downloaded row whose file exists, or on the system entry; while it is
     * null the menu button just closes the screen.
     */
    public FontInfo selectedFont;

    /**
     * Created in initListeners and cancelled, released and nulled in onDestroy.
     */
    public DownloadTaskManager fontDownloader;

    /**
     * Handles the header back and menu buttons; the debounced base class keeps rapid repeat taps
     * from opening several dialogs.
     */
    public final DebouncedClickListener viewClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int vId = v.getId();
            if (vId == R.id.iv_head_back) {
                finish();
            } else if (vId == R.id.tv_page_menu) {
                if (selectedFont != null) {
                    // VIP users may apply any font directly; a one-time tip is shown first unless
                    // its "don't show again" flag is true.
                    if (isVip2()) {
                        MMKV tipMMKV = MMKV.mmkvWithID("tip_tb");
                        // The flag defaults to false, so the tip appears until the dialog's
                        // checkbox has stored true through saveFreeFontTip.
                        boolean enable = MMKV.mmkvWithID("tip_tb").decodeBool("tip_vip_free_font", false);
                        if (!enable) {
                            // Ticking the checkbox only stores the flag; the font is applied and
                            // the screen closed only in onConfirm.
                            TipDialogFragment.newInstance()
                                    .setMessage(getString(R.string.vip_use_all_font))
                                    .setSureText(getString(R.string.com_known))
                                    .setShowCheckBox(true)
                                    .setCheckedListener(checked -> saveFreeFontTip(tipMMKV, checked))
                                    .setCallback(new TipDialogFragment.DefaultTipDialogListener() {
                                        @Override
                                        public void onConfirm() {
                                            super.onConfirm();
                                            saveSelectedFont();
                                            finish();
                                        }
                                    }).show(getSupportFragmentManager(), FontSettingActivity.class.getSimpleName());
                        } else {
                            saveSelectedFont();
                            finish();
                        }
                    } else {
                        // A font that needs no purchase is applied straight away.
                        if (selectedFont.needBuy()) {
                            if (selectedFont.isVip()) {
                                if (isVip2()) {
                                    saveSelectedFont();
                                    finish();
                                } else {
                                    // A VIP-only font cannot be applied by a non-VIP user; only a
                                    // notice is shown and the screen stays open.
                                    TipDialogFragment.newInstance()
                                            .setTitle(getString(R.string.com_warm_notice))
                                            .setMessage(getString(R.string.vip_exclusive_font))
                                            .show(getSupportFragmentManager(), FontSettingActivity.class.getSimpleName());
                                }
                            } else {
                                // A price of 0 or less counts as free. Otherwise the price is
                                // compared with getUserGroup(): price 50 against 30 shows the
                                // not-enough notice, and price 30 against 50 offers the exchange
                                // dialog.
                                if (selectedFont.getPrice() > 0) {
                                    if (selectedFont.getPrice() > getUserGroup()) {
                                        TipDialogFragment.newInstance()
                                                .setTitle(getString(R.string.com_warm_notice))
                                                .setMessage(getString(R.string.integral_not_enough_and_recommend_vip))
                                                .show(getSupportFragmentManager(), FontSettingActivity.class.getSimpleName());
                                    } else {
                                        int color = ResourceHelper.getInstance().getColor(R.color.theme_color);
                                        // Only the price segment is tinted with the theme color;
                                        // resetColor makes the closing text use the default color
                                        // again.
                                        SpannableBuilder.Builder builder = SpannableBuilder.of("使用【")
                                                .append(selectedFont.getName()).append("】该字体需要花费")
                                                .append(String.valueOf(selectedFont.getPrice()))
                                                .color(color)
                                                .resetColor()
                                                .append("诗豆兑换，是否确定兑换？");
                                        AlertDialog2.newInstance()
                                                .setIconRes(R.mipmap.ic_launcher)
                                                .setTitle(getString(R.string.com_warm_notice))
                                                .setMessage(builder.build())
                                                .setSureText(getString(R.string.com_sure))
                                                .setCancelText(getString(R.string.com_cancel))
                                                .setInputListener(new AlertDialog2.Callback() {
                                                    @Override
                                                    public void onSureClick() {
                                                        // Confirming does not apply the font here;
                                                        // exchangeFont applies it only after the server
                                                        // reports success.
                                                        exchangeFont(selectedFont.getGid());
                                                    }
                                                })
                                                .show(getSupportFragmentManager(), FontSettingActivity.class.getSimpleName());
                                    }
                                } else {
                                    saveSelectedFont();
                                    finish();
                                }
                            }
                        } else {
                            saveSelectedFont();
                            finish();
                        }
                    }
                } else {
                    finish();
                }
            }
        }
    };

    /**
     * Maps download callbacks to the row at the position stored in the task: start and progress
     * give state 2, error gives state 4, completion gives state 3.
     */
    public final DownloadTaskListener downloadListener = new DownloadTaskListener() {
        @Override
        public void onStart(DownloadRecord task) {
            super.onStart(task);
            updateItemState(task.getPosition(), 2, "", 0);
        }

        @Override
        public void onError(DownloadRecord task, String msg) {
            super.onError(task, msg);
            // Progress -1 marks the failure. Removing the task lets a later tap add it again as a
            // fresh download.
            updateItemState(task.getPosition(), 4, "", -1);
            fontDownloader.removeTask(task.getGid());
            ToastUtils.show(String.format(getString(R.string.com_download__fail), task.getName()));
        }

        @Override
        public void onProgress(DownloadRecord task, int tag, boolean isDownloading) {
            super.onProgress(task, tag, isDownloading);
            // The callback's tag value is passed on as the row's progress.
            updateItemState(task.getPosition(), 2, "", tag);
        }

        @Override
        public void onComplete(DownloadRecord task) {
            super.onComplete(task);
            // Only a completed download changes the FontInfo object and the database. The row is
            // saved by gid with state 3 and its path, which is what populateFonts later reads back
            // through its state=3 query.
            FontInfo fontInfo = adapter.getItem(task.getPosition());
            if (fontInfo != null) {
                fontInfo.setState(3);
                fontInfo.setFilePath(task.getFilePath());
                fontInfo.saveOrUpdate("gid=?", task.getGid());
                updateItemState(task.getPosition(), 3, task.getFilePath(), 100);
            }
        }

        @Override
        public void onStop(DownloadRecord task, boolean isPlaying) {
            super.onStop(task, isPlaying);
        }
    };

    /**
     * Sends a partial-update payload (state, filePath, progress) for one row; the FontInfo in the
     * list is not changed here.
     */
    public void updateItemState(int position, int state, String filePath, int progress) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putString("filePath", filePath);
        bundle.putInt("progress", progress);
        adapter.notifyItemChanged(position, bundle);
    }

    /**
     * Stores the tip checkbox value; true suppresses the VIP free-font tip on later applies.
     */
    private static void saveFreeFontTip(MMKV mmkv, boolean checked) {
        mmkv.encode("tip_vip_free_font", checked);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityFontSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        initListeners();
    }

    @Override
    public void onDestroy() {
        // Downloads are cancelled and the manager released before super.onDestroy, so no listener
        // callback reaches the adapter after the binding is cleared.
        if (fontDownloader != null) {
            fontDownloader.cancelAll();
            fontDownloader.release();
            fontDownloader = null;
        }
        super.onDestroy();
        binding = null;
    }

    /**
     * Sets up the header, list and divider and attaches both click listeners. The adapter is
     * attached before loadFontList, so populateFonts can submit into it when the response arrives.
     */
    public final void initViews() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.font_setting));
        binding.layoutHead.tvPageMenu.setText(getString(R.string.application));
        binding.layoutHead.tvPageMenu.setVisibility(View.VISIBLE);

        adapter = new FontListAdapter();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));

        int color = ResourceHelper.getInstance().getColor(R.color.line_color);
        int dividerSize = getResources().getDimensionPixelSize(R.dimen.dp_1);
        ListDividerDecoration decoration = new ListDividerDecoration(appContext, 0, 2, color, dividerSize);
        binding.recyclerView.addItemDecoration(decoration);

        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
        adapter.addOnItemChildClickListener(R.id.iv_download, downloadClickListener);

        loadFontList();
    }

    /**
     * Precondition: selectedFont is non-null, which every caller checks. Every row except the
     * system entry is written back under this user's encrypted owner. Example: rows 0, A, B with B
     * chosen store A unselected and B selected, while row 0 is never stored.
     */
    public final void saveSelectedFont() {
        List<FontInfo> list = adapter.getItems();
        for (FontInfo item : list) {
            if (Objects.equals(item.getGid(), "0")) {
                continue;
            }
            // A failed download is reset to state 1 before saving, so the stored row does not keep
            // the error state.
            if (item.getState() == 4) {
                item.setState(1);
            }
            boolean selected = Objects.equals(item.getGid(), selectedFont.getGid());
            item.setSelected(selected);
            item.saveOrUpdate("gid=? and owner=?", item.getGid(), encryptString(getUserId()));
        }
        // For the system entry this passes that entry's file path, which populateFonts never sets.
        ActivityRouter.getInstance().setFontPath(selectedFont.getFilePath());
        ToastUtils.show(getString(R.string.application_success));
    }

    public final void exchangeFont(String gid) {
        // The menu is disabled during the purchase to block a second request; it is enabled again
        // only on failure, because success closes the screen.
        binding.layoutHead.tvPageMenu.setEnabled(false);
        HttpClient.create(PoemService.class)
                .buyFont(gid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // Code 10011 shows the server's own message in a tip dialog; other
                        // failures fall back to DefaultObserver's handling.
                        if (code == 10011) {
                            TipDialogFragment.newInstance().setMessage(msg)
                                    .show(getSupportFragmentManager(), FontSettingActivity.class.getSimpleName());
                        } else {
                            super.onFailure(code, msg);
                        }
                        binding.layoutHead.tvPageMenu.setEnabled(true);
                        Logger.log(FontSettingActivity.class.getSimpleName(), "exchangeFont onFailure: " + msg);
                    }

                    @Override
                    public void onSuccess(SimpleInfo data) {
                        super.onSuccess(data);
                        // The Handler is created on the main thread because observeOn switches
                        // onSuccess to it; the 300 ms delay runs before the font is applied and
                        // the screen closes.
                        Handler uiHandler = new Handler();
                        uiHandler.postDelayed(() -> {
                            saveSelectedFont();
                            finish();
                        }, 300);
                    }
                });
    }

    public final void loadFontList() {
        HttpClient.create(PoemService.class).queryFont(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<FontListInfo>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // Code 204 is treated as an empty result and shows the no-data view
                        // instead of the default failure handling.
                        if (code == 204) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "未获取到相关资源");
                        } else {
                            super.onFailure(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(FontListInfo data) {
                        super.onSuccess(data);
                        hideLoadNoData();
                        populateFonts(data.getData());
                    }
                });
    }

    public final void populateFonts(List<FontInfo> list) {
        // First pass: every server item starts at state 1 with the current owner, then takes its
        // state and path from any stored row with the same gid and state 3. This query is not
        // filtered by owner.
        List<FontInfo> downloadList = LitePal.where("state=?", "3").find(FontInfo.class);
        for (FontInfo item : list) {
            item.setState(1);
            item.setOwner(getUserId());
            for (FontInfo info : downloadList) {
                if (Objects.equals(info.getGid(), item.getGid())) {
                    item.setState(info.getState());
                    item.setFilePath(info.getFilePath());
                }
            }
        }
        String fontPath = FontManager.getInstance().getFontPath();
        List<FontInfo> dataList = LitePal.where("owner=?", encryptString(getUserId())).find(FontInfo.class);
        // Stored selected flags are copied only while FontManager has a non-empty font path; with
        // no path no server item comes back selected.
        if (!TextUtils.isEmpty(fontPath)) {
            for (FontInfo item : list) {
                for (FontInfo info : dataList) {
                    if (Objects.equals(info.getGid(), item.getGid())) {
                        item.setSelected(info.isSelected());
                    }
                }
            }
        }

        // Built-in system font entry, always first in the list
        FontInfo fontInfo = new FontInfo();
        fontInfo.setGid("0");
        fontInfo.setState(3);
        fontInfo.setBuy(0);
        // The system entry is selected when this user has no stored rows or no font path is set.
        // Example: a path is set and rows exist, so the entry is unselected and the stored flags
        // decide the selection.
        fontInfo.setSelected(dataList.isEmpty() || TextUtils.isEmpty(fontPath));
        fontInfo.setName(getString(R.string.system_default_font));
        list.add(0, fontInfo);

        adapter.submitList(list);

        // The preview starts with the currently applied font path, which may be empty.
        Typeface typeface = FontManager.getInstance().loadTypeface(fontPath);
        binding.poemTitle.setTypeface(typeface);
        binding.poemFrom.setTypeface(typeface);
        binding.poemContent.setTypeface(typeface);
    }

    /**
     * Handles the row's download icon. A missing item or an empty URL shows a toast instead of
     * starting a download.
     */
    public final BaseQuickAdapter.OnItemChildClickListener<FontInfo> downloadClickListener = new BaseQuickAdapter.OnItemChildClickListener<FontInfo>() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<FontInfo, ?> baseQuickAdapter, @NonNull View view, int i) {
            int vId = view.getId();
            if (vId == R.id.iv_download) {
                FontInfo fontInfo = adapter.getItem(i);
                if (fontInfo == null || TextUtils.isEmpty(fontInfo.getUrl())) {
                    ToastUtils.show(getString(R.string.download_url_error));
                    return;
                }
                downloadFont(fontInfo, i);
            }
        }
    };

    public final void initListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(viewClickListener);
        binding.layoutHead.tvPageMenu.setOnClickListener(viewClickListener);
        // The manager and its listener are set up in onCreate, before any row can be tapped.
        fontDownloader = new DownloadTaskManager(appContext);
        fontDownloader.setListener(downloadListener);
    }

    public final void downloadFont(FontInfo fontInfo, int position) {
        if (!NetWorkTool.isConnected(appContext)) {
            ToastUtils.show(getString(R.string.com_no_network_connect));
            return;
        }
        // The file name is the last URL segment: ".../fonts/kai.ttf" is saved as "kai.ttf" in the
        // "font" folder under the app's external Downloads directory.
        String fileName = fontInfo.getUrl().substring(fontInfo.getUrl().lastIndexOf("/") + 1);
        String filePath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "font" + File.separator + fileName;

        DownloadRecord downloadTask = new DownloadRecord();

        downloadTask.setTotalSize(0L);
        downloadTask.setDownloadedSize(0L);
        downloadTask.setGid(fontInfo.getGid());
        downloadTask.setName(fontInfo.getName());
        downloadTask.setUrl(fontInfo.getUrl());
        downloadTask.setFilePath(filePath);
        downloadTask.setPosition(position);
        int addResult = fontDownloader.addTask(downloadTask);
        // Result 0 only shows the file_downloading toast. Result -1 deletes the file at the target
        // path and adds the same task a second time, ignoring that second result. Any other result
        // gets no feedback here.
        if (addResult == 0) {
            ToastUtils.show(getString(R.string.file_downloading));
        } else if (addResult == -1) {
            FileUtils.deleteFile(filePath);
            fontDownloader.addTask(downloadTask);
        }
    }

    /**
     * Decides what a row tap does from the item's stored state: 2 shows the downloading toast, 1
     * or 4 start a download, and any other state selects and previews the font.
     */
    public final BaseQuickAdapter.OnItemClickListener<FontInfo> itemClickListener = new BaseQuickAdapter.OnItemClickListener<FontInfo>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<FontInfo, ?> baseQuickAdapter, @NonNull View view, int i) {
            FontInfo fontInfo = adapter.getItem(i);
            if (fontInfo == null) {
                return;
            }
            if (fontInfo.getState() == 2) {
                ToastUtils.show(getString(R.string.downloading));
                return;
            }
            if (fontInfo.getState() == 1 || fontInfo.getState() == 4) {
                downloadFont(fontInfo, i);
            } else {
                // A downloaded row whose file is missing is moved back to state 1 through a
                // payload only; the item's own state is unchanged, so a second tap hits this check
                // again.
                if (!Objects.equals(fontInfo.getGid(), "0") && !FileUtils.isFilePath(fontInfo.getFilePath())) {
                    updateItemState(i, 1, "", -1);
                    ToastUtils.show(getString(R.string.file_not_exist_need_download));
                    return;
                }
                // Only the preview and selectedFont change here; nothing is stored until the menu
                // button applies the font.
                updateSelection(fontInfo.getGid());
                selectedFont = fontInfo;
                Typeface typeface = FontManager.getInstance().loadTypeface(fontInfo.getFilePath());
                binding.poemTitle.setTypeface(typeface);
                binding.poemFrom.setTypeface(typeface);
                binding.poemContent.setTypeface(typeface);
            }
        }
    };

    /**
     * Sends the gid to every row so the adapter can mark the match and clear the rest.
     */
    public void updateSelection(String gid) {
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        // The payload goes to every row from 0 to getItemCount(); the items' selected flags stay
        // as loaded until saveSelectedFont rewrites them.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), bundle);
    }
}
