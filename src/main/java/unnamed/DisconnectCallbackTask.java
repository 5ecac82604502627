/*
 * A Runnable that, when run, calls GoogleApiManager.ApiInstance.onSignInCompleteFor with the
 * instance captured at construction.
 */
package unnamed;

public final class DisconnectCallbackTask
  implements Runnable
{
  public final GoogleApiManager.ApiInstance apiInstance;
  
  public DisconnectCallbackTask(GoogleApiManager.ApiInstance apiInstance)
  {
    this.apiInstance = apiInstance;
  }
  
  @Override
  public final void run()
  {
    GoogleApiManager.ApiInstance.onSignInCompleteFor(apiInstance);
  }
}
