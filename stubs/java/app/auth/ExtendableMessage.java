// Stands in for protobuf's GeneratedMessageLite.ExtendableMessage in the Firebase Auth SDK.
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.z7;

public abstract class ExtendableMessage extends z7
{
}
