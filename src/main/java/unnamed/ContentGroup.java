/*
 * Groups child contents built from shape models under one optional animated transform, and draws,
 * measures, builds paths for and resolves key paths over them as one unit. The model constructor
 * turns each shape model into content, drops nulls, and uses the first AnimatableTransform among
 * the models as the group transform, whose changes invalidate the drawable. draw, getBounds and
 * getPath walk the children from last to first, so the first child is drawn on top. The matrix,
 * path and rects are scratch objects reused by every call, so anything returned from them is
 * overwritten by the next call on the same group.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public class ContentGroup implements DrawingContent, PathContent, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
    /**
     * Carries the group alpha only for the offscreen layer opened in draw.
     */
    public final Paint paint =new CompatPaint();
    public final RectF rect=new RectF();
    public final Matrix matrix=new Matrix();
    public final Path path=new Path();
    /**
     * Receives each drawing child's bounds in getBounds before they are merged into the caller's
     * rect.
     */
    public final RectF boundsRect=new RectF();
    public final String name;
    public final LottieDrawable drawable;
    public final boolean hidden;
    public final List<Content> contents;
    @Nullable
    public List<PathContent> pathContents;
    @Nullable
    public TransformKeyframeAnimation transform;

    public ContentGroup(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.BaseLayer layer, ShapeGroup shapeGroup, LottieComposition lottieComposition) {
        this(lottieDrawable, layer, shapeGroup.getName(), shapeGroup.isHidden(), contentsFromModels(lottieDrawable, lottieComposition, layer, shapeGroup.getShapes()), findTransform(shapeGroup.getShapes()));
    }

    /**
     * Models whose toContent returns null are skipped, so the result can be shorter than the model
     * list.
     */
    public static List<Content> contentsFromModels(LottieDrawable lottieDrawable, LottieComposition lottieComposition, com.airbnb.lottie.model.layer.BaseLayer layer, List<ContentModel> list) {
        List<Content> list2 = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            Content content = list.get(i).toContent(lottieDrawable, lottieComposition, layer);
            if (content != null) {
                list2.add(content);
            }
        }
        return list2;
    }

    @Nullable
    public static AnimatableTransform findTransform(List<ContentModel> list) {
        for (int i = 0; i < list.size(); i++) {
            ContentModel contentModel = list.get(i);
            if (contentModel instanceof AnimatableTransform) {
                return (AnimatableTransform) contentModel;
            }
        }
        return null;
    }

    public ContentGroup(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.BaseLayer layer, String str, boolean z, List<Content> list, @Nullable AnimatableTransform animatableTransform) {
        this.name = str;
        this.drawable = lottieDrawable;
        this.hidden = z;
        this.contents = list;
        // The transform's animations are added to the layer, and this group listens to it so that
        // onInvalidate redraws the drawable.
        if (animatableTransform != null) {
            TransformKeyframeAnimation createAnimation = animatableTransform.createAnimation();
            this.transform = createAnimation;
            createAnimation.addAnimationsToLayer(layer);
            this.transform.addListener(this);
        }

        // Greedy children are gathered in reverse, then the next loop walks that list backwards,
        // so absorbContents runs in original list order, each call getting an iterator that starts
        // at the end of the list.
        List<GreedyContent> greedyContents = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            Content content = list.get(i);
            if (content instanceof GreedyContent) {
                greedyContents.add((GreedyContent) content);
            }
        }

        for (int i = greedyContents.size() - 1; i >= 0; i--) {
            ((GreedyContent) greedyContents.get(i)).absorbContents(list.listIterator(list.size()));
        }
    }

    @Override
    public void onInvalidate() {
        this.drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        List<Content> myContentsBefore = new ArrayList<>(contentsBefore.size() + this.contents.size());
        myContentsBefore.addAll(contentsBefore);
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            Content content = this.contents.get(i);
            content.setContents(myContentsBefore, this.contents.subList(0, i));
            myContentsBefore.add(content);
        }
    }

    @Override
    public void getBounds(RectF rectF, Matrix parentMatrix, boolean applyParents) {
        // The group transform is applied after the parent matrix, so children are measured in the
        // combined space.
        this.matrix.set(parentMatrix);
        if (this.transform != null) {
            this.matrix.preConcat(this.transform.getMatrix());
        }

        this.boundsRect.set(0, 0, 0, 0);

        for (int i = this.contents.size() - 1; i >= 0; i--) {
            Content content = this.contents.get(i);
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).getBounds(this.boundsRect, this.matrix, applyParents);
                rectF.union(this.boundsRect);
            }
        }


    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (this.hidden) {
            return;
        }

        this.matrix.set(parentMatrix);
        if (this.transform != null) {
            this.matrix.preConcat(this.transform.getMatrix());
            // A missing opacity counts as 100 percent; the result is the percentage of the
            // incoming alpha, so opacity 50 with alpha 255 gives 127.
            int opacity = this.transform.getOpacity() == null ? 100 : (Integer) this.transform.getOpacity().getValue();
            parentAlpha = (int) ((opacity / 100.0F) * parentAlpha / 255.0F * 255.0F);
        }

        // With several drawing children the alpha is applied once through an offscreen layer
        boolean flag = this.drawable.isApplyingOpacityToLayersEnabled() && this.hasMultipleContents() && parentAlpha != 255;
        if (flag) {
            this.rect.set(0, 0, 0, 0);
            // The layer rect is measured with the already combined matrix.
            this.getBounds(this.rect, this.matrix, true);
            this.paint.setAlpha(parentAlpha);
            LottieUtils.saveLayerCompat(canvas, this.rect, this.paint);
        }

        // Children inside the layer draw at full alpha because the layer paint applies the group
        // alpha once when it is composited.
        if (flag) {
            parentAlpha = 255;
        }

        // Reverse order draws the last child first, leaving the first child on top.
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            Object object = this.contents.get(i);
            if (object instanceof DrawingContent) {
                ((DrawingContent) object).draw(canvas, this.matrix, parentAlpha);
            }
        }

        if (flag) {
            // Pairs with saveLayerCompat above and runs only when that layer was opened.
            canvas.restore();
        }

    }

    /**
     * Without a transform this returns the shared scratch matrix reset to identity, which later
     * draw, getBounds or getPath calls overwrite.
     */
    public Matrix getTransformMatrix() {
        if (this.transform != null) {
            return this.transform.getMatrix();
        } else {
            this.matrix.reset();
            return this.matrix;
        }

    }

    @Override
    public Path getPath() {
        // Only the group's own transform is applied here, not any parent matrix.
        this.matrix.reset();
        if (this.transform != null) {
            this.matrix.set(this.transform.getMatrix());
        }

        this.path.reset();
        // A hidden group gives an empty path rather than its children's outlines.
        if (this.hidden) {
            return this.path;
        } else {
            for (int i = this.contents.size() - 1; i >= 0; i--) {
                Object object = this.contents.get(i);
                if (object instanceof PathContent) {
                    this.path.addPath(((PathContent) object).getPath(), this.matrix);
                }
            }

            return this.path;
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // A group named "__container" is transparent: it neither adds its name to the partial path
        // nor resolves itself, but it still passes the search down to its children when
        // partiallyMatches accepts its name.
        if (keyPath.matches(this.getName(), depth) || "__container".equals(this.getName())) {
            if (!"__container".equals(this.getName())) {
                currentPartialKeyPath = currentPartialKeyPath.addKey(this.getName());
                if (keyPath.fullyResolvesTo(this.getName(), depth)) {
                    accumulator.add(currentPartialKeyPath.resolve(this));
                }
            }

            if (keyPath.partiallyMatches(this.getName(), depth)) {
                // The depth advances by what the key path reports for this name before the
                // children are searched.
                depth = depth + keyPath.incrementDepthBy(this.getName(), depth);

                for (int i = 0; i < this.contents.size(); i++) {
                    Content content = this.contents.get(i);
                    if (content instanceof KeyPathElementContent) {
                        ((KeyPathElementContent) content).resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
                    }
                }
            }
        }
    }

    /**
     * Returns as soon as a second drawing child is seen; non-drawing children are not counted.
     */
    public final boolean hasMultipleContents() {
        int totalDrawingContentCount = 0;

        for (int i = 0; i < this.contents.size(); i++) {
            Object object = this.contents.get(i);
            if (object instanceof DrawingContent) {
                totalDrawingContentCount++;
                if (totalDrawingContentCount >= 2) {
                    return true;
                }
            }
        }

        return false;
    }

    public List<Content> getContents() {
        return contents;
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // Callbacks reach only the transform; a group without one ignores them.
        if (this.transform != null) {
            this.transform.setValueCallback(property, callback);
        }

    }

    public List<PathContent> getPathContents() {
        // Built once from the children; later changes to contents do not reach the cached list.
        if (this.pathContents == null) {
            this.pathContents = new ArrayList<>();

            for (int i = 0; i < this.contents.size(); i++) {
                Content content = this.contents.get(i);
                if (content instanceof PathContent) {
                    this.pathContents.add((PathContent) content);
                }
            }

        }

        return this.pathContents;
    }
}
