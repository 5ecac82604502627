// Stands in for com.wdeo3601.pdfview.PDFView (PDFView, JitPack only): the pages of a PDF, drawn by
// android.graphics.pdf.PdfRenderer, one per page of a ViewPager; with options on, a page zooms by pinch
// or double tap. Callers: data/ui/PDFActivity, study/ui/masterpiece/PDFActivity and their binding.
package com.wdeo3601.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PDFView extends FrameLayout {

    public interface OnPageChangedListener {
        void onPageChanged(int currentPageIndex, int totalPageCount);
    }

    private final ViewPager viewPager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private boolean optionEnabled;
    private float maxScale = 3f;
    private OnPageChangedListener onPageChangedListener;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifyPage(position);
            }
        });
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    /** Turns page zooming on or off. */
    public void setOptionEnabled(boolean optionEnabled) {
        this.optionEnabled = optionEnabled;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setOnPageChangedListener(OnPageChangedListener onPageChangedListener) {
        this.onPageChangedListener = onPageChangedListener;
    }

    /** An http(s) address is downloaded into the cache first; anything else is read as a local path. */
    public void loadUrl(final String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            loadFile(url);
            return;
        }
        final File file = new File(getContext().getCacheDir(), "pdf_" + Integer.toHexString(url.hashCode()) + ".pdf");
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
                mainHandler.post(() -> loadFile(file.getAbsolutePath()));
            } catch (Exception e) {
                mainHandler.post(() -> onLoadFailed(e));
            }
        }).start();
    }

    public void loadFile(String path) {
        close();
        try {
            String filePath = path.startsWith("file://") ? path.substring("file://".length()) : path;
            descriptor = ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (Exception | LinkageError e) {
            // LinkageError: a runtime without the platform's PDF library
            close();
            onLoadFailed(e);
            return;
        }
        viewPager.setAdapter(new PageAdapter(renderer.getPageCount()));
        notifyPage(0);
    }

    private void onLoadFailed(Throwable e) {
        Log.e("PDFView", "load failed", e);
        Toast.makeText(getContext(), "文件加载失败", Toast.LENGTH_SHORT).show();
    }

    private void notifyPage(int position) {
        if (onPageChangedListener != null && renderer != null) {
            onPageChangedListener.onPageChanged(position, renderer.getPageCount());
        }
    }

    private void close() {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (Exception ignored) {
            // already closed
        }
        renderer = null;
        descriptor = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        viewPager.setAdapter(null);
        close();
    }

    /** Draws a page at the view's width on a white sheet. */
    private Bitmap renderPage(int index) {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try (PdfRenderer.Page page = renderer.openPage(index)) {
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        }
    }

    private class PageAdapter extends PagerAdapter {
        private final int count;

        PageAdapter(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PageView page = new PageView(getContext());
            if (renderer != null) {
                page.setImageBitmap(renderPage(position));
            }
            container.addView(page, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** One page; zoomed in, a drag pans it until an edge, where the pager takes over. */
    private class PageView extends ImageView {
        private final ScaleGestureDetector scaleDetector;
        private final GestureDetector gestureDetector;
        private float scale = 1f;

        PageView(Context context) {
            super(context);
            setScaleType(ScaleType.FIT_CENTER);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    zoomTo(scale * detector.getScaleFactor());
                    return true;
                }
            });
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    zoomTo(scale > 1f ? 1f : Math.min(2f, maxScale));
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    if (scale > 1f) {
                        panBy(-distanceX, -distanceY);
                    }
                    return scale > 1f;
                }
            });
        }

        private void zoomTo(float newScale) {
            scale = Math.max(1f, Math.min(maxScale, newScale));
            setScaleX(scale);
            setScaleY(scale);
            panBy(0, 0);
        }

        private void panBy(float dx, float dy) {
            float limitX = getWidth() * (scale - 1) / 2;
            float limitY = getHeight() * (scale - 1) / 2;
            setTranslationX(Math.max(-limitX, Math.min(limitX, getTranslationX() + dx)));
            setTranslationY(Math.max(-limitY, Math.min(limitY, getTranslationY() + dy)));
        }

        @Override
        public boolean canScrollHorizontally(int direction) {
            float limitX = getWidth() * (scale - 1) / 2;
            return scale > 1f && (direction < 0 ? getTranslationX() < limitX : getTranslationX() > -limitX);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!optionEnabled) {
                return super.onTouchEvent(event);
            }
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            return true;
        }
    }
}
