/*
 * A Runnable that sends response headers to a remote network listener. run wraps the stream id and
 * the header map in a ParcelableHeader and calls onResponseCode across the Binder.
 */
package unnamed;

import android.os.RemoteException;

import anetwork.channel.aidl.ParcelableHeader;
import anetwork.channel.aidl.ParcelableNetworkListener;

import java.util.Map;

public class RemoteHeaderSender
  implements Runnable
{
  public final Map headers;
  public final StreamController handler;
  public final ParcelableNetworkListener remote;
  public final int streamId;
  
  public RemoteHeaderSender(StreamController handler, ParcelableNetworkListener remote, int streamId, Map headers)
  {
    this.handler = handler;
    this.remote = remote;
    this.streamId = streamId;
    this.headers = headers;
  }
  
  @Override
  public void run()
  {
    try
    {
      int id = streamId;
      ParcelableNetworkListener listener = remote;
      ParcelableHeader header = new ParcelableHeader(id, headers);
      // The stream id goes both as the first argument and inside the header object.
      listener.onResponseCode(id, header);
      return;
    }
    catch (RemoteException ignored) {}
  }
}
