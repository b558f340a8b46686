// Stands in for Play services' base of lifecycle callbacks that resolve a failed connection (obfuscated).
package app.connection;

import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

public abstract class ResolutionOwner extends LifecycleCallback implements DialogInterface.OnCancelListener
{
	public boolean isResolving;
	public final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();

	protected ResolutionOwner(LifecycleFragment fragment)
	{
		super(fragment);
	}

	public abstract void onUnresolvableError(ConnectionResult result, int requestCode);

	public abstract void onUpdateCompleted();
}
