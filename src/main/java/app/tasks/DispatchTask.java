/*
 * Packs many unrelated deferred operations into one Runnable. Each constructor records an integer
 * tag and up to three arguments in the generic fields. run() switches on that tag, casts the
 * fields back to the types that constructor received, and makes the matching calls. Constructors
 * fill primary, secondary and tertiary in different orders, so each case in run() must cast
 * exactly the slot its constructor used. The fields are final, so what run() acts on is fixed when
 * the task is built.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.ServiceConnection;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.c7;
import com.google.android.gms.internal.ads.cg0;
import com.google.android.gms.internal.ads.cg1;
import com.google.android.gms.internal.ads.dg0;
import com.google.android.gms.internal.ads.e90;
import com.google.android.gms.internal.ads.f90;
import com.google.android.gms.internal.ads.hu1;
import com.google.android.gms.internal.ads.hz2;
import com.google.android.gms.internal.ads.l6_2;
import com.google.android.gms.internal.ads.mn;
import com.google.android.gms.internal.ads.o00;
import com.google.android.gms.internal.ads.pe1;
import com.google.android.gms.internal.ads.q00;
import com.google.android.gms.internal.ads.qv;
import com.google.android.gms.internal.ads.ra0;
import com.google.android.gms.internal.ads.rb0;
import com.google.android.gms.internal.ads.rq;
import com.google.android.gms.internal.ads.rx2;
import com.google.android.gms.internal.ads.sm;
import com.google.android.gms.internal.ads.t0_2;
import com.google.android.gms.internal.ads.tu1;
import com.google.android.gms.internal.ads.ua0;
import com.google.android.gms.internal.ads.va0;
import com.google.android.gms.internal.ads.wa0;
import com.google.android.gms.internal.ads.xq;
import com.google.android.gms.internal.ads.zzjq;
import com.google.android.gms.measurement.internal.zzaa;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzkq;
import com.google.android.gms.measurement.internal.zzp;

import app.measurement.FlagProvider;

import binding.ServiceBinder;

import dynamic.ObjectWrapper;

import java.util.concurrent.atomic.AtomicReference;

import analytics.ConfigFlags;
import analytics.MeasurementJobRunner;
import analytics.MeasurementService;
import analytics.ReferrerReporter;
import analytics.ReferrerServiceConnection;

import app.connection.CallbackHostFragment;
import app.connection.SupportCallbackHostFragment;

import sdk.MeasurementSdk;

public final class DispatchTask implements Runnable {

  // Selects which of the bundled operations run() performs.
  public final int taskType;

  // Arguments of the selected operation; their types depend on taskType.
  public final Object primary;
  public final Object secondary;
  public final Object tertiary;

  /**
   * Tag 3. run() reads the zza and zzb fields of primary only when the task executes, not here,
   * and passes them with secondary to tertiary.zzbu.
   */
  public DispatchTask(com.google.android.gms.internal.ads.q_2 primary, com.google.android.gms.internal.ads.r_2 tertiary, com.google.android.gms.internal.ads.g_2 secondary) {
    taskType = 3;
    this.primary = primary;
    this.tertiary = tertiary;
    this.secondary = secondary;
  }

  /**
   * Tags 4 and 11 take the same zzjq and hz2 arguments, so Java picks the overload by the first
   * parameter's type, c7 here versus rx2.
   */
  public DispatchTask(c7 primary, zzjq tertiary, hz2 secondary) {
    taskType = 4;
    this.primary = primary;
    this.tertiary = tertiary;
    this.secondary = secondary;
  }

  /**
   * Tag 5. secondary's listener hears about the view only if binding it to tertiary succeeds in
   * run().
   */
  public DispatchTask(qv secondary, AdManagerAdView primary, mn tertiary) {
    taskType = 5;
    this.secondary = secondary;
    this.primary = primary;
    this.tertiary = tertiary;
  }

  /**
   * Tag 6. The Context sits in tertiary and the String in secondary, and run() uses that String as
   * the app id for the measurement instance.
   */
  public DispatchTask(q00 primary, Context tertiary, String secondary) {
    taskType = 6;
    this.primary = primary;
    this.tertiary = tertiary;
    this.secondary = secondary;
  }

  public DispatchTask(f90 primary, e90 tertiary, String secondary) {
    taskType = 7;
    this.primary = primary;
    this.tertiary = tertiary;
    this.secondary = secondary;
  }

  /**
   * Tag 13. The ServiceConnection is kept so that run() can unbind it once the referrer request
   * has been handled.
   */
  public DispatchTask(ReferrerServiceConnection secondary, com.google.android.gms.internal.measurement.i_2 primary, ServiceConnection tertiary) {
    taskType = 13;
    this.secondary = secondary;
    this.primary = primary;
    this.tertiary = tertiary;
  }

  /**
   * Tag 0 fixes secondary to the constant "admob", so run() passes that same string to zzL for
   * every task built here.
   */
  public DispatchTask(zzj primary, Context tertiary) {
    taskType = 0;
    this.primary = primary;
    this.tertiary = tertiary;
    this.secondary = "admob";
  }

  /**
   * Tag 1. The fragment goes in tertiary, the callback in primary and the saved-state key in
   * secondary, which run() uses to look up the bundle for onCreate.
   */
  public DispatchTask(CallbackHostFragment fragment, LifecycleCallback callback, String key) {
    taskType = 1;
    tertiary = fragment;
    primary = callback;
    secondary = key;
  }

  public DispatchTask(SupportCallbackHostFragment fragment, LifecycleCallback callback, String key) {
    taskType = 2;
    tertiary = fragment;
    primary = callback;
    secondary = key;
  }

  /**
   * Tag 8. The key is stored in secondary and the value in primary, and run() passes them to zzf
   * in the order key, value.
   */
  public DispatchTask(rb0 source, String key, String value) {
    taskType = 8;
    tertiary = source;
    secondary = key;
    primary = value;
  }

  public DispatchTask(SQLiteDatabase primary, String secondary, wa0 tertiary) {
    taskType = 9;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  public DispatchTask(cg1 primary, tu1 tertiary, hu1 secondary) {
    taskType = 10;
    this.primary = primary;
    this.tertiary = tertiary;
    this.secondary = secondary;
  }

  public DispatchTask(rx2 primary, zzjq tertiary, hz2 secondary) {
    taskType = 11;
    this.primary = primary;
    this.tertiary = tertiary;
    this.secondary = secondary;
  }

  public DispatchTask(t0_2 primary, l6_2 tertiary, Runnable secondary) {
    taskType = 12;
    this.primary = primary;
    this.tertiary = tertiary;
    this.secondary = secondary;
  }

  /**
   * Tag 14 is the only MeasurementService constructor that keeps the service in primary, and run()
   * calls zzw on it directly.
   */
  public DispatchTask(MeasurementService primary, String secondary, Bundle tertiary) {
    taskType = 14;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  public DispatchTask(MeasurementService secondary, zzaa primary, zzp tertiary) {
    taskType = 15;
    this.secondary = secondary;
    this.primary = primary;
    this.tertiary = tertiary;
  }

  public DispatchTask(MeasurementService secondary, zzas primary, zzp tertiary) {
    taskType = 16;
    this.secondary = secondary;
    this.primary = primary;
    this.tertiary = tertiary;
  }

  /**
   * Tag 17 keeps the service in tertiary. It differs from the tag-16 constructor only in taking a
   * String rather than a zzp as its third argument, which is how the overload is chosen.
   */
  public DispatchTask(MeasurementService tertiary, zzas primary, String secondary) {
    taskType = 17;
    this.tertiary = tertiary;
    this.primary = primary;
    this.secondary = secondary;
  }

  public DispatchTask(MeasurementService secondary, zzkq primary, zzp tertiary) {
    taskType = 18;
    this.secondary = secondary;
    this.primary = primary;
    this.tertiary = tertiary;
  }

  public DispatchTask(com.google.android.gms.measurement.internal.q_2 secondary, AtomicReference primary, zzp tertiary) {
    taskType = 19;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  /**
   * Tags 20 and 21 take the same first two types, and the overload is chosen by the third
   * argument, a p_2 result holder or a Bundle.
   */
  public DispatchTask(com.google.android.gms.measurement.internal.q_2 secondary, zzp primary, com.google.android.gms.internal.measurement.p_2 tertiary) {
    taskType = 20;
    this.secondary = secondary;
    this.primary = primary;
    this.tertiary = tertiary;
  }

  public DispatchTask(com.google.android.gms.measurement.internal.q_2 secondary, zzp primary, Bundle tertiary) {
    taskType = 21;
    this.secondary = secondary;
    this.primary = primary;
    this.tertiary = tertiary;
  }

  /**
   * Tag 22 has no case of its own in run(), so it reaches the default branch.
   */
  public DispatchTask(MeasurementJobRunner primary, com.google.android.gms.measurement.internal.i_2 tertiary, JobParameters secondary) {
    taskType = 22;
    this.primary = primary;
    this.tertiary = tertiary;
    this.secondary = secondary;
  }

  @Override
  public final void run() {
    switch (taskType) {
      case 0: ((zzj) primary).zzL((Context) tertiary, (String) secondary); break;
      // The integer from zzb sets how many callbacks are replayed, in lifecycle order. Any
      // positive value gives onCreate, and 2 or more, 3 or more and so on add the later ones. For
      // example, 3 yields onCreate, onStart and onResume, and 5 yields all five including onStop
      // and onDestroy. Zero or less replays nothing. onCreate receives the bundle stored under the
      // key, or null when zzc returns null.
      case 1: { CallbackHostFragment host = (CallbackHostFragment) tertiary; if (host.zzb(host) > 0) { ((LifecycleCallback) primary).onCreate(host.zzc(host) != null ? host.zzc(host).getBundle((String) secondary) : null); } if (host.zzb(host) >= 2) { ((LifecycleCallback) primary).onStart(); } if (host.zzb(host) >= 3) { ((LifecycleCallback) primary).onResume(); } if (host.zzb(host) >= 4) { ((LifecycleCallback) primary).onStop(); } if (host.zzb(host) >= 5) { ((LifecycleCallback) primary).onDestroy(); } } break;
      // Replays callbacks by the same thresholds as tag 1, but for the support fragment host.
      case 2: { SupportCallbackHostFragment host = (SupportCallbackHostFragment) tertiary; if (host.zzb(host) > 0) { ((LifecycleCallback) primary).onCreate(host.zzc(host) != null ? host.zzc(host).getBundle((String) secondary) : null); } if (host.zzb(host) >= 2) { ((LifecycleCallback) primary).onStart(); } if (host.zzb(host) >= 3) { ((LifecycleCallback) primary).onResume(); } if (host.zzb(host) >= 4) { ((LifecycleCallback) primary).onStop(); } if (host.zzb(host) >= 5) { ((LifecycleCallback) primary).onDestroy(); } } break;
      case 3: { ((com.google.android.gms.internal.ads.r_2) tertiary).zzbu(((com.google.android.gms.internal.ads.q_2) primary).zza, ((com.google.android.gms.internal.ads.q_2) primary).zzb, (com.google.android.gms.internal.ads.g_2) secondary); } break;
      // Tags 4 and 11 differ only in the receiver and method, zzn on c7 versus zzk on rx2.
      case 4: ((c7) primary).zzn((zzjq) tertiary, (hz2) secondary); break;
      // If binding fails, only a log line is written and the listener is not called.
      case 5: { if (((AdManagerAdView) primary).zza((mn) tertiary)) { qv.zzc((qv) secondary).onAdManagerAdViewLoaded((AdManagerAdView) primary); } else { ra0.zzi("Could not bind."); } } break;
      // xq.zza(context) runs before either flag is read. The bundle always carries
      // measurementEnabled taken from flag zzac. When flag zzaj is true, it also marks ad and
      // analytics storage as denied. The measurement instance built with that bundle is wrapped in
      // o00 and handed, together with the wrapped context, to the remotely loaded manager. Loading
      // or call failures of the three caught kinds are logged, so the task does not throw them.
      case 6: { Context context = (Context) tertiary; String appId = (String) secondary; xq.zza(context); Bundle bundle = new Bundle(); rq<Boolean> flag = xq.zzac; bundle.putBoolean("measurementEnabled", sm.zzc().zzb(flag).booleanValue()); flag = xq.zzaj; if (sm.zzc().zzb(flag).booleanValue()) { bundle.putString("ad_storage", "denied"); bundle.putString("analytics_storage", "denied"); } MeasurementSdk app = MeasurementSdk.getInstance(context, "FA-Ads", "am", appId, bundle); try { ((dg0) va0.zza(context, "com.google.android.gms.ads.measurement.DynamiteMeasurementManager", cg0::zzb)).zze(ObjectWrapper.wrap(context), new o00(app)); } catch (ua0 | NullPointerException | RemoteException e) { ra0.zzl("#007 Could not call remote method.", e); } } break;
      case 7: ((f90) primary).zzs((e90) tertiary, (String) secondary); break;
      // If rb0.zzt returns null, the pair is dropped without any other effect.
      case 8: { if (rb0.zzt((rb0) tertiary) != null) { rb0.zzt((rb0) tertiary).zzf((String) secondary, (String) primary); } } break;
      case 9: pe1.zzg((SQLiteDatabase) primary, (String) secondary, (wa0) tertiary); break;
      case 10: ((cg1) primary).zzd((tu1) tertiary, (hu1) secondary); break;
      case 11: ((rx2) primary).zzk((zzjq) tertiary, (hz2) secondary); break;
      // zzl is called first. Then either zzs gets zza or zzt gets zzc, depending on zzc(). Next
      // comes a marker, "intermediate-response" when zzd is set or "done" otherwise. The optional
      // Runnable in secondary runs last, and only if it is not null.
      case 12: { ((t0_2) primary).zzl(); if (((l6_2) tertiary).zzc()) { ((t0_2) primary).zzs(((l6_2) tertiary).zza); } else { ((t0_2) primary).zzt(((l6_2) tertiary).zzc); } if (((l6_2) tertiary).zzd) { ((t0_2) primary).zzc("intermediate-response"); } else { ((t0_2) primary).zzd("done"); } Runnable run = (Runnable) secondary; if (run != null) { run.run(); } } break;
      // The package name is sent to the referrer service. A null reply or an exception leaves
      // bundle null, which is logged and skips the rest. Timestamps arrive in seconds and are
      // scaled to milliseconds, for example 5 becomes 5000, and 0 means missing. The referrer is
      // prefixed with "?" so that Uri.parse reads it as a query string. For a medium other than
      // "(not set)" or "organic", a click timestamp is required. A campaign whose install time
      // equals the stored value is not logged twice. Both the early return and the normal end
      // unbind the connection.
      case 13: { ReferrerServiceConnection referrer = (ReferrerServiceConnection) secondary; ReferrerReporter reporter = referrer.zza; String packageName = ReferrerServiceConnection.zza(referrer); com.google.android.gms.internal.measurement.i_2 connector = (com.google.android.gms.internal.measurement.i_2) primary; ServiceConnection connection = (ServiceConnection) tertiary; reporter.zza.zzav().zzg(); Bundle bundle = new Bundle(); bundle.putString("package_name", packageName); try { bundle = connector.zzd(bundle); if (bundle == null) { reporter.zza.zzau().zzb().zza("Install Referrer Service returned a null response"); } } catch (Exception e) { reporter.zza.zzau().zzb().zzb("Exception occurred while retrieving the Install Referrer", e.getMessage()); bundle = null; } reporter.zza.zzav().zzg(); if (bundle != null) { long installTimestamp = bundle.getLong("install_begin_timestamp_seconds", 0L) * 1000; if (installTimestamp == 0) { reporter.zza.zzau().zze().zza("Service response is missing Install Referrer install timestamp"); } else { String referrerUrl = bundle.getString("install_referrer"); if (referrerUrl != null && !referrerUrl.isEmpty()) { reporter.zza.zzau().zzk().zzb("InstallReferrer API result", referrerUrl); Bundle campaign = reporter.zza.zzl().zzi(Uri.parse(referrerUrl.length() != 0 ? "?".concat(referrerUrl) : new String("?"))); if (campaign == null) { reporter.zza.zzau().zzb().zza("No campaign params defined in Install Referrer result"); } else { String medium = campaign.getString("medium"); if (medium != null && !"(not set)".equalsIgnoreCase(medium) && !"organic".equalsIgnoreCase(medium)) { long clickTimestamp = bundle.getLong("referrer_click_timestamp_seconds", 0L) * 1000; if (clickTimestamp == 0) { reporter.zza.zzau().zzb().zza("Install Referrer is missing click timestamp for ad campaign"); ServiceBinder.getInstance().unbindService(reporter.zza.zzax(), connection); return; } campaign.putLong("click_timestamp", clickTimestamp); } if (installTimestamp == reporter.zza.zzd().d.zza()) { reporter.zza.zzau().zzk().zza("Install Referrer campaign has already been logged"); } else if (reporter.zza.zzF()) { reporter.zza.zzd().d.zzb(installTimestamp); reporter.zza.zzau().zzk().zzb("Logging Install Referrer campaign from sdk with ", "referrer API"); campaign.putString("_cis", "referrer API"); reporter.zza.zzk().zzs("auto", "_cmp", campaign); } } } else { reporter.zza.zzau().zzb().zza("No referrer defined in Install Referrer response"); } } } ServiceBinder.getInstance().unbindService(reporter.zza.zzax(), connection); } break;
      case 14: ((MeasurementService) primary).zzw((String) secondary, (Bundle) tertiary); break;
      // zzG runs first. A null zzc.zza() routes the item to zzS, and any other value routes it to
      // zzQ.
      case 15: { MeasurementService.zzx((MeasurementService) secondary).zzG(); if (((zzaa) primary).zzc.zza() == null) { MeasurementService.zzx((MeasurementService) secondary).zzS((zzaa) primary, (zzp) tertiary); } else { MeasurementService.zzx((MeasurementService) secondary).zzQ((zzaa) primary, (zzp) tertiary); } } break;
      // The event is first transformed by zzc. FlagProvider.zzb() is called before flag zzaD is
      // checked, and that flag chooses between the instance method zzb and the static zzy.
      case 16: { zzas event = ((MeasurementService) secondary).zzc((zzas) primary, (zzp) tertiary); FlagProvider.zzb(); if (MeasurementService.zzx((MeasurementService) secondary).zzd().zzn(null, ConfigFlags.zzaD)) { ((MeasurementService) secondary).zzb(event, (zzp) tertiary); } else { MeasurementService.zzy((MeasurementService) secondary, event, (zzp) tertiary); } } break;
      // As in tags 15 and 18, zzG is called before the main call.
      case 17: { MeasurementService.zzx((MeasurementService) tertiary).zzG(); MeasurementService.zzx((MeasurementService) tertiary).zzv((zzas) primary, (String) secondary); } break;
      // The same pattern as tag 15: a null zza() goes to zzK, and anything else goes to zzJ.
      case 18: { MeasurementService.zzx((MeasurementService) secondary).zzG(); if (((zzkq) primary).zza() == null) { MeasurementService.zzx((MeasurementService) secondary).zzK((zzkq) primary, (zzp) tertiary); } else { MeasurementService.zzx((MeasurementService) secondary).zzJ((zzkq) primary, (zzp) tertiary); } } break;
      // The waiting caller is always woken, whatever the outcome.
      case 19: { AtomicReference reference = (AtomicReference) primary; com.google.android.gms.measurement.internal.q_2 serviceClient = (com.google.android.gms.measurement.internal.q_2) secondary; synchronized (reference) { try { if (serviceClient.zzs.zzd().e().zzh()) { com.google.android.gms.measurement.internal.e_2 service = com.google.android.gms.measurement.internal.q_2.zzM(serviceClient); if (service == null) { serviceClient.zzs.zzau().zzb().zza("Failed to get app instance id"); } else { Preconditions.checkNotNull((zzp) tertiary); reference.set(service.zzl((zzp) tertiary)); String appInstanceId = (String) reference.get(); if (appInstanceId != null) { serviceClient.zzs.zzk().zzE(appInstanceId); serviceClient.zzs.zzd().e.zzb(appInstanceId); } com.google.android.gms.measurement.internal.q_2.zzN(serviceClient); } } else { serviceClient.zzs.zzau().zzh().zza("Analytics storage consent denied; will not get app instance id"); serviceClient.zzs.zzk().zzE(null); serviceClient.zzs.zzd().e.zzb(null); reference.set(null); } } catch (RemoteException e) { serviceClient.zzs.zzau().zzb().zzb("Failed to get app instance id", e); } finally { reference.notify(); } } } break;
      // The result is always handed back, null when no id was obtained.
      case 20: { com.google.android.gms.measurement.internal.q_2 serviceClient = (com.google.android.gms.measurement.internal.q_2) secondary; String appInstanceId = null; try { if (serviceClient.zzs.zzd().e().zzh()) { com.google.android.gms.measurement.internal.e_2 service = com.google.android.gms.measurement.internal.q_2.zzM(serviceClient); if (service == null) { serviceClient.zzs.zzau().zzb().zza("Failed to get app instance id"); } else { Preconditions.checkNotNull((zzp) primary); appInstanceId = service.zzl((zzp) primary); if (appInstanceId != null) { serviceClient.zzs.zzk().zzE(appInstanceId); serviceClient.zzs.zzd().e.zzb(appInstanceId); } com.google.android.gms.measurement.internal.q_2.zzN(serviceClient); } } else { serviceClient.zzs.zzau().zzh().zza("Analytics storage consent denied; will not get app instance id"); serviceClient.zzs.zzk().zzE(null); serviceClient.zzs.zzd().e.zzb(null); } } catch (RemoteException e) { serviceClient.zzs.zzau().zzb().zzb("Failed to get app instance id", e); } finally { serviceClient.zzs.zzl().zzad((com.google.android.gms.internal.measurement.p_2) tertiary, appInstanceId); } } break;
      // When no service is available, the parameters are not sent and only a failure is logged. A
      // RemoteException is logged as well. checkNotNull on primary runs outside the catch for
      // RemoteException, so a null primary propagates.
      case 21: { com.google.android.gms.measurement.internal.q_2 serviceClient = (com.google.android.gms.measurement.internal.q_2) secondary; com.google.android.gms.measurement.internal.e_2 service = com.google.android.gms.measurement.internal.q_2.zzM(serviceClient); if (service == null) { serviceClient.zzs.zzau().zzb().zza("Failed to send default event parameters to service"); } else { try { Preconditions.checkNotNull((zzp) primary); service.zzt((Bundle) tertiary, (zzp) primary); } catch (RemoteException e) { serviceClient.zzs.zzau().zzb().zzb("Failed to send default event parameters to service", e); } } } break;
      // Tag 22 lands here because no case lists it. Any other unlisted tag would also land here
      // and be cast as a job-runner task.
      default: ((MeasurementJobRunner) primary).zzi((com.google.android.gms.measurement.internal.i_2) tertiary, (JobParameters) secondary); break;
    }
  }
}
