// Stands in for the Firebase Auth SDK's ActionCodeResult.
package app.firebase;

import com.google.android.gms.internal.firebase_auth_api.zzvv;

public class ActionCodeResultData
{
	public ActionCodeResultData(zzvv response)
	{
	}
}
