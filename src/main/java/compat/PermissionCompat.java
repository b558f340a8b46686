package compat;

import android.content.Context;
import android.os.Process;

/**
 * Permission checks that work on every API level.
 */
public class PermissionCompat
{
	public static int checkSelfPermission(Context context, String permission)
	{
		return context.checkPermission(permission, Process.myPid(), Process.myUid());
	}
}
