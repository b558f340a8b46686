/*
 * Parcelable.Creator for zznk: it reads up to nine SafeParcel fields (strings with ids 1, 2, 3, 7
 * and 8, a long with id 4 and booleans with ids 5, 6 and 9) in whatever order they arrive, skips
 * unknown ids and passes all nine to the zznk constructor; newArray supplies typed zznk arrays.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zznk;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StartMfaPhoneEnrollmentRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String stringField1 = null;
        String stringField2 = null;
        String stringField3 = null;
        String stringField7 = null;
        String stringField8 = null;
        // Absent fields keep these defaults: strings null, field 4 zero and the three flags false,
        // so an empty payload yields a zznk of defaults.
        long longField4 = 0L;
        boolean flagField5 = false;
        boolean flagField6 = false;
        boolean flagField9 = false;
        // Each pass reads one header and dispatches on its id; a repeated id overwrites the
        // earlier value.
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
                case 3: {
                    stringField3 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 4: {
                    longField4 = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 5: {
                    flagField5 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 6: {
                    flagField6 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 7: {
                    stringField7 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 8: {
                    stringField8 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 9: {
                    flagField9 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                default: {
                    // Unknown ids are skipped by the size in their header, not treated as errors.
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order 1 to 9, with the long fourth and the flags fifth, sixth
        // and ninth; a new field needs a case above and a slot here.
        return new zznk(stringField1, stringField2, stringField3, longField4, flagField5, flagField6, stringField7, stringField8, flagField9);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zznk[size];
    }
}
