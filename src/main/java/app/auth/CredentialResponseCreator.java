package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzwu;
import com.google.android.gms.internal.firebase_auth_api.zzxb;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a zzxb from a safe-parcel with fields 2 to 5.
 */
public final class CredentialResponseCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zzxb[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);

        String email = null;
        String password = null;
        String verificationId = null;
        zzwu appVerifier = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // Ids 2 to 4 are strings and 5 is a zzwu; id 1 and unknown ids are skipped. A missing
            // field stays null, and a repeated field keeps its last value.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    email = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    password = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    verificationId = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    appVerifier = SafeParcelReader.createParcelable(parcel, readHeader, zzwu.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws when the reads did not end exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzxb(email, password, verificationId, appVerifier);
    }
}
