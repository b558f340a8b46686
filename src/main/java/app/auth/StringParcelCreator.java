/*
 * Rebuilds a zzmw from a SafeParcel-encoded Parcel by reading field headers up to the object's end
 * offset, keeping the string in field 1 and skipping every other field id.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzmw;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String value = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the end offset. Without field 1 the zzmw gets
        // null, and if field 1 repeats, its last value wins.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzmw(value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzmw[i];
    }
}
