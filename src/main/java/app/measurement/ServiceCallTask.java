/*
 * Runs one call on the service obtained from a MeasurementClient as a y_2 task, passing the stored
 * string argument. The mode chosen at construction selects the call in a(): mode 0 sets the user
 * id, mode 1 begins an ad unit exposure, and any other mode ends one.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.y_2;

public final class ServiceCallTask extends y_2 {
    public final MeasurementClient service;
    public final String argument;
    public final int mode;

    public ServiceCallTask(MeasurementClient service, String argument, int mode) {
        super(service, true);
        this.mode = mode;
        // Every branch stores the same two fields, so mode alone distinguishes the tasks.
        switch (mode) {
            case 1:
                this.service = service;
                this.argument = argument;
                break;
            case 2:
                this.service = service;
                this.argument = argument;
                break;
            default:
                this.service = service;
                this.argument = argument;
                break;
        }
    }

    @Override
    public final void a() throws RemoteException {
        switch (mode) {
            case 0:
                // checkNotNull throws NullPointerException when getService yields null, before any
                // call is made.
                Preconditions.checkNotNull(MeasurementClient.getService(service)).setUserId(argument, a);
                break;
            case 1:
                Preconditions.checkNotNull(MeasurementClient.getService(service)).beginAdUnitExposure(argument, b);
                break;
            default:
                Preconditions.checkNotNull(MeasurementClient.getService(service)).endAdUnitExposure(argument, b);
                break;
        }
    }
}
