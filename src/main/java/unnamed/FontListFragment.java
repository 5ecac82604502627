/*
 * Shows a horizontal list of fonts fetched from the server, merges in download state and selection
 * stored locally through LitePal, and puts a system-default entry first. A click checks network,
 * login and VIP status, then either opens a font that is already available through the
 * activity-shared FontViewModel or prepares a DownloadRecord and requests storage permission. When
 * the permission flow reports cancellation, checkPendingDownload hands that record to
 * DownloadTaskManager. The manager's listener pushes progress and completion back to the adapter
 * as partial-update Bundles. The manager is created in initView and cancelled and released in
 * onDestroy.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alibaba.android.arouter.launcher.ARouter;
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.R;
import com.galdevex.poem.data.bean.FontInfo;
import com.galdevex.poem.data.bean.FontListInfo;
import com.galdevex.poem.data.databinding.FragmentLongPicListBinding;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

public class FontListFragment extends BasePermissionFragment {

    /**
     * Attaches an empty argument Bundle, so getArguments is non-null for instances built here.
     */
    public static FontListFragment newInstance() {
        FontListFragment fragment = new FontListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public FragmentLongPicListBinding binding;
    public FontViewModel viewModel;
    public FontListAdapter adapter;

    /**
     * Built lazily in initView with downloadListener attached, then cancelled, released and nulled
     * in onDestroy.
     */
    public DownloadTaskManager downloadManager;
    /**
     * Holds the record prepared by the most recent click that needs a download, so
     * checkPendingDownload can queue it after the permission request returns; each such click
     * replaces it.
     */
    public DownloadRecord downloadTask;

    public final BaseQuickAdapter.OnItemClickListener<FontInfo> onItemClickListener = new BaseQuickAdapter.OnItemClickListener<FontInfo>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<FontInfo, ?> adapter, @NonNull View view, int position) {
            FontInfo fontInfo = FontListFragment.this.adapter.getItem(position);
            // Accepts items with a non-empty URL, or the system entry with gid "0", which has no
            // URL; anything else, including a null item, ends in the URL-error toast.
            if ((fontInfo != null && !TextUtils.isEmpty(fontInfo.getUrl())) || (fontInfo != null && Objects.equals(fontInfo.getGid(), "0"))) {
                if (!NetWorkTool.isNetworkAvailable(requireContext())) {
                    ToastUtils.showToast(getString(R.string.com_no_network_connect));
                } else {
                    if (!isLoggedIn()) {
                        goLogin();
                    } else {
                        // A VIP font for a non-VIP user shows a confirm dialog; only the sure
                        // button navigates to the member screen, with CLEAR_TOP set on the intent.
                        if (fontInfo.isVip() && !isVip()) {
                            AlertDialog2.newInstance()
                                    .setIconRes(R.mipmap.ic_launcher)
                                    .setTitle(getString(R.string.com_tip))
                                    .setMessage(getString(R.string.vip_exclusive_font_suggest))
                                    .setSureText(getString(R.string.com_yes))
                                    .setCancelText(getString(R.string.com_no))
                                    .setInputListener(new AlertDialog2.Callback() {
                                        @Override
                                        public void onSureClick() {
                                            super.onSureClick();
                                            ARouter.getInstance()
                                                    .build("/mine/MemberActivity")
                                                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                    .navigation();
                                        }
                                    })
                                    .show(getParentFragmentManager(), "TextStyleFragment");
                        } else {
                            // The system entry needs no download, so it is selected and opened
                            // straight away.
                            if (Objects.equals(fontInfo.getGid(), "0")) {
                                selectFont(fontInfo.getGid());
                                String filePath = fontInfo.getFilePath();
                                viewModel.openFont(filePath);
                            } else {
                                // State 2 is what the download listener reports for a running
                                // download, so a second click on that row only shows a toast.
                                if (fontInfo.getState() == 2) {
                                    ToastUtils.showToast(getString(R.string.downloading));
                                    return;
                                }
                                // The file name is the URL text after the last slash, e.g.
                                // ".../fonts/kai.ttf" gives "kai.ttf", stored under the app's
                                // external Downloads directory in a "font" subfolder.
                                String fileName = fontInfo.getUrl().substring(fontInfo.getUrl().lastIndexOf("/") + 1);
                                String path = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "font" + File.separator + fileName;
                                downloadTask = new DownloadRecord();
                                downloadTask.setStartOffset(0L);
                                downloadTask.setEndOffset(0L);
                                downloadTask.setGid(fontInfo.getGid());
                                downloadTask.setName(fontInfo.getName());
                                downloadTask.setUrl(fontInfo.getUrl());
                                downloadTask.setFilePath(path);
                                downloadTask.setIndex(position);

                                // States 1 and 4 lead to a download: storage permission is
                                // requested with request code 1, and the prepared record waits in
                                // downloadTask.
                                if (fontInfo.getState() == 1 || fontInfo.getState() == 4) {
                                    requestPermissions(
                                            LookupStrings.textArray4,
                                            1,
                                            getString(R.string.com_permission_request_storage),
                                            true
                                    );
                                } else {
                                    // Any other state, such as 3 (downloaded), opens the font only
                                    // if its file path still checks out; otherwise the row is
                                    // reset to state 1 with progress -1 and the user is told to
                                    // download again.
                                    if (Objects.equals(fontInfo.getGid(), "0") || FileUtils.isFilePath(fontInfo.getFilePath())) {
                                        selectFont(fontInfo.getGid());
                                        String filePath = fontInfo.getFilePath();
                                        viewModel.openFont(filePath);
                                    } else {
                                        updateItemState(position, 1, "", -1);
                                        ToastUtils.showToast(getString(R.string.file_not_exist_need_download));
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                ToastUtils.showToast(getString(R.string.download_url_error));
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLongPicListBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling before release stops running downloads; nulling the field lets a later
        // initView build a fresh manager.
        if (downloadManager != null) {
            downloadManager.cancelAll();
            downloadManager.release();
            downloadManager = null;
        }
    }

    @Override
    public void onPermissionCancelled(int requestCode) {
        super.onPermissionCancelled(requestCode);
        // A cancelled permission request still continues to checkPendingDownload, so a pending
        // download is queued either way.
        checkPendingDownload();
    }

    public final DownloadTaskListener downloadListener = new DownloadTaskListener() {
        @Override
        public void onStart(DownloadRecord task) {
            super.onStart(task);
            // The row moves to state 2 with progress 0 before any progress callback arrives.
            updateItemState(task.getPosition(), 2, "", 0);
        }

        @Override
        public void onError(DownloadRecord task, String result) {
            super.onError(task, result);
            // Failure only shows a toast, and only when the record carries an error message; the
            // row's state is left as it was.
            if (task.getErrorMessage() != null) {
                ToastUtils.showToast(
                        String.format(
                                getString(R.string.com_download__fail),
                                task.getErrorMessage()
                        )
                );
            }
        }

        @Override
        public void onProgress(DownloadRecord task, int progress, boolean resumeEnabled) {
            super.onProgress(task, progress, resumeEnabled);
            updateItemState(task.getPosition(), 2, "", progress);
        }

        @Override
        public void onComplete(DownloadRecord task) {
            super.onComplete(task);
            // Persisting state 3 and the path, keyed on gid, is what lets showFontList's "state=3"
            // query restore this font on a later load.
            FontInfo fontInfo = adapter.getItem(task.getPosition());
            if (fontInfo != null) {
                fontInfo.setState(3);
                fontInfo.setFilePath(task.getFilePath());
                fontInfo.saveOrUpdate("gid=?", task.getGid());
                updateItemState(task.getPosition(), 3, task.getFilePath(), 100);
            }
        }

        @Override
        public void onStop(DownloadRecord task, boolean paused) {
            super.onStop(task, paused);
        }
    };

    public final void loadFontList() {
        // Requests font list type 2 on the io scheduler and delivers on the main thread; the
        // subscription is disposed at DESTROY_VIEW, so showFontList never runs against a destroyed
        // binding.
        HttpClient.create(PoemService.class)
                .queryFont(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<FontListInfo>() {
                    @Override
                    public void onSuccess(FontListInfo fontListInfo) {
                        super.onSuccess(fontListInfo);
                        showFontList(fontListInfo.getData());
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                    }
                });
    }

    public final void checkPendingDownload() {
        if (downloadTask == null) return;
        // A result of 0 means the task is already downloading and only a toast is shown; -1
        // deletes the file at the target path and adds the same task again; other results need
        // nothing more here.
        int result = downloadManager.addTask(downloadTask);
        if (result == 0) {
            ToastUtils.showToast(getString(R.string.file_downloading));
        } else if (result == -1) {
            FileUtils.deleteFile(downloadTask.getFilePath());
            downloadManager.addTask(downloadTask);
        }
    }

    /**
     * The Bundle goes to notifyItemChanged as a payload, so RecyclerView can rebind just that row
     * instead of a full rebind.
     */
    public void updateItemState(int position, int state, String filePath, int progress) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putString("filePath", filePath);
        bundle.putInt("progress", progress);
        adapter.notifyItemChanged(position, bundle);
    }

    public final void showFontList(List<FontInfo> data) {
        // Each server font starts at state 1 with the current user as owner, then takes state and
        // path from any stored downloaded record with the same gid. E.g. server gids A and B with
        // B stored as downloaded gives A state 1 and B state 3 with its stored path.
        List<FontInfo> list = LitePal.where("state=?", "3").find(FontInfo.class);
        for (FontInfo fontInfo : data) {
            fontInfo.setState(1);
            fontInfo.setOwner(getUserId());
            for (FontInfo stored : list) {
                if (Objects.equals(stored.getGid(), fontInfo.getGid())) {
                    fontInfo.setState(stored.getState());
                    fontInfo.setFilePath(stored.getFilePath());
                }
            }
        }

        String currentFontPath = FontManager.getInstance().getFontPath();
        // Selection flags are copied from this user's stored records only when a font path is
        // currently set, so an empty path leaves all server fonts unselected.
        List<FontInfo> fonts = LitePal.where("owner=?", encryptString(getUserId())).find(FontInfo.class);
        if (!TextUtils.isEmpty(currentFontPath)) {
            for (FontInfo fontInfo : data) {
                for (FontInfo saved : fonts) {
                    if (Objects.equals(saved.getGid(), fontInfo.getGid())) {
                        fontInfo.setSelected(saved.isSelected());
                    }
                }
            }
        }

        FontInfo systemFontInfo = new FontInfo();
        systemFontInfo.setGid("0");
        systemFontInfo.setState(3);
        systemFontInfo.setBuy(0);
        // The system entry is selected when the user has no stored fonts or no font path is set.
        // Inserting it at index 0 shifts every server font down one, and click and download
        // positions refer to this combined list.
        systemFontInfo.setSelected(fonts.isEmpty() || TextUtils.isEmpty(currentFontPath));
        systemFontInfo.setName(getString(R.string.system_default_font));
        data.add(0, systemFontInfo);
        adapter.submitList(data);
    }

    public final void initView() {
        // Scoping to the activity makes openFont calls reach the FontViewModel instance that other
        // components of the same activity obtain.
        viewModel = new ViewModelProvider(requireActivity()).get(FontViewModel.class);
        adapter = new FontListAdapter();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(onItemClickListener);
        // The null check keeps one manager across repeated onCreateView calls on the same fragment
        // instance; only onDestroy clears it.
        if (downloadManager == null) {
            downloadManager = new DownloadTaskManager(requireContext());
            downloadManager.setListener(downloadListener);
        }

        loadFontList();
    }

    public void selectFont(String gid) {
        // Every item is reassigned, so only items whose gid equals the argument stay selected.
        for (FontInfo fontInfo : adapter.getItems()) {
            fontInfo.setSelected(Objects.equals(fontInfo.getGid(), gid));
        }
        Bundle payload = new Bundle();
        // An empty payload Bundle across the whole range triggers a partial rebind of every row to
        // show the new selection.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), payload);
    }
}
