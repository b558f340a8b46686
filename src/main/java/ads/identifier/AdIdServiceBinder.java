/*
 * Base type for the advertising-id service stub: an Android Binder that is also an IInterface, so
 * that AdIdServiceStub subclasses serve as both the binder and the interface object.
 */
package ads.identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdIdServiceBinder extends Binder implements IInterface {

    private static AdIdServiceHelper helper;

    @Override
    public IBinder asBinder() {
        throw new NoSuchMethodError();
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        throw new NoSuchMethodError();
    }
}
