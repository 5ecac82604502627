/*
 * Binder interface with two remote calls: one returns a RemoteStatus, the other an int.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

//远程服务接口，实现不同进程间的交互
public interface RemoteServiceInterface extends IInterface {

    RemoteStatus getStatus() throws RemoteException;

    int getVersion() throws RemoteException;

}
