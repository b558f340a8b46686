/*
 * Task that either sets one user property or reads user properties, through the service obtained
 * from the MeasurementClient. The constructor that is chosen fixes kind. Field argument holds the
 * property value for kind 1 or the ResultCallback for kind 0. a() makes the matching remote call
 * after checking that the service is non-null, and b() gives null to the callback only for kind 0.
 */
package app.measurement;

import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.y_2;
import dynamic.ObjectWrapper;

public final class UserPropertyTask extends y_2 {
    // 0 reads the user properties, any other value sets one
    public final int kind;
    public final MeasurementClient client;
    public final String origin;
    public final String propertyName;
    public final Object argument;
    public final boolean flag;

    /**
     * Kind 1: argument is the property value, which a() wraps with ObjectWrapper; flag is passed
     * through unchanged.
     */
    public UserPropertyTask(MeasurementClient client, String origin, String propertyName, Object argument, boolean flag) {
        super(client, true);
        this.kind = 1;
        this.client = client;
        this.origin = origin;
        this.propertyName = propertyName;
        this.argument = argument;
        this.flag = flag;
    }

    /**
     * Kind 0: the callback is stored in argument and cast back to ResultCallback in both a() and
     * b().
     */
    public UserPropertyTask(MeasurementClient client, String origin, String propertyName, boolean flag, ResultCallback callback) {
        super(client, true);
        this.kind = 0;
        this.client = client;
        this.origin = origin;
        this.propertyName = propertyName;
        this.flag = flag;
        this.argument = callback;
    }

    @Override
    public final void a() throws RemoteException {
        switch (this.kind) {
            // Label order has no effect here; kind 1 and any other value other than 0 come to this
            // branch.
            default: {
                Preconditions.checkNotNull(MeasurementClient.getService(this.client))
                        .setUserProperty(this.origin, this.propertyName, ObjectWrapper.wrap(this.argument), this.flag, this.a);
                return;
            }
            case 0: {
                Preconditions.checkNotNull(MeasurementClient.getService(this.client))
                        .getUserProperties(this.origin, this.propertyName, this.flag, ((ResultCallback)this.argument));
            }
        }
    }

    @Override
    public void b() {
        // Only kind 0 has a callback to notify; every other kind returns without doing anything.
        switch (this.kind) {
            default: {
                return;
            }
            case 0: {
                ((ResultCallback)this.argument).onResult(null);
            }
        }
    }
}
