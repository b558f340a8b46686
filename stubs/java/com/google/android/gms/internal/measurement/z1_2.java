// Stands in for the measurement SDK's shaded protobuf GeneratedMessageLite.Builder (obfuscated).
package com.google.android.gms.internal.measurement;

public class z1_2<MessageType, BuilderType>
{
	protected MessageType zza;
	protected boolean zzb;

	protected z1_2(MessageType defaultInstance)
	{
		zza = defaultInstance;
	}

	protected void zzax()
	{
	}

	public final MessageType zzaA()
	{
		return zza;
	}
}
