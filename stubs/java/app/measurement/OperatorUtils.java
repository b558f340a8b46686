// Stands in for the operator helpers of the measurement SDK's script engine (obfuscated).
package app.measurement;

import com.google.android.gms.internal.measurement.d_2;

import java.util.List;

public final class OperatorUtils
{
	public static void checkArgumentCount(String name, int count, List args)
	{
	}

	public static d_2 toOperator(String name)
	{
		return null;
	}

	public static int toInt32(double value)
	{
		return 0;
	}

	public static long toUint32(double value)
	{
		return 0;
	}
}
