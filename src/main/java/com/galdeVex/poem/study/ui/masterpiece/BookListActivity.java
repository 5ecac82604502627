/*
 * Lists the masterpiece books grouped by kind in a three-column grid. Tapping a text or PDF book
 * downloads it, or opens a reader when the download manager reports -1. loadBooks fetches one
 * page, and groupByKind turns the flat book list into kinds before it reaches the adapter. The
 * download listener pushes per-book states into the adapter, and on completion it stores a
 * CollBookBean row keyed by the task id, which PDFActivity later reads by bookId. A network event
 * with state 2 reloads the list when it is empty, and onDestroy cancels and releases all
 * downloads.
 */
package com.galdevex.poem.study.ui.masterpiece;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.MasterPieceKindInfo;
import com.galdevex.poem.data.bean.MasterPieceListInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyActivityBookListBinding;
import com.galdevex.poem.study.weight.txt.bean.CollBookBean;
import com.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseEvent;
import unnamed.BookListAdapter;
import unnamed.DateUtils2;
import unnamed.DialogHelper;
import unnamed.DownloadTaskManager;
import unnamed.DownloadRecord;
import unnamed.GroupedAdapter;
import unnamed.HttpClient;
import unnamed.DownloadTaskListener;
import unnamed.Logger;
import unnamed.PoemService;
import unnamed.NetworkExceptionEvent;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.StringUtils;

@Route(group = "study", path = "/study/BookListActivity")
public class BookListActivity extends BaseActivity implements View.OnClickListener {

    public StudyActivityBookListBinding binding;
    public BookListAdapter adapter;
    public DownloadTaskManager downloader;
    /**
     * Page number and page size sent to queryAllMasterpiece; the request asks for page 1 with 15
     * books.
     */
    public int page = 1;
    /**
     * The server's total count from the last successful load.
     */
    public int total;
    public final int pageSize = 15;


