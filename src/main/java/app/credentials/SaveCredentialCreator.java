package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.internal.auth_api.zzy;

public final class SaveCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzy[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position; reading stops when the parcel reaches it.
        int validateObjectHeader = t3.b_2.validateObjectHeader(parcel);
        Credential credential = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = t3.b_2.readHeader(parcel);
            // Fields other than id 1 are skipped. If field 1 appears twice the last one wins, and
            // if absent the result wraps null.
            if (t3.b_2.getFieldId(readHeader) != 1) {
                t3.b_2.skipUnknownField(parcel, readHeader);
            } else {
                credential = t3.b_2.createParcelable(parcel, readHeader, Credential.CREATOR);
            }
        }
        t3.b_2.ensureAtEnd(parcel, validateObjectHeader);
        return new zzy(credential);
    }
}
