/*
 * Shows chat messages in a vertical list and reports taps that land on empty space through
 * OnEmptySpaceClickListener. Touches reach checkEmptySpaceClick from onInterceptTouchEvent and,
 * when the list is not scrolling, from onTouchEvent. On a finger lift it fires the listener if no
 * item is under the point, or if the item is a view group and the point misses all of that group's
 * direct children. The list always passes touches on to RecyclerView's own handling afterwards.
 */
package com.galdevex.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.SpacingItemDecoration;

/**
 * 描述：聊天信息对话框
 */
public class MessageLayout extends RecyclerView {
    public interface OnEmptySpaceClickListener {
        void onEmptySpaceClick();
    }

    public OnEmptySpaceClickListener emptySpaceClickListener;  // 声明侦听器对象

    public MessageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    public final void initLayout() {
        // Declares that adapter content changes do not change the list's own size.
        setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        addItemDecoration(new SpacingItemDecoration(10));
        layoutManager.setOrientation(VERTICAL);
        setLayoutManager(layoutManager);
    }

    /**
     * 将内容滚动到联系人讯息的最下方
     */
    public void scrollToBottom() {
        if (getAdapter() != null) {
            // The last adapter position is itemCount-1, so an empty adapter passes -1.
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    /**
     * 处理子控件触摸事件,判断是否点击的是空白区域
     * @param event 触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Sees events headed for children, including the lift after a child took the press;
        // returning super's result means this check never steals the event.
        checkEmptySpaceClick(event);
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When no child took ACTION_DOWN, ACTION_UP skips the intercept and arrives here; a drag is not a click.
        if (getScrollState() == SCROLL_STATE_IDLE) {
            checkEmptySpaceClick(event);
        }
        return super.onTouchEvent(event);
    }

    private void checkEmptySpaceClick(MotionEvent event) {
        // Only a finger lift counts as a click.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 获取触摸点的坐标
            float x = event.getX();
            float y = event.getY();
            // 查找触摸点下面的子视图
            View childView = findChildViewUnder(x, y);
            // 如果触摸点下面没有子视图,则表示点击的是空白区域
            if (childView == null) {
                if (emptySpaceClickListener != null) {
                    emptySpaceClickListener.onEmptySpaceClick();  // 调用侦听器的方法
                }
            } else if (childView instanceof ViewGroup) {
                // Checks only the direct children of the item, in screen coordinates, because
                // getLocationOnScreen and getRawX/getRawY both use the screen.
                ViewGroup childViewGroup = (ViewGroup) childView;
                int childCount = childViewGroup.getChildCount();
                int touchedChildIndex = -1;
                // 遍历ViewGroup中的所有子View,判断getRawX和getRawY是否落在了某个子View上
                for (int i = childCount - 1; i >= 0; i--) {
                    View child = childViewGroup.getChildAt(i);
                    int[] location = new int[2];
                    child.getLocationOnScreen(location);
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    // Both edges are inclusive and use the measured size; for example, a child at
                    // (100,200) measuring 50 by 40 is hit for raw x from 100 to 150 and raw y from
                    // 200 to 240.
                    if (rawX >= location[0] && rawX <= location[0] + child.getMeasuredWidth() &&
                            rawY >= location[1] && rawY <= location[1] + child.getMeasuredHeight()) {
                        touchedChildIndex = i;
                        break;
                    }
                }
                // 如果没有找到被点击的子View,则调用空白区域点击事件
                if (touchedChildIndex == -1) {
                    if (emptySpaceClickListener != null) {
                        emptySpaceClickListener.onEmptySpaceClick();  // 调用侦听器的方法
                    }
                }
            }
        }
    }

    // Getter 和 Setter 方法
    public OnEmptySpaceClickListener getEmptySpaceClickListener() {
        return emptySpaceClickListener;
    }

    public void setEmptySpaceClickListener(OnEmptySpaceClickListener listener) {
        // Passing null turns the callback off, since checkEmptySpaceClick checks for null before
        // calling it.
        this.emptySpaceClickListener = listener;
    }
}
