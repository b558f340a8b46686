/*
 * Rebuilds a zzmu from a SafeParcel-encoded Parcel. Field 1 is decoded as a nested zzxd through
 * zzxd.CREATOR, other field ids are skipped, and reading runs up to the object's end offset.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzmu;
import com.google.android.gms.internal.firebase_auth_api.zzxd;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class WrapperParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        zzxd wrapped = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                wrapped = SafeParcelReader.createParcelable(parcel, header, zzxd.CREATOR);
            }
        }
        // Throws unless reading stopped exactly at the end offset. With no field 1 the zzmu wraps
        // null.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzmu(wrapped);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzmu[i];
    }
}
