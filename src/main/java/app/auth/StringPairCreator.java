/*
 * Parcelable.Creator for zzlo: it reads two SafeParcel string fields, ids 1 and 2, in any order
 * into zzlo(field1, field2); unknown ids are skipped, missing ones stay null, and newArray
 * supplies typed zzlo arrays.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzlo;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String stringField2 = null;
        String stringField1 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    stringField1 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 2: {
                    stringField2 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        // Fails if reading went past the end offset taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 1 is passed first even though the locals are declared in the other order.
        return new zzlo(stringField1, stringField2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzlo[size];
    }
}
