/*
 * Rebuilds a zzwy from a safe-parcel whose only read field, id 2, holds a typed list of zzww
 * items.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzww;
import com.google.android.gms.internal.firebase_auth_api.zzwy;

import java.util.ArrayList;

public final class TypedListResponseCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzwy[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList items = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Every other field id is skipped; if id 2 never appears zzwy receives a null list,
            // and a repeated id 2 keeps the last list.
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                items = SafeParcelReader.createTypedList(parcel, header, zzww.CREATOR);
            }
        }
        // Fails if reading stopped anywhere but the end position taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzwy(items);
    }
}
