package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps track of progress and sends it to an emitter.
 */
 public class ProgressTracker {
    /** Receives the progress; nothing is sent while it is null. */
    public DisposableEmitter<Double> progressEmitter;

    public long total = 0;

    public AtomicLong processed = new AtomicLong();

    public double percent = 0;


    public final void setPercent(double p) {
        if (progressEmitter == null) {
            return;
        }
        // Unchanged values are not re-sent.
        if (p == percent) {
            return;
        }
        percent = p;
        // Values at or above 100 are clamped to 100 and complete the emitter.
        if (percent >= 100) {
            percent = 100;
            progressEmitter.onNext(percent);
            progressEmitter.onComplete();
        } else {
            progressEmitter.onNext(percent);
        }
    }

    public void addProgress(long p) {
        processed.addAndGet(p);
        // A zero or negative total reports 0 instead of dividing by it.
        if (total <= 0) {
            setPercent(0);
        } else {
            // For example, 250 processed of 1000 total gives 25.0.
            setPercent(processed.get() * 100d / total);
        }
    }

    public void setTotal(long newTotal) {
        this.total = newTotal;
    }

}
