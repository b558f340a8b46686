/*
 * Presents a byte array as an l7 byte string whose readable length can be shorter than the array.
 * zza checks indexes against that length, while zzb and zze read the array directly from offset 0.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.l7;
import com.google.android.gms.internal.firebase_auth_api.m7;

public final class BoundedByteString extends l7 {
    public final int length;

    public BoundedByteString(byte[] bytes, int length) {
        super(bytes);
        m7.zzl(0, length, bytes.length);
        this.length = length;
    }

    @Override
    public final byte zza(int i) {
        // One test covers both bounds: length - (i + 1) is negative when i >= length, and i is
        // negative when i < 0. OR-ing them sets the sign bit only if either holds. With length 4,
        // i = 3 gives 0 | 3 and reads, while i = 4 gives -1 | 4, which is negative.
        if (((this.length - (i + 1)) | i) >= 0) {
            return this.a[i];
        }
        if (i < 0) {
            StringBuilder stringBuilder = new StringBuilder(22);
            stringBuilder.append("Index < 0: ");
            stringBuilder.append(i);
            throw new ArrayIndexOutOfBoundsException(stringBuilder.toString());
        }
        StringBuilder stringBuilder2 = new StringBuilder(40);
        stringBuilder2.append("Index > length: ");
        stringBuilder2.append(i);
        stringBuilder2.append(", ");
        stringBuilder2.append(this.length);
        throw new ArrayIndexOutOfBoundsException(stringBuilder2.toString());
    }

    @Override
    public final int zzd() {
        return this.length;
    }

    @Override
    public final int a() {
        return 0;
    }

    @Override
    public final byte zzb(int index) {
        return this.a[index];
    }

    @Override
    public final void zze(byte[] target, int sourceOffset, int targetOffset, int count) {
        System.arraycopy(this.a, sourceOffset, target, targetOffset, count);
    }
}
