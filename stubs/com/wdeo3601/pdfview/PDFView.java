// Stands in for com.wdeo3601.pdfview.PDFView (PDFView, JitPack only): the pages of a PDF, drawn by
// pdfbox-android's PDFRenderer (pure Java: the platform's PdfRenderer needs a native PDF library a host
// such as Robolectric lacks), one per page of a ViewPager; with options on, a page zooms by pinch
// or double tap. Callers: data/ui/PDFActivity, study/ui/masterpiece/PDFActivity and their binding.
package com.wdeo3601.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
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

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A PDF is shown by loading it into a pdfbox document whose page count sizes the pager's adapter.
 * An http(s) address is first downloaded on a background thread into a cache file named from the
 * address's hash, so the same address overwrites one file, and the load is then posted to the main
 * thread. Each page is rendered synchronously on the main thread when the pager creates it, at a
 * scale that maps the crop-box width (its height when rotated by 90 or 270) to the view width.
 * Every load closes the previous document first, and detaching drops the adapter and closes the
 * document.
 */
public class PDFView extends FrameLayout {

    public interface OnPageChangedListener {
        void onPageChanged(int currentPageIndex, int totalPageCount);
    }

    private final ViewPager viewPager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PDDocument document;
    private PDFRenderer renderer;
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
            PDFBoxResourceLoader.init(getContext().getApplicationContext());  // its fonts and glyph lists are assets
            document = PDDocument.load(new File(filePath));
            renderer = new PDFRenderer(document);
        } catch (Exception e) {
            close();
            onLoadFailed(e);
            return;
        }
        viewPager.setAdapter(new PageAdapter(document.getNumberOfPages()));
        notifyPage(0);
    }

    private void onLoadFailed(Throwable e) {
        Log.e("PDFView", "load failed", e);
        Toast.makeText(getContext(), "文件加载失败", Toast.LENGTH_SHORT).show();
    }

    private void notifyPage(int position) {
        if (onPageChangedListener != null && renderer != null) {
            onPageChangedListener.onPageChanged(position, document.getNumberOfPages());
        }
    }

    private void close() {
        try {
            if (document != null) {
                document.close();
            }
        } catch (Exception ignored) {
            // already closed
        }
        document = null;
        renderer = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        viewPager.setAdapter(null);
        close();
    }

    /** Draws a page at the view's width on a white sheet; null when the page can't be read. */
    private Bitmap renderPage(int index) {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        PDPage page = document.getPage(index);
        float pageWidth = page.getRotation() % 180 == 0 ? page.getCropBox().getWidth() : page.getCropBox().getHeight();
        try {
            return renderer.renderImage(index, width / Math.max(1f, pageWidth));
        } catch (Exception e) {
            Log.e("PDFView", "page " + index + " failed", e);
            return null;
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
