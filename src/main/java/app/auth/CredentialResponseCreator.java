/*
 * Rebuilds a zzxb from a safe-parcel stream, reading field ids 2 to 4 as strings and field 5 as a
 * nested zzwu through its CREATOR. Fields may arrive in any order: the loop runs until the data
 * position reaches the end offset from validateObjectHeader, and ensureAtEnd then checks that the
 * position matches it.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzwu;
import com.google.android.gms.internal.firebase_auth_api.zzxb;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CredentialResponseCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zzxb[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);

        String email = null;
        String password = null;
        String verificationId = null;
        zzwu appVerifier = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // There is no field 1. An id of 1, like any id outside 2 to 5, is skipped, and a
            // missing field leaves its argument null in the new zzxb.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    email = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    password = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    verificationId = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    appVerifier = SafeParcelReader.createParcelable(parcel, header, zzwu.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzxb(email, password, verificationId, appVerifier);
    }
}
