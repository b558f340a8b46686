/*
 * Fluent builder over an n0_2 message that starts from n0_2.zzm(). Getters read fields of the held
 * message super.zza. Every mutator first runs the shared zzb/zzax guard, then writes through a
 * static n0_2 helper and returns this, so calls can be chained. Events can be added, replaced by
 * index, removed or cleared, given either as p0_2 values or as EventBuilder instances passed
 * through zzaA(). Name, start time and duration are set the same way, while isActive is only read
 * here.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.z1_2;
import java.util.Collections;
import java.util.List;

public final class EventListBuilder extends z1_2<n0_2, EventListBuilder> {
    private EventListBuilder() {
        super(n0_2.zzm());
    }

    /**
     * The marker argument is not used; this builds the same starting message as the private
     * constructor.
     */
    public EventListBuilder(BuilderAccess marker) {
        super(n0_2.zzm());
    }

    /**
     * Wraps the held list in a read-only view, so add or remove calls on the returned list throw
     * UnsupportedOperationException; changes must go through the builder methods.
     */
    public final List<p0_2> getEvents() {
        return Collections.unmodifiableList(super.zza.zza());
    }

    public final int getEventCount() {
        return super.zza.zzb();
    }

    public final p0_2 getEvent(int index) {
        return super.zza.zzc(index);
    }

    public final EventListBuilder setEvent(int index, p0_2 event) {
        // When zzb is set, zzax runs once and zzb is cleared, so later mutators skip this step
        // until zzb is set again. The guard has to run before the write below; every mutator in
        // this class repeats it in the same order.
        if(super.zzb) {
            super.zzax();
            super.zzb = false;
        }

        n0_2.zzn(super.zza, index, event);
        return this;
    }

    public final EventListBuilder setEvent(int index, EventBuilder builder) {
        if(super.zzb) {
            super.zzax();
            super.zzb = false;
        }

        // The event is taken from the builder with zzaA() at the moment of this call.
        n0_2.zzn(super.zza, index, builder.zzaA());
        return this;
    }

    public final EventListBuilder addEvent(p0_2 event) {
        if(super.zzb) {
            super.zzax();
            super.zzb = false;
        }

        n0_2.zzo(super.zza, event);
        return this;
    }

    public final EventListBuilder addEvent(EventBuilder builder) {
        if(super.zzb) {
            super.zzax();
            super.zzb = false;
        }

        n0_2.zzo(super.zza, builder.zzaA());
        return this;
    }

    public final EventListBuilder addAllEvents(Iterable<? extends p0_2> events) {
        if(super.zzb) {
            super.zzax();
            super.zzb = false;
        }

        n0_2.zzp(super.zza, events);
        return this;
    }

    public final EventListBuilder clearEvents() {
        if(super.zzb) {
            super.zzax();
            super.zzb = false;
        }

        n0_2.zzq(super.zza);
        return this;
    }

    public final EventListBuilder removeEvent(int index) {
        if(super.zzb) {
            super.zzax();
            super.zzb = false;
        }

        n0_2.zzr(super.zza, index);
        return this;
    }

    public final String getName() {
        return super.zza.zzd();
    }

    public final EventListBuilder setName(String name) {
        if(super.zzb) {
            super.zzax();
            super.zzb = false;
        }

        n0_2.zzs(super.zza, name);
        return this;
    }

    public final boolean isActive() {
        return super.zza.zze();
    }

    public final long getStartTime() {
        return super.zza.zzf();
    }

    public final EventListBuilder setStartTime(long startTime) {
        if(super.zzb) {
            super.zzax();
            super.zzb = false;
        }

        n0_2.zzt(super.zza, startTime);
        return this;
    }

    public final long getDuration() {
        return super.zza.zzh();
    }

    public final EventListBuilder setDuration(long duration) {
        if(super.zzb) {
            super.zzax();
            super.zzb = false;
        }

        n0_2.zzu(super.zza, duration);
        return this;
    }
}
