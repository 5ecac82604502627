/*
 * On release, posts a DisconnectTask holding this object to the handler that ApiManager returns
 * for the instance's googleApiManager.
 */
package unnamed;

final public class SignOutRunnable implements ServiceClient.Releasable {
  public final ApiManager.ApiInstance instance;

  public SignOutRunnable(ApiManager.ApiInstance instance0) {
    instance = instance0;
  }

  @Override
  public final void release() {
    ApiManager.getHandler(instance.googleApiManager).post(new DisconnectTask(this));
  }
}
