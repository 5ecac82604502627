/*
 * Reads integer settings from ConfigManager, treating a stored zero as unset and substituting a
 * fixed default.
 */
package unnamed;

import android.content.Context;

/**
 * Reads common settings from the configuration store, falling back to defaults when unset.
 */
public class CommonConfig {

  /**
   * Returns 100 when no application context exists, and otherwise the configured value, or 100 if
   * that value reads as zero.
   */
  public static int getBusinessReportFrequency(String traceId) {
      Context context = AppContext.getContext();
      int defaultFrequency = 100;
      if (context == null) {
          return 100;
      }
      int frequency = ConfigManager.getInstance(AppContext.getContext(), traceId)
              .getInt("Common_BusinessReportFrequency");
      return frequency != 0 ? frequency : defaultFrequency;
  }

  public static int getHttpRetryCount() {
      int retryCount = ConfigManager.getInstance(AppContext.getContext(), null)
              .getInt("Common_HttpRetryCount");
      // A stored 0 counts as unset, so 0 yields 2 retries while 5 stays 5.
      return retryCount == 0 ? 2 : retryCount;
  }
}
