/*
 * Edits an i0_2 message held in the inherited zza: it reports the item count, reads and replaces
 * items by index, offers a read-only list view, and clears items. Each mutator first calls zzax
 * when zzb is set and then clears zzb, so zzax runs at most once until zzb is set again.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.z1_2;
import com.google.android.gms.internal.measurement.z_2;

import java.util.Collections;
import java.util.List;

public final class EventBatchBuilder extends z1_2<i0_2, EventBatchBuilder> {
    private EventBatchBuilder() {
        super(i0_2.zzo());
    }

    public final int size() {
        return this.zza.zzf();
    }

    public final h0_2 getItem(int index) {
        return this.zza.zzg(index);
    }

    public final EventBatchBuilder setItem(int index, ItemBuilder value) {
        if (this.zzb) {
            this.zzax();
            this.zzb = false;
        }

        i0_2.zzp(this.zza, index, (h0_2) value.zzaA());
        return this;
    }

    public final List<z_2> getItemList() {
        return Collections.unmodifiableList(this.zza.zzh());
    }

    public final EventBatchBuilder clearItems() {
        if (this.zzb) {
            this.zzax();
            this.zzb = false;
        }

        i0_2.zzq(this.zza);
        return this;
    }

    /**
     * Starts from the same i0_2.zzo() as the private constructor and does not read its argument.
     */
    public EventBatchBuilder(BuilderAccess event) {
        super(i0_2.zzo());
    }
}
