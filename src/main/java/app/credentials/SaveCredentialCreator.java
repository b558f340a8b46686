/*
 * Rebuilds a zzy from a safe-parcel by reading field headers until the end offset. Field 1 becomes
 * the Credential and unknown fields are skipped, so newer writers stay readable.
 */
package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth_api.zzy;

public final class SaveCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzy[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Credential credential = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // If field 1 is absent, zzy receives a null credential; if it repeats, the later value
            // overwrites the earlier one.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                credential = SafeParcelReader.createParcelable(parcel, header, Credential.CREATOR);
            }
        }
        // Fails unless the read position lands exactly on the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzy(credential);
    }
}
