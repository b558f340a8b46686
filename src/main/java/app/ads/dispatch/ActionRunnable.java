/*
 * Wraps one target object and a numeric tag in a single Runnable, so many unrelated deferred
 * actions can share one class. Each constructor overload accepts one argument type and fixes the
 * tag. Later, run switches on that tag, casts the stored object back to the type its constructor
 * took, and performs one fixed call sequence on it. Both fields are final and are assigned
 * together, so for instances built through these constructors the tag and the object's type always
 * match. Nothing happens until run is invoked, and run may be invoked more than once.
 */
package app.ads.dispatch;

import android.os.RemoteException;
import android.support.v4.media.session.h_2;

import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.j0_2;
import com.google.android.gms.common.api.internal.l_2;
import com.google.android.gms.internal.ads.ah;
import com.google.android.gms.internal.ads.br;
import com.google.android.gms.internal.ads.by;
import com.google.android.gms.internal.ads.c7;
import com.google.android.gms.internal.ads.f6_2;
import com.google.android.gms.internal.ads.ff0;
import com.google.android.gms.internal.ads.hf;
import com.google.android.gms.internal.ads.im0;
import com.google.android.gms.internal.ads.jk0;
import com.google.android.gms.internal.ads.kk0;
import com.google.android.gms.internal.ads.ld0;
import com.google.android.gms.internal.ads.o70;
import com.google.android.gms.internal.ads.qf;
import com.google.android.gms.internal.ads.ra0;
import com.google.android.gms.internal.ads.rf;
import com.google.android.gms.internal.ads.si0;
import com.google.android.gms.internal.ads.tb0;
import com.google.android.gms.internal.ads.ub0;
import com.google.android.gms.internal.ads.vp;
import com.google.android.gms.internal.ads.we0;
import com.google.android.gms.internal.ads.wp;
import com.google.android.gms.internal.ads.xp;
import com.google.android.gms.internal.ads.y3_2;
import com.google.android.gms.internal.ads.yp;

import java.util.concurrent.atomic.AtomicReference;

import app.connection.ApiSignInHelper;
import dynamic.AdLoadConfig;
import dynamic.ObjectWrapper;

public final class ActionRunnable implements Runnable {

    /**
     * Branch selector for run, fixed by whichever constructor overload was called; the shown
     * constructors use the values 0 through 29, one each.
     */
    public final int type;
    /**
     * Object the selected branch acts on. It is stored as given, without a null check, and a cast
     * of null succeeds, so a null argument reaches the branch's first use of it.
     */
    public final Object instance;

    public ActionRunnable(zzl instance) {
        this.type = 0;
        this.instance = instance;
    }

    public ActionRunnable(zzb instance) {
        this.type = 1;
        this.instance = instance;
    }

    public ActionRunnable(zzj instance) {
        this.type = 2;
        this.instance = instance;
    }

    public ActionRunnable(l_2 instance) {
        this.type = 3;
        this.instance = instance;
    }

    public ActionRunnable(ApiSignInHelper instance) {
        this.type = 4;
        this.instance = instance;
    }

    public ActionRunnable(j0_2 instance) {
        this.type = 5;
        this.instance = instance;
    }

    /**
     * Any Runnable, including another ActionRunnable, lands here with tag 6, so run will reset the
     * thread priority before delegating to it.
     */
    public ActionRunnable(Runnable instance) {
        this.type = 6;
        this.instance = instance;
    }

    public ActionRunnable(y3_2 instance) {
        this.type = 7;
        this.instance = instance;
    }

    public ActionRunnable(c7 instance) {
        this.type = 8;
        this.instance = instance;
    }

    public ActionRunnable(hf instance) {
        this.type = 9;
        this.instance = instance;
    }

    public ActionRunnable(qf instance) {
        this.type = 10;
        this.instance = instance;
    }

    public ActionRunnable(ah instance) {
        this.type = 11;
        this.instance = instance;
    }

    public ActionRunnable(vp instance) {
        this.type = 12;
        this.instance = instance;
    }

    public ActionRunnable(xp instance) {
        this.type = 13;
        this.instance = instance;
    }

    public ActionRunnable(yp instance) {
        this.type = 14;
        this.instance = instance;
    }

    public ActionRunnable(o70 instance) {
        this.type = 15;
        this.instance = instance;
    }

