/*
 * Button listener for the permission rationale dialog: pressing it requests the permissions and
 * code held by its PermissionRationaleTask.
 */
package app.game.ui;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

public class PermissionRationaleOkListener implements DialogInterface.OnClickListener 
{
	final public PermissionRationaleTask task;
	
	public PermissionRationaleOkListener(PermissionRationaleTask aTask)
	{
		task = aTask;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		ActivityCompat.requestPermissions(task.activity, task.permissions, task.requestCode);
	}
}
