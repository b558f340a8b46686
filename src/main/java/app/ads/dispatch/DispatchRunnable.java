/*
 * Packs an action and its two operands into one Runnable: each constructor overload takes a
 * specific pair of argument types, sets a numeric tag and stores the pair in topPriorityParam and
 * bottomPriorityParam. Arguments are routed by parameter name, not by position, so in (zzr,
 * Context) the first argument lands in bottomPriorityParam. run switches on the tag, casts both
 * fields back to the types that overload took, and makes the call for that pair on the calling
 * thread. Tags are not assigned in declaration order.
 */
package app.ads.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Parcelable;
import android.view.Surface;
import android.view.View;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.ads.nonagon.signalgeneration.zzt;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.c0_2;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.internal.ads.ac;
import com.google.android.gms.internal.ads.c7;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.cz;
import com.google.android.gms.internal.ads.d13;
import com.google.android.gms.internal.ads.e13;
import com.google.android.gms.internal.ads.e80;
import com.google.android.gms.internal.ads.f6_2;
import com.google.android.gms.internal.ads.fb0;
import com.google.android.gms.internal.ads.g0_2;
import com.google.android.gms.internal.ads.hf0;
import com.google.android.gms.internal.ads.jw;
import com.google.android.gms.internal.ads.lf0;
import com.google.android.gms.internal.ads.ln0;
import com.google.android.gms.internal.ads.m5_2;
import com.google.android.gms.internal.ads.p5_2;
import com.google.android.gms.internal.ads.pp;
import com.google.android.gms.internal.ads.pz;
import com.google.android.gms.internal.ads.qz;
import com.google.android.gms.internal.ads.r8;
import com.google.android.gms.internal.ads.ra0;
import com.google.android.gms.internal.ads.rb0;
import com.google.android.gms.internal.ads.te0;
import com.google.android.gms.internal.ads.wa0;
import com.google.android.gms.internal.ads.wf;
import com.google.android.gms.internal.ads.x41;
import com.google.android.gms.internal.ads.yb;
import com.google.android.gms.internal.ads.yk0;
import com.google.android.gms.internal.ads.yl;
import com.google.android.gms.internal.ads.zzajt;
import com.google.android.gms.internal.ads.zzbuc;
import com.google.android.gms.internal.ads.zzbxd;
import com.google.android.gms.signin.internal.zak;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.Future;

import org.json.JSONObject;

import api.ApiResult;
import api.PendingResultValue;

