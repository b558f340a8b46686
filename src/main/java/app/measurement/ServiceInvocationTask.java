/*
 * Runs one call on a MeasurementClient's service as a y_2 task. The constructor overload fixes
 * both the mode and the payload type: mode 0 holds an enabled Boolean and mode 1 an
 * InterceptorAdapter, and a() casts the shared payload back according to mode.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.y_2;

public final class ServiceInvocationTask extends y_2 {
    public final MeasurementClient service;
    public final Object payload;
    public final int mode;

    public ServiceInvocationTask(MeasurementClient service, Boolean isEnabled) {
        super(service, true);
        this.mode = 0;
        this.service = service;
        this.payload = isEnabled;
    }

    @Override
    public final void a() throws RemoteException {
        switch (mode) {
            case 0:
                // A null Boolean calls clearMeasurementEnabled, while TRUE or FALSE calls
                // setMeasurementEnabled with that value.
                if (payload != null) {
                    Preconditions.checkNotNull(MeasurementClient.getService(service)).setMeasurementEnabled(((Boolean) payload).booleanValue(), a);
                    return;
                } else {
                    Preconditions.checkNotNull(MeasurementClient.getService(service)).clearMeasurementEnabled(a);
                    return;
                }
            default:
                // Only the InterceptorAdapter constructor sets mode 1, so this cast matches the
                // payload.
                Preconditions.checkNotNull(MeasurementClient.getService(service)).setEventInterceptor((InterceptorAdapter) payload);
                return;
        }
    }

    public ServiceInvocationTask(MeasurementClient service, InterceptorAdapter interceptor) {
        super(service, true);
        this.mode = 1;
        this.service = service;
        this.payload = interceptor;
    }
}
