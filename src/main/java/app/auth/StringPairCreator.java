package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzlo;

import app.common.ParcelReader;

/**
 * Reads two optional strings by field id. Unknown ids are skipped, and any missing string stays
 * null.
 */
public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String stringField2 = null;
        // Declared out of order, but passed to the constructor as field 1 then field 2.
        String stringField1 = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: {
                    stringField1 = ParcelReader.createString(parcel, header);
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
        // Checks that the read position landed exactly on the object's end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzlo(stringField1, stringField2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzlo[size];
    }
}
