/*
 * Supplies empty default bodies for six task callbacks (start, progress, error, stop, detach,
 * complete), so a subclass overrides only those it needs.
 */
package unnamed;

import androidx.annotation.NonNull;

public class DownloadTaskListener {
  public void onStart(@NonNull DownloadRecord task) {}

  public void onError(@NonNull DownloadRecord task, @NonNull String message) {}

  public void onProgress(@NonNull DownloadRecord task, int percent, boolean resumeEnabled) {}

  public void onDetach(@NonNull DownloadRecord task) {}

  public void onComplete(@NonNull DownloadRecord task) {}

  public void onStop(@NonNull DownloadRecord task, boolean resumeEnabled) {}

}
