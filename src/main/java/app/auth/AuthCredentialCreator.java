package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzmk;
import com.google.android.gms.internal.firebase_auth_api.zzxq;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Field 1 is a string and field 2 a zzxq; the order does not matter and other ids are
        // skipped. A missing field stays null, and a repeated field keeps its last value.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        zzxq request = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                } else {
                    request = SafeParcelReader.createParcelable(parcel, readHeader, zzxq.CREATOR);
                }
            } else {
                str = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        // Throws when the reads did not end exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzmk(str, request);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzmk[i];
    }
}
