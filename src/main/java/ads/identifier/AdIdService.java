package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for the ad id service; every call can throw RemoteException if the remote side
 * fails.
 */
public interface AdIdService extends IInterface {

    /**
     * Returns if ad tracking is limited.
     */
    boolean isLimitAdTrackingEnabled() throws RemoteException;

    /**
     * Sets ad tracking limited.
     *
     * @param limitAdTracking
     */
    boolean setLimitAdTracking(boolean limitAdTracking) throws RemoteException;

    /**
     * Returns this ad id string.
     */
    String getId() throws RemoteException;

}
