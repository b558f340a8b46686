// Stands in for the measurement SDK's Bundle result receiver (obfuscated).
package app.measurement;

import android.os.Bundle;

public class ResultCallback
{
	public void onResult(Bundle result)
	{
	}
}
