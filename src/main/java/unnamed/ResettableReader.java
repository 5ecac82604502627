/*
 * File task subclass whose only addition sets the inherited abortReader flag to false.
 */
package unnamed;

import reader.io.task.base.AbstractFileTask;

public class ResettableReader extends AbstractFileTask {
    /**
     * 重置读取中断标志
     */
    public void resetAbort() {
        abortReader = false;
    }
}
