package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the binder: each call writes the interface token, sends a fixed transaction code
 * and recycles the reply once read.
 */
public final class AdIdServiceProxy
  extends RemoteProxyBase
  implements AdIdService
{
  public AdIdServiceProxy(IBinder paramIBinder)
  {
    super(paramIBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
  }
  
  @Override
  public final String getId()
    throws RemoteException
  {
    // Code 1 sends only the interface token and reads one string back.
    Parcel localParcel1 = transactAndReadException(1, obtainAndWriteInterfaceToken());
    String str = localParcel1.readString();
    localParcel1.recycle();
    return str;
  }
  
  @Override
  public final boolean isLimitAdTrackingEnabled()
    throws RemoteException
  {
    // Code 6 sends only the interface token and reads one boolean back.
    Parcel localParcel = transactAndReadException(6, obtainAndWriteInterfaceToken());
    boolean bool = ParcelBooleans.readBoolean(localParcel);
    localParcel.recycle();
    return bool;
  }
  
  @Override
  public final boolean setLimitAdTracking(boolean paramBoolean)
    throws RemoteException
  {
    Parcel localParcel1 = obtainAndWriteInterfaceToken();
    ParcelBooleans.writeBoolean(localParcel1, paramBoolean);
    // Code 2 carries the token plus one boolean and returns one boolean.
    Parcel localParcel2 = transactAndReadException(2, localParcel1);
    boolean bool = ParcelBooleans.readBoolean(localParcel2);
    localParcel2.recycle();
    return bool;
  }
}
