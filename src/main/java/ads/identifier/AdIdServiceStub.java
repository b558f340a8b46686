package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public abstract class AdIdServiceStub
  extends AdIdServiceBinder
  implements AdIdService
{
  /**
   * A null binder gives null. A same-process binder that already implements AdIdService is
   * returned as is; any other binder is wrapped in a proxy.
   */
  public static AdIdService asInterface(IBinder paramIBinder)
  {
    if (paramIBinder == null) {
      return null;
    }
    // This descriptor must match the one AdIdServiceProxy passes to its base class.
    IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    if ((localIInterface instanceof AdIdService)) {
      return (AdIdService)localIInterface;
    }
    return new AdIdServiceProxy(paramIBinder);
  }
  
  @Override
  public abstract String getId()
    throws RemoteException;
  
  @Override
  public abstract boolean isLimitAdTrackingEnabled()
    throws RemoteException;
  
  @Override
  public abstract boolean setLimitAdTracking(boolean paramBoolean)
    throws RemoteException;
}