    /**
     * The request goes through a dialog helper and bindUntilEvent(DESTROY). The observer is
     * delivered on the main thread, so it can update views directly.
     */
    public final void loadBooks() {
        HttpClient.create(PoemService.class)
                .queryAllMasterpiece(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<MasterPieceListInfo>() {


                    @Override
                    public void onFailure(int code, String msg) {
                        // 204：无数据
                        if (code == 204) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "");
                        } else {
                            // Unlike the 204 branch, any other code shows the error view and does
                            // not call super.onFailure.
                            showDefaultLoadError(binding.layoutViewStub.dataErrorView, "");
                        }
                    }

                    @Override
                    public void onSuccess(MasterPieceListInfo masterPieceListInfo) {
                        super.onSuccess(masterPieceListInfo);
                        hideLoadNoData();
                        hideLoading();
                        hideNoNetView();
                        // getData() is dereferenced without a check, so a success response needs a
                        // data object.
                        total = masterPieceListInfo.getData().getTotal();
                        // The adapter gets the grouped kinds, not the raw book list.
                        adapter.setData(groupByKind(masterPieceListInfo.getData().getBook()));
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    public final void init() {
        binding.headerLayout.tvPageTitle.setText(getString(R.string.study_masterpiece));
        adapter = new BookListAdapter(appContext);
        binding.recyclerView.setHasFixedSize(true);
        GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(appContext, 3, adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // The downloader is built here, in init, before initEvents installs the click listener
        // that calls addTask.
        downloader = new DownloadTaskManager(appContext);
        // Download states shown by the adapter: 1 on start, 2 on stop, 3 on both onError and
        // onSuccess.
        downloader.setListener(new DownloadTaskListener() {

            @Override
            public void onStart(DownloadRecord downloadTask) {
                super.onStart(downloadTask);
                adapter.setDownloadState(downloadTask.getTaskId(), 1);
            }

            @Override
            public void onError(DownloadRecord downloadTask, String path) {
                super.onError(downloadTask, path);
                adapter.setDownloadState(downloadTask.getTaskId(), 3);
                // The toast and removeTask run only when the adapter can still map the task id
                // back to a book.
                MasterPieceKindInfo.DetailBean bean = adapter.findBook(downloadTask.getTaskId());
                if (bean != null) {
                    ToastUtils.show(String.format(getString(R.string.com_download__fail), bean.getName()));
                    downloader.removeTask(downloadTask.getTaskId());
                }
            }


            @Override
            public void onComplete(DownloadRecord task) {
                super.onComplete(task);
                Logger.info("BookListActivity", "onSuccess: " + task.toString());
                adapter.setDownloadState(task.getTaskId(), 3);
                MasterPieceKindInfo.DetailBean bean = adapter.findBook(task.getTaskId());
                if (bean != null) {
                    // The record is keyed by the task id. The click handler passes the book's gid
                    // both as addTask's first argument and as the reader's bookId extra, so the
                    // row matches the id the reader later queries.
                    CollBookBean bookBean = new CollBookBean();
                    bookBean.setBookId(task.getTaskId());
                    // Stores the local time of completion as the update stamp.
                    bookBean.setUpdated(DateUtils2.formatNow("yyyy-MM-dd HH:mm:ss"));
                    bookBean.setTitle(bean.getName());
                    bookBean.setShortIntro(bean.getDesc());
                    // No chapter list is stored: the chapter list is null, the chapter count is 0
                    // and the last chapter is empty.
                    bookBean.setBookChapterList(null);
                    bookBean.setAuthor(bean.getAuthor());
                    bookBean.setCover(bean.getCover());
                    // The local file path that the reader later loads.
                    bookBean.setPath(task.getPath());
                    bookBean.setChaptersCount(0);
                    bookBean.setLastChapter("");
                    // LitePal's saveOrUpdate updates an existing row with the same bookId instead
                    // of adding a duplicate, so downloading a book again replaces its record.
                    bookBean.saveOrUpdate("bookId=?", task.getTaskId());
                    ToastUtils.show(String.format(getString(R.string.com_download__success), bean.getName()));
                }

            }

            @Override
            public void onStop(DownloadRecord task, boolean isRemove) {
                super.onStop(task, isRemove);
                adapter.setDownloadState(task.getTaskId(), 2);
            }

            @Override
            public void onProgress(DownloadRecord task, int percent, boolean isFinish) {
                super.onProgress(task, percent, isFinish);
            }


        });

    }

    /**
     * Books with an empty URL are rejected first. Only mime 0 or 1 goes on to download; any other
     * value shows an unsupported-type toast.
     */
    public final GroupedAdapter.OnChildClickListener itemClickListener = (group, holder, groupPosition, childPosition) -> {
        MasterPieceKindInfo.DetailBean bean = adapter.getBookItem(groupPosition, childPosition);
        if (bean != null) {
            if (TextUtils.isEmpty(bean.getUrl())) {
                ToastUtils.show(getString(R.string.download_url_error));
                return;
            }
            // 0：文本，1：PDF
            if (bean.getMime() == 0 || bean.getMime() == 1) {
                // The file name is the text after the last '/'. For example, "/files/x/b.pdf"
                // gives "b.pdf". A URL with no '/' gives lastIndexOf -1, so the whole URL becomes
                // the name.
                String fileName = bean.getUrl().substring(bean.getUrl().lastIndexOf("/") + 1);
                // The target is app-specific external storage, in Downloads/book/ followed by the
                // file name.
                String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "book" + File.separator + fileName;
                // The stored URL is relative, so the server prefix is added in front of it.
                int ret = downloader.addTask(bean.getGid(), StringUtils.getServer() + bean.getUrl(), fileName, path);
                if (ret == -1) {
                    // The route is chosen by mime, text for 0 and PDF for 1. CLEAR_TOP brings back
                    // an existing reader instance rather than stacking another.
                    ARouter.getInstance().build(bean.getMime() == 0 ? "/study/TextActivity" : "/study/PDFActivity")
                            .withString("bookId", bean.getGid())
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation();
                }
            } else {
                ToastUtils.show(getString(R.string.file_mine_not_support));
            }

        }
    };

    /**
     * 列表为空时重新加载
     */
    public final void retryIfEmpty(int type, int state) {
        // A reload happens only on state 2 while the adapter holds no items, so a list that
        // already has data is left as it is.
        if (state == 2 && adapter.getItemCount() == 0) {
            loadBooks();
        }
    }


    /**
     * A LinkedHashMap keeps the kinds in the order they first appear, and each kind takes its name
     * from its first book. For example, books of kinds A, B, A give [A with 2 books, B with 1]. A
     * null or empty input returns an empty list.
     */
    public final List<MasterPieceKindInfo> groupByKind(List<MasterPieceListInfo.DataDTO.BookDTO> books) {
        List<MasterPieceKindInfo> data = new ArrayList<>();
        if (books != null && !books.isEmpty()) {
            Map<String, MasterPieceKindInfo> map = new LinkedHashMap<>();
            for (MasterPieceListInfo.DataDTO.BookDTO item : books) {
                MasterPieceKindInfo.DetailBean bean = new MasterPieceKindInfo.DetailBean();
                bean.setAuthor(item.getAuthor());
                bean.setCover(item.getCover());
                bean.setDesc(item.getDesc());
                bean.setMime(item.getMime());
                bean.setGid(item.getGid());
                bean.setDownLoadState(item.getDownLoadState());
                bean.setUploadTime(item.getUploadTime());
                bean.setUrl(item.getUrl());
                bean.setName(item.getName());
                if (map.containsKey(item.getKindId())) {
                    map.get(item.getKindId()).getDetail().add(bean);
                } else {
                    MasterPieceKindInfo kind = new MasterPieceKindInfo();
                    kind.setKindId(item.getKindId());
                    kind.setName(item.getKindName());
                    List<MasterPieceKindInfo.DetailBean> beans = new ArrayList<>();
                    beans.add(bean);
                    kind.setDetail(beans);
                    map.put(item.getKindId(), kind);
                }
            }
            for (Map.Entry<String, MasterPieceKindInfo> entry : map.entrySet()) {
                data.add(entry.getValue());
            }
        }
        return data;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_head_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StudyActivityBookListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // init must come first because initEvents uses the adapter it creates.
        init();
        initEvents();
    }

    @Override
    public void onDestroy() {
        // Downloads are cancelled and released before super.onDestroy. The field is then set to
        // null so the released manager is not used again.
        if (downloader != null) {
            downloader.cancelAll();
            downloader.release();
            downloader = null;
        }
        super.onDestroy();
        binding = null;
    }


    public final void initEvents() {
        binding.headerLayout.ivHeadBack.setOnClickListener(this);
        adapter.setOnChildClickListener(itemClickListener);
        loadBooks();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // The base class sees every event first; this override adds only the network-retry case.
        super.onMessageEvent(event);
        if (event instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent stateEvent = (NetworkExceptionEvent) event;
            // Only an event with state 2 triggers the retry. The handler runs on the main
            // thread.
            if (stateEvent.getState() == 2) {
                retryIfEmpty(stateEvent.getType(), stateEvent.getState());
            }
        }
    }
}
