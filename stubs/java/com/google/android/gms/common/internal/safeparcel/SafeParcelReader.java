// Stands in for Play services' SafeParcelReader.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SafeParcelReader
{
	/**
	 * Reads nothing: these return zero, false or null, while Play services decodes the parcel's
	 * fields.
	 */
	public static int validateObjectHeader(Parcel parcel)
	{
		return 0;
	}

	public static int readHeader(Parcel parcel)
	{
		return 0;
	}

	public static int getFieldId(int header)
	{
		return 0;
	}

	public static void skipUnknownField(Parcel parcel, int header)
	{
	}

	public static void ensureAtEnd(Parcel parcel, int end)
	{
	}

	public static String createString(Parcel parcel, int header)
	{
		return null;
	}

	public static long readLong(Parcel parcel, int header)
	{
		return 0;
	}

	public static boolean readBoolean(Parcel parcel, int header)
	{
		return false;
	}

	public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator)
	{
		return null;
	}

	public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator)
	{
		return null;
	}
}
