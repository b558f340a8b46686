/*
 * Rebuilds a zzmk from a safe-parcel stream: field 1 is read as a string and field 2 as a nested
 * zzxq through that type's CREATOR, and any other field id is skipped. A field that never appears
 * leaves its value null, and ensureAtEnd checks that reading stopped exactly at the end offset
 * that validateObjectHeader returned.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzmk;
import com.google.android.gms.internal.firebase_auth_api.zzxq;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String token = null;
        zzxq credential = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    credential = SafeParcelReader.createParcelable(parcel, header, zzxq.CREATOR);
                }
            } else {
                token = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzmk(token, credential);
    }

    @Override
    public final Object[] newArray(int i) {
        // The platform uses this to size arrays of zzmk; every slot starts null.
        return new zzmk[i];
    }
}
