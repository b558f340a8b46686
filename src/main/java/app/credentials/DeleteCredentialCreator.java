/*
 * Rebuilds a zzs from a safe-parcel. It walks each field header up to the end offset from
 * validateObjectHeader, keeps field 1 as a Credential and skips all other fields.
 */
package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth_api.zzs;

public final class DeleteCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzs[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Credential credential = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // If field 1 is missing, credential stays null; if it repeats, the last value wins.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                credential = SafeParcelReader.createParcelable(parcel, header, Credential.CREATOR);
            }
        }
        // Throws if reading stopped anywhere but the declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzs(credential);
    }
}
