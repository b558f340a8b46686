package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.internal.auth_api.zzs;

public final class DeleteCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzs[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value bounds the loop: fields are read until the parcel position reaches
        // it.
        int validateObjectHeader = t3.b_2.validateObjectHeader(parcel);
        Credential credential = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = t3.b_2.readHeader(parcel);
            // Only field 1 is read, and other ids are skipped so extra fields don't stop decoding.
            // A repeated field 1 overwrites; a missing one leaves credential null.
            if (t3.b_2.getFieldId(readHeader) != 1) {
                t3.b_2.skipUnknownField(parcel, readHeader);
            } else {
                credential = t3.b_2.createParcelable(parcel, readHeader, Credential.CREATOR);
            }
        }
        t3.b_2.ensureAtEnd(parcel, validateObjectHeader);
        return new zzs(credential);
    }
}
