/*
 * Client side of the advertising-id binder interface. Each method builds a request parcel headed
 * by the interface token given to RemoteProxyBase, sends it under a fixed transaction code, reads
 * the result from the reply and then recycles the reply. The codes are 1 for getId, 2 for
 * setLimitAdTracking and 6 for isLimitAdTrackingEnabled, and they must match the numbering the
 * remote service uses.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdIdServiceProxy
  extends RemoteProxyBase
  implements AdIdService
{
  public AdIdServiceProxy(IBinder binder)
  {
    super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
  }
  
  @Override
  public final String getId()
    throws RemoteException
  {
    Parcel reply = transactAndReadException(1, obtainAndWriteInterfaceToken());
    String id = reply.readString();
    reply.recycle();
    return id;
  }
  
  @Override
  public final boolean isLimitAdTrackingEnabled()
    throws RemoteException
  {
    Parcel reply = transactAndReadException(6, obtainAndWriteInterfaceToken());
    boolean limited = ParcelBooleans.readBoolean(reply);
    reply.recycle();
    return limited;
  }
  
  @Override
  public final boolean setLimitAdTracking(boolean limitAdTracking)
    throws RemoteException
  {
    Parcel data = obtainAndWriteInterfaceToken();
    ParcelBooleans.writeBoolean(data, limitAdTracking);
    Parcel reply = transactAndReadException(2, data);
    boolean result = ParcelBooleans.readBoolean(reply);
    reply.recycle();
    return result;
  }
}