    public ActionRunnable(br instance) {
        this.type = 16;
        this.instance = instance;
    }

    public ActionRunnable(by instance) {
        this.type = 17;
        this.instance = instance;
    }

    public ActionRunnable(ub0 instance) {
        this.type = 18;
        this.instance = instance;
    }

    public ActionRunnable(tb0 instance) {
        this.type = 19;
        this.instance = instance;
    }

    public ActionRunnable(ld0 instance) {
        this.type = 20;
        this.instance = instance;
    }

    public ActionRunnable(we0 instance) {
        this.type = 21;
        this.instance = instance;
    }

    public ActionRunnable(String instance) {
        this.type = 22;
        this.instance = instance;
    }

    public ActionRunnable(AdLoadConfig instance) {
        this.type = 23;
        this.instance = instance;
    }

    public ActionRunnable(ff0 instance) {
        this.type = 24;
        this.instance = instance;
    }

    public ActionRunnable(si0 instance) {
        this.type = 25;
        this.instance = instance;
    }

    public ActionRunnable(jk0 instance) {
        this.type = 26;
        this.instance = instance;
    }

    // The session argument only selects this overload.
    public ActionRunnable(jk0 instance, h_2 session) {
        this.type = 27;
        this.instance = instance;
    }

    public ActionRunnable(im0 instance) {
        this.type = 28;
        this.instance = instance;
    }

    /**
     * Several ActionRunnable instances may share one reference; whichever runs first takes the
     * runnable it holds.
     */
    public ActionRunnable(AtomicReference<Runnable> instance) {
        this.type = 29;
        this.instance = instance;
    }

