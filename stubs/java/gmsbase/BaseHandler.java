// Stands in for Play services' base Handler (obfuscated).
package gmsbase;

import android.os.Handler;
import android.os.Looper;

public class BaseHandler extends Handler
{
	public BaseHandler(Looper looper)
	{
		super(looper);
	}
}
