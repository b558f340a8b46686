/*
 * Turns a raw IBinder into an AdIdService. asInterface returns null for a null binder. It returns
 * the in-process object when queryLocalInterface finds one under the interface descriptor that
 * implements AdIdService. Otherwise it wraps the binder in an AdIdServiceProxy, which makes remote
 * calls.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public abstract class AdIdServiceStub
  extends AdIdServiceBinder
  implements AdIdService
{
  public static AdIdService asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    if ((localInterface instanceof AdIdService)) {
      return (AdIdService)localInterface;
    }
    return new AdIdServiceProxy(binder);
  }
  
  @Override
  public abstract String getId()
    throws RemoteException;
  
  @Override
  public abstract boolean isLimitAdTrackingEnabled()
    throws RemoteException;
  
  @Override
  public abstract boolean setLimitAdTracking(boolean limitAdTracking)
    throws RemoteException;
}
