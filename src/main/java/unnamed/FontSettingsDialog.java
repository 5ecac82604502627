/*
 * Shows a bottom-sheet panel where the user sets font face, bold and size separately for the title
 * (target 1) and the content text (target 2). initViews loads these settings from the MMKV store
 * "init_tb". Each change is written back under the txt_t_* or txt_c_* keys and, for most controls,
 * reported through OnFontChangeListener. The font list comes from a remote query, is merged with
 * LitePal rows for fonts already downloaded, and gets a system-default entry with gid "0" at the
 * front. Picking a font that is not on disk queues it on DownloadTaskManager, whose callbacks
 * update that row by its list position.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdevex.common.R;
import com.galdevex.common.databinding.LayoutPoemTextSetBottomBinding;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.FontInfo;
import com.galdevex.poem.data.bean.FontListInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

public class FontSettingsDialog extends BaseBottomDialogFragment {

    /**
     * Used as the tag when the VIP prompt dialog is shown on the parent fragment manager.
     */
    private static final String TAG = "LiL111I";

    /**
     * Set in onCreateView and used by every handler, so handlers must only run while the view
     * exists.
     */
    private LayoutPoemTextSetBottomBinding binding;
    /**
     * Besides the rows, its selected index says which target the list is editing: 0 for hidden, 1
     * for title, 2 for content.
     */
    private FontListAdapter fontAdapter;
    /**
     * Created in initViews; onDestroy cancels its tasks, releases it and clears it.
     */
    private DownloadTaskManager fontDownloader;
    /**
     * Holds the record built by the latest download click; each click replaces it, and
     * handleDownloadTask reads it.
     */
    private DownloadRecord downloadTask;
    /**
     * Assigned in initViews, so the click handlers that write to it rely on the view having been
     * created first.
     */
    private MMKV mmkv;
    /**
     * While this is null, the reset, bold and size controls do nothing at all, but picking a font
     * from the list still saves it.
     */
    private OnFontChangeListener listener = null;

    // 设置回调接口
    public interface OnFontChangeListener {
        /**
         * target is 1 for the title and 2 for the content, matching the adapter's selected index;
         * an empty fontPath means the system default font.
         */
        void onFontPathChanged(FontSettingsDialog fragmentInstance, int target, String fontPath);
        void onBoldChanged(FontSettingsDialog fragmentInstance, int target, boolean isBold);
        void onSizeChanged(FontSettingsDialog fragmentInstance, int target, float fontSize);
    }

    /**
     * initViews replaces these starting values with stored ones, and its fallback size for the
     * title is 18.
     */
    private String titleFontName = "";
    private String titleFontPath = "";
    private boolean titleBold = false;
    private float titleSize = 20f;

    /**
     * initViews also replaces these, with a fallback size of 48 for the content.
     */
    private String contentFontName = "";
    private String contentFontPath = "";
    private boolean contentBold = false;
    private float contentSize = 48f;

    /**
     * A single debounced handler serves all ten controls and dispatches on the view id.
     */
    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_cancel) {
                dismiss();
            } else if (id == R.id.tv_default_set) {
                // The reset only runs when a listener is set, so without one nothing is changed or
                // persisted.
                if (listener != null) {
                    // This local opens the same "init_tb" store as the field and shadows it inside
                    // this branch.
                    MMKV mmkv = MMKV.mmkvWithID("init_tb");
                    
                    // 重置粗体为false
                    titleBold = false;
                    binding.tvBold1.setSelected(titleBold);
                    mmkv.encode("txt_t_b", titleBold);
                    listener.onBoldChanged(FontSettingsDialog.this, 1, titleBold);
                    
                    // 重置字体大小为18
                    titleSize = 18f;
                    // 18 matches the title fallback used in initViews, so a reset and a fresh
                    // install start from the same size.
                    mmkv.encode("txt_t_s", titleSize);
                    listener.onSizeChanged(FontSettingsDialog.this, 1, titleSize);
                    
                    // 重置字体为默认字体
                    titleFontName = getString(R.string.system_default_font);
                    mmkv.encode("txt_t_fn", titleFontName);
                    // An empty path is how both this class and its listener represent the system
                    // default font.
                    titleFontPath = "";
                    mmkv.encode("txt_t_fp", titleFontPath);
                    listener.onFontPathChanged(FontSettingsDialog.this, 1, titleFontPath);
                    binding.tvFontTitle.setText(titleFontName);
                    
                    // 重置内文字体
                    contentBold = false;
                    binding.tvBold2.setSelected(contentBold);
                    mmkv.encode("txt_c_b", contentBold);
                    listener.onBoldChanged(FontSettingsDialog.this, 2, contentBold);
                    
                    // The content reset repeats the title steps, with 48 as the default size.
                    contentFontName = getString(R.string.system_default_font);
                    mmkv.encode("txt_c_fn", contentFontName);
                    contentFontPath = "";
                    mmkv.encode("txt_c_fp", contentFontPath);
                    listener.onFontPathChanged(FontSettingsDialog.this, 2, contentFontPath);
                    
                    contentSize = 48f;
                    mmkv.encode("txt_c_s", contentSize);
                    listener.onSizeChanged(FontSettingsDialog.this, 2, contentSize);
                    
                    binding.tvFontContent.setText(contentFontName);
                }
            } else if (id == R.id.tv_font_title) {
                // The title label has three outcomes: list hidden → show it for the title; list
                // showing for the content → switch to the title and highlight the title's font;
                // list showing for the title → hide it and set the index to 0.
                if (binding.recyclerView.getVisibility() == View.VISIBLE) {
                    if (fontAdapter.getSelectedIndex() == 2) {
                        // The highlight is matched by display name, because only names and paths
                        // are stored for each target.
                        selectByName(titleFontName);
                        fontAdapter.setSelectedIndex(1);
                    } else {
                        binding.recyclerView.setVisibility(View.GONE);
                        fontAdapter.setSelectedIndex(0);
                    }
                } else {
                    fontAdapter.setSelectedIndex(1);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    selectByName(titleFontName);
                }
            } else if (id == R.id.tv_bold_1) {
                if (listener != null) {
                    titleBold = !titleBold;
                    binding.tvBold1.setSelected(titleBold);
                    mmkv.encode("txt_t_b", titleBold);
                    listener.onBoldChanged(FontSettingsDialog.this, 1, titleBold);
                }
            } else if (id == R.id.tv_font_minus_1) {
                if (listener != null) {
                    // Size moves in steps of 2 and is clamped at 12. For example, 13 → 11 →
                    // clamped to 12, and from 18 it takes three taps to reach 12.
                    titleSize -= 2;
                    if (titleSize < 12) {
                        titleSize = 12;
                    }
                    mmkv.encode("txt_t_s", titleSize);
                    listener.onSizeChanged(FontSettingsDialog.this, 1, titleSize);
                }
            } else if (id == R.id.tv_font_plus_1) {
                if (listener != null) {
                    // The upper clamp is 48. For example, 47 → 49 → clamped to 48.
                    titleSize += 2;
                    if (titleSize > 48) {
                        titleSize = 48;
                    }
                    mmkv.encode("txt_t_s", titleSize);
                    listener.onSizeChanged(FontSettingsDialog.this, 1, titleSize);
                }
            } else if (id == R.id.tv_font_content) {
                // Same three-way toggle as the title label, with the roles of index 1 and 2
                // swapped.
                if (binding.recyclerView.getVisibility() == View.VISIBLE) {
                    if (fontAdapter.getSelectedIndex() == 1) {
                        selectByName(contentFontName);
                        fontAdapter.setSelectedIndex(2);
                    } else {
                        binding.recyclerView.setVisibility(View.GONE);
                        fontAdapter.setSelectedIndex(0);
                    }
                } else {
                    fontAdapter.setSelectedIndex(2);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    selectByName(contentFontName);
                }
            } else if (id == R.id.tv_bold_2) {
                if (listener != null) {
                    contentBold = !contentBold;
                    binding.tvBold2.setSelected(contentBold);
                    mmkv.encode("txt_c_b", contentBold);
                    listener.onBoldChanged(FontSettingsDialog.this, 2, contentBold);
                }
            } else if (id == R.id.tv_font_minus_2) {
                if (listener != null) {
                    // The content range is 30 to 64. From the default 48, nine taps reach 30 and
                    // eight reach 64.
                    contentSize -= 2;
                    if (contentSize < 30) {
                        contentSize = 30;
                    }
                    mmkv.encode("txt_c_s", contentSize);
                    listener.onSizeChanged(FontSettingsDialog.this, 2, contentSize);
                }
            } else if (id == R.id.tv_font_plus_2) {
                if (listener != null) {
                    contentSize += 2;
                    if (contentSize > 64) {
                        contentSize = 64;
                    }
                    mmkv.encode("txt_c_s", contentSize);
                    listener.onSizeChanged(FontSettingsDialog.this, 2, contentSize);
                }
            }
        }
    };

    /**
     * Handles a tap on a font row. It checks in order: a usable URL, network, login and VIP
     * access. Then it applies the default font, refuses a running download, starts a download, or
     * applies a font already on disk.
     */
    private final BaseQuickAdapter.OnItemClickListener<FontInfo> itemClickListener = new BaseQuickAdapter.OnItemClickListener<FontInfo>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<FontInfo, ?> adapter, @NonNull View view, int position) {
            FontInfo fontInfo = fontAdapter.getItem(position);
            // Since && binds tighter than ||, this rejects a null item, or an item with an empty
            // URL unless its gid is "0". The default entry has no URL and gets through.
            if (fontInfo == null || TextUtils.isEmpty(fontInfo.getUrl()) && !Objects.equals(fontInfo.getGid(), "0")) {
                ToastUtils.show(getString(com.galdevex.poem.data.R.string.download_url_error));
                return;
            }

            // These checks come before the default-entry branch, so even choosing the system font
            // needs a network connection and a login.
            if (!NetWorkTool.isConnected(requireContext())) {
                ToastUtils.show(getString(com.galdevex.poem.data.R.string.com_no_network_connect));
                return;
            }

            if (!isLoggedIn()) {
                showLoginDialog();
                return;
            }

            // A VIP-only font is blocked for non-VIP users. Confirming the prompt routes to
            // "/mine/MemberActivity" with FLAG_ACTIVITY_CLEAR_TOP.
            if (fontInfo.isVip() && !isVip()) {
                AlertDialog2.newInstance()
                        .setIconRes(com.galdevex.poem.data.R.mipmap.ic_launcher)
                        .setTitle(getString(com.galdevex.poem.data.R.string.com_tip))
                        .setMessage(getString(com.galdevex.poem.data.R.string.vip_exclusive_font_suggest))
                        .setSureText(getString(com.galdevex.poem.data.R.string.com_yes))
                        .setCancelText(getString(com.galdevex.poem.data.R.string.com_no))
                        .setInputListener(new AlertDialog2.Callback() {
                            @Override
                            public void onSureClick() {
                                super.onSureClick();
                                ARouter.getInstance().build("/mine/MemberActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                            }
                        })
                        .show(getParentFragmentManager(), TAG);
                return;
            }

            // The default entry highlights itself, stores its name with an empty path for the
            // target being edited, and notifies the listener with "" for that target.
            if (Objects.equals(fontInfo.getGid(), "0")) {
                selectByGid(fontInfo.getGid());
                String newFontName = fontInfo.getName();
                if (fontAdapter.getSelectedIndex() == 1) {
                    titleFontName = newFontName;
                    mmkv.encode("txt_t_fn", titleFontName);
                    titleFontPath = "";
                    mmkv.encode("txt_t_fp", titleFontPath);
                    binding.tvFontTitle.setText(titleFontName);
                } else if (fontAdapter.getSelectedIndex() == 2) {
                    contentFontName = newFontName;
                    mmkv.encode("txt_c_fn", contentFontName);
                    contentFontPath = "";
                    mmkv.encode("txt_c_fp", contentFontPath);
                    binding.tvFontContent.setText(newFontName);
                }
                if (listener != null) {
                    listener.onFontPathChanged(FontSettingsDialog.this, fontAdapter.getSelectedIndex(), "");
                }
                return;
            }

            // State 2 is what the download callbacks set while a download runs, so a second tap
            // only shows a toast.
            if (fontInfo.getState() == 2) {
                ToastUtils.show(getString(com.galdevex.poem.data.R.string.downloading));
                return;
            }

            // The file name is the URL text after the last slash. For example, "a/b/kai.ttf" gives
            // "kai.ttf".
            String fileName = fontInfo.getUrl().substring(fontInfo.getUrl().lastIndexOf("/") + 1);
            String fontDirPath = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "font" + File.separator + fileName;

            downloadTask = new DownloadRecord();
            downloadTask.setDownloadedBytes(0);
            downloadTask.setTotalBytes(0);
            downloadTask.setGid(fontInfo.getGid());
            downloadTask.setName(fontInfo.getName());
            downloadTask.setUrl(fontInfo.getUrl());
            downloadTask.setSavePath(fontDirPath);
            // The list position is stored so the download callbacks can find and update this row
            // later.
            downloadTask.setPosition(position);

            // Rows in state 1, which fillFontList gives to undownloaded fonts, or in state 4 start
            // a download here and skip the apply step.
            if (fontInfo.getState() == 1 || fontInfo.getState() == 4) {
                handleDownloadTask();
                return;
            }

            // This is reached for any other state. The font is applied only if its stored path
            // passes FileUtils.isFilePath.
            if (Objects.equals(fontInfo.getGid(), "0") || FileUtils.isFilePath(fontInfo.getFilePath())) {
                // 选中了非默认文件，更新文件路径到页面
                selectByGid(fontInfo.getGid());
                String newFontName = fontInfo.getName();
                String newFontPath = fontInfo.getFilePath();
                if (fontAdapter.getSelectedIndex() == 1) {
                    titleFontName = newFontName;
                    mmkv.encode("txt_t_fn", titleFontName);
                    titleFontPath = newFontPath;
                    mmkv.encode("txt_t_fp", titleFontPath);
                    binding.tvFontTitle.setText(titleFontName);
                } else if (fontAdapter.getSelectedIndex() == 2) {
                    contentFontName = newFontName;
                    mmkv.encode("txt_c_fn", contentFontName);
                    contentFontPath = newFontPath;
                    mmkv.encode("txt_c_fp", contentFontPath);
                    binding.tvFontContent.setText(contentFontName);
                }
                if (listener != null) {
                    listener.onFontPathChanged(FontSettingsDialog.this, fontAdapter.getSelectedIndex(), newFontPath);
                }
            } else {
                // Setting the row back to state 1 with progress -1 makes the next tap start a
                // download instead of repeating this toast.
                notifyItemState(position, 1, "", -1);
                ToastUtils.show(getString(com.galdevex.poem.data.R.string.file_not_exist_need_download));
            }
        }
    };

    /**
     * Each callback finds its row by the position saved in the record, which assumes the list is
     * not rebuilt or reordered while a download runs.
     */
    private final DownloadTaskListener downloadCallback = new DownloadTaskListener() {
        @Override
        public void onStart(DownloadRecord task) {
            super.onStart(task);
            // A download shows as state 2 with progress 0 as soon as it starts.
            notifyItemState(task.getPosition(), 2, "", 0);
        }

        @Override
        public void onProgress(DownloadRecord task, int progress, boolean resumeEnabled) {
            super.onProgress(task, progress, resumeEnabled);
            notifyItemState(task.getPosition(), 2, "", progress);
        }

        @Override
        public void onComplete(DownloadRecord task) {
            super.onComplete(task);
            // On completion the row is marked 3 and its path stored. saveOrUpdate keyed on gid
            // lets the next fillFontList find it with the state=3 query.
            FontInfo fontInfo = fontAdapter.getItem(task.getPosition());
            if (fontInfo != null) {
                fontInfo.setState(3);
                fontInfo.setFilePath(task.getFilePath());
                fontInfo.saveOrUpdate("gid=?", task.getGid());
                notifyItemState(task.getPosition(), 3, task.getFilePath(), 100);
            }
        }

        @Override
        public void onError(DownloadRecord task, String msg) {
            super.onError(task, msg);
            // 显示下载失败提示
            if (task.getName() != null){
                // The failure toast shows the font name and only appears when the record has one;
                // the row's state is left as it was.
                ToastUtils.show(String.format(getString(com.galdevex.poem.data.R.string.com_download__fail), task.getName()));
            }
        }

        @Override
        public void onStop(DownloadRecord task, boolean isStopped) {
            // Stopping only defers to the superclass; the row keeps whatever state it last showed.
            super.onStop(task, isStopped);
        }
    };

    /**
     * Takes no arguments; the caller attaches the callback afterwards with setListener.
     */
    public static FontSettingsDialog newInstance() {
        return new FontSettingsDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the dialog framework adds the returned root itself.
        binding = LayoutPoemTextSetBottomBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initViews created the manager.
        if (fontDownloader != null) {
            fontDownloader.cancelAll();
            fontDownloader.release();
            fontDownloader = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first: setupListeners starts the font query, whose result is written
        // into the adapter that initViews creates.
        initViews();
        setupListeners();
    }

    private void initViews() {
        fontAdapter = new FontListAdapter();
        // The list scrolls horizontally and has a fixed size.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(fontAdapter);
        fontAdapter.setOnItemClickListener(itemClickListener);
        
        fontDownloader = new DownloadTaskManager(requireContext());
        fontDownloader.setListener(downloadCallback);
        
        // 初始化 title 相关数据
        mmkv = MMKV.mmkvWithID("init_tb");
        titleBold = mmkv.decodeBool("txt_t_b", false);
        // Stored values win over the field initialisers. A missing key falls back to 18.
        titleSize = mmkv.decodeFloat("txt_t_s", 18f);
        titleFontName = mmkv.decodeString("txt_t_fn", getString(R.string.system_default_font));
        titleFontPath = mmkv.decodeString("txt_t_fp", "");
        
        binding.tvBold1.setSelected(titleBold);
        // If the stored path is no longer a file, for example because it was deleted, the name
        // falls back to the system default in memory only. The stored keys stay as they are until
        // the next change.
        if (!FileUtils.isFilePath(titleFontPath)) {
            titleFontName = getString(R.string.system_default_font);
            titleFontPath = "";
        }
        binding.tvFontTitle.setText(titleFontName);
        binding.tvFontTitle.setSelected(true);
        
        // 初始化 content 相关数据
        contentBold = mmkv.decodeBool("txt_c_b", false);
        // A missing content size falls back to 48.
        contentSize = mmkv.decodeFloat("txt_c_s", 48f);
        contentFontName = mmkv.decodeString("txt_c_fn", getString(R.string.system_default_font));
        contentFontPath = mmkv.decodeString("txt_c_fp", "");
        
        binding.tvBold2.setSelected(contentBold);
        if (!FileUtils.isFilePath(contentFontPath)) {
            contentFontName = getString(R.string.system_default_font);
            contentFontPath = "";
        }
        binding.tvFontContent.setText(contentFontName);
        binding.tvFontContent.setSelected(true);
    }

    /**
     * All ten controls share clickListener, and the font list is requested only after they are
     * bound.
     */
    private void setupListeners() {
        binding.ivCancel.setOnClickListener(clickListener);
        binding.tvDefaultSet.setOnClickListener(clickListener);
        binding.tvFontTitle.setOnClickListener(clickListener);
        binding.tvBold1.setOnClickListener(clickListener);
        binding.tvFontMinus1.setOnClickListener(clickListener);
        binding.tvFontPlus1.setOnClickListener(clickListener);
        binding.tvBold2.setOnClickListener(clickListener);
        binding.tvFontMinus2.setOnClickListener(clickListener);
        binding.tvFontPlus2.setOnClickListener(clickListener);
        binding.tvFontContent.setOnClickListener(clickListener);
        // 查询字体列表
        queryFontList();
    }

    /**
     * The request runs on the io scheduler and delivers on the main thread. bindUntilEvent stops
     * it at DESTROY_VIEW, so fillFontList never runs after the binding's view is gone.
     */
    private void queryFontList() {
        HttpClient.createService(PoemService.class)
                .queryFont(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<FontListInfo>() {
                    @Override
                    public void onSuccess(FontListInfo fontListInfo) {
                        super.onSuccess(fontListInfo);
                        fillFontList(fontListInfo.getData());
                    }

                    @Override
                    public void onError(int code, String errorMessage) {
                        // On error the superclass handles it and the list stays empty, so the list
                        // shows no fonts, not even the system default entry.
                        super.onError(code, errorMessage);
                    }
                });

    }

    /**
     * 填充字体数据
     *
     * @param dataList 字体列表
     */
    private void fillFontList(List<FontInfo> dataList) {
        //查询数据库中已下载的字体记录
        List<FontInfo> cacheFonts = LitePal.where("state=?", "3").find(FontInfo.class);
        // Each server font starts as state 1 and takes its owner from getUserId. If a downloaded
        // LitePal row has the same gid, its state and file path are copied over.
        for (FontInfo fontInfo : dataList) {
            fontInfo.setState(1);//默认为未下载状态
            fontInfo.setOwner(getUserId());
            for (FontInfo cFontInfo : cacheFonts) {
                if (Objects.equals(cFontInfo.getGid(), fontInfo.getGid())) {
                    //已下载完成
                    fontInfo.setState(cFontInfo.getState());
                    fontInfo.setFilePath(cFontInfo.getFilePath());
                }
            }
        }
        // Saved selection flags are restored only when FontManager reports a current font path.
        // The owned rows are looked up by the transformed user id.
        String currentFontPath = FontManager.getInstance().getFontPath();
        // 当前用户拥有的字体
        List<FontInfo> fontInfoList = LitePal.where("owner=?", encrypt(getUserId())).find(FontInfo.class);
        if (!TextUtils.isEmpty(currentFontPath)) {
            for (FontInfo fontInfo : dataList) {
                for (FontInfo ownerFont : fontInfoList) {
                    if (Objects.equals(ownerFont.getGid(), fontInfo.getGid())) {
                        fontInfo.setSelected(ownerFont.isSelected());
                    }
                }
            }
        }
        // 添加默认系统字体
        FontInfo defaultFont = new FontInfo();
        // The default entry has gid "0" and state 3, so it never downloads. It is selected when
        // the user owns no rows or no font path is current.
        defaultFont.setGid("0");
        defaultFont.setState(3);
        defaultFont.setBuy(0);
        defaultFont.setSelected(fontInfoList.isEmpty() || TextUtils.isEmpty(currentFontPath));
        defaultFont.setName(getString(com.galdevex.poem.data.R.string.system_default_font));
        // Putting the entry at index 0 shifts every server font down by one. The positions
        // captured in download records already include this offset.
        dataList.add(0, defaultFont);
        // 设置数据
        fontAdapter.submitList(dataList);
    }

    /**
     * addTask's result decides the next step: 0 shows an "already downloading" toast; -1 deletes
     * the file at the record's path and adds the task again; other values need no further action
     * here.
     */
    private void handleDownloadTask() {
        if (downloadTask == null) return;
        int result = fontDownloader.addTask(downloadTask);
        if (result == 0) {
            ToastUtils.show(getString(com.galdevex.poem.data.R.string.file_downloading));
            return;
        }
        if (result == -1) {
            FileUtils.deleteFile(downloadTask.getFilePath());
            fontDownloader.addTask(downloadTask);
        }
    }

    /**
     * Flags exactly the rows whose gid equals the argument and clears the rest. The empty Bundle
     * is passed as a payload so rows rebind partially instead of fully.
     */
    public void selectByGid(String gid) {
        List<FontInfo> fontInfoList = fontAdapter.getItems();
        for (FontInfo fontInfo : fontInfoList) {
            fontInfo.setSelected(Objects.equals(fontInfo.getGid(), gid));
        }
        Bundle bundle = new Bundle();
        fontAdapter.notifyItemRangeChanged(0, fontAdapter.getItemCount(), bundle);
    }

    /**
     * Matches by display name, so if several rows share a name they are all highlighted.
     */
    public void selectByName(String fontName) {
        List<FontInfo> fontInfoList = fontAdapter.getItems();
        for (FontInfo fontInfo : fontInfoList) {
            fontInfo.setSelected(Objects.equals(fontInfo.getName(), fontName));
        }
        Bundle bundle = new Bundle();
        fontAdapter.notifyItemRangeChanged(0, fontAdapter.getItemCount(), bundle);
    }

    /**
     * The payload keys are state, filePath and progress; the adapter reads them to update one row
     * without a full rebind.
     */
    public void notifyItemState(int position, int state, String filePath, int progress) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putString("filePath", filePath);
        bundle.putInt("progress", progress);
        fontAdapter.notifyItemChanged(position, bundle);
    }

    // 设置监听器方法
    public FontSettingsDialog setListener(OnFontChangeListener listener) {
        this.listener = listener;
        return this;
    }
}