    /**
     * Executes the action picked by type on the calling thread and returns after that one branch.
     * Exceptions from the callees propagate to the caller, except the RemoteExceptions caught in
     * cases 12, 13, 15 and 28 and the per-listener catch in case 10.
     */
    public void run() {
        switch (type) {
            case 0: {
                zzl target = (zzl) instance;
                target.zzA();
                return;
            }
            case 1: {
                zzb context = (zzb) instance;
                // zzc receives the current thread before zza is called; swapping the two calls
                // would run zza before that hand-off.
                zzb.zzc(context, Thread.currentThread());
                context.zza();
                return;
            }
            case 2: {
                zzj context = (zzj) instance;
                context.zzb();
                return;
            }
            case 3: {
                l_2 target = (l_2) instance;
                // Calls cancelAvailabilityErrorNotifications on the object returned by zab,
                // passing the value zaa returns for the same target.
                l_2.zab(target).cancelAvailabilityErrorNotifications(l_2.zaa(target));
                return;
            }
            case 4: {
                ApiSignInHelper target = (ApiSignInHelper) instance;
                // Passes a new ConnectionResult with status code 4 to zag on the object that zaa
                // returns.
                ApiSignInHelper.zaa(target).zag(new ConnectionResult(4));
                return;
            }
            case 5: {
                j0_2 context = (j0_2) instance;
                // The lock field m is taken before c runs and released in finally, so c runs under
                // m and the lock is freed even if c throws; leaving out the unlock would keep
                // other threads blocked on m.
                context.m.lock();
                try {
                    j0_2.c(context);
                } finally {
                    context.m.unlock();
                }
                return;
            }
            case 6: {
                // Resets the current thread to priority 0, the Android default, before delegating,
                // so the wrapped runnable does not inherit a priority left on the thread by
                // earlier work.
                android.os.Process.setThreadPriority(0);
                Runnable runnable = (Runnable) instance;
                runnable.run();
                return;
            }
            case 7: {
                y3_2 context = (y3_2) instance;
                context.zzm();
                return;
            }
            case 8: {
                int i = f6_2.zza;
                return;
            }
            case 9: {
                hf context = (hf) instance;
                context.zzf();
                return;
            }
            case 10: {
                qf target = (qf) instance;
                // Holding target.c makes the test of d and e, the clearing of d and the listener
                // loop a single step for any other code that synchronizes on the same object.
                synchronized (target.c) {
                    // State changes only when both d and e are true. Example: with d=true and
                    // e=true, d becomes false and each listener gets zza(false); a second run then
                    // finds d false and only logs "App is still foreground".
                    if (target.d && target.e) {
                        target.d = false;
                        ra0.zzd("App went background");
                        for (rf listener : target.f) {
                            // Each listener call is wrapped on its own, so an exception from one
                            // listener is logged and the loop still reaches the rest of f.
                            try {
                                listener.zza(false);
                            } catch (Exception e) {
                                ra0.zzg("", e);
                            }
                        }
                    } else {
                        ra0.zzd("App is still foreground");
                    }
                    return;
                }
            }
            case 11: {
                ah target = (ah) instance;
                ah.zzf(target);
                return;
            }
            case 12: {
                vp context = (vp) instance;
                // zzc(context.a) is evaluated twice, once for the null test and once for the call;
                // when it returns null nothing is sent.
                if (wp.zzc(context.a) != null) {
                    try {
                        wp.zzc(context.a).zzc(1);
                    } catch (RemoteException e) {
                        ra0.zzj("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            case 13: {
                xp context = (xp) instance;
                // Same guard as case 12, but the callee comes from xp.zzK; a RemoteException from
                // zzc(1) is logged, not rethrown.
                if (xp.zzK(context) != null) {
                    try {
                        xp.zzK(context).zzc(1);
                    } catch (RemoteException e) {
                        ra0.zzj("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            case 14: {
                yp context = (yp) instance;
                context.zzb();
                return;
            }
            case 15: {
                o70 context = (o70) instance;
                // An o70 that was null at construction makes this branch do nothing; otherwise
                // zzf(1) runs and a RemoteException is logged.
                if (context != null) {
                    try {
                        context.zzf(1);
                    } catch (RemoteException e) {
                        ra0.zzl("#007 Could not call remote method.", e);
                    }
                }
                return;
            }
            case 16: {
                br context = (br) instance;
                context.zzf();
                return;
            }
            case 17: {
                by context = (by) instance;
                by.zzb(context);
                return;
            }
            case 18: {
                ub0 context = (ub0) instance;
                context.zzd();
                return;
            }
            case 19: {
                tb0 context = (tb0) instance;
                context.zzi();
                return;
            }
            case 20: {
                ld0 context = (ld0) instance;
                // Hands the ld0 object to zzb on the object returned by zzs.zzy().
                zzs.zzy().zzb(context);
                return;
            }
            case 21: {
                we0 context = (we0) instance;
                context.zzI();
                return;
            }
            case 22: {
                String context = (String) instance;
                int i = we0.zzb;
                // The string is passed unchanged to zze on the object reached through
                // zzs.zzg().zza().
                zzs.zzg().zza().zze(context);
                return;
            }
            case 23: {
                AdLoadConfig context = (AdLoadConfig) instance;
                zzs.zzr().zzi(context);
                return;
            }
            case 24: {
                ff0 context = (ff0) instance;
                ff0.d(context);
                return;
            }
            case 25: {
                si0 context = (si0) instance;
                context.zzb();
                return;
            }
            case 26: {
                jk0 context = (jk0) instance;
                // Tags 26 and 27 both act on kk0.zzg(context.b); the constructor that was chosen
                // decides whether zzf (26) or zzg (27) is called.
                kk0.zzg(context.b).zzf();
                return;
            }
            case 27: {
                jk0 context = (jk0) instance;
                kk0.zzg(context.b).zzg();
                return;
            }
            case 28: {
                im0 context = (im0) instance;
                // f.zzd() is evaluated again for the call after the null test; context.a is
                // wrapped with ObjectWrapper.wrap and passed together with h.zzb().
                if (context.f.zzd() != null) {
                    try {
                        context.f.zzd().zze(context.h.zzb(), ObjectWrapper.wrap(context.a));
                    } catch (RemoteException e) {
                        ra0.zzg("RemoteException when notifyAdLoad is called", e);
                    }
                }
                return;
            }
            case 29: {
                // getAndSet(null) takes the runnable and empties the reference in one atomic step.
                // If this branch runs twice, or on two threads sharing the reference, the held
                // runnable runs once, and every later call finds null and does nothing.
                Runnable runnable = (Runnable) ((AtomicReference<?>) instance).getAndSet(null);
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            // With the shown constructors every tag from 0 to 29 has a case, so no instance they
            // build reaches this branch.
            default:
                break;
        }
    }
}
