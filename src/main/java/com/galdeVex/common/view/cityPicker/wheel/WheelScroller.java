/*
 * Turns touch drags, flings and programmatic scrolls into pixel deltas for
 * ScrollListener.onScroll. It drives a Scroller through a main-looper Handler that posts itself
 * one step at a time until motion ends. A finished scroll or fling leads to justify. A finished
 * justify pass leads to onScrollingFinished. The isScrolling flag makes sure each started callback
 * is paired with at most one finished callback.
 */
package com.galdevex.common.view.cityPicker.wheel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Turns touch drags, flings and programmatic scrolls into pixel deltas passed to onScroll, then
 * runs a justify pass after motion stops.
 */
public class WheelScroller {
    /** Scrolling listener interface. */
    public interface ScrollListener {
        void onJustify();
        void onScrollingStarted();
        void onScrollingFinished();

        void onScroll(int distance);
    }

    public Context context;

    /** Scrolling listener. */
    public ScrollListener scrollListener;

    /** Scrolling logic. */
    public Scroller scroller;

    /** Last touch Y position. */
    public float lastTouchY;

    /** Last scroller Y position. */
    public int lastScrollY;

    public GestureDetector gestureDetector;

    /**
     * Creates a scroller.
     *
     * @param context
     *            the current context.
     * @param listener
     *            the scrolling listener.
     */
    public WheelScroller(Context context, ScrollListener listener) {
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        scrollListener = listener;
        this.context = context;
    }

    public boolean onTouchEvent(MotionEvent event,boolean allow) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // A new touch stops any fling or animation and drops queued steps, so the finger
                // takes over at once.
                scroller.forceFinished(true);
                removeScrollMessages();
                break;
            case MotionEvent.ACTION_MOVE:
                // When allow is false, lastTouchY is not updated. The next allowed move therefore
                // reports the whole distance since the last reported position.
                if (allow) {
                    int y = (int) (event.getY() - lastTouchY);
                    if (y != 0) {
                        notifyScrollStarted();
                        scrollListener.onScroll(y);
                        lastTouchY = event.getY();
                    }
                }
                break;
        }
        // 因为是onTouchEvent，手势不是滑动时，
        // gestureDetector.onTouchEvent并不会去触发gestureListener
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            // The detector returns true on the up event only when a fling is handled. Otherwise,
            // such as after a slow drag or a tap, the wheel justifies directly.
            justify();
        }
        return true;
    }

    /**
     * Both message kinds are cleared first, so only one step loop runs at a time.
     */
    public final void sendMessage(int messageId){
        removeScrollMessages();
        handler.sendEmptyMessage(messageId);
    }

    public final void removeScrollMessages(){
        handler.removeMessages(MESSAGE_SCROLL);
        handler.removeMessages(MESSAGE_JUSTIFY);
    }

    /** Starts a fling scroll from the gesture's vertical velocity. */
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastScrollY = 0;
            // The velocity is negated, cast to int, then integer-halved; for example, velocityY
            // 1200 gives -600. The scroller starts at lastScrollY 0, and its Y limits of
            // ±Integer.MAX_VALUE leave the fling practically unbounded.
            scroller.fling(0, lastScrollY, 0, (int)-velocityY/2, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
            sendMessage(MESSAGE_SCROLL);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }
    };

    public final int MESSAGE_SCROLL = 0;
    public final int MESSAGE_JUSTIFY = 1;

    /**
     * End the scroll to the y position with animation.
     */
    public final void justify() {
        // onJustify runs before the message is sent, so sendMessage clears any MESSAGE_SCROLL
        // queued inside onJustify. A scroll started there then runs as MESSAGE_JUSTIFY and ends in
        // finishScrolling rather than justifying again.
        scrollListener.onJustify();
        sendMessage(MESSAGE_JUSTIFY);
    }

    /**
     * Handler to animate the wheel scrolling.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // The delta is the previous position minus the current one. For example, with
            // startScroll(100), a step from 0 to 30 reports -30, while a fling toward negative Y
            // reports positive deltas.
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                scrollListener.onScroll(delta);
            }

            // 滚动没有完全停止时
            // 滚动可能非常缓慢
            if (Math.abs(currY - scroller.getFinalY()) < 1) {
                currY = scroller.getFinalY();
                scroller.forceFinished(true);
            }

            // 当没有滚动结束时
            if (!scroller.isFinished()) {
                // The same message kind is reposted with no delay, so the kind decides what
                // happens when the scroll ends.
                handler.sendEmptyMessage(msg.what);
                // 当减速将要结束
            } else if(msg.what == MESSAGE_SCROLL) {
                //这里，开始滚动居中
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    /**
     * Stops scrolling.
     */
    public void stopScrolling() {
        scroller.forceFinished(true);
    }

    /**
     * Starts scrolling.
     */
    public void startScroll(int distance, int time) {
        // A time of 0 falls back to DEFAULT_DURATION, 4000 ms. lastScrollY is reset so the first
        // step measures from 0.
        scroller.forceFinished(true);
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, time != 0 ? time : DEFAULT_DURATION);
        sendMessage(MESSAGE_SCROLL);
        notifyScrollStarted();
    }

    public void finishScrolling() {
        if (isScrolling) {
            isScrolling = false;
            scrollListener.onScrollingFinished();
        }
    }

    public boolean isScrolling;
    private static final int DEFAULT_DURATION = 4000;

    public final void notifyScrollStarted() {
        if (!isScrolling) {
            isScrolling = true;
            scrollListener.onScrollingStarted();
        }
    }

    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        scroller = new Scroller(this.context, interpolator);
    }

}
