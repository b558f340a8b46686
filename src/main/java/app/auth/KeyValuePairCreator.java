package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zznc;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Field 1 becomes the key and field 2 the value, and any other field id is skipped. A field that is
 * absent stays null. If a field id repeats, the last value wins.
 */
public final class KeyValuePairCreator implements Parcelable.Creator<zznc> {
    @Override
    public final zznc createFromParcel(Parcel parcel) {
        String value = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String key = null;
        // The loop stops at the end position taken from the object header, so data after this
        // object is left untouched.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    value = SafeParcelReader.createString(parcel, header);
                }
            } else {
                key = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zznc(key, value);
    }

    @Override
    public final zznc[] newArray(int size) {
        return new zznc[size];
    }
}
