/*
 * Shows a full-screen, swipeable gallery of URIs over the current content and fades it in and out.
 * show picks a start position, either from a keyed thumbnail group or given directly, and hands it
 * to open. open copies the list, installs a fresh PicturesAdapter, sets the counter and runs an
 * alpha fade from 0 to 1. handleBackPressed, which a tap on a page also calls, runs the reverse
 * fade, after which the view is hidden and the adapter dropped. Every page asks the shared Loader
 * for its drawable, and the uris list, the showing flag, the clicked thumbnail and the single
 * animator are shared by all these steps; without a Loader, show returns false.
 */
package com.galdevex.common.view.imagewatcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏看图：show 后铺满黑底，左右滑动翻看一组图片，底部显示“第几张/共几张”；点一下图片或按返回键淡出关闭，
 * 长按图片交给长按监听。图片由 Loader 加载，加载失败显示 errorImageRes。
 */
public class ImageWatcher extends FrameLayout {

    /** onStateChanged 的 actionTag：打开完成 / 关闭完成 */
    public static final int STATE_ENTER_DISPLAYING = 3;
    public static final int STATE_EXIT_HIDING = 4;

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback callback);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }

    public interface OnStateChangedListener {
        /** 打开、关闭动画的每一帧，animatedValue 从 0 到 1 为打开，从 1 到 0 为关闭 */
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }

    public interface PictureListener {
        void onPictureLoaded(ImageWatcher imageWatcher, ImageView imageView, int position, Uri uri, float scale, int imgType);

        void onPictureLongPress(ImageWatcher imageWatcher, int position, Uri uri, int imgType);
    }

    private final ViewPager pager;
    private final TextView indexView;
    /**
     * Private list refilled on each open, so later changes to the caller's list do not reach the
     * adapter.
     */
    private final List<Uri> uris = new ArrayList<>();
    private Loader loader;
    private int errorImageRes;
    /**
     * Thumbnail the gallery was opened from, passed to every onStateChangeUpdate call; null when
     * opened through show(list, position).
     */
    private ImageView clicked;
    private OnPictureLongPressListener longPressListener;
    private OnStateChangedListener stateChangedListener;
    private PictureListener pictureListener;
    /**
     * Only one fade runs at a time; animate cancels the previous one before replacing it.
     */
    private ValueAnimator animator;
    /**
     * True from open until an exit starts; it turns false when the fade-out begins, not when it
     * ends.
     */
    private boolean showing;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // Clickable so touches on the black backdrop are consumed here instead of reaching the
        // views underneath.
        setClickable(true);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexView = new TextView(context);
        indexView.setTextColor(Color.WHITE);
        indexView.setTextSize(16);
        LayoutParams indexParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 32 dp converted to pixels, e.g. 96 px at density 3.
        indexParams.bottomMargin = (int) (32 * getResources().getDisplayMetrics().density);
        addView(indexView, indexParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndex(position);
            }
        });
        // Hidden until open makes it visible.
        setVisibility(GONE);
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    /** 状态栏透明时图片区让出状态栏高度 */
    public void setTranslucentStatus(int statusBarHeight) {
        // Only the top padding changes, so repeated calls replace the offset rather than add to
        // it.
        setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        longPressListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateChangedListener = listener;
    }

    public void setPictureListener(PictureListener listener) {
        pictureListener = listener;
    }

    public boolean isShowing() {
        return showing;
    }

    /** 从一组缩略图中点开一张：位置为 clicked 在 imageGroup 中的键 */
    public boolean show(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> urlList) {
        // Position is the SparseArray key, not the index: with keys 2 and 5 and clicked stored
        // under 5, indexOfValue gives 1 and keyAt(1) gives 5. A thumbnail not in the group gives
        // -1, which is raised to 0 so the first key is used; a null group gives -1, which open
        // clamps to 0.
        int position = imageGroup == null ? -1 : imageGroup.keyAt(Math.max(0, imageGroup.indexOfValue(clicked)));
        this.clicked = clicked;
        return open(urlList, position);
    }

    public boolean show(List<Uri> urlList, int position) {
        clicked = null;
        return open(urlList, position);
    }

    private boolean open(List<Uri> urlList, int position) {
        if (urlList == null || urlList.isEmpty() || loader == null) {
            return false;
        }
        uris.clear();
        uris.addAll(urlList);
        // Clamps into range: with 3 URIs, 7 becomes 2 and -1 becomes 0.
        int current = Math.max(0, Math.min(position, uris.size() - 1));
        // A new adapter on every open so the pager rebuilds its pages from the refilled list.
        pager.setAdapter(new PicturesAdapter());
        pager.setCurrentItem(current, false);
        // Set directly so the counter is right even if no page-change callback fires for the
        // starting page.
        updateIndex(current);
        showing = true;
        setVisibility(VISIBLE);
        // Raises it above its siblings so the gallery covers them.
        bringToFront();
        animate(0f, 1f, STATE_ENTER_DISPLAYING);
        return true;
    }

    /** 正在看图时关闭它并返回 true，否则返回 false */
    public boolean handleBackPressed() {
        if (!showing) {
            return false;
        }
        // Cleared before the fade so a second back press or tap during the fade-out returns false
        // instead of restarting it.
        showing = false;
        // Starts from the current alpha, so closing during a fade-in fades out from where it got
        // to, e.g. from 0.4 down to 0.
        animate(getAlpha(), 0f, STATE_EXIT_HIDING);
        return true;
    }

    private void updateIndex(int position) {
        // The counter is hidden for a single image; with 5 URIs, position 1 shows 2 / 5.
        indexView.setVisibility(uris.size() > 1 ? VISIBLE : GONE);
        indexView.setText((position + 1) + " / " + uris.size());
    }

    /**
     * Drives both fades: alpha follows the animated value for 250 ms, each frame goes to
     * onStateChangeUpdate, and onStateChanged fires once at the end with the position and URI
     * captured when the fade began.
     */
    private void animate(float from, float to, int actionTag) {
        // Cancelling the running fade keeps it from running its own end actions, so a fade-out
        // interrupted by a new show does not hide the view.
        if (animator != null) {
            animator.cancel();
        }
        // Captured once so every callback of this fade reports the page shown when it began, even
        // if the user swipes meanwhile.
        final int position = pager.getCurrentItem();
        final Uri uri = uris.isEmpty() ? null : uris.get(position);
        animator = ValueAnimator.ofFloat(from, to).setDuration(250);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            setAlpha(value);
            if (stateChangedListener != null) {
                stateChangedListener.onStateChangeUpdate(this, clicked, position, uri, value, actionTag);
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after onAnimationCancel, so this flag is what
            // skips the end actions of a cancelled fade.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (cancelled) {
                    return;
                }
                // Only a completed fade-out hides the view and detaches the adapter, which makes
                // the pager remove its page views through destroyItem.
                if (actionTag == STATE_EXIT_HIDING) {
                    setVisibility(GONE);
                    pager.setAdapter(null);
                }
                if (stateChangedListener != null) {
                    stateChangedListener.onStateChanged(ImageWatcher.this, position, uri, actionTag);
                }
            }
        });
        animator.start();
    }

    /**
     * Builds one ImageView per page on demand; the view itself is the page key, which is why
     * isViewFromObject compares identity.
     */
    private class PicturesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return uris.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new view for each page; none are reused, and destroyItem just removes them.
            final ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            final Uri uri = uris.get(position);
            // A single tap on a picture closes the gallery.
            imageView.setOnClickListener(v -> handleBackPressed());
            // Both long-press listeners get the event; returning true consumes it so the tap
            // handler does not also run.
            imageView.setOnLongClickListener(v -> {
                if (longPressListener != null) {
                    longPressListener.onPictureLongPress(imageView, uri, position);
                }
                if (pictureListener != null) {
                    pictureListener.onPictureLongPress(ImageWatcher.this, position, uri, 0);
                }
                return true;
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The callback captures this page's view, so a result that arrives later still lands
            // in the right ImageView.
            loader.load(getContext(), uri, new LoadCallback() {
                @Override
                public void onResourceReady(Drawable resource) {
                    imageView.setImageDrawable(resource);
                    if (pictureListener != null) {
                        // Scale is always 1 and the image type always 0 here.
                        pictureListener.onPictureLoaded(ImageWatcher.this, imageView, position, uri, 1f, 0);
                    }
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    imageView.setImageDrawable(placeholder);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // The loader's error drawable is used when present; if it is null and
                    // errorImageRes is set, that resource is used instead; if both are missing the
                    // view is cleared to null.
                    imageView.setImageDrawable(errorDrawable != null || errorImageRes == 0 ? errorDrawable
                            : ContextCompat.getDrawable(getContext(), errorImageRes));
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
