/*
 * ARouter NavigationCallback whose only action is a fixed toast shown when a route is lost. The
 * found, arrival and interrupt events are accepted and ignored, and no postcard is inspected.
 */
package unnamed;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

public class NavigationFallbackCallback implements NavigationCallback {
    /**
     * 当路由找不到时的容错处理
     */
    @Override
    public void onLost(Postcard postcard) {
        ToastUtils.show("未找到目标界面");
    }

    /**
     * 找到了
     */
    @Override
    public void onFound(Postcard postcard) {
    }

    /**
     * 到达目标的回调
     */
    @Override
    public void onArrival(Postcard postcard) {
    }

    /**
     * 被拦截了
     */
    @Override
    public void onInterrupt(Postcard postcard) {
    }
}
