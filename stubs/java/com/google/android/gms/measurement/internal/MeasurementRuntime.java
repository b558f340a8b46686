// Stands in for the measurement SDK's runtime objects, which the files reach only through chained calls (obfuscated).
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.p_2;

/**
 * Every method does nothing or returns null, zero or false, so a chained call such as zzau().zzb()
 * throws NullPointerException.
 */
public class MeasurementRuntime
{
	public Log zzau()
	{
		return null;
	}

	public Worker zzav()
	{
		return null;
	}

	public Context zzax()
	{
		return null;
	}

	public Prefs zzd()
	{
		return null;
	}

	public Frontend zzk()
	{
		return null;
	}

	public Utils zzl()
	{
		return null;
	}

	public boolean zzF()
	{
		return false;
	}

	public static class Log
	{
		public Level zzb()
		{
			return null;
		}

		public Level zze()
		{
			return null;
		}

		public Level zzh()
		{
			return null;
		}

		public Level zzk()
		{
			return null;
		}
	}

	public static class Level
	{
		public void zza(String message)
		{
		}

		public void zzb(String message, Object arg)
		{
		}
	}

	public static class Worker
	{
		public void zzg()
		{
		}
	}

	public static class Prefs
	{
		/**
		 * Neither field is ever assigned here, so both stay null.
		 */
		public LongPref d;
		public StringPref e;

		public Consent e()
		{
			return null;
		}
	}

	public static class LongPref
	{
		public long zza()
		{
			return 0;
		}

		public void zzb(long value)
		{
		}
	}

	public static class StringPref
	{
		public void zzb(String value)
		{
		}
	}

	public static class Consent
	{
		public boolean zzh()
		{
			return false;
		}
	}

	public static class Frontend
	{
		public void zzE(String appInstanceId)
		{
		}

		public void zzs(String origin, String name, Bundle params)
		{
		}
	}

	public static class Utils
	{
		public Bundle zzi(Uri uri)
		{
			return null;
		}

		public void zzad(p_2 receiver, String value)
		{
		}
	}

	public static class Core
	{
		public void zzG()
		{
		}

		public void zzJ(zzkq attribute, zzp app)
		{
		}

		public void zzK(zzkq attribute, zzp app)
		{
		}

		public void zzQ(zzaa property, zzp app)
		{
		}

		public void zzS(zzaa property, zzp app)
		{
		}

		public void zzv(zzas event, String appId)
		{
		}

		public Config zzd()
		{
			return null;
		}
	}

	public static class Config
	{
		public boolean zzn(String appId, Object flag)
		{
			return false;
		}
	}
}
