/*
 * Contract for a component that may consume a back press and reports whether it did.
 */
package unnamed;

public interface BackPressHandler {

    /**
     * 处理返回事件, 返回true表示已消费
     */
    boolean handleBackPressed();
}
