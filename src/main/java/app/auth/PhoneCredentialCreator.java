/*
 * Parcelable.Creator for zzni: createFromParcel walks the SafeParcel fields between the object
 * header and its end offset and passes the credential and tenant id it found to the zzni
 * constructor, and newArray supplies typed zzni arrays.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzni;
import com.google.firebase.auth.PhoneAuthCredential;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds the object from a parcel: field 1 is a phone credential and field 2 the tenant id. Unknown
 * field ids are skipped, and fields that are absent stay null.
 */
public final class PhoneCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the offset where its fields end; the loop stops
        // there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PhoneAuthCredential phoneAuthCredential = null;
        String tenantId = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields may arrive in any order; if an id repeats, the later value wins.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    phoneAuthCredential = SafeParcelReader.createParcelable(parcel, header, PhoneAuthCredential.CREATOR);
                    continue;
                }
                case 2: {
                    tenantId = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        // Throws if the reads ended past the end offset, so a malformed parcel fails instead of
        // yielding an object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzni(phoneAuthCredential, tenantId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzni[size];
    }
}
