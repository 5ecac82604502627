package unnamed;

import androidx.annotation.NonNull;

/**
 * Every callback is a no-op, so subclasses override only the events they need.
 */
public class ItemListener {
  public void onAttach(@NonNull DownloadTask2 task) {}

  public void onBind(@NonNull DownloadTask2 task, @NonNull String title) {}

  public void onScroll(@NonNull DownloadTask2 task, int lastPosition, boolean success) {}

  public void onDetach(@NonNull DownloadTask2 task) {}

  public void onComplete(@NonNull DownloadTask2 task) {}

  public void onToggle(@NonNull DownloadTask2 task, boolean mode) {}

}
