// Stands in for an obfuscated Firebase Auth SDK class (protobuf GeneratedMessageLite.Builder).
package com.google.android.gms.internal.firebase_auth_api;

public abstract class y7<MessageType, BuilderType>
{
	protected MessageType zza;
	protected boolean zzb;

	protected y7(MessageType defaultInstance)
	{
		zza = defaultInstance;
	}

	protected final void zzo()
	{
	}
}