import app.connection.ApiSignInHelper;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run; it is set once by the constructor and decides how both payload
     * fields are cast.
     */
    public final int type;
    /**
     * The types of these two operands depend on type. All three fields are final and set together,
     * so for instances built by the shown constructors every cast in run matches.
     */
    public final Object topPriorityParam;
    public final Object bottomPriorityParam;

    public DispatchRunnable(AdOverlayHolder topPriorityParam, Drawable bottomPriorityParam) {
        this.type = 0;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(zzt topPriorityParam, x41[] bottomPriorityParam) {
        this.type = 2;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(zzr bottomPriorityParam, Context topPriorityParam) {
        this.type = 1;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(c0_2 bottomPriorityParam, ApiResult topPriorityParam) {
        this.type = 4;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(ApiSignInHelper bottomPriorityParam, zak topPriorityParam) {
        this.type = 3;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(p5_2 topPriorityParam, m5_2 bottomPriorityParam) {
        this.type = 6;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(c7 topPriorityParam, Exception bottomPriorityParam) {
        this.type = 7;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(r8 bottomPriorityParam, String topPriorityParam) {
        this.type = 8;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(r8 bottomPriorityParam, zzajt topPriorityParam) {
        this.type = 9;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(ac bottomPriorityParam, yb topPriorityParam) {
        this.type = 10;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    /**
     * The two ac overloads differ only in the second argument: a yb gives tag 10 and an
     * IOException gives tag 11.
     */
    public DispatchRunnable(ac bottomPriorityParam, IOException topPriorityParam) {
        this.type = 11;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    /**
     * The three cf overloads are resolved by the static type of the second argument: Surface gives
     * 14, zzajt gives 13 and String gives 12. A bare null second argument is ambiguous and does
     * not compile.
     */
    public DispatchRunnable(cf bottomPriorityParam, Surface topPriorityParam) {
        this.type = 14;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(cf bottomPriorityParam, zzajt topPriorityParam) {
        this.type = 13;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(cf bottomPriorityParam, String topPriorityParam) {
        this.type = 12;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(wf bottomPriorityParam, View topPriorityParam) {
        this.type = 15;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(yl topPriorityParam, cz bottomPriorityParam) {
        this.type = 19;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(pp topPriorityParam, OnInitializationCompleteListener bottomPriorityParam) {
        this.type = 17;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(qz topPriorityParam, pz bottomPriorityParam) {
        this.type = 18;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(zzbuc bottomPriorityParam, AdOverlayInfoParcel topPriorityParam) {
        this.type = 20;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(e80 topPriorityParam, Bitmap bottomPriorityParam) {
        this.type = 23;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(wa0 topPriorityParam, String bottomPriorityParam) {
        this.type = 21;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(fb0 topPriorityParam, Future<?> bottomPriorityParam) {
        this.type = 16;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(rb0 bottomPriorityParam, MediaPlayer topPriorityParam) {
        this.type = 24;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(te0 topPriorityParam, JSONObject bottomPriorityParam) {
        this.type = 27;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(hf0 topPriorityParam, Map bottomPriorityParam) {
        this.type = 25;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(lf0 topPriorityParam, String bottomPriorityParam) {
        this.type = 26;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(yk0 topPriorityParam, JSONObject bottomPriorityParam) {
        this.type = 28;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(ln0 topPriorityParam, Runnable bottomPriorityParam) {
        this.type = 29;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    public DispatchRunnable(OutputStream topPriorityParam, byte[] bottomPriorityParam) {
        this.type = 22;
        this.topPriorityParam = topPriorityParam;
        this.bottomPriorityParam = bottomPriorityParam;
    }

    /**
     * Runs the action for type on the calling thread and returns after that branch. Only cases 4
     * and 22 catch exceptions, so failures in the other callees propagate to whoever invoked run.
     */
    public void run() {
        switch (type) {
            case 0: {
                AdOverlayHolder topPriorityParam = (AdOverlayHolder) this.topPriorityParam;
                // The holder's b field is cast to zzl, and the window returned by getWindow() on
                // its zzb gets the drawable as its background.
                Drawable bottomPriorityParam = (Drawable) this.bottomPriorityParam;
                ((zzl) topPriorityParam.b).zzb.getWindow().setBackgroundDrawable(bottomPriorityParam);
                return;
            }
            case 1: {
                final zzr bottomPriorityParam = (zzr) this.bottomPriorityParam;
                final Context context = (Context) this.topPriorityParam;
                // The monitor from zzr.zzp is held while zzT(context) is stored through zzq and
                // notifyAll is called, because notifyAll throws IllegalMonitorStateException
                // without that monitor. Threads waiting on it wake only after this block exits,
                // and then see the stored value.
                synchronized (zzr.zzp(bottomPriorityParam)) {
                    zzr.zzq(bottomPriorityParam, zzr.zzT(context));
                    zzr.zzp(bottomPriorityParam).notifyAll();
                }
                return;
            }
            case 2: {
                zzt topPriorityParam = (zzt) this.topPriorityParam;
                x41[] bottomPriorityParam = (x41[]) this.bottomPriorityParam;
                // zzt.zzd receives the stored x41 array itself.
                topPriorityParam.zzd(bottomPriorityParam);
                return;
            }
            case 3: {
                ApiSignInHelper bottomPriorityParam = (ApiSignInHelper) this.bottomPriorityParam;
                zak topPriorityParam = (zak) this.topPriorityParam;
                // Forwards both operands to the static ApiSignInHelper.zaa, helper first.
                ApiSignInHelper.zaa(bottomPriorityParam, topPriorityParam);
                return;
            }
            case 4: {
                c0_2 bottomPriorityParam = (c0_2) this.bottomPriorityParam;
                ApiResult topPriorityParam = (ApiResult) this.topPriorityParam;
                try {
                    // zado is set to TRUE only around onSuccess and the message send. The finally
                    // block resets it to FALSE even when onSuccess throws, so the flag is never
                    // left set after this branch.
                    BasePendingResult.zado.set(Boolean.TRUE);
                    // The value from onSuccess goes out as a message with what 0 through zad's
                    // obtainMessage and sendMessage. A RuntimeException from onSuccess or from
                    // that send goes out instead with what 1 and the exception as its object, so
                    // the receiver can tell the two outcomes apart by what.
                    PendingResultValue result = c0_2.zac(bottomPriorityParam).onSuccess(topPriorityParam);
                    c0_2.zad(bottomPriorityParam).sendMessage(c0_2.zad(bottomPriorityParam).obtainMessage(0, result));
                } catch (RuntimeException runtimeException) {
                    c0_2.zad(bottomPriorityParam).sendMessage(c0_2.zad(bottomPriorityParam).obtainMessage(1,
                            runtimeException));
                } finally {
                    BasePendingResult.zado.set(Boolean.FALSE);
                    // Whatever the outcome, zaa is then called with the ApiResult. If
                    // zae(...).get() yields a GoogleApiClient, zab is called on it with this c0_2;
                    // when get() returns null that step is skipped.
                    c0_2.zaa(bottomPriorityParam, topPriorityParam);
                    GoogleApiClient api = c0_2.zae(bottomPriorityParam).get();
                    if (api != null) {
                        api.zab(bottomPriorityParam);
                    }
                }
                return;
            }
            case 5: {
                g0_2 topPriorityParam = (g0_2) this.topPriorityParam;
                e13 bottomPriorityParam = (e13) this.bottomPriorityParam;
                topPriorityParam.v = topPriorityParam.o == null
                        ? bottomPriorityParam
                        : new d13(-9223372036854775807L, 0L);
                long windowDurationMs = bottomPriorityParam.zzc();
                topPriorityParam.w = windowDurationMs;
                topPriorityParam.x = topPriorityParam.C == -1L
                        && bottomPriorityParam.zzc() == -9223372036854775807L;
                topPriorityParam.y = topPriorityParam.x ? 7 : 1;
                topPriorityParam.f.zzb(topPriorityParam.w, bottomPriorityParam.zza(), topPriorityParam.x);
                if (!topPriorityParam.s) {
                    topPriorityParam.e();
                }
                return;
            }
            case 6: {
                p5_2 topPriorityParam = (p5_2) this.topPriorityParam;
                m5_2 bottomPriorityParam = (m5_2) this.bottomPriorityParam;
                // Reads zzc from the p5_2 and passes it to zza on the m5_2.
                bottomPriorityParam.zza(topPriorityParam.zzc());
                return;
            }
            case 7: {
                int i = f6_2.zza;
                return;
            }
            case 8: {
                return;
            }
            case 9: {
                r8 bottomPriorityParam = (r8) this.bottomPriorityParam;
                zzajt topPriorityParam = (zzajt) this.topPriorityParam;
                // Delegates the zzajt to zzh on the object that r8.zzg returns.
                r8.zzg(bottomPriorityParam).zzh(topPriorityParam);
                return;
            }
            case 10: {
                ac bottomPriorityParam = (ac) this.bottomPriorityParam;
                yb topPriorityParam = (yb) this.topPriorityParam;
                // yb.zza_3 runs before the loop, and then zzg is called on each value of ac.n in
                // index order from 0 to size-1. The size is read once, before the loop starts.
                topPriorityParam.zza_3();
                int size = bottomPriorityParam.n.size();
                for (int i = 0; i < size; i++) {
                    bottomPriorityParam.n.valueAt(i).zzg();
                }
                return;
            }
            case 11: {
                ac bottomPriorityParam = (ac) this.bottomPriorityParam;
                IOException topPriorityParam = (IOException) this.topPriorityParam;
                // The IOException is handed to zzi on ac's e field.
                bottomPriorityParam.e.zzi(topPriorityParam);
                return;
            }
            case 12: {
                return;
            }
            case 13: {
                cf bottomPriorityParam = (cf) this.bottomPriorityParam;
                zzajt topPriorityParam = (zzajt) this.topPriorityParam;
                // Both cf cases reach their callee through cf.zzh: the zzajt goes to zzl, and in
                // case 14 the Surface goes to zzo.
                cf.zzh(bottomPriorityParam).zzl(topPriorityParam);
                return;
            }
            case 14: {
                cf bottomPriorityParam = (cf) this.bottomPriorityParam;
                Surface topPriorityParam = (Surface) this.topPriorityParam;
                cf.zzh(bottomPriorityParam).zzo(topPriorityParam);
                return;
            }
            case 15: {
                wf bottomPriorityParam = (wf) this.bottomPriorityParam;
                View topPriorityParam = (View) this.topPriorityParam;
                // wf.zzb receives the view.
                bottomPriorityParam.zzb(topPriorityParam);
                return;
            }
            case 16: {
                fb0 topPriorityParam = (fb0) this.topPriorityParam;
                Future<?> bottomPriorityParam = (Future<?>) this.bottomPriorityParam;
                // Cancellation flows in one direction only. The Future is cancelled only when fb0
                // reports isCancelled, and the true argument interrupts a task that is already
                // running; if fb0 is not cancelled, nothing happens.
                if (topPriorityParam.isCancelled()) {
                    bottomPriorityParam.cancel(true);
                }
                return;
            }
            case 17: {
                pp topPriorityParam = (pp) this.topPriorityParam;
                OnInitializationCompleteListener bottomPriorityParam = (OnInitializationCompleteListener) this.bottomPriorityParam;
                // pp.zzp receives the listener.
                topPriorityParam.zzp(bottomPriorityParam);
                return;
            }
            case 18: {
                qz topPriorityParam = (qz) this.topPriorityParam;
                pz bottomPriorityParam = (pz) this.bottomPriorityParam;
                // zzd is called with null as its first argument and the pz as its second.
                topPriorityParam.zzd(null, bottomPriorityParam);
                return;
            }
            case 19: {
                cz bottomPriorityParam = (cz) this.bottomPriorityParam;
                // Registers jw.zzp under the path "/result" on cz through zzm, so that
                // registration is in place before zzi is called.
                bottomPriorityParam.zzm("/result", jw.zzp);
                bottomPriorityParam.zzi();
                return;
            }
            case 20: {
                zzbuc bottomPriorityParam = (zzbuc) this.bottomPriorityParam;
                AdOverlayInfoParcel topPriorityParam = (AdOverlayInfoParcel) this.topPriorityParam;
                // zzs.zzb() is called first and its return value is dropped; then the value of
                // zzbuc.zzb and the parcel go to zzm.zza, with true as the third argument.
                zzs.zzb();
                zzm.zza(zzbuc.zzb(bottomPriorityParam), topPriorityParam, true);
                return;
            }
            case 21: {
                wa0 topPriorityParam = (wa0) this.topPriorityParam;
                String bottomPriorityParam = (String) this.bottomPriorityParam;
                // wa0.zza_4 receives the string.
                topPriorityParam.zza_4(bottomPriorityParam);
                return;
            }
            case 22: {
                OutputStream topPriorityParam = (OutputStream) this.topPriorityParam;
                byte[] bottomPriorityParam = (byte[]) this.bottomPriorityParam;
                Parcelable.Creator<zzbxd> creator = zzbxd.CREATOR;
                DataOutputStream dataOutputStream = null;
                try {
                    // Frames the payload as a 4-byte big-endian length from writeInt, followed by
                    // the raw bytes. For a 3-byte array the stream gets 00 00 00 03 and then the
                    // three bytes, 7 bytes in all. A null array throws NullPointerException at
                    // .length, which this catch does not handle, though finally still closes the
                    // stream.
                    dataOutputStream = new DataOutputStream(topPriorityParam);
                    dataOutputStream.writeInt(bottomPriorityParam.length);
                    dataOutputStream.write(bottomPriorityParam);
                } catch (IOException ioException) {
                    // An IOException is logged and also reported through zzs.zzg().zzg with the
                    // tag "LargeParcelTeleporter.pipeData.1"; it is not rethrown.
                    ra0.zzg("Error transporting the ad response", ioException);
                    zzs.zzg().zzg(ioException, "LargeParcelTeleporter.pipeData.1");
                } finally {
                    // Closing the DataOutputStream also closes the stream it wraps, so in both
                    // branches the caller's OutputStream ends up closed. The null test covers only
                    // the case where the wrapper was never created.
                    if (dataOutputStream == null) {
                        IOUtils.closeQuietly(topPriorityParam);
                    } else {
                        IOUtils.closeQuietly(dataOutputStream);
                    }
                }
                return;
            }
            case 23: {
                e80 topPriorityParam = (e80) this.topPriorityParam;
                Bitmap bottomPriorityParam = (Bitmap) this.bottomPriorityParam;
                // e80.zzh receives the bitmap.
                topPriorityParam.zzh(bottomPriorityParam);
                return;
            }
            case 24: {
                rb0 bottomPriorityParam = (rb0) this.bottomPriorityParam;
                MediaPlayer topPriorityParam = (MediaPlayer) this.topPriorityParam;
                // rb0.zzs is called with the MediaPlayer before zzt is checked; zzt is evaluated
                // twice, and zzb runs only when it is non-null.
                rb0.zzs(bottomPriorityParam, topPriorityParam);
                if (rb0.zzt(bottomPriorityParam) != null) {
                    rb0.zzt(bottomPriorityParam).zzb();
                }
                return;
            }
            case 25: {
                hf0 topPriorityParam = (hf0) this.topPriorityParam;
                Map bottomPriorityParam = (Map) this.bottomPriorityParam;
                // hf0.zzu receives the raw Map unchanged.
                topPriorityParam.zzu(bottomPriorityParam);
                return;
            }
            case 26: {
                lf0 topPriorityParam = (lf0) this.topPriorityParam;
                String bottomPriorityParam = (String) this.bottomPriorityParam;
                topPriorityParam.zza(bottomPriorityParam);
                return;
            }
            case 27: {
                te0 topPriorityParam = (te0) this.topPriorityParam;
                JSONObject bottomPriorityParam = (JSONObject) this.bottomPriorityParam;
                // The JSON goes to te0.zzr under the fixed name "AFMA_updateActiveView".
                topPriorityParam.zzr("AFMA_updateActiveView", bottomPriorityParam);
                return;
            }
            case 28: {
                yk0 topPriorityParam = (yk0) this.topPriorityParam;
                JSONObject bottomPriorityParam = (JSONObject) this.bottomPriorityParam;
                // yk0.zzf receives the JSON object.
                topPriorityParam.zzf(bottomPriorityParam);
                return;
            }
            case 29: {
                ln0 topPriorityParam = (ln0) this.topPriorityParam;
                Runnable bottomPriorityParam = (Runnable) this.bottomPriorityParam;
                // The Runnable is passed on to ln0.zzj; this branch does not run it.
                topPriorityParam.zzj(bottomPriorityParam);
                return;
            }
            // A tag with no case here falls through, and run then does nothing.
            default:
                break;
        }
    }
}
