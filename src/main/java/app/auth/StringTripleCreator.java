/*
 * Rebuilds a zzmi from a safe-parcel: it reads fields until the object's end position, keeps up to
 * three strings, and ensures reading stops exactly there.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzmi;

public final class StringTripleCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzmi[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String stringField1 = null;
        String stringField2 = null;
        String stringField3 = null;
        // Field ids 1, 2 and 3 fill the three strings and other ids are skipped; a missing field
        // stays null and a repeated id keeps its last value, so a parcel with only fields 1 and 3
        // gives zzmi(first, null, third).
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                stringField1 = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                stringField2 = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                stringField3 = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzmi(stringField1, stringField2, stringField3);
    }
}
