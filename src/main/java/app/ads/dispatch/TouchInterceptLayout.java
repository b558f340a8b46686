/*
 * Lays out children as a RelativeLayout and passes each intercepted touch to a zzau, unless
 * touchLocked is true. The zzau is built from the context and landing page, then given the URL
 * type and the click URL.
 */
package app.ads.dispatch;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.internal.util.zzau;

public final class TouchInterceptLayout extends RelativeLayout {

    public final zzau touchTracker;

    public boolean touchLocked;

    public TouchInterceptLayout(Context context, String landingPage, String urlType,
                                String clickUrl) {
        super(context);
        this.touchTracker = new zzau(context, landingPage);
        this.touchTracker.zzd(urlType);
        this.touchTracker.zzc(clickUrl);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!touchLocked) {
            this.touchTracker.zza(event);
        }
        // Returning false means the layout never intercepts the gesture, so touches reach the
        // children as usual whether or not zzau saw them.
        return false;
    }
}
