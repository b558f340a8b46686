/*
 * Rebuilds a zzmy from a SafeParcel-encoded Parcel: it reads field headers up to the object's end
 * offset, keeps the string in field 1, skips every other field id, and then wraps that string.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzmy;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountNameParcelCreator implements Parcelable.Creator {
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
        // Throws unless reading stopped exactly at the end offset. With no field 1 the zzmy gets
        // null, and if field 1 repeats, its last value wins.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzmy(value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzmy[i];
    }
}
