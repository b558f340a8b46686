package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzni;
import com.google.firebase.auth.PhoneAuthCredential;

import app.common.ParcelReader;

/**
 * Rebuilds the object from a parcel: field 1 is a phone credential and field 2 a string. Unknown
 * field ids are skipped, and fields that are absent stay null.
 */
public final class PhoneCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        PhoneAuthCredential phoneAuthCredential = null;
        String stringField2 = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: {
                    // If field 1 appears twice, the later value overwrites the earlier one.
                    phoneAuthCredential = ParcelReader.createParcelable(parcel, header, PhoneAuthCredential.CREATOR);
                    continue;
                }
                case 2: {
                    stringField2 = ParcelReader.createString(parcel, header);
                    continue;
                }
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        // Checks that reading stopped exactly at the object's end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzni(phoneAuthCredential, stringField2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzni[size];
    }
}
