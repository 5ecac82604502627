/*
 * Contract for an indicator component driven by a RefreshLayout; it also receives state changes
 * through RefreshStateListener. It exposes its View and SpinnerStyle and receives geometry
 * callbacks. These carry drag percent, offset, its height and the maximum drag height, plus a
 * RefreshKernel when an animator starts. The finish callback returns an int. Every callback except
 * getView, getSpinnerStyle and isSupportHorizontalDrag is restricted by RestrictTo to library and
 * subclass use.
 */
package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * 刷新指示器接口
 */
public interface RefreshComponent extends RefreshStateListener {

    /**
     * 获取刷新指示器视图
     *
     * @return 刷新指示器视图
     */
    @NonNull
    View getView();

    /**
     * 获取指示器的变换样式
     *
     * @return 变换样式
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onOffsetChanged(float percent, int offset, int height);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    /**
     * 主题设置
     *
     * @param colors 主题颜色
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);

    /**
     * Receives height and maxDragHeight, the same pair that onDragging, onReleasing and
     * onStartAnimator are given.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onDragging(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleasing(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    boolean isSupportHorizontalDrag();
}
