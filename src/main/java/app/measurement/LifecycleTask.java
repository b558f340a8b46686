/*
 * Task that makes one remote measurement-service call, chosen by kind, which each constructor
 * fixes together with the types of owner, subject and callback. a() fetches the service from a
 * MeasurementClient, either directly or through LifecycleCallbacks.client, checks that it is
 * non-null, and dispatches. Kind 0 logs health data, 1 performs an action, 2 asks for the maximum
 * user properties, 3 forwards activity creation and 4 forwards save-instance-state. b() passes a
 * null result to the callback for kinds 1 and 2 only. The second argument to super is false only
 * for kind 0.
 */
package app.measurement;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.y_2;
import dynamic.ObjectWrapper;

public final class LifecycleTask extends y_2 {
    // selects which service call a() performs
    public final int kind;
    public final Object owner;
    public final Object subject;
    public final Object callback;

    /**
     * Kind 3: subject is the saved-state Bundle, which may be null, and callback is the Activity
     * being created.
     */
    public LifecycleTask(LifecycleCallbacks owner, Bundle subject, Activity callback) {
        super(owner.client, true);
        this.kind = 3;
        this.owner = owner;
        this.subject = subject;
        this.callback = callback;
    }

    /**
     * Kind 4: subject is the Activity, and callback receives the saved-state result.
     */
    public LifecycleTask(LifecycleCallbacks owner, Activity subject, ResultCallback callback) {
        super(owner.client, true);
        this.kind = 4;
        this.owner = owner;
        this.subject = subject;
        this.callback = callback;
    }

    /**
     * Kind 1: subject is the Bundle of action parameters.
     */
    public LifecycleTask(MeasurementClient owner, Bundle subject, ResultCallback callback) {
        super(owner, true);
        this.kind = 1;
        this.owner = owner;
        this.subject = subject;
        this.callback = callback;
    }

    /**
     * Kind 0 is the only kind built with false for super; callback may be any object and is
     * wrapped as-is when sent.
     */
    public LifecycleTask(MeasurementClient owner, String subject, Object callback) {
        super(owner, false);
        this.kind = 0;
        this.owner = owner;
        this.subject = subject;
        this.callback = callback;
    }

    /**
     * Kind 2: subject is the string passed to getMaxUserProperties.
     */
    public LifecycleTask(MeasurementClient owner, String subject, ResultCallback callback) {
        super(owner, true);
        this.kind = 2;
        this.owner = owner;
        this.subject = subject;
        this.callback = callback;
    }

    @Override
    public final void a() throws RemoteException {
        Object screenService;
        Bundle bundle = null;
        switch(this.kind) {
            case 0: {
                // Sends the constant 5, the subject string and the wrapped callback object,
                // followed by two wrapped nulls.
                Preconditions.checkNotNull(MeasurementClient.getService(((MeasurementClient)this.owner)))
                        .logHealthData(5, ((String)this.subject), ObjectWrapper.wrap(this.callback), ObjectWrapper.wrap(null), ObjectWrapper.wrap(null));
                return;
            }
            case 1: {
                Preconditions.checkNotNull(MeasurementClient.getService(((MeasurementClient)this.owner)))
                        .performAction(((Bundle)this.subject), ((ResultCallback)this.callback), this.a);
                return;
            }
            case 2: {
                Preconditions.checkNotNull(MeasurementClient.getService(((MeasurementClient)this.owner)))
                        .getMaxUserProperties(((String)this.subject), ((ResultCallback)this.callback));
                return;
            }
            case 3: {
                // only the screen service bundle is passed on from the saved state
                if(this.subject != null) {
                    bundle = new Bundle();
                    // If the subject holds screen_service as a non-Bundle value, for example a
                    // String, an empty Bundle is passed on. If the subject is null, bundle stays
                    // null and null is passed.
                    if(((Bundle)this.subject).containsKey("com.google.app_measurement.screen_service")) {
                        screenService = ((Bundle)this.subject).get("com.google.app_measurement.screen_service");
                        if((screenService instanceof Bundle)) {
                            bundle.putBundle("com.google.app_measurement.screen_service", ((Bundle)screenService));
                        }
                    }
                }

                Preconditions.checkNotNull(MeasurementClient.getService(((LifecycleCallbacks)this.owner).client))
                        .onActivityCreated(ObjectWrapper.wrap(((Activity)this.callback)), bundle, this.b);
                return;
            }
            // Handles kind 4; the Activity comes from subject here and not from callback.
            default: {
                Preconditions.checkNotNull(MeasurementClient.getService(((LifecycleCallbacks)this.owner).client))
                        .onActivitySaveInstanceState(ObjectWrapper.wrap(((Activity)this.subject)), ((ResultCallback)this.callback), this.b);
                return;
            }
        }
    }

    @Override
    public void b() {
        // Kinds 1 and 2 each give null to their ResultCallback; kinds 0, 3 and 4 do nothing.
        switch(this.kind) {
            case 1: {
                ((ResultCallback)this.callback).onResult(null);
                return;
            }
            case 2: {
                ((ResultCallback)this.callback).onResult(null);
            }
        }
    }
}
