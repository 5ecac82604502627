/*
 * Passes a click to onDebouncedClick only when more than 300 ms have passed since the last passed
 * click, and drops the rest; lastClickTime starts at 0, so a first click passes.
 */
package unnamed;

import android.view.View;

// 节流点击事件
public abstract class DebouncedClickListener implements View.OnClickListener {


    public long lastClickTime;


    @Override
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        //防抖动300ms
        if ((currentClickTime - lastClickTime) > 300) {
            lastClickTime = System.currentTimeMillis();
            onDebouncedClick(v);
        }
    }

    /**
     * 防抖动单击事件
     *
     * @param v 控件
     */
    public abstract void onDebouncedClick(View v);
}
