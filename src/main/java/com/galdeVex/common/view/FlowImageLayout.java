/*
 * Lays out up to nine image thumbnails in a grid of at most three per row, with a 2x2 arrangement
 * for four images and a wider cell for a single image. setImages copies the URI lists, caps the
 * count at the number of children, computes the rows and calls bindImages. bindImages shows the
 * first imageCount children and loads thumbnails into them with Glide. onMeasure sizes the cells
 * from the given width, and onLayout places them. A tap on an image goes to the ImageBinder
 * callback with the visible views and the original URIs.
 */
package com.galdevex.common.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galdevex.common.R;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class FlowImageLayout extends ViewGroup {
    /**
     * Spacings are in dp and are converted with dpToPx at measure and layout time.
     */
    public int verticalSpacing = 2;
    public int horizontalSpacing = 2;
    public int rowNum = 0;//行数
    public int imageCount = 0;//图片个数
    public int availableWidth = 0;//可用宽度
    public int measuredHeight = 0;//测量高度
    public int itemWidth = 0;//每个条目宽
    public int itemHeight = 0;//每个条目高

    /**
     * May be null, in which case image taps do nothing.
     */
    public ImageBinder callback;

    public final List<Uri> thumbnailUris = new ArrayList<>();
    public final List<Uri> originalUris = new ArrayList<>();
    /**
     * Maps a child index to a shown ImageView, and is rebuilt on each bindImages.
     */
    public final SparseArray<ImageView> imageViews = new SparseArray<>();

    public FlowImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All nine children exist from construction, so imageCount can never exceed nine.
        addImageViews();
    }

    private void onImageClick(View view) {
        if (callback != null) {
            callback.bindImage((ImageView) view, imageViews, originalUris);
        }
    }

    // 最大列数3
    private int getRowNum() {
        // Rounds up: 5 images give 1 full row plus a remainder of 2, so 2 rows; 4 images also give
        // 2 rows, which matches the 2x2 layout.
        int fullRows = imageCount / 3;
        int remainder = imageCount % 3;
        return remainder == 0 ? fullRows : fullRows + 1;
    }

    public final void computeItemSize() {
        // One image takes two thirds of the width, with 0.618 of that as its height; 900 px
        // available gives 600 by 370 (370.8 truncated), and the view itself shrinks to 600 px
        // wide.
        if (imageCount == 1) {
            //宽高比 1:0.618
            itemWidth = availableWidth * 2 / 3;
            availableWidth = itemWidth;
            itemHeight = (int) (itemWidth * 0.618);
            measuredHeight = itemHeight;
        } else if (imageCount == 2) {
            // Two images use three-column cells; at density 3, 2 dp is 6 px, so 900 px gives (900
            // - 12) / 3 = 296 px cells and a view 296*2 + 6 = 598 px wide.
            int spacing = dpToPx(horizontalSpacing) * 2;
            itemWidth = (availableWidth - spacing) / 3;
            itemHeight = itemWidth;
            availableWidth = itemWidth * 2 + dpToPx(horizontalSpacing);
        } else {
            int spacing = dpToPx(horizontalSpacing) * 2;
            itemWidth = (availableWidth - spacing) / 3;
            itemHeight = itemWidth;
        }
    }

    //初始化设置子View
    public void addImageViews() {
        for (int i = 0; i < 9; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
        }
    }

    public final void bindImages() {
        imageViews.clear();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView imageView = (ImageView) getChildAt(i);

            // Children past imageCount are hidden and removed from imageViews, so the callback
            // sees only shown images.
            if (i < imageCount) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(this::onImageClick);

                imageViews.put(i, imageView);
                if (getContext() != null) {
                    Glide.with(getContext()).load(thumbnailUris.get(i))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .transform(new CenterCrop(), new RoundedCorners(20))
                            .placeholder(R.drawable.iv_default_banner)
                            .into(imageView);
                }
            } else {
                imageViews.remove(i);
                imageView.setVisibility(View.GONE);
            }
        }
    }

    public void setImages(List<Uri> originalUris, List<Uri> thumbnailUris) {
        // An empty thumbnail list hides the view and returns early, leaving the previous URIs,
        // count and bound images as they were.
        if (thumbnailUris.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        this.originalUris.clear();
        this.originalUris.addAll(originalUris);
        this.thumbnailUris.clear();
        this.thumbnailUris.addAll(thumbnailUris);

        // The count follows the thumbnail list, capped at nine; originalUris is stored as given
        // and is not checked against it.
        this.imageCount = Math.min(this.thumbnailUris.size(), getChildCount());
        this.rowNum = getRowNum();
        bindImages();
        // requestLayout makes onMeasure and onLayout run again with the new count and row number.
        requestLayout();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // 第i个的子View
        View childView;
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        // Cells are placed from the view's own origin; the l, t, r, b bounds are not used.
        for (int i = 0; i < imageCount; i++) {
            childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            right = left + itemWidth;
            bottom = top + itemHeight;
            // With 5 images, indices 0 to 2 fill the first row and 3 to 4 the second; with 4
            // images, a new row starts after index 1.
            childView.layout(left, top, right, bottom);

            // 4图时第二个之后换行，其余每行3个
            if ((imageCount == 4 && i == 1) || ((imageCount != 4 && (i + 1) % 3 == 0))) {
                left = 0;
                top = top + itemHeight + dpToPx(verticalSpacing);
            } else {
                left = right + dpToPx(horizontalSpacing);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no images set, the view takes no space.
        if (imageCount <= 0) {
            setMeasuredDimension(0, 0);
            return;
        }

        // availableWidth is reset from the spec before computeItemSize shrinks it for one or two
        // images, so repeated measures do not compound the shrink.
        availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        computeItemSize();

        if (imageCount != 1) {
            // Height is the rows plus the gaps between them; 5 images with 296 px cells and 6 px
            // spacing give 2*296 + 6 = 598 px. A single image's height was already set in
            // computeItemSize.
            measuredHeight = (rowNum - 1) * dpToPx(verticalSpacing) + (itemHeight * rowNum);
        }

        measureChildren(itemWidth, itemHeight);
        setMeasuredDimension(availableWidth, measuredHeight);
    }

    public final int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds non-negative values to the nearest pixel.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5F);
    }

    public void setCallback(ImageBinder binder) {
        callback = binder;
    }

    /**
     * Takes effect at the next measure and layout; no relayout is requested here.
     */
    public void setHorizontalSpacing(int spacing) {
        horizontalSpacing = spacing;
    }

    public void setVerticalSpacing(int spacing) {
        verticalSpacing = spacing;
    }

    public interface ImageBinder {
        void bindImage(ImageView subImageView, SparseArray<ImageView> imageViews, List<Uri> originalUris);
    }
}
