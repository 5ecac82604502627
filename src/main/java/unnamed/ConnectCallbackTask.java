/*
 * A Runnable that, when run, calls GoogleApiManager.ApiInstance.enterSuspendedStateFor with the
 * instance captured at construction.
 */
package unnamed;

public final class ConnectCallbackTask
  implements Runnable
{
  public final GoogleApiManager.ApiInstance apiInstance;
  
  public ConnectCallbackTask(GoogleApiManager.ApiInstance apiInstance)
  {
    this.apiInstance = apiInstance;
  }
  
  @Override
  public final void run()
  {
    GoogleApiManager.ApiInstance.enterSuspendedStateFor(apiInstance);
  }
}
