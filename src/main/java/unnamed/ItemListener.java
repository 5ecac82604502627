package unnamed;

import androidx.annotation.NonNull;

/**
 * Every callback is a no-op, so subclasses override only the events they need.
 */
public class ItemListener {
  public void onAttach(@NonNull DownloadRecord task) {}

  public void onBind(@NonNull DownloadRecord task, @NonNull String title) {}

  public void onScroll(@NonNull DownloadRecord task, int lastPosition, boolean success) {}

  public void onDetach(@NonNull DownloadRecord task) {}

  public void onComplete(@NonNull DownloadRecord task) {}

  public void onToggle(@NonNull DownloadRecord task, boolean mode) {}

}
