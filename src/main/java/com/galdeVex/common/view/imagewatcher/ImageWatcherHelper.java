/*
 * Creates an ImageWatcher for an Activity, places it on top of the window's decor view, and
 * forwards configuration, show and back calls to it. Each setter returns the helper so calls
 * chain, while show and back handling return the watcher's own result. The watcher is added in the
 * constructor, so each with, create or install call adds another watcher to the window.
 */
package com.galdevex.common.view.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 给 Activity 装上一个全屏 ImageWatcher（加在窗口最上层）并配置它：with(activity, loader) 后链式设置，
 * 再 show 看图，返回键先交给 handleBackPressed。create、install 同 with；设置状态栏高度的几个名字同
 * setTranslucentStatus，setErrorImage 同 setErrorImageRes，load 同 show，onBackPressed 同 handleBackPressed，isShow 同 isShowing（各页面用的叫法）。
 */
public class ImageWatcherHelper {

    /**
     * Created once per helper and kept for its lifetime; every method acts on it.
     */
    private final ImageWatcher watcher;

    /**
     * Adding to the decor view at full size lets the watcher cover the whole window, not just the
     * content area.
     */
    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        watcher = new ImageWatcher(activity);
        watcher.setLoader(loader);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(watcher,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Pass the Activity that will show the images and a non-null loader, since show returns false
     * without one.
     */
    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public static ImageWatcherHelper create(Activity activity, ImageWatcher.Loader loader) {
        return with(activity, loader);
    }

    public static ImageWatcherHelper install(Activity activity, ImageWatcher.Loader loader) {
        return with(activity, loader);
    }

    public ImageWatcherHelper setLoader(ImageWatcher.Loader loader) {
        watcher.setLoader(loader);
        return this;
    }

    public ImageWatcherHelper setTranslucentStatus(int statusBarHeight) {
        watcher.setTranslucentStatus(statusBarHeight);
        return this;
    }

    public ImageWatcherHelper setTranslucentStatusHeight(int statusBarHeight) {
        return setTranslucentStatus(statusBarHeight);
    }

    public ImageWatcherHelper setStatusBarHeight(int statusBarHeight) {
        return setTranslucentStatus(statusBarHeight);
    }

    public ImageWatcherHelper setTranslucentTop(int statusBarHeight) {
        return setTranslucentStatus(statusBarHeight);
    }

    public ImageWatcherHelper setTopOffset(int statusBarHeight) {
        return setTranslucentStatus(statusBarHeight);
    }

    public ImageWatcherHelper setLoadingImage(int statusBarHeight) {
        return setTranslucentStatus(statusBarHeight);
    }

    public ImageWatcherHelper setErrorImageRes(int errorImageRes) {
        watcher.setErrorImageRes(errorImageRes);
        return this;
    }

    public ImageWatcherHelper setErrorImage(int errorImageRes) {
        return setErrorImageRes(errorImageRes);
    }

    public ImageWatcherHelper setOnPictureLongPressListener(ImageWatcher.OnPictureLongPressListener listener) {
        watcher.setOnPictureLongPressListener(listener);
        return this;
    }

    public ImageWatcherHelper setOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        watcher.setOnStateChangedListener(listener);
        return this;
    }

    public ImageWatcherHelper setPictureListener(ImageWatcher.PictureListener listener) {
        watcher.setPictureListener(listener);
        return this;
    }

    /**
     * Returns false without showing anything if the list is null or empty or no loader is set.
     */
    public boolean show(List<Uri> urlList, int position) {
        return watcher.show(urlList, position);
    }

    public boolean show(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> urlList) {
        return watcher.show(clicked, imageGroup, urlList);
    }

    public boolean load(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> urlList) {
        return show(clicked, imageGroup, urlList);
    }

    /**
     * Call this first from the Activity's back handling and run the default back action only when
     * it returns false.
     */
    public boolean handleBackPressed() {
        return watcher.handleBackPressed();
    }

    public boolean onBackPressed() {
        return handleBackPressed();
    }

    public boolean isShowing() {
        return watcher.isShowing();
    }

    public boolean isShow() {
        return isShowing();
    }
}
