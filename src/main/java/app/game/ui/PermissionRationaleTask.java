/*
 * Runnable that executeIfPermissionAndroidM posts to the UI thread; it shows the HTML rationale in
 * a dialog whose button hands off to PermissionRationaleOkListener, which makes the permission
 * request.
 */
package app.game.ui;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

public class PermissionRationaleTask implements Runnable
{
	final public BluetoothGameActivity activity;
	final public String rationale;
	final public String[] permissions;
	final public int requestCode;
	
	public PermissionRationaleTask(BluetoothGameActivity anActivity, String aRationale, String[] aPermissions, int aRequestCode)
	{
		activity = anActivity;
		rationale = aRationale;
		permissions = aPermissions;
		requestCode = aRequestCode;
	}
	
	@Override
	public void run()
	{
		try
		{
			AlertDialog.Builder theDlgBuilder = new AlertDialog.Builder(activity)
				.setTitle("Permissions Information")
				.setMessage(Html.fromHtml(rationale))
				.setNeutralButton("Okay", new PermissionRationaleOkListener(this));
				
			AlertDialog theDlg = theDlgBuilder.show();
			
			if (theDlg != null)
			{
				try
				{
					// The anchors from Html.fromHtml only react to taps once the message view has
					// a LinkMovementMethod; the view is looked up after show() so the dialog
					// content exists.
					TextView textView = theDlg.findViewById(android.R.id.message);
					if (textView != null)
						textView.setMovementMethod(LinkMovementMethod.getInstance());
				}
				catch(Throwable t)
				{
					Log.e("PermissionInfoDialog", "error setting link inside dialog");
				}
			}
		}
		catch (Exception e)
		{
			// If the dialog cannot be shown, permissions are requested anyway so the flow still
			// reaches onRequestPermissionsResult.
			Log.e("PermissionInfoDialog", "error creating/showing permission information dialog");
			
			// anyway continue...
			ActivityCompat.requestPermissions(activity, permissions, requestCode);
		}
	}
}
