package unnamed;

import androidx.annotation.NonNull;

/**
 * <p/>
 * 定义 Task 执行完成的监听器。
 *
 */
public interface TaskCompleteListener<TResult> {
    /**
     * Task 完成时回调本接口。
     *
     * @param task 完成的 Task。
     */
    void onComplete(@NonNull OnCompleteListener<TResult> task);
}
