// Stands in for the ads-identifier library's Parcel helper for booleans (obfuscated).
package ads.identifier;

import android.os.Parcel;

public class ParcelBooleans
{
	public static boolean readBoolean(Parcel parcel)
	{
		return parcel.readInt() != 0;
	}

	public static void writeBoolean(Parcel parcel, boolean value)
	{
		parcel.writeInt(value ? 1 : 0);
	}
}
