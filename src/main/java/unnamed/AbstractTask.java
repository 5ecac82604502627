/*
 * Holds a task's key, label, tag and payload together with the job that runs it, and lets callers
 * check, cancel or fully release that job.
 */
package unnamed;

public abstract class AbstractTask extends TaskBase {

    public String key;
    public Object payload;
    public CancellableJob2 job;
    public String label;
    public String taskTag;

    /**
     * 释放资源：取消任务并清空引用
     */
    public void release() {
        // The payload is cleared only when a job exists; with a null job, release leaves the
        // payload in place.
        if (job != null) {
            job.cancel();
            job.dispose();
            job = null;
            payload = null;
        }
    }

    /** 取消任务的执行（不释放其它数据） */
    public void cancel() {
        if (job != null) {
            job.cancel();
        }
    }

    public String getKey() {
        return key;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public String getTaskTag() {
        return taskTag;
    }

    public String getLabel() {
        return label;
    }

    /** 判断任务是否正在执行中 */
    public boolean isRunning() {
        // Returns false when no job is attached, including after release.
        return job != null && job.isActive();
    }
}
