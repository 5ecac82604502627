package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.ArrayList;

/**
 * A {@link DataSource} that keeps a list of {@link TransferListener}s and notifies them.
 */
public abstract class BaseTransferSource implements DataSource {

  public final boolean isNetwork;
  /**
   * Each listener appears at most once. listenerCount equals the list size and bounds every
   * notification loop.
   */
  public final ArrayList<TransferListener> listeners;

  /**
   * @param isNetwork Passed on to the listeners with every notification.
   */
  public BaseTransferSource(boolean isNetwork) {
    this.isNetwork = isNetwork;
    this.listeners = new ArrayList<>(/* initialCapacity= */ 1);
  }

  @Override
  public final void addTransferListener(TransferListener transferListener) {
    Checks.checkNotNull(transferListener);
    // A duplicate add is ignored, so repeated adds still give one call per event.
    if (!listeners.contains(transferListener)) {
      listeners.add(transferListener);
      listenerCount++;
    }
  }

  /** Notifies the listeners with the current data spec, then clears it. */
  public final void notifyTransferEnd() {
    // Needs a current data spec, which notifyTransferStart stores. It is cleared below, so each
    // stored spec is used for one end notification.
    DataSpec dataSpec = NonNullChecks.requireNonNull(this.dataSpec);
    for (int i = 0; i < listenerCount; i++) {
      listeners.get(i).onTransferEnd(/* source= */ this, dataSpec, isNetwork);
    }
    this.dataSpec = null;
  }

  /**
   * Notifies the listeners with the given data spec without storing it.
   *
   * @param spec The {@link DataSpec} passed to the listeners.
   */
  public final void notifyBytesTransferred(DataSpec spec) {
    // Uses only the given spec and leaves the stored one untouched.
    for (int i = 0; i < listenerCount; i++) {
      listeners.get(i).onTransferInitializing(/* source= */ this, spec, isNetwork);
    }
  }

  /**
   * Stores the given data spec as the current one and notifies the listeners.
   *
   * @param dataSpec The {@link DataSpec} of the transfer.
   */
  public final void notifyTransferStart(DataSpec dataSpec) {
    // Stored before the listeners run, so notifyBytesRead and notifyTransferEnd can use it
    // afterwards.
    this.dataSpec = dataSpec;
    for (int i = 0; i < listenerCount; i++) {
      listeners.get(i).onTransferStart(/* source= */ this, dataSpec, isNetwork);
    }
  }

  /**
   * Notifies the listeners of the number of bytes read for the current data spec.
   */
  public final void notifyBytesRead(int bytesRead) {
    DataSpec dataSpec = NonNullChecks.requireNonNull(this.dataSpec);
    for (int i = 0; i < listenerCount; i++) {
      listeners.get(i).onBytesRead(this, dataSpec, isNetwork, bytesRead);
    }
  }
    @Nullable public DataSpec dataSpec;
    /**
     * Changed only in addTransferListener, together with the list.
     */
    public int listenerCount;
}
